/*
 * Describes a request for one page of the market list: appid, page number and optional search text
 * are fixed at construction, while page size, market type and filter fields are set afterwards,
 * the filter ones through setFilter.
 */
package com.fentalix.gotmobi.network.bean

data class MarketListReq(
    val appid: String,
    val curPage: Int,
    val searchContent: String?
) {
    var pageSize = 20
    var marketType: String? = null
    var exterior: String? = null // 外观
    var quality: String? = null // 品质
    var rarity: String? = null // 稀有度
    var type: String? = null // 资产类型
    var weapon: String? = null // 枪械类型
    var priceSort: Int? = null // 价格排序
    var minPrice: Int? = null // 最小价格
    var maxPrice: Int? = null // 最大价格
    var hero: String? = null // 英雄
    var sticker: String? = null // 贴纸
    var stickerStr: String? = null // 章别
    var collection: String? = null // 所属
    var dataRanking: String? = null // 榜单
    /**
     * Overwrites all thirteen filter fields, so a null filter clears them all; MarketListFilter's
     * sort and wear bounds are not copied, and pageSize and marketType stay as they were.
     */
    fun setFilter(filter: MarketListFilter?) {
        exterior = filter?.exterior
        quality = filter?.quality
        rarity = filter?.rarity
        type = filter?.type
        weapon = filter?.weapon
        sticker = filter?.sticker
        stickerStr = filter?.stickerStr
        collection = filter?.collection
        dataRanking = filter?.dataRanking
        priceSort = filter?.priceSort
        minPrice = filter?.minPrice
        maxPrice = filter?.maxPrice
        hero = filter?.hero
    }
}
