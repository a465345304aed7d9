/*
 * Holds market filter choices as nullable fields, where null means no constraint on that field.
 * getMap turns only the set fields into string key-value pairs, and isUnlimited reports whether
 * the main filter fields are all unset.
 */
package com.fentalix.gotmobi.network.bean

import com.google.gson.annotations.Expose

import java.io.Serializable
import java.util.HashMap

class MarketListFilter() : Serializable {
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
    var sort: Int? = null // 排序
    var minfloatval: String? = null // 磨损
    var maxfloatval: String? = null // 磨损

    /**
     * True only when all thirteen fields below are null; sort, minfloatval and maxfloatval are not
     * checked, so a filter that sets only those still counts as unlimited.
     */
    fun isUnlimited() = exterior == null && quality == null && rarity == null && type == null
            && weapon == null && priceSort == null && minPrice == null && maxPrice == null
            && hero == null && sticker == null && stickerStr == null && collection == null
            && dataRanking == null

    /**
     * With both flags false, Gson skips typeText only when it is built with
     * excludeFieldsWithoutExposeAnnotation; getMap never reads it.
     */
    @Expose(serialize = false, deserialize = false)
    var typeText: String? = null

    /**
     * Adds an entry only for each non-null field, so unset filters are left out rather than sent
     * empty; Int fields become decimal strings, e.g. minPrice 100 gives "100".
     */
    fun getMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        exterior?.let {
            map["exterior"] = it
        }
        quality?.let {
            map["quality"] = it
        }
        rarity?.let {
            map["rarity"] = it
        }
        type?.let {
            map["type"] = it
        }
        weapon?.let {
            map["weapon"] = it
        }
        priceSort?.let {
            map["priceSort"] = it.toString()
        }
        minPrice?.let {
            map["minPrice"] = it.toString()
        }
        maxPrice?.let {
            map["maxPrice"] = it.toString()
        }
        hero?.let {
            map["hero"] = it
        }
        sticker?.let {
            map["sticker"] = it
        }
        stickerStr?.let {
            map["stickerStr"] = it
        }
        collection?.let {
            map["collection"] = it
        }
        dataRanking?.let {
            map["dataRanking"] = it
        }
        // sort and the two wear bounds go into the map even though isUnlimited ignores them.
        sort?.let {
            map["sort"] = it.toString()
        }

        minfloatval?.let {
            map["minfloatval"] = it
        }

        maxfloatval?.let {
            map["maxfloatval"] = it
        }

        return map
    }
}
