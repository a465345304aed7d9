@file:JvmName("OrderStatusUtilsKt")

package com.fentalix.gotmobi.ui.order

/**
 * 下单者类型，购买 buying
 * */
const val ORDER_TYPE_BUYING: String = "buying"

/**买家发货**/
const val DELIVERY_METHOD_BUYER: String = "buyer"

/**卖家发货**/
const val DELIVERY_METHOD_SELLER = "seller"
