/*
 * Binds each Want2buyResp to one row of a view-binding layout. It loads the icon with Glide from
 * Net.URL_IMAGE plus icon_url, fills in the name, the prices and the creation time, and passes the
 * row button's tap to the action given at construction.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.LayoutWanting2buyListAdaptorBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.Want2buyResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.uitls.Action1

class Wanting2buyListRecylviewAdaptor(val action: Action1<Want2buyResp>) :
    BaseBindingAdapter<LayoutWanting2buyListAdaptorBinding, Want2buyResp>() {
    override fun convert(helper: VBViewHolder<LayoutWanting2buyListAdaptorBinding>, item: Want2buyResp) {
        val view = helper.vb

        Glide.with(mContext).load(Net.URL_IMAGE + item.icon_url).into(view.ivLogo)
        view.tvProductName.text = item.market_name
        view.tvMoney.text = item.unitPrice
        view.tvMaxPrice.text = item.maxPrice
        view.tvBuyTime.text = item.create_time
        // Three counts joined by slashes in this order: receiptTotal/buyingTotal/total. For
        // example, 2, 5 and 10 show as "2/5/10".
        view.tvTradeHint.text = "${item.receiptTotal}/${item.buyingTotal}/${item.total}"


        // The listener is set again on every bind, so a recycled row always passes the item it now
        // shows.
        view.btnTradeOk.setOnClickListener { action.call(item) }
    }
}
