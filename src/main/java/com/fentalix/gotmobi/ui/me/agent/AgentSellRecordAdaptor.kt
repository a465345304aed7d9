/*
 * Binds each BuyOrderListResp to a sell-record row showing order number, selling price, the
 * handling fee and a time. The fee is sellingPrice minus actualPrice. For example, 100.5 and 95
 * give "5.5".
 */
package com.fentalix.gotmobi.ui.me.agent

import android.text.TextUtils
import java.math.BigDecimal
import com.fentalix.gotmobi.databinding.LayoutAgentSellRecordItemBinding
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class AgentSellRecordAdaptor : BaseBindingAdapter<LayoutAgentSellRecordItemBinding, BuyOrderListResp>() {
    override fun convert(helper: VBViewHolder<LayoutAgentSellRecordItemBinding>, item: BuyOrderListResp) {
        val vb = helper.vb

        vb.tvTaskNo.text = item.orderNumber

        vb.priceTv.text = "￥${item.sellingPrice}"
        // A null price counts as 0.0, so sellingPrice 10 with a null actualPrice shows a fee of
        // 10.
        val sub1 = item.sellingPrice?.toDouble()?:0.0
        val sub2 = item.actualPrice?.toDouble()?:0.0
        // BigDecimal.valueOf goes through the double's decimal string, and toPlainString avoids
        // exponent notation, so 100.5 − 95.0 prints as 5.5.
        val subFee = BigDecimal.valueOf(sub1).subtract(BigDecimal.valueOf(sub2)).toPlainString()
        vb.feeTv.text = "手续费：￥$subFee"
        // Same rule as the buy list: duetime when non-empty, otherwise create_time.
        vb.timeTv.text = if (TextUtils.isEmpty(item.duetime)) item.create_time else item.duetime
    }

    private var mOnClickLisener: OnAgentClickLisener? = null


    /**
     * Carries two callbacks: opening details by type and showing a failure message.
     */
    interface OnAgentClickLisener {
        fun turn2Details(type: String)
        fun showFailDetails(msg: String)
    }

    fun setAgentClickLisener(onClickLisener: OnAgentClickLisener) {
        mOnClickLisener = onClickLisener
    }
}
