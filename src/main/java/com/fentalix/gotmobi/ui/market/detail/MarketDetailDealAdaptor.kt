/*
 * Binds one deal row per OnSalePutItemCsgo: it loads the icon with Glide from the image base URL
 * joined to the item's icon path, then fills in name, price and creation time.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.content.Context
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.databinding.ItemMarketDetailDealBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

class MarketDetailDealAdaptor (val context: Context, private val goods: MarketItemResp,
                               private val detailViewModel: MarketDetailViewModel
) : BaseBindingAdapter<ItemMarketDetailDealBinding, OnSalePutItemCsgo>(){
    override fun convert(holder: VBViewHolder<ItemMarketDetailDealBinding>, item: OnSalePutItemCsgo?) {
        val binding = holder.vb
        // Null items leave the row as it was bound before.
        if (item == null) return
        Glide.with(context).load(Net.URL_IMAGE + item.icon_url).into(binding.iv)

        binding.moneyTv.text=item.unitPrice
        binding.nameTv.text=item.market_name
        binding.moneyTv.text=item.actualPrice
        binding.dayTv.text=item.create_time
    }
}
