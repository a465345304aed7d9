/*
 * Binds sell-list rows from SellItemResp data into ItemMySellBinding views, using one of two
 * layouts chosen by the twoItem flag. For each bound row, convert fills in the title, prices, wear
 * value and image, sets the shelf and checkbox icons from the order status, then styles the wear
 * label, image padding and sticker row for the current layout. twoItem() only flips the flag, so
 * rows already on screen keep their old layout until they are bound again. The more button passes
 * the row's item to the owner's moreAction callback.
 */
package com.fentalix.gotmobi.ui.sell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemMySellBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.uitls.DegreeUtils
import com.fentalix.gotmobi.uitls.DisplayUtils

class MySellAdaptor(
    val context: Context,
    private val moreAction: (SellItemResp?) -> Unit,
) : BaseBindingAdapter<ItemMySellBinding, SellItemResp>() {

    private var twoItem = true

    override fun convert(helper: VBViewHolder<ItemMySellBinding>, item: SellItemResp?) {
        val vb = helper.vb
        vb.titleTv.text = item?.market_name
        vb.moneyTv.text = item?.sellingPrice
        vb.topMoneyTv.text = "￥${item?.sellingPrice}"
        vb.degreeAmountTv.text = "磨损：${item?.floatvalue}"
        Glide.with(mContext).load(Net.URL_IMAGE + item?.icon_url).into(vb.iv)
        // Status 5 hides the put-shelf icon and shows the checkbox only when isCheck is set; any
        // other status, or a null item, shows the icon and hides the checkbox.
        if (item?.orderItemsStatus == 5) {
            vb.ivPutShelf.visibility = View.GONE
            if (item.isCheck) {
                vb.cbIv.visibility = View.VISIBLE
            } else {
                vb.cbIv.visibility = View.GONE
            }
        } else {
            vb.ivPutShelf.visibility = View.VISIBLE
            vb.cbIv.visibility = View.GONE
        }
        // Returns the text inside the last parentheses of market_name, e.g. "Knife (Field-Tested)"
        // gives "Field-Tested"; a null or empty name, or one not ending in ")", gives an empty
        // string.
        fun getIndex(): String {
            var index = ""
            val marketName = item?.market_name
            if (marketName.isNullOrEmpty() || !marketName.endsWith(")")) {
                return index
            }
            val start = marketName.lastIndexOf("(")
            if (marketName.length > start + 1) {
                index = marketName.substring(start + 1, marketName.length - 1)
            }
            return index
        }

        // Each branch sets every view the other branch touches, so a recycled holder that switches
        // layouts is fully reset.
        if (twoItem) {
            vb.twoGroup.visibility = View.VISIBLE
            vb.topMoneyTv.visibility = View.GONE
            DegreeUtils.degree(getIndex(), vb.degreeTv)
            val param = vb.degreeTv.layoutParams
            param.height = DisplayUtils.dp2px(context, 20f)
            vb.degreeTv.layoutParams = param
            vb.iv.setBackgroundResource(R.drawable.bg_gray_gradient)
            val padding = DisplayUtils.dp2px(context, 10f)
            vb.iv.setPadding(padding * 2, padding, padding * 2, padding)

            val stickers = item?.stickers
            // A null sticker list takes the else branch, so the row is cleared and shown but stays
            // empty.
            if (stickers?.isEmpty() == true) {
                vb.stickersLinear.visibility = View.GONE
            } else {
                vb.stickersLinear.visibility = View.VISIBLE
                // Holders are reused, so old sticker views must be removed before this item's are
                // added, or they would pile up.
                vb.stickersLinear.removeAllViews()
                stickers?.forEach {
                    val view = LayoutInflater.from(vb.stickersLinear.context)
                        .inflate(R.layout.item_sticker2, null)
                    val imageView = view.findViewById<ImageView>(R.id.iv)
                    Glide.with(vb.stickersLinear.context)
                        .load("https://www.csgola.com/Public/img/csgo_stickers/${it.material}.png")
                        .into(imageView)
                    vb.stickersLinear.addView(view)
                }
            }
            vb.moreTv.visibility = View.VISIBLE
        } else {
            vb.twoGroup.visibility = View.GONE
            vb.topMoneyTv.visibility = View.VISIBLE
            DegreeUtils.degreeTwoWords(getIndex(), vb.degreeTv)
            val param = vb.degreeTv.layoutParams
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            vb.degreeTv.layoutParams = param
            vb.iv.setBackgroundResource(R.drawable.bg_gray_gradient_min)
            val padding = DisplayUtils.dp2px(context, 8f)
            vb.iv.setPadding(padding * 2, padding, padding * 2, padding)
            vb.moreTv.visibility = View.GONE
            vb.stickersLinear.visibility = View.GONE
        }
        // The listener is set on every bind so a click passes this row's item, not the item the
        // holder was first bound to.
        vb.moreTv.setOnClickListener {
            moreAction(item)
        }

    }

    fun twoItem(isTwoItem: Boolean) {
        this.twoItem = isTwoItem
    }
}
