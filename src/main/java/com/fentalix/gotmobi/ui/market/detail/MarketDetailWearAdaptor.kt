/*
 * Binds each on-sale item row of the market detail wear list: icon, name, price, wear value and a
 * position number. The number comes from the item's place in the adapter's data. The top three
 * rows get a colored rounded badge with white text, and every other row gets a plain transparent
 * background with dark text.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.content.Context
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemMarketDetailWearBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.uitls.HllRoundBackground

class MarketDetailWearAdaptor constructor(val context: Context, private val goods: MarketItemResp, private val detailViewModel: MarketDetailViewModel) :
    BaseBindingAdapter<ItemMarketDetailWearBinding, OnSalePutItemCsgo>() {
    /**
     * A null item returns at once, so the recycled row keeps whatever views it already showed.
     */
    override fun convert(helper: VBViewHolder<ItemMarketDetailWearBinding>, item: OnSalePutItemCsgo?) {
        if (item == null) {
            return
        }
        val includeLayoutMarketSalePutItemItem = helper.vb
        // The image address is the base from Net with the item's icon_url appended, loaded into
        // the row's image view.
        Glide.with(context)
            .load(Net.URL_IMAGE + item.icon_url)
            .into(includeLayoutMarketSalePutItemItem.iv)
        includeLayoutMarketSalePutItemItem.moneyTv.text = item.unitPrice
        includeLayoutMarketSalePutItemItem.nameTv.text = item.market_name
        includeLayoutMarketSalePutItemItem.moneyTv.text = "￥" + item.sellingPrice
        includeLayoutMarketSalePutItemItem.degreeTv.text = "磨损度:" + item.floatvalue

        // The first three ranks get a colored round badge
        val sort = data.indexOf(item) + 1
        // indexOf matches by equality, so the rank is 1-based: the third element of data shows 3.
        // An item not found gives 0, which falls to the plain branch, and equal items all take the
        // first match's rank.
        includeLayoutMarketSalePutItemItem.sortTv.text = sort.toString()
        when(sort) {
            1 -> {
                HllRoundBackground.with(context)
                    .solid(R.color.color_fa5630)
                    .corner(12)
                    .into(includeLayoutMarketSalePutItemItem.sortTv)
                includeLayoutMarketSalePutItemItem.sortTv.setTextColor(context.getColor(R.color.white))
            }
            2 -> {
                HllRoundBackground.with(context)
                    .solid(R.color.color_ffa414)
                    .corner(12)
                    .into(includeLayoutMarketSalePutItemItem.sortTv)
                includeLayoutMarketSalePutItemItem.sortTv.setTextColor(context.getColor(R.color.white))
            }
            3 -> {
                HllRoundBackground.with(context)
                    .solid(R.color.color_a35a4c)
                    .corner(12)
                    .into(includeLayoutMarketSalePutItemItem.sortTv)
                includeLayoutMarketSalePutItemItem.sortTv.setTextColor(context.getColor(R.color.white))
            }
            else -> {
                // Both the background and the text color must be reset here, because a recycled
                // view may still carry the badge and white text of an earlier top-three row.
                includeLayoutMarketSalePutItemItem.sortTv.setBackgroundColor(context.getColor(R.color.transparent))
                includeLayoutMarketSalePutItemItem.sortTv.setTextColor(context.getColor(R.color.black_222222))
            }
        }
    }
}
