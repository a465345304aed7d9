/*
 * Binds one inventory entry to a row, setting its title, icon, float value with its gauge, sticker
 * images, wear label and check mark. Holders are reused across entries, so most views get an
 * explicit value or visibility on each call rather than keeping what the previous entry left.
 * Sticker images are loaded with Glide from a remote path built from each sticker's material. The
 * icon is loaded from Net.URL_IMAGE joined to the entry's icon path.
 */
package com.fentalix.gotmobi.ui.market.supply

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemMySellBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.MarketItemDetail
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.uitls.DegreeUtils

class SupplyListAdaptor(val context: Context) :
    BaseBindingAdapter<ItemMySellBinding, InventoryItemResp>() {

    override fun convert(helper: VBViewHolder<ItemMySellBinding>, item: InventoryItemResp) {
        val vb = helper.vb
        vb.titleTv.text = item.market_name
        // The price views are blanked for every entry in this list.
        vb.moneyTv.text = ""
        vb.yuanTv.text = ""

        // The first pass hides the sticker row only for a non-null empty list. A null list leaves
        // the row visible with nothing added.
        if (item.market_item_detail != null) {
            val market_item_detail: MarketItemDetail = item.market_item_detail
            vb.degreeAmountTv.text = market_item_detail.floatvalue.toString() + ""
            vb.degreeView.setDegree(market_item_detail.floatvalue.toFloat())
            if (market_item_detail.stickers != null && market_item_detail.stickers.isEmpty()) {
                vb.stickersLinear.visibility = View.GONE
            } else {
                vb.stickersLinear.visibility = View.VISIBLE
                if (market_item_detail.stickers != null) {
                    for (bean in market_item_detail.stickers) {
                        val stickerView: View =
                            LayoutInflater.from(context).inflate(R.layout.item_sticker, null)
                        val iv: ImageView = stickerView.findViewById(R.id.iv)
                        Glide.with(context)
                            .load("https://www.csgola.com/Public/img/csgo_stickers/" + bean.material + ".png")
                            .into(iv)
                        vb.stickersLinear.addView(stickerView)
                    }
                }
            }
        }


        // This second pass sets the final state. Because holders are recycled, it clears the
        // sticker row before adding item_sticker2 views, so children from the first pass or from
        // an earlier entry do not remain. With no detail, the float text, gauge and sticker row
        // are all hidden.
        if (item.market_item_detail != null) {
            val market_item_detail: MarketItemDetail = item.market_item_detail
            vb.degreeAmountTv.visibility = View.VISIBLE
            vb.degreeView.visibility = View.VISIBLE
            vb.degreeAmountTv.text = market_item_detail.floatvalue.toString() + ""
            vb.degreeView.setDegree(market_item_detail.floatvalue.toFloat())
            if (market_item_detail.stickers != null && !market_item_detail.stickers.isEmpty()) {
                vb.stickersLinear.visibility = View.VISIBLE
                vb.stickersLinear.removeAllViews()
                for (bean in market_item_detail.stickers) {
                    val stickerView: View =
                        LayoutInflater.from(context).inflate(R.layout.item_sticker2, null)
                    val iv: ImageView = stickerView.findViewById(R.id.iv)
                    Glide.with(context)
                        .load("https://www.csgola.com/Public/img/csgo_stickers/" + bean.material + ".png")
                        .into(iv)
                    vb.stickersLinear.addView(stickerView)
                }
            } else {
                vb.stickersLinear.visibility = View.GONE
            }
        } else {
            vb.degreeAmountTv.visibility = View.GONE
            vb.degreeView.visibility = View.GONE
            vb.stickersLinear.visibility = View.GONE
        }
        Glide.with(mContext)
            .load(Net.URL_IMAGE + item.icon_url)
            .into(vb.iv)

        // The wear text is whatever sits inside the last parentheses of the name. For example,
        // "AK-47 | Redline (Field-Tested)" yields "Field-Tested".
        var wearStr = ""
        if (item.market_name != null) {
            val t: String = item.market_name
            if (!TextUtils.isEmpty(t) && t.endsWith(")")) {
                val ll = t.lastIndexOf("(")
                // With no "(", ll is -1, so the name minus its trailing ")" is used. When ")"
                // directly follows "(", the result is empty. A null name skips the degreeTv update
                // entirely.
                if (t.length > ll + 1) {
                    wearStr = t.substring(ll + 1, t.length - 1)
                }
            }
            DegreeUtils.degree(wearStr, vb.degreeTv)
        }

        // The check mark follows the entry's isCheck flag, so selection state lives in the data
        // rather than in the view.
        vb.cbIv.visibility = if (item.isCheck) View.VISIBLE else View.GONE
    }

}
