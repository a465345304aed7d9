/*
 * Filters and sorts in-memory lists of inventory and sale items, and turns rarity and quality
 * codes into display labels. filterStock and filterSell run the same pipeline in order: keyword
 * match, optional price sort, inclusive price range, exterior match, then a second keyword match
 * on the type text. Each stage after the first copies the current list and rebuilds it in the same
 * order, so the order set by the sort carries through every later filter. The parse functions look
 * codes up in fixed tables, either embedded JSON strings or when expressions, and fall back to
 * "隐秘" for null or unknown codes.
 */
package com.fentalix.gotmobi.uitls

import android.text.TextUtils
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.SellItemResp
import org.json.JSONArray

object FilterDataHelper {

    /**
     * Top-level entries hold label, value and usually a color; the Type_CustomPlayer entry nests
     * four character rarities under children, and those same four values appear again as top-level
     * entries.
     */
    private val rarityJson =
        "[{\n\t\t\"label\": \"不限\",\n\t\t\"value\": \"unlimited\"\n\t},\n\t{\n\t\t\"label\": \"卓越\",\n\t\t\"value\": \"Rarity_Mythical\",\n\t\t\"color\": \"#8847ff\"\n\t},\n\t{\n\t\t\"label\": \"军规级\",\n\t\t\"value\": \"Rarity_Rare_Weapon\",\n\t\t\"color\": \"#4B69FF\"\n\t},\n\t{\n\t\t\"label\": \"消费级\",\n\t\t\"value\": \"Rarity_Common_Weapon\",\n\t\t\"color\": \"#B0C3D9\"\n\t},\n\t{\n\t\t\"label\": \"受限\",\n\t\t\"value\": \"Rarity_Mythical_Weapon\",\n\t\t\"color\": \"#8847FF\"\n\t},\n\t{\n\t\t\"label\": \"高级\",\n\t\t\"value\": \"Rarity_Rare\",\n\t\t\"color\": \"#4b69ff\"\n\t},\n\t{\n\t\t\"label\": \"隐秘\",\n\t\t\"value\": \"Rarity_Ancient_Weapon\",\n\t\t\"color\": \"#EB4B4B\"\n\t},\n\t{\n\t\t\"label\": \"保密\",\n\t\t\"value\": \"Rarity_Legendary_Weapon\",\n\t\t\"color\": \"#D32CE6\"\n\t},\n\t{\n\t\t\"label\": \"非凡\",\n\t\t\"value\": \"Rarity_Ancient\",\n\t\t\"color\": \"#eb4b4b\"\n\t},\n\t{\n\t\t\"label\": \"工业级\",\n\t\t\"value\": \"Rarity_Uncommon_Weapon\",\n\t\t\"color\": \"#5E98D9\"\n\t},\n\t{\n\t\t\"label\": \"奇异\",\n\t\t\"value\": \"Rarity_Legendary\",\n\t\t\"color\": \"#d32ce6\"\n\t},\n\t{\n\t\t\"label\": \"普通级\",\n\t\t\"value\": \"Rarity_Common\",\n\t\t\"color\": \"#B0C3D9\"\n\t},\n\t{\n\t\t\"label\": \"违禁\",\n\t\t\"value\": \"Rarity_Contraband\",\n\t\t\"color\": \"#E4AE39\"\n\t},\n\t{\n\t\t\"label\": \"探员品质\",\n\t\t\"value\": \"Type_CustomPlayer\",\n\t\t\"children\": [{\n\t\t\t\t\"label\": \"大师\",\n\t\t\t\t\"value\": \"Rarity_Ancient_Character\",\n\t\t\t\t\"color\": \"#EB4B4B\"\n\t\t\t},\n\t\t\t{\n\t\t\t\t\"label\": \"卓越\",\n\t\t\t\t\"value\": \"Rarity_Mythical_Character\",\n\t\t\t\t\"color\": \"#8847ff\"\n\t\t\t},\n\t\t\t{\n\t\t\t\t\"label\": \"非凡\",\n\t\t\t\t\"value\": \"Rarity_Legendary_Character\",\n\t\t\t\t\"color\": \"#d32ce6\"\n\t\t\t},\n\t\t\t{\n\t\t\t\t\"label\": \"高级\",\n\t\t\t\t\"value\": \"Rarity_Rare_Character\",\n\t\t\t\t\"color\": \"#4b69ff\"\n\t\t\t}\n\t\t]\n\t}, {\n\t\t\"label\": \"大师\",\n\t\t\"value\": \"Rarity_Ancient_Character\",\n\t\t\"color\": \"#EB4B4B\"\n\t},\n\t{\n\t\t\"label\": \"卓越\",\n\t\t\"value\": \"Rarity_Mythical_Character\",\n\t\t\"color\": \"#8847ff\"\n\t},\n\t{\n\t\t\"label\": \"非凡\",\n\t\t\"value\": \"Rarity_Legendary_Character\",\n\t\t\"color\": \"#d32ce6\"\n\t},\n\t{\n\t\t\"label\": \"高级\",\n\t\t\"value\": \"Rarity_Rare_Character\",\n\t\t\"color\": \"#4b69ff\"\n\t}\n]"

