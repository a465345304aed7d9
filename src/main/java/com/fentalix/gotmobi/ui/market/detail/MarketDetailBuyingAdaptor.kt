/*
 * Binds each buy-request row of a market item's detail list: item icon, unit price, remaining
 * quantity, and the requester's name and avatar. It then wires a single action button. The button
 * hands the row to one of two callbacks that the host registers through supplyAction and
 * stopSupplyAction. Which callback runs depends on whether the logged-in user, read from stored
 * JSON, owns the request. Callbacks must be registered before a tap, because a null one makes the
 * tap do nothing.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ItemMarketDetailBuyingBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder
import kotlin.Unit
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.utils.SpUtils

class MarketDetailBuyingAdaptor(
    val context: Activity,
    private val goods: MarketItemResp,
    private val detailViewModel: MarketDetailViewModel
) : BaseBindingAdapter<ItemMarketDetailBuyingBinding, OnSalePutItemCsgo>() {
    /**
     * Called with the screen's goods and the tapped row when another user's request is supplied;
     * null until supplyAction is called.
     */
    private var supplyAction: ((goods: MarketItemResp, item: OnSalePutItemCsgo) -> Unit)? = null
    /**
     * Counterpart invoked for the current user's own request; if it is never registered, the tap
     * is ignored.
     */
    private var stopSupplyAction: ((goods: MarketItemResp, item: OnSalePutItemCsgo) -> Unit)? = null
    override fun convert(
        helper: VBViewHolder<ItemMarketDetailBuyingBinding>,
        item: OnSalePutItemCsgo?
    ) {
        val vb = helper.vb
        if (item == null) {
            return
        }
        Glide.with(context).load(Net.URL_IMAGE + item.icon_url).into(vb.iv)
        vb.moneyTv.text = item.unitPrice
        // Remaining quantity = total - buying - received
        vb.countTv.text =
            "x${(item.total ?: 0) - (item.buyingTotal ?: 0) - (item.receiptTotal ?: 0)}"
        if (item.user != null && !TextUtils.isEmpty(item.user?.nickname)) {
            vb.sellerNameTv.text = item.user?.nickname
            Glide.with(context)
                .load(item.user_steam?.avatarfull)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_header_min)
                .into(vb.sellerHeaderIv)
        } else {
            // With no user or an empty nickname, the name and avatar are reset to defaults so a
            // recycled row shows nothing from a previous item.
            vb.sellerNameTv.text = ""
            vb.sellerHeaderIv.setImageResource(R.drawable.ic_header_min)
        }
        // Set on every bind so a recycled row never keeps the stop listener from an earlier own
        // request; it is replaced below when the row belongs to the user.
        vb.gyBtn.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                context.startActivity(Intent(context, LoginActivity::class.java))
                return@setOnClickListener
            }
            supplyAction?.invoke(goods, item)
        }

        if (LoginNetUtils.isLogin()) {
            val userInfo =
                SpUtils.getString(context, "user_info")
            // Gson yields null when no user info is stored, hence the null check.
            val obj = Gson().fromJson(userInfo, UserInfo::class.java)
            // The current user's own request can only be stopped, not supplied
            if (obj != null && TextUtils.equals(item.user?.uid ?: "", obj.uid)) {
                vb.gyBtn.text = "终止求购"
                vb.gyBtn.setOnClickListener {
                    if (!LoginNetUtils.isLogin()) {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                        return@setOnClickListener
                    }
                    stopSupplyAction?.invoke(goods, item)
                }
            } else {
                vb.gyBtn.text = "供应"
            }
        } else {
            vb.gyBtn.text = "供应"
        }
    }

    fun supplyAction(supplyAction: (goods: MarketItemResp, item: OnSalePutItemCsgo) -> Unit) {
        this.supplyAction = supplyAction
    }

    fun stopSupplyAction(stopSupplyAction: (goods: MarketItemResp, item: OnSalePutItemCsgo) -> Unit) {
        this.stopSupplyAction = stopSupplyAction
    }
}
