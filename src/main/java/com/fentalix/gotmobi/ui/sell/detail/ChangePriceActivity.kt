/*
 * Lets the user set new prices for a batch of items on sale and submit them. The items arrive in
 * the launching intent as a serializable list, stored under the simple name of SellItemResp. If
 * that list is missing or empty, the screen stays empty and nothing is wired up. The adapter is
 * given calcAllFee, which totals prices and fees into the income line. The confirm button checks
 * every item and asks for confirmation in a popup. It then sends one ChangePriceReq and finishes
 * with RESULT_OK once the server accepts it.
 */
package com.fentalix.gotmobi.ui.sell.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.lxj.xpopup.XPopup
import com.fentalix.gotmobi.databinding.ActivityChangePriceBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.ChangePriceReq
import com.fentalix.gotmobi.network.bean.SellItemResp

import java.math.BigDecimal

import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.ScreenUtil
import maqj.com.lib.network.utils.SnackbarUtils

class ChangePriceActivity : AppCompatActivity() {

    /**
     * Items being repriced; null or empty means onCreate stopped early.
     */
    private var selectList: ArrayList<SellItemResp>? = null
    /**
     * These three totals come from the last run of calcAllFee in which every item had a price. On
     * any other run they keep their old values.
     */
    private var actualAllPrice = BigDecimal(0)
    private var feeAllPrice = BigDecimal(0)
    private var sellAllPrice = BigDecimal(0)
    private lateinit var binding: ActivityChangePriceBinding
    private lateinit var pullShelfAdaptor: ChangePriceAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePriceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        selectList =
            intent.getSerializableExtra(SellItemResp::class.java.simpleName) as ArrayList<SellItemResp>?
        if (selectList?.isEmpty() != false) {
            // Returning here skips adapter and button setup, so pullShelfAdaptor stays
            // uninitialised.
            return
        }
        pullShelfAdaptor =
            ChangePriceAdaptor(
                this
            ) { calcAllFee() }
        binding.rvPutShelf.adapter = pullShelfAdaptor
        pullShelfAdaptor.setNewData(selectList)

        binding.sureBtn.setOnClickListener {
            // Checking stops at the first bad item, with one message for it, so the dialog opens
            // only when every item passes.
            for (select in selectList!!) {
                if (select.actualPrice == null) {
                    SnackbarUtils.Long(binding.sureBtn, "商品（${select.name}）还没有定价哦~")
                        .danger()
                        .gravityFrameLayoutTop(ScreenUtil.dp2px(this.baseContext, 50f))
                        .show()
                    return@setOnClickListener
                }
                if (TextUtils.equals("0", select.actualPrice) || TextUtils.equals(
                        "0.0",
                        select.actualPrice
                    ) || select.actualPrice!!.toDouble() <= 0 || !select.isTypeTruePrice
                ) {
                    SnackbarUtils.Long(binding.sureBtn, "请输入正确金额~")
                        .danger()
                        .gravityFrameLayoutTop(ScreenUtil.dp2px(this.baseContext, 50f))
                        .show()
                    return@setOnClickListener
                }
            }

            showChangePriceHintDialog()
        }
        calcAllFee()
    }

    private fun calcAllFee() {
        if (selectList?.isEmpty() != false) {
            return
        }
        var actualTotalPrice = BigDecimal(0.0)
        var feeTotalPrice = BigDecimal(0.0)
        var sellTotalPrice = BigDecimal(0.0)
        for (select in selectList!!) {
            // One unpriced item stops the whole calculation, leaving the totals and the income
            // text from the previous pass.
            if (select.actualPrice == null) {
                return
            }
            // Amounts are summed as BigDecimal built from their strings, so 0.1 + 0.2 gives
            // exactly 0.3.
            actualTotalPrice = BigDecimal(select.actualPrice).add(actualTotalPrice)
            feeTotalPrice = BigDecimal(select.onSaleFee).add(feeTotalPrice)
            sellTotalPrice = BigDecimal(select.sellingPrice).add(sellTotalPrice)
        }
        actualAllPrice = actualTotalPrice
        feeAllPrice = feeTotalPrice
        sellAllPrice = sellTotalPrice
        // The text update is queued on the view with post rather than set directly.
        binding.incomeTv.post {
            binding.incomeTv.text =
                "￥${actualTotalPrice}/共${selectList!!.size}件\n（已扣除手续费：￥${feeTotalPrice}）"
        }
    }

    private fun showChangePriceHintDialog() {
        XPopup.Builder(this)
            .asConfirm("温馨提示", "确认提交修改吗？", {
                reqChangePrice()
            }, {

            }).show()
    }

    private fun reqChangePrice(
    ) {
        // The request takes its appid from the first item only; initWithChangeSellPrice then fills
        // it from the full list.
        var req = ChangePriceReq("${selectList!![0].appid}")
        req.initWithChangeSellPrice(selectList!!)
        Net.userApi.onSaleChangePrice(
            req
        )
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(detail: EmptyResp) {
                    SnackbarUtils.Long(binding.sureBtn, "修改价格成功").confirm()
                        .messageCenter().show()
                    setResult(RESULT_OK)
                    // Waiting 800 ms before finishing keeps the success message on screen for a
                    // moment.
                    binding.sureBtn.postDelayed({
                        finish()
                    }, 800)
                }
            }.handleLoading(binding.titlebar as ILoading).snakbarView(binding.titlebar)
            )
    }
}
