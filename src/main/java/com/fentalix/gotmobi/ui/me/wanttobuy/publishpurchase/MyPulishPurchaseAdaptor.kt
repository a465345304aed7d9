/*
 * Renders purchase listing rows: each MarketItemResp fills the title, the price (defaulting to
 * "0.0"), a wear label from rarity and an icon loaded by Glide from Net.URL_IMAGE plus icon_url.
 * The text inside the name's trailing parentheses is then passed with degreeTv to
 * DegreeUtils.degree.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy.publishpurchase

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.ItemPublishPurchaseBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.uitls.DegreeUtils

class MyPulishPurchaseAdaptor(val context: Context) : BaseBindingAdapter<ItemPublishPurchaseBinding, MarketItemResp>() {

    override fun convert(helper: VBViewHolder<ItemPublishPurchaseBinding>, item: MarketItemResp?) {
        val vb = helper.vb

        vb.titleTv.text = item?.market_name
        vb.moneyTv.text = item?.price ?: "0.0"
        vb.degreeAmountTv.text = "磨损：" + item?.rarity
        Glide.with(mContext)
            .load(Net.URL_IMAGE + item?.icon_url)
            .into(vb.iv)
        item?.market_name?.let { name ->
            // Text inside the trailing parentheses of the name, e.g. "Name (xxx)" -> "xxx"
            val str =
                if (!TextUtils.isEmpty(name) && name.endsWith(")")) {
                    val firstIndex: Int = name.lastIndexOf("(")
                    // For "AK (Worn)" the last "(" is at index 3, so substring(4, 8) gives "Worn";
                    // with no "(" the index is -1 and everything except the final ")" is kept.
                    if (name.length > firstIndex + 1) name.substring(
                        firstIndex + 1,
                        name.length - 1
                    ) else ""
                } else ""


            val degreeTv: TextView = vb.degreeTv
            DegreeUtils.degree(str, degreeTv)
        }
    }
}
