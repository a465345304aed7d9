/*
 * Binds market items into list rows: a wear label parsed from the name, the name, a count with an
 * icon, the price and the item image. The fragment sets a sell/buy flag through sellTab, and that
 * flag picks the count row's icon and wording. Rows already on screen keep their old wording until
 * they are bound again.
 */
package com.fentalix.gotmobi.ui.market

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemMarketBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.uitls.DegreeUtils

class MarketMainAdaptor(val context: Context) : BaseBindingAdapter<ItemMarketBinding,MarketItemResp>(){

    fun sellTab(isSellTab : Boolean){
        this.isSellTab = isSellTab
    }

    private var isSellTab: Boolean = true
    override fun convert(helper: VBViewHolder<ItemMarketBinding>, item: MarketItemResp?) {
        val vb = helper.vb
        item?: return
        // Text inside the trailing parentheses of the market name, e.g. "Name (Field-Tested)"
        val degree = if (!TextUtils.isEmpty(item.market_name) && item.market_name.endsWith(")")) {
            val start = item.market_name.lastIndexOf("(") + 1
            if (item.market_name.length > start) item.market_name.substring(start, item.market_name.length-1) else ""
        } else ""
        DegreeUtils.degree(
                degree, vb.degreeTv
        )
        vb.titleTv.text = item.market_name ?: ""
        // Both branches show the same saleCount; only the icon and label change with the tab.
        if (isSellTab){
            val dr = context.resources.getDrawable(R.drawable.ic_need_count)
            dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
            vb.needCountTv.setCompoundDrawables(dr,null, null,null)
            vb.needCountTv.text = "在售${item.saleCount}件"
        }else{
            val dr = context.resources.getDrawable(R.drawable.ic_qiugou_count)
            dr.setBounds(0, 0, dr.minimumWidth, dr.minimumHeight)
            vb.needCountTv.setCompoundDrawables(dr,null, null,null)
            vb.needCountTv.text =  "${item.saleCount}件需求"
        }
        // TextUtils.isEmpty also covers null, so a missing or empty price is shown as 0.0.
        vb.moneyTv.text = if (TextUtils.isEmpty(item.price)) "0.0" else item.price
        // The item's image path is appended to Net.URL_IMAGE.
        Glide.with(context).load(Net.URL_IMAGE + item.icon_url).into(vb.iv)
    }
}
