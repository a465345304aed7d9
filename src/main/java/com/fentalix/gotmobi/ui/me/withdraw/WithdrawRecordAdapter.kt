/*
 * Binds one withdrawal record into a list row: trade number with a prefix, an account label picked
 * from withdrawalType, fee and amount text as given, and a status label.
 */
package com.fentalix.gotmobi.ui.me.withdraw

import android.graphics.Color
import com.fentalix.gotmobi.databinding.ItemWithdrawRecordBinding
import com.fentalix.gotmobi.network.bean.WithdrawRecordBean
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class WithdrawRecordAdapter : BaseBindingAdapter<ItemWithdrawRecordBinding, WithdrawRecordBean>() {
    override fun convert(holder: VBViewHolder<ItemWithdrawRecordBinding>, item: WithdrawRecordBean) {
        holder.vb.apply {
            orderIdTv.text = "订单号:${item.tradeNumber}"
            // withdrawalType 1 picks the first label; any other value, unknown ones included, gets
            // the second.
            accountTv.text =
                if (item.withdrawalType == 1) "支付宝" else "银联"
            feeTv.text = item.handlingfee
            amountTv.text = item.amount
            // Only state 2 gets the in-progress label and its own color; every other state shows
            // the completed label in #333333.
            if (item.state == 2) {
                statusTv.text = "(进行中)"
                statusTv.setTextColor(Color.parseColor("#2daf61"))
            } else {
                statusTv.text = "(已完成)"
                statusTv.setTextColor(Color.parseColor("#333333"))
            }
        }

    }
}