    /**
     * The entry labelled "独特" has a single space as its value, so only an input of exactly " "
     * resolves to it.
     */
    private val dotaPingzhi = "[{ label: \"基础\", value: \"base\" }, { label: \"标准\", value: \"unique\" }, { label: \"铭刻\", value: \"strange\" },\n      { label: \"纯正\", value: \"genuine\" }, { label: \"尊享\", value: \"exalted\" }, { label: \"英雄传世\", value: \"tournament\" },\n      { label: \"融合\", value: \"infused\" }, { label: \"吉祥\", value: \"lucky\" }, { label: \"冥灵\", value: \"corrupted\" },\n      { label: \"亲笔签名\", value: \"autographed\" }, { label: \"独特\", value: \" \" }, { label: \"凶煞\", value: \"haunted\" },\n      { label: \"上古\", value: \"vintage\" }, { label: \"冻人\", value: \"frozen\" },\n    ]"


    /**
     * Returns a new list and leaves allData unmodified. A non-null searchStr, even an empty one,
     * is passed to searchMatch for every item; only a null searchStr keeps everything.
     */
    fun filterStock(
        allData: ArrayList<InventoryItemResp>,
        searchStr: String?,
        filter: MarketListFilter?
    ): ArrayList<InventoryItemResp> {
        val mValue = ArrayList<InventoryItemResp>()

        if (searchStr != null) {
            for (item in allData) {
                if (item.searchMatch(searchStr)) {
                    mValue.add(item)
                }
            }
        } else {
            mValue.addAll(allData)
        }

        if (filter == null) {
            return mValue
        }


        //排序
        if ((filter.priceSort ?: 0) > 0) {
            if (filter.priceSort != null && filter.priceSort == 1) {
                mValue.sort()
            } else if (filter.priceSort != null && filter.priceSort == 2) {
                mValue.sortDescending()

            }
        }

        // Applies only when minPrice is set and not negative, and both bounds are inclusive: with
        // min 10 and max 50, items priced 10 and 50 are kept and 50.01 is dropped.
        if (filter.minPrice != null && (filter.minPrice ?: -1) >= 0) {
            var tmpData = ArrayList<InventoryItemResp>(mValue)
            mValue.clear()
            for (item in tmpData) {
                // Whenever minPrice passes the check above, maxPrice is unwrapped with !!, so
                // callers that set one must set the other.
                if (item.getPriceFloat() >= filter.minPrice!! && item.getPriceFloat() <= filter.maxPrice!!) {
                    mValue.add(item)
                }
            }
        }



        if (filter.exterior != null) {

            var tmpData = ArrayList<InventoryItemResp>(mValue)

            // The chosen exterior is normalized by DegreeUtils.formatName and then compared
            // exactly with the item's tag text.
            var values = DegreeUtils.formatName(filter.exterior ?: "")
            mValue.clear()

            for (item in tmpData) {

                var itemExterior = ""
                var tags = item.tags
                if (tags == null) {

                } else {
                    // If several tags have category Exterior, the last one wins; items with no
                    // tags keep an empty exterior.
                    for (tag in tags) {
                        if (tag.category == "Exterior") {
                            itemExterior = "" + tag.localized_tag_name
                        }
                    }
                }

                if (TextUtils.equals(values, itemExterior)) {
                    mValue.add(item)
                }
            }
        }

        // A non-empty typeText narrows the list again with the same searchMatch used for the
        // keyword, so an item must match both texts.
        if (!TextUtils.isEmpty(filter.typeText)) {
            val tmpData = ArrayList<InventoryItemResp>(mValue)
            mValue.clear()
            for (item in tmpData) {
                var typeText: String = filter.typeText!!
                if (item.searchMatch(typeText)) {
                    mValue.add(item)
                }
            }
        }
        return mValue
    }

