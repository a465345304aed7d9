/*
 * Shows one want-to-buy request passed in the launching Intent and lets the user end it. onCreate
 * reads the request, fills the header, price, time, progress and total-amount views, and picks the
 * layout by state. The stop button opens a confirmation dialog. Only after the user confirms does
 * reqStopBuy send the stop request. A successful stop sets RESULT_OK and closes the screen once
 * the tip dialog is acknowledged.
 */
package com.fentalix.gotmobi.ui.order

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.ActivityWantBuyOrderDetailBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.StopWant2BuyReq
import com.fentalix.gotmobi.network.bean.Want2buyResp
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import java.math.BigDecimal
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe

class WantBuyOrderDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWantBuyOrderDetailBinding
    private var context: Context? = null

    lateinit var detail: Want2buyResp//求购对象

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = ActivityWantBuyOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        try {
            // The extra must be stored under Want2buyResp's simple class name, or this lookup
            // finds nothing.
            detail = intent.getSerializableExtra(Want2buyResp::class.java.simpleName) as Want2buyResp
        } catch (e: Exception) {
        }

        //icon
        Glide.with(this).load(Net.URL_IMAGE + detail.icon_url).into(binding.ivLogo)
        //name
        binding.tvName1.text = detail.market_name ?: ""
        //money
        binding.tvMoney.text = detail.unitPrice ?: ""
        binding.priceTv.text = detail.unitPrice ?: ""
        //time
        binding.timeTv.text = "${detail.create_time ?: ""}"
        //count
        binding.countTv.text = "${detail.buyingTotal}/${detail.total}"
        binding.count2Tv.text = "正在求购：${detail.buyingTotal}/${detail.total}"
        // Total paid is unit price times total count, e.g. unitPrice "2.50" and total 4 give
        // "￥10.00", since BigDecimal keeps the price's two decimal places.
        binding.payAmountTv.text = "￥" + BigDecimal(detail.unitPrice ?: "0.1").multiply(BigDecimal(detail.total))

        // State 0 hides the status text and bottom bar and instead lists the individual purchases.
        // Any other state shows the status and bottom bar with no list.
        if (detail.state == 0) {
            binding.stateTv.visibility = View.GONE
            binding.bottomRoot.visibility = View.GONE
            //显示求购列表
            if (detail.buyingData!=null){
                var adapter = WantBuyOrderDetailsAdapter()
                binding.rv.adapter = adapter
                adapter.setNewData(detail.buyingData)
            }
        } else {
            binding.stateTv.visibility = View.VISIBLE
            binding.bottomRoot.visibility = View.VISIBLE
        }

        binding.stopTv.setOnClickListener {
            // The message reuses the amount already shown in payAmountTv, so the refund figure
            // always matches the screen.
            NormalFragmentDialog("是否终止当前进度为${detail.buyingTotal}/${detail.total}的求购，${binding.payAmountTv.text}将退回你的账号余额")
                .cancelText("暂不终止")
                .sureText("终止求购")
                .sureAction {
                    reqStopBuy(detail)
                }
                .show(supportFragmentManager, "stopBuy")
        }
    }


    /**
     * Sends the request id. handleStatusWithEmptyResp turns the server status into success or
     * error, so onNext runs only on success. Errors and the loading state are shown on titleBar,
     * which must implement ILoading for the cast to succeed.
     */
    internal fun reqStopBuy(item: Want2buyResp) {
        Net.userApi.stopWant2Buy(StopWant2BuyReq(item.id))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    TipFragmentDialog("终止求购成功").sureAction {
                        // RESULT_OK is set only after the user dismisses the success tip, so the
                        // caller learns the request ended.
                        setResult(Activity.RESULT_OK)
                        finish()
                    }.show(getSupportFragmentManager(), "stopSuccess")
                }
            }.snakbarView(binding.titleBar).handleLoading(binding.titleBar as ILoading))
    }
}
