/*
 * Binds each BuyOrderListResp to one row of the agent buy-record list: order number, price, time,
 * user name, avatar, status text and a countdown, plus a detail button that opens
 * OrderDetailsActivity for that order. The status text is set twice. First
 * OrderStatusUtils.formatStatusText fills it, then the when block at the end replaces it for
 * statuses 1, 6 and 10, so that block must stay after the formatter call. The owning fragment
 * supplies the context and lifecycle. The lifecycle is used only by the countdown.
 */
package com.fentalix.gotmobi.ui.me.agent

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.LayoutAgentBuyRecordItemBinding
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.order.OrderDetailsActivity
import com.fentalix.gotmobi.ui.order.OrderStatusUtils
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.fentalix.gotmobi.ui.view.VBViewHolder

/**
 * context loads avatars through Glide and starts the detail activity. lifecycle is handed to
 * OrderStatusUtils.countDownTime.
 */
class AgentBuyRecordAdaptor(val context: Context, val lifecycle: Lifecycle) :
    BaseBindingAdapter<LayoutAgentBuyRecordItemBinding, BuyOrderListResp>() {
    override fun convert(
        helper: VBViewHolder<LayoutAgentBuyRecordItemBinding>,
        item: BuyOrderListResp?
    ) {
        val vb = helper.vb

        // A null item returns before any view is set, so a recycled row keeps the text and image
        // from its earlier binding.
        if (item == null) return
        vb.tvTaskNo.text = item?.orderNumber ?: ""

        vb.priceTv.text = "￥${item.sellingPrice}"
        // duetime wins whenever it is non-empty. create_time shows only when duetime is null or
        // "".
        vb.timeTv.text = if (TextUtils.isEmpty(item.duetime)) item.create_time else item.duetime

        // With no user or no user_steam, the name or avatar is left untouched, so a recycled row
        // can still show the previous order's values.
        item.user?.run {
            vb.userNameTv.text = nickname
        }
        item.user_steam?.run {
            // Loads the Steam avatar cropped to a circle. If the load fails, ic_header_min is
            // shown instead.
            Glide.with(context)
                .load(avatarfull)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.drawable.ic_header_min)
                .into(vb.iv)
        }

        // The listener captures this row's item and is replaced on every rebind. The order goes
        // out under "detail_param", and "buy" = true marks it as a buy order.
        vb.detailBtn.setOnClickListener {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            intent.putExtra("detail_param", item)
            intent.putExtra("buy", true)
            context.startActivity(intent)
        }

        vb.statusTv.text = OrderStatusUtils.formatStatusText(
            item.orderItemsStatus,
            item.cancelStatus,
            item.deliveryMethod,
            item.orderMessage,
            true
        )
        //倒计时相关
        OrderStatusUtils.countDownTime(
            item.orderItemsStatus,
            item.duetime,
            item.offSendTime,
            vb.orderCountDownView,
            item.deliveryMethod,
            item.orderType,
            lifecycle
        )
        // Overrides the formatted text only for these three statuses; every other status keeps the
        // formatter's text. For example, status 6 with cancelStatus 1 and deliveryMethod "buyer"
        // gives the cancelling text, while "buyer" with any other cancelStatus gives the
        // wait-for-buyer text. Any other deliveryMethod gives the wait-for-seller text.
        when (item.orderItemsStatus) {
            1 -> {
                // A null deliveryMethod leaves an empty prefix before the failure word.
                vb.statusTv.text =
                    "${item.deliveryMethod ?: ""}失败\n${item.orderMessage}"
            }
            6 -> {
                if (item.cancelStatus == 1 && TextUtils.equals(
                        item.deliveryMethod,
                        "buyer"
                    )
                ) {
                    vb.statusTv.text = "取消中..."
                } else {
                    if (TextUtils.equals(item.deliveryMethod, "buyer")) {
                        vb.statusTv.text = "已付款 待发货 \n等待买家发起报价"
                    } else {
                        vb.statusTv.text = "已付款 待发货 \n等待卖家发起报价"
                    }
                }
            }
            10 -> {
                vb.statusTv.text = "卖家已接受报价\n" +
                        "等待卖家steam令牌确认"
            }

        }
    }

    /**
     * Set through setAgentClickLisener; a later call replaces the earlier listener.
     */
    private var mOnClickLisener: OnAgentClickLisener? = null


    interface OnAgentClickLisener {
        fun turn2Details(type: String)
    }

    fun setAgentClickLisener(onClickLisener: OnAgentClickLisener) {
        mOnClickLisener = onClickLisener
    }
}
