/*
 * Maps an order's numeric status to its display text and to the row countdown's visibility and
 * duration, holding no state. formatStatusText returns the same texts that
 * OrderListAdaptor.convert sets inline. countDownTime is the one the adapter calls on every bind.
 */
package com.fentalix.gotmobi.ui.order

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import com.fentalix.gotmobi.ui.view.OrderCountDownView

object OrderStatusUtils {
    /**
     * A null status or any status outside -1..10 falls through the when and yields an empty
     * string; isBuy only changes the word in statuses 9 and 1.
     */
    fun formatStatusText(orderStatus: Int?, cancelStatus: Int?, deliveryMethod: String?,
                         orderMessage: String?, isBuy: Boolean): String {
        val type = if (isBuy) "购买" else "出售"
        when (orderStatus) {
            10 -> {
                return "卖家已接受报价\n等待卖家steam令牌确认"
            }
            9 -> {
                return "${type}成功"
            }
            8 -> {
                return "等待买家接受报价"
            }
            7 -> {
                return "等待卖家回应报价"
            }
            6 -> {
                if (cancelStatus == 1 && TextUtils.equals(deliveryMethod, "buyer")) {
                    return "取消中..."
                } else {
                    if (TextUtils.equals(deliveryMethod, "buyer")) {
                        return "已付款 待发货 \n等待买家发起报价"
                    } else {
                        return "已付款 待发货 \n等待卖家发起报价"
                    }
                }
            }
            5 -> {

                return "上架中"
            }
            4 -> {

                return if (cancelStatus == 2) "校验中..." else "等待卖家steam令牌确认"
            }
            3 -> {

                return "已接单 待卖家发货"
            }
            2 -> {
                return "已接单 待买家付款"
            }
            1 -> {

                return "${type}失败\n${orderMessage}"
            }
            0 -> {
                return "已取消"
            }
            -1 -> {
                return "已失败"
            }
        }
        return ""
    }

    /**
     * Statuses 4, 6, 7, 8 and 10 show the countdown, passing dueTime for 4 and 6 and offSendTime
     * for the rest, along with a span in milliseconds and the lifecycle. Every other status, null
     * included, hides it.
     */
    fun countDownTime(orderStatus: Int?, dueTime: String?, offSendTime: String?,
                      countdownView: OrderCountDownView, deliveryMethod: String?,
                      orderType: String?, lifecycle: Lifecycle) {
        when (orderStatus) {
            4 -> {
                countdownView.visibility = View.VISIBLE
                countdownView.setTime(dueTime, 1000 * 60 * 60 * 12, lifecycle)
            }
            6 -> {
                //卖家发货：购买订单半小时，其他12小时；买家发货5分钟
                var millis = 1000 * 60 * 60 * 12
                // Example: deliveryMethod "seller" with orderType "buying" gives 1000*60*30 =
                // 1,800,000 ms, and any other seller order gives 43,200,000 ms. Any non-seller
                // value, null included, gives 300,000 ms.
                if (TextUtils.equals(deliveryMethod, "seller")) {
                    millis = if (TextUtils.equals(ORDER_TYPE_BUYING, orderType))
                        1000 * 60 * 30
                    else
                        1000 * 60 * 60 * 12
                } else
                    millis = 1000 * 60 * 5
                countdownView.visibility = View.VISIBLE
                countdownView.setTime(dueTime, millis, lifecycle)
            }
            7 -> {
                countdownView.visibility = View.VISIBLE
                countdownView.setTime(offSendTime, 1000 * 60 * 60 * 12, lifecycle)
            }
            8 -> {
                // Status 8 alone uses a 24-hour span, 86,400,000 ms, which still fits in Int.
                countdownView.visibility = View.VISIBLE
                countdownView.setTime(offSendTime, 1000 * 60 * 60 * 24, lifecycle)
            }
            10 -> {
                countdownView.visibility = View.VISIBLE
                countdownView.setTime(offSendTime, 1000 * 60 * 60 * 12, lifecycle)
            }
            else -> {
                countdownView.visibility = View.GONE
            }
        }
    }
}
