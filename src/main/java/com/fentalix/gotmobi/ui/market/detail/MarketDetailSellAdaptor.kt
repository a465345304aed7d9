/*
 * Shows one row per item on sale for a market good: its image, price, optional wear gauge, seller
 * profile, stickers and a buy button. The adapter receives the good, the shared
 * MarketDetailViewModel and a change-price callback from the hosting fragment. Each bind sets the
 * button label from whether the logged-in user owns the listing, and the click handler reads that
 * same label back to choose between requesting assets and changing the price. Rows are recycled,
 * so every optional view is set both ways on each bind.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemMarketDetailSellBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.uitls.CreditUtils
import com.fentalix.gotmobi.uitls.DegreeUtils

import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.utils.SpUtils

/**
 * hideWantBuy suppresses the wear display for every row, and changePriceAction is called with the
 * row's item when its owner presses the button.
 */
class MarketDetailSellAdaptor(
    val context: Context, private val goods: MarketItemResp,
    private val detailViewModel: MarketDetailViewModel,
    private val hideWantBuy: Boolean,
    private val fm: FragmentManager, private val changePriceAction: (item: OnSalePutItemCsgo) -> Unit
) :
    BaseBindingAdapter<ItemMarketDetailSellBinding, OnSalePutItemCsgo>() {

    override fun convert(
        helper: VBViewHolder<ItemMarketDetailSellBinding>,
        item: OnSalePutItemCsgo?
    ) {
        val vb = helper.vb
        // Returning early leaves whatever the recycled row showed last in place.
        if (item == null) {
            return
        }
        Glide.with(context)
            .load(Net.URL_IMAGE + item.icon_url)
            .into(vb.iv)
        vb.moneyTv.text = item.sellingPrice

        // The wear text and gauge appear only when DegreeUtils accepts the good's type and
        // hideWantBuy is false; otherwise both are hidden.
        if (DegreeUtils.showRanking(goods?.type) && !hideWantBuy) {
            vb.degreeTv.text = item.floatvalue
            vb.degreeTv.visibility = View.VISIBLE
            vb.degreeView.visibility = View.VISIBLE
            // If floatvalue is not numeric, the text is still shown but the gauge is hidden.
            try {
                // A value such as "0.15" sets the gauge to 0.15f, while a non-numeric string
                // throws and only the gauge is hidden.
                vb.degreeView.setDegree(item.floatvalue.toFloat())
            } catch (e: Exception) {
                vb.degreeView.visibility = View.GONE
            }
        } else {
            vb.degreeTv.visibility = View.GONE
            vb.degreeView.visibility = View.GONE
        }

        // Without seller info the name, credit icon and avatar are reset, since a recycled row may
        // still hold another seller's values.
        if (item.userInfo != null) {
            vb.sellerNameTv.text = item.userInfo?.nickname
            vb.creditIv.visibility = View.VISIBLE
            vb.creditKeyTv.visibility = View.VISIBLE
            // The credit icon is chosen from the seller's reputation points.
            vb.creditIv.setImageResource(CreditUtils.getCreditPic(item.userInfo!!.reputationPoints))
            Glide.with(context)
                .load(item.userInfo!!.user_steam.avatarfull)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_header_min)
                .into(vb.sellerHeaderIv)
        } else {
            vb.sellerNameTv.text = ""
            vb.creditIv.visibility = View.INVISIBLE
            vb.creditKeyTv.visibility = View.GONE
            vb.sellerHeaderIv.setImageResource(R.drawable.ic_header_min)
        }

        // The logged-in user is read as JSON from preferences on each bind, and a seller uid equal
        // to it gets the change-price label, so owners see their own listings as editable. A
        // listing without seller info is compared as an empty uid.
        if (LoginNetUtils.isLogin()) {
            val userStr = SpUtils.getString(context, "user_info")
            val user = Gson().fromJson<UserInfo>(userStr, UserInfo::class.java)
            if (user != null) {
                if (TextUtils.equals(item.userInfo?.uid ?: "", user.uid)) {
                    vb.buyBtn.text = "改价"
                } else {
                    vb.buyBtn.text = "购买"
                }
            } else {
                vb.buyBtn.text = "购买"
            }
        } else {
            vb.buyBtn.text = "购买"
        }

        // Clicking first sends logged-out users to the login screen, then requires a bound Steam
        // id and then a trade link, showing a dialog that opens DealInfoActivity for whichever is
        // missing.
        vb.buyBtn.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            val userStr = SpUtils.getString(context, "user_info")
            val user = Gson().fromJson<UserInfo>(userStr, UserInfo::class.java)
            if (user != null) {
                if (!user.hasBindSteamId()) {
                    GuideFragmentDialog(context.getString(R.string.hint_bind_steam_id_content)).apply {
                        tip(this@MarketDetailSellAdaptor.context.getString(R.string.hint_bind_steam_id_title))
                        sureText("前往绑定")
                        sureAction {
                            this@MarketDetailSellAdaptor.context.startActivity(Intent(mContext, DealInfoActivity::class.java))
                        }
                    }.show(fm, "steamId")
                    return@setOnClickListener
                } else if (!user.hasTransactionLink()) {
                    GuideFragmentDialog(context.getString(R.string.hint_bind_steam_link_content)).apply {
                        tip(this@MarketDetailSellAdaptor.context.getString(R.string.hint_bind_steam_link_title))
                        sureText("前往绑定")
                        sureAction {
                            this@MarketDetailSellAdaptor.context.startActivity(Intent(mContext, DealInfoActivity::class.java))
                        }
                    }.show(fm, "link")
                    return@setOnClickListener
                }
            }
            // The label written above is the only record of ownership here, so the buy label leads
            // to reqAssets and any other label to the change-price callback.
            if (TextUtils.equals("购买", vb.buyBtn.text.toString())) {
                detailViewModel.reqAssets(item)
            } else {
                changePriceAction.invoke(item)
            }
        }

        if (item.stickers != null && item.stickers!!.isNotEmpty()) {
            vb.stickersLinear.visibility = View.VISIBLE
            // Old sticker views are cleared first because the row may be recycled from an item
            // with different stickers.
            vb.stickersLinear.removeAllViews()
            for (i in item.stickers!!) {
                // Each sticker is inflated without a parent and loaded by its material name into
                // its own image view.
                val view = LayoutInflater.from(context).inflate(R.layout.item_sticker, null)
                val iv = view.findViewById<ImageView>(R.id.iv)
                Glide.with(context).load("https://www.csgola.com/Public/img/csgo_stickers/" + "${i.material}.png").into(iv)
                vb.stickersLinear.addView(view)
            }
        } else {
            vb.stickersLinear.visibility = View.GONE
        }

    }

}
