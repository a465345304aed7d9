/*
 * Binds order list rows for either the buy or the sell side. Each order's numeric status becomes a
 * status or failure text, a color and a visible group, and then the product, price, seller and
 * time fields are filled. Each bind first asks OrderStatusUtils.countDownTime to show or hide the
 * row's countdown, passing the lifecycle given at construction. A row click notifies the optional
 * listener from setOnSellRecordClickLisener, then opens OrderDetailsActivity with the order and
 * the isBuy flag.
 */
package com.fentalix.gotmobi.ui.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.LayoutOrderListItemBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

/**
 * isBuy chooses the word put into the success and failure texts and is also sent to the details
 * screen as the "buy" extra.
 */
class OrderListAdaptor(
    val context: Context,
    val isBuy: Boolean,
    val lifecycle: Lifecycle
) : BaseBindingAdapter<LayoutOrderListItemBinding, BuyOrderListResp>() {
    /**
     * Stays null until setOnSellRecordClickLisener is called; this adapter only ever invokes
     * turn2Details on it, and a null listener just skips that call.
     */
    private var mOnClickLisener: OnSellRecordClickLisener? = null


    fun setOnSellRecordClickLisener(onClickLisener: OnSellRecordClickLisener) {
        mOnClickLisener = onClickLisener
    }

    override fun convert(helper: VBViewHolder<LayoutOrderListItemBinding>, item: BuyOrderListResp) {
        helper.vb.apply {
            // Runs before the status branches on every bind, so the countdown's visibility is set
            // again for each order a reused row shows.
            OrderStatusUtils.countDownTime(
                item.orderItemsStatus, item.duetime, item.offSendTime, orderCountDownView,
                item.deliveryMethod, item.orderType, lifecycle
            )

            val type = if (isBuy) "购买" else "出售"
            // Statuses 2 to 10 show tvTradeStatus and hide groupTradeCancel, while 1, 0 and -1 do
            // the reverse; each branch sets both visibilities because rows are reused.
            when (item.orderItemsStatus) {
                10 -> {
                    tvTradeStatus.text = "卖家已接受报价\n等待卖家steam令牌确认"
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.purple_434cff))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                9 -> {
                    tvTradeStatus.text = "${type}成功"
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_green))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                8 -> {
                    tvTradeStatus.text = "等待买家接受报价"
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.purple_434cff))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                7 -> {
                    tvTradeStatus.text = "等待卖家回应报价"
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.purple_434cff))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                6 -> {
                    // With cancelStatus 1 and buyer delivery the row reads as cancelling;
                    // otherwise deliveryMethod "buyer" waits for the buyer's offer, and any other
                    // value, null included, waits for the seller's.
                    if (item.cancelStatus == 1 && TextUtils.equals(item.deliveryMethod, "buyer")) {
                        tvTradeStatus.text = "取消中..."
                    } else {
                        if (TextUtils.equals(item.deliveryMethod, "buyer")) {
                            tvTradeStatus.text = "已付款 待发货 \n等待买家发起报价"
                        } else {
                            tvTradeStatus.text = "已付款 待发货 \n等待卖家发起报价"
                        }
                    }
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.purple_434cff))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                5 -> {
                    tvTradeStatus.text = "上架中"
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.purple_434cff))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                4 -> {
                    // cancelStatus 2 switches status 4 to the checking text; any other value keeps
                    // the confirmation text.
                    tvTradeStatus.text =
                        if (item.cancelStatus == 2) "校验中..." else "等待卖家steam令牌确认"
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.purple_434cff))
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                3 -> {
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_green))
                    tvTradeStatus.text = "已接单 待卖家发货"
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                2 -> {
                    tvTradeStatus.setTextColor(ContextCompat.getColor(context, R.color.theme_green))
                    tvTradeStatus.text = "已接单 待买家付款"
                    groupTradeCancel.visibility = View.GONE
                    tvTradeStatus.visibility = View.VISIBLE
                }
                1 -> {
                    // The failure text puts the side word before the failure word, then
                    // orderMessage on a second line.
                    tvFail.text = "${type}失败\n${item.orderMessage}"
                    groupTradeCancel.visibility = View.VISIBLE
                    tvTradeStatus.visibility = View.GONE
                }
                0 -> {
                    tvFail.text = "已取消"
                    groupTradeCancel.visibility = View.VISIBLE
                    tvTradeStatus.visibility = View.GONE
                }
                -1 -> {
                    tvFail.text = "已失败"
                    groupTradeCancel.visibility = View.VISIBLE
                    tvTradeStatus.visibility = View.GONE
                }
                else -> {
                    // A null status or one outside -1..10 only clears this text; visibility and
                    // color are left as they are.
                    tvTradeStatus.text = ""
                }
            }
            // A missing name or float value falls back to empty text and a missing price to "0",
            // so a reused row shows no old values.
            tvProductName.text = item.name ?: ""
            tvMoney.text = item.sellingPrice ?: "0"
            degreeTv.text = item.floatvalue ?: ""
            sellerNameTv.text = item.user?.nickname ?: ""
            // apply returns user_steam itself, so the run block fires only when user_steam is
            // null. It clears any pending Glide load on the reused view before setting the default
            // avatar, so a late request cannot replace it.
            item.user_steam?.apply {
                Glide.with(context).load(avatarfull).apply(
                    RequestOptions.bitmapTransform(CircleCrop())
                ).error(R.drawable.ic_header_min).into(sellerHeaderIv)
            } ?: run {
                Glide.with(context).clear(sellerHeaderIv)
                sellerHeaderIv.setImageResource(R.drawable.ic_header_min)
            }
            // Shows duetime when it is non-empty, otherwise create_time; TextUtils.isEmpty treats
            // null as empty.
            timeTv.text = if (TextUtils.isEmpty(item.duetime)) item.create_time else item.duetime
            // The icon path is appended to the Net.URL_IMAGE prefix.
            Glide.with(context).load(Net.URL_IMAGE + item.icon_url).into(ivLogo)
            // The listener is told first, then the details screen starts regardless; passing item
            // as an extra requires BuyOrderListResp to be Parcelable or Serializable.
            root.setOnClickListener {
                mOnClickLisener?.turn2Details(item)
                context.startActivity(
                    Intent(context, OrderDetailsActivity::class.java).apply {
                        putExtra(
                            "detail_param",
                            item
                        )
                        putExtra("buy", isBuy)
                    })
            }
        }

    }


}
