/*
 * Binds each Want2buyResp to one read-only row. It loads the icon with Glide from Net.URL_IMAGE
 * plus icon_url and fills in the name, unit price, creation time and counts. It sets no click
 * handling of its own.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.LayoutWantingrecordAdaptorBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.Want2buyResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class WantingRecordListRecylviewAdaptor :
    BaseBindingAdapter<LayoutWantingrecordAdaptorBinding, Want2buyResp>() {
    override fun convert(helper: VBViewHolder<LayoutWantingrecordAdaptorBinding>, item: Want2buyResp) {
        val view = helper.vb

        Glide.with(mContext).load(Net.URL_IMAGE + item.icon_url).into(view.ivLogo)
        view.tvProductName.text = item.market_name
        view.tvMoney.text = item.unitPrice
        view.tvBuyTime.text = item.create_time
        // Shown as receiptTotal/buyingTotal/total; for example, 2, 5 and 10 show as "2/5/10".
        view.tvTradeHint.text = "${item.receiptTotal}/${item.buyingTotal}/${item.total}"
    }
}
