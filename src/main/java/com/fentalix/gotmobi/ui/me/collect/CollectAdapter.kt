/*
 * Binds one favourite row. GameEnumUtils.valueOfIndex maps the item's appid: a CSGO result picks
 * csgo_item, and any other result picks dota2_item. That item's market_name fills the name, and
 * Glide loads Net.URL_IMAGE plus icon_url into the image.
 */
package com.fentalix.gotmobi.ui.me.collect

import android.content.Context
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.GameEnumUtils
import com.fentalix.gotmobi.databinding.ItemCollectBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class CollectAdapter(val context: Context) :
    BaseBindingAdapter<ItemCollectBinding, FavoritesBean>() {

    override fun convert(helper: VBViewHolder<ItemCollectBinding>, item: FavoritesBean?) {
        val vb = helper.vb
        if (item == null) {
            return
        }
        val itemBean =
            if (GameEnumUtils.valueOfIndex(item.appid) == GameEnum.CSGO) item.csgo_item else item.dota2_item
        // If the chosen game item is missing, the row's views are left untouched.
        itemBean?.let {
            vb.nameTv.text = it.market_name
            val icon = Net.URL_IMAGE + it.icon_url
            Glide.with(context).load(icon).into(vb.iv)
        }
    }
}
