package com.fentalix.gotmobi.event

/**
 *
 * 购物车/收藏夹 数据刷新
 */
class FavoriteChangeEvent
