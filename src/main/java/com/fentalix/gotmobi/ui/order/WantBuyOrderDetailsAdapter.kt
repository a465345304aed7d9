/*
 * Binds one purchase under a want-to-buy request per list row, and the detail screen supplies the
 * rows through setNewData. Each row loads the item icon from the image base URL and the buyer's
 * avatar cropped to a circle. It also shows the time, the nickname and the wear value as both text
 * and a gauge.
 */
package com.fentalix.gotmobi.ui.order

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemOrderWantBuyBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.WantBuyData
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class WantBuyOrderDetailsAdapter : BaseBindingAdapter<ItemOrderWantBuyBinding, WantBuyData>() {
    override fun convert(holder: VBViewHolder<ItemOrderWantBuyBinding>, item: WantBuyData) {
        holder.vb.run {
            //icon
            Glide.with(mContext).load(Net.URL_IMAGE + item.icon_url).into(iconIv)
            //head
            Glide.with(mContext)
                .load(item.user_steam?.avatarfull)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_header_min)
                .into(headIv)
            //time
            timeTv.text = item.create_time ?: ""
            //name
            userNameTv.text = item.user?.nickname ?: ""
            //degree
            degreeAmountTv.text = "磨损：${item.floatvalue}"//磨损
            // The wear string is parsed to a Float for the gauge, e.g. "0.15" becomes 0.15f. A
            // null value falls back to 1.0, and a non-numeric string throws NumberFormatException.
            degreeView.setDegree((item.floatvalue ?: "1.0").toFloat())//磨损
        }
    }
}
