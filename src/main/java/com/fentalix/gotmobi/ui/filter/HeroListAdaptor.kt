package com.fentalix.gotmobi.ui.filter

import android.graphics.BitmapFactory
import android.view.View
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.ItemHeroSelBinding
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class HeroListAdaptor : BaseBindingAdapter<ItemHeroSelBinding, HeroImgSelBean>() {

    /**
     * Binds one hero row. The selected mark shows only when sel is true.
     */
    override fun convert(helper: VBViewHolder<ItemHeroSelBinding>, item: HeroImgSelBean) {
        val vb = helper.vb
        vb.selIv.visibility = if (item.sel) View.VISIBLE else View.GONE

        // image is read from the app's assets. If opening or decoding fails, the error is
        // swallowed and no image is loaded.
        try {
            val open = mContext.assets.open(item.image)
            val decodeStream = open.use { BitmapFactory.decodeStream(it) }
            Glide.with(mContext).load(decodeStream).into(vb.iv)
        } catch (e: Exception) {
        }
    }
}
