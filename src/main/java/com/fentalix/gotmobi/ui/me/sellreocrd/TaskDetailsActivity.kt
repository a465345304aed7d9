/*
 * Shows one order, passed in the launching Intent as a Parcelable under ITEM_PARAM: its name,
 * price, pay method, float value, buyer nickname and icon. onCreate reads the extra before
 * fillView and regsiterEvent because both work from mBuyOrderListResp and do nothing when it is
 * null. Order status 6 or 7 reveals llOne and the action button with a label for that status, and
 * the button opens MarketDetailActivity only for status 6.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.ActivityTaskDetailsBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity

//订单详情
class TaskDetailsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTaskDetailsBinding
    /**
     * Null when the Intent has no extra under ITEM_PARAM; every view update and click then does
     * nothing through the ?.let guards.
     */
    private var mBuyOrderListResp: BuyOrderListResp? = null
    private lateinit var sellRecordViewModel: SellRecordViewModel

    companion object {
        /**
         * Extra key that callers must use when putting the BuyOrderListResp into the launching
         * Intent.
         */
        const val ITEM_PARAM = "TYPE_PARAM"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskDetailsBinding.inflate(layoutInflater);
        setContentView(binding.root)

        // ORs the light-status-bar flag into the current flags so any system UI flags already set
        // stay in place.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 状态栏图标使用深色

        sellRecordViewModel = ViewModelProvider(this, SellReocrdViewModelFactory(application)).get(
            SellRecordViewModel::class.java
        )
        binding.titleBar.setTitle("订单详情")
        mBuyOrderListResp= intent.getParcelableExtra<BuyOrderListResp>(ITEM_PARAM)

        fillView()
        regsiterEvent()
    }

    private fun regsiterEvent() {
        binding.btnOk.setOnClickListener {
            mBuyOrderListResp?.let {
                if(it.orderItemsStatus!=null&&it.orderItemsStatus==6){
                    startActivity(Intent(this,MarketDetailActivity::class.java))
                }
            }
        }
    }

    private fun fillView() {
        mBuyOrderListResp?.let {
            binding.tvName1.setText(it.market_name ?: "")
            binding.tvMoney.setText((it.sellingPrice ?: "0"))
            binding.tvTotalMoney.setText((it.sellingPrice ?: "0"))
            // Only the exact string "1" selects the Alipay label; null or any other code gets the
            // other-balance label.
            binding.tvPayWay.setText(if (it.payMethod == "1") "支付宝" else "其他余额支付")
            binding.tvName4.setText((it.floatvalue ?: ""))
            binding.tvCustomerName.setText((it.user?.nickname ?: ""))
            Glide.with(this).load(Net.URL_IMAGE + it.icon_url).into(binding.ivLogo)

            // Statuses other than 6 and 7, including null, leave llOne and btnOk at the visibility
            // the layout gives them.
            if (it.orderItemsStatus!=null&&it.orderItemsStatus == 6) {
                binding.llOne.visibility = View.VISIBLE
                binding.btnOk.setText("发起报价")
                binding.btnOk.visibility = View.VISIBLE

            }
            if (it.orderItemsStatus!=null&&it.orderItemsStatus == 7) {
                binding.llOne.visibility = View.VISIBLE
                binding.btnOk.setText("接收报价")
                binding.btnOk.visibility = View.VISIBLE

            }

        }
    }

    private fun changeTextColor(str1: String): CharSequence {
        // API 24 and later need an explicit mode flag; older releases have only the
        // single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str1, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str1)
        }
    }

}
