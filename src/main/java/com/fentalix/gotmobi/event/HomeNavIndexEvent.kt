/*
 * Event naming the bottom navigation page to show as one of five PAGE_ constants; HomePageIndex,
 * kept only in source, can mark ints restricted to those values.
 */
package com.fentalix.gotmobi.event

import androidx.annotation.IntDef

/**
 *
 * BottomNavigationView 跳转事件
 */
data class HomeNavIndexEvent(
    val index: Int,
) {
    companion object {
        const val PAGE_MARKET = 1

        /*库存*/
        const val PAGE_STOCK = 2

        const val PAGE_HOME = 3

        /*出售*/
        const val PAGE_SELL = 4

        /*我的*/
        const val PAGE_ME = 5

    }


    @IntDef(PAGE_HOME, PAGE_MARKET, PAGE_SELL, PAGE_ME, PAGE_STOCK)
    @Retention(AnnotationRetention.SOURCE)
    annotation class HomePageIndex

}
