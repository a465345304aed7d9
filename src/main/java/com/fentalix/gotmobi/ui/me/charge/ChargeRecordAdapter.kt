/*
 * Binds one charge record row. It turns payType and channel into a payment-method label, copies
 * the time and amount text as given, and turns state into a status label with its own colour.
 */
package com.fentalix.gotmobi.ui.me.charge

import android.graphics.Color
import android.text.TextUtils
import com.fentalix.gotmobi.databinding.ItemChargeRecordBinding
import com.fentalix.gotmobi.network.bean.ChargeRecordBean
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class ChargeRecordAdapter :
    BaseBindingAdapter<ItemChargeRecordBinding, ChargeRecordBean>() {

    override fun convert(holder: VBViewHolder<ItemChargeRecordBinding>, item: ChargeRecordBean) {
        val vb = holder.vb
        // For payType 1 the label depends on the channel, and for the first channel the handling
        // fee decides between the balance label and the credit-card label.
        if (item.payType == 1) {
            if (TextUtils.equals("ALIPAYACCOUNT", item.channel)) {
                var handlingfee = item.handlingfee
                if (TextUtils.isEmpty(handlingfee)) {
                    handlingfee = "0"
                }
                val fee = handlingfee?.toDouble()
                if (fee == null || fee <= 0) {
                    vb.accountTv.text = "支付宝（余额）支付"
                } else {
                    vb.accountTv.text = "支付宝（信用卡）支付"
                }
            } else if (TextUtils.equals("PCREDIT", item.channel)) {
                vb.accountTv.text = "花呗支付"
            } else {
                vb.accountTv.text = "支付宝支付"
            }
        } else if (item.payType == 2) {
            if (TextUtils.equals("ACP", item.channel)) {
                vb.accountTv.text = "银联（云闪付）"
            } else if (TextUtils.equals("WXPay", item.channel)) {
                vb.accountTv.text = "银联（微信）"
            } else if (TextUtils.equals("", item.channel)) {
                vb.accountTv.text = "银联（支付宝）"
            } else {
                vb.accountTv.text = "银联"
            }
        } else if (item.payType == 3) {
            vb.accountTv.text = "微信支付"
        } else {
            vb.accountTv.text = "其他"
        }
        vb.timeTv.text = item.createTime
        vb.amountTv.text = item.payAmount

        // State 1 shows a completed label in dark grey, and states 2 and 3 show failure and refund
        // labels in red. Every other value, including 0, falls through to the pending label in
        // green.
        if (item.state == 1) {
            vb.statusTv.text = "(已完成)"
            vb.statusTv.setTextColor(Color.parseColor("#333333"))
        } else if (item.state == 2) {
            vb.statusTv.text = "(支付失败)"
            vb.statusTv.setTextColor(Color.parseColor("#FF3C0F"))

        } else if (item.state == 3) {
            vb.statusTv.text = "(已退款)"
            vb.statusTv.setTextColor(Color.parseColor("#FF3C0F"))

        } else {
            vb.statusTv.text = "(待支付)"
            vb.statusTv.setTextColor(Color.parseColor("#2DAF61"))
        }
    }
}