    /**
     * Runs the same stages as filterStock, except that an empty searchStr keeps every item and the
     * exterior is read from market_name instead of tags.
     */
    fun filterSell(
        allData: ArrayList<SellItemResp>,
        searchStr: String?,
        filter: MarketListFilter?
    ): ArrayList<SellItemResp> {
        val mValue = ArrayList<SellItemResp>()
        if (!TextUtils.isEmpty(searchStr)) {
            for (item in allData) {
                if (item.searchMatch(searchStr!!)) {
                    mValue.add(item)
                }
            }
        } else {
            mValue.addAll(allData)
        }
        if (filter == null) {
            return mValue
        }
        //排序
        if ((filter.priceSort ?: 0) > 0) {
            if (filter.priceSort != null && filter.priceSort == 1) {
                mValue.sort()
            } else if (filter.priceSort != null && filter.priceSort == 2) {
                mValue.sortDescending()

            }
        }

        if (filter.minPrice != null && (filter.minPrice ?: -1) >= 0) {
            var tmpData = ArrayList<SellItemResp>(mValue)
            mValue.clear()
            for (data in tmpData) {
                if (data.getPriceFloat() >= filter.minPrice!! && data.getPriceFloat() <= filter.maxPrice!!) {
                    mValue.add(data)
                }
            }
        }


        if (filter.exterior != null) {

            var tmpData = ArrayList<SellItemResp>(mValue)

            var values = DegreeUtils.formatName(filter.exterior ?: "")
            mValue.clear()

            for (item in tmpData) {

                var itemExterior = ""

                // the exterior is the text inside the last parentheses of the market name
                var hashName = item.market_name ?: continue
                if (!TextUtils.isEmpty(hashName) && hashName.endsWith(")")) {
                    // For "AK-47 | Redline (Field-Tested)" this yields "Field-Tested". If the name
                    // has no "(", exteriorStart is -1 and the whole name except the final ")" is
                    // taken.
                    var exteriorStart = hashName.lastIndexOf("(")
                    if (hashName.length > exteriorStart + 1) {
                        itemExterior =
                            hashName.substring(exteriorStart + 1, hashName.length - 1)
                    }
                }

                if (TextUtils.equals(values, itemExterior)) {
                    mValue.add(item)
                }
            }
        }

        if (!TextUtils.isEmpty(filter.typeText)) {
            val tmpData = ArrayList<SellItemResp>(mValue)
            mValue.clear()
            for (item in tmpData) {
                var typeText: String = filter.typeText!!
                if (item.searchMatch(typeText)) {
                    mValue.add(item)
                }
            }
        }
        return mValue
    }

    /**
     * Re-parses rarityJson on every call and checks only top-level entries, so nested children are
     * never searched, though their values also exist at top level. Null or unmatched input returns
     * "隐秘", the same label the table gives Rarity_Ancient_Weapon.
     */
    fun parseCsgoRarity(rarity: String?): String {
        if (rarity == null) {
            return "隐秘"
        }
        var rarityArr = JSONArray(rarityJson)
        for (i in 0 until rarityArr.length()) {
            val item = rarityArr.optJSONObject(i)
            if (TextUtils.equals(rarity, item.optString("value"))) {
                return item.optString("label")
            }
        }
        return "隐秘"
    }

    /**
     * Maps quality codes to display text with a fixed when; null and unknown codes both give "隐秘".
     */
    fun parseCsgoClassic(classic: String?): String {
        if (classic == null) {
            return "隐秘"
        }
        return when (classic) {
            "normal" -> {
                "普通"
            }
            "strange" -> {
                "StatTrak™"
            }
            "tournament" -> {
                "纪念品"
            }
            "unusual" -> {
                "★"
            }
            "unusual_strange" -> {
                "★ StatTrak™"
            }
            else -> {
                "隐秘"
            }
        }
    }

    /**
     * Maps Rarity_* codes from Rarity_Common through Rarity_Arcana to labels; null and unknown
     * codes fall back to "隐秘".
     */
    fun parseDotaXyd(str: String?): String {
        if (str == null) {
            return "隐秘"
        }
        return when (str) {
            "Rarity_Common" -> {
                "普通"
            }
            "Rarity_Uncommon" -> {
                "罕见"
            }
            "Rarity_Rare" -> {
                "稀有"
            }
            "Rarity_Mythical" -> {
                "神话"
            }
            "Rarity_Legendary" -> {
                "传说"
            }
            "Rarity_Immortal" -> {
                "不朽"
            }
            "Rarity_Arcana" -> {
                "至宝"
            }
            else -> {
                "隐秘"
            }
        }
    }

    fun parseDotaPingzhi(str: String?): String {
        if (str == null) {
            return "隐秘"
        }
        // The table is parsed again on each call. Entries that are not JSON objects are skipped,
        // and matching is exact, so case and surrounding spaces must agree.
        var arr = JSONArray(dotaPingzhi)
        for (i in 0 until arr.length()) {
            var item = arr.optJSONObject(i) ?: continue
            if (TextUtils.equals(str, item.optString("value"))) {
                return item.optString("label")
            }
        }
        return "隐秘"
    }

}
