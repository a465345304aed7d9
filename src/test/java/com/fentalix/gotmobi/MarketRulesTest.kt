package com.fentalix.gotmobi

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.ui.filter.HeroFilterFragment
import com.fentalix.gotmobi.ui.filter.HeroListAdaptor
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity
import com.fentalix.gotmobi.ui.market.detail.MarketDetailSellAdaptor
import com.fentalix.gotmobi.ui.market.detail.MarketDetailSellFragment
import com.fentalix.gotmobi.ui.market.detail.PriceTrendFragment
import com.fentalix.gotmobi.uitls.DegreeUtils
import com.fentalix.gotmobi.uitls.DopplerUtils
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A phone-sized screen, so the item detail has room for its lists under the header. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class MarketRulesTest {
    private val steps = MarketSteps

    /**
     * Each CS:GO filter tab sets its own field, which narrows the stand-in's list to matching items;
     * tapping the option again takes it out; the summary lists labels in tab order; 清除 empties
     * everything, the price range fields included.
     */
    @Test
    fun csgoFilterMapAndSummary() {
        val filter = steps.filterScreen(GameEnum.CSGO)
        assertEquals(listOf("类型", "品质", "外观", "类别", "价格排序", "价格区间", "精选分类", "收藏品", "数据榜"),
            TestSupport.texts(filter.findViewById(R.id.vt)))
        // tab, option, field, value, what every listed item has
        val picks = listOf<List<Any>>(
            listOf("类型", "运动手套", "weapon", "sporty_gloves", { i: MarketItemResp -> i.type == "Type_Hands" }),
            listOf("类型", "印花", "type", "CSGO_Tool_Sticker", { i: MarketItemResp -> i.type == "CSGO_Tool_Sticker" }),
            listOf("类型", "武器箱", "type", "other", { i: MarketItemResp -> i.type == "CSGO_Type_WeaponCase" }),
            listOf("品质", "隐秘", "rarity", "Rarity_Ancient_Weapon", { i: MarketItemResp -> i.rarity == "Rarity_Ancient_Weapon" }),
            listOf("外观", "略有磨损", "exterior", "WearCategory1", { i: MarketItemResp -> i.market_name.endsWith("(略有磨损)") }),
            listOf("类别", "StatTrak™", "quality", "strange", { i: MarketItemResp -> i.market_name.startsWith("StatTrak™") }),
            listOf("精选分类", "2014卡托维兹", "stickerStr", "katowice2014", { i: MarketItemResp -> i.type == "CSGO_Tool_Sticker" }),
            listOf("精选分类", "2014卡托维兹 NaVi", "sticker", "[katowice2014,team_navi]", { i: MarketItemResp -> i.type == "CSGO_Tool_Sticker" }),
            listOf("收藏品", "凤凰收藏品", "collection", "set_community_2", { i: MarketItemResp -> i.market_name.startsWith("AWP") }),
            listOf("数据榜", "热门", "dataRanking", "dataRanking_hot", { i: MarketItemResp -> i.id in setOf(1, 4, 6) }),
        )
        for (p in picks) {
            val (tab, option, key, value) = p
            @Suppress("UNCHECKED_CAST") val matches = p[4] as (MarketItemResp) -> Boolean
            steps.tapOption(filter, tab as String, option as String)
            val map = steps.chosen(filter).getMap()
            assertEquals("$tab $option", value, map[key])
            val listed = steps.listed(GameEnum.CSGO, steps.chosen(filter))
            assertTrue("$tab $option: $listed", listed.isNotEmpty() && listed.all(matches))
            steps.tapOption(filter, tab, option)
            assertFalse("$tab $option deselected", steps.chosen(filter).getMap().containsKey(key))
        }

        steps.tapOption(filter, "外观", "久经沙场")
        steps.tapOption(filter, "价格排序", "价格从高到低")
        steps.tapOption(filter, "类型", "AK-47")
        filter.findViewById<EditText>(R.id.minPriceEt).setText("10")
        filter.findViewById<EditText>(R.id.maxPriceEt).setText("500")
        assertEquals("AK-47、价格降序、最低10、最高500、久经沙场", filter.findViewById<TextView>(R.id.selFilterTv).text.toString())
        val map = steps.chosen(filter).getMap()
        assertEquals(mapOf("type" to "CSGO_Type_Rifle", "weapon" to "weapon_ak47", "priceSort" to "2",
            "minPrice" to "10", "maxPrice" to "500", "exterior" to "WearCategory2"), map)

        filter.findViewById<View>(R.id.clearBtn).performClick()
        assertEquals("", filter.findViewById<TextView>(R.id.selFilterTv).text.toString())
        assertEquals("", filter.findViewById<EditText>(R.id.minPriceEt).text.toString())
        assertEquals("", filter.findViewById<EditText>(R.id.maxPriceEt).text.toString())
        filter.findViewById<EditText>(R.id.maxPriceEt).setText("400")
        assertTrue(steps.chosen(filter).isUnlimited())
    }

    /** Dota 2's tabs: the hero picker sends the hero's npc_dota_hero_ id (R-27 data), quality and rarity narrow the list. */
    @Test
    fun dotaFilterAndHeroData() {
        val filter = steps.filterScreen(GameEnum.DOTA2, MarketListFilter().apply { rarity = "Rarity_Arcana" })
        assertEquals(listOf("英雄", "品质", "稀有度", "价格排序", "价格区间"), TestSupport.texts(filter.findViewById(R.id.vt)))
        val hero = filter.supportFragmentManager.fragments.first { it is HeroFilterFragment }.requireView()
        val heroes = listOf(R.id.powerRv, R.id.agileRv, R.id.intelligenceRv)
            .flatMap { (hero.findViewById<RecyclerView>(it).adapter as HeroListAdaptor).data }
        assertEquals(120, heroes.size)
        assertTrue(heroes.filterNot { it.hero.matches(Regex("npc_dota_hero_[a-z_]+")) }.toString(),
            heroes.all { it.hero.matches(Regex("npc_dota_hero_[a-z_]+")) })
        assertEquals(heroes.size, heroes.map { it.hero }.toSet().size)
        assertEquals(heroes.size, heroes.map { it.image }.toSet().size)
        assertTrue(heroes.filterNot { java.io.File("src/main/assets/" + it.image).isFile }.toString(),
            heroes.all { java.io.File("src/main/assets/" + it.image).isFile })
        assertEquals(heroes.size, heroes.map { it.label }.filter { it == it.trim() }.toSet().size)

        val pa = steps.tapHero(filter, "npc_dota_hero_phantom_assassin")
        assertTrue(pa.sel)
        var chosen = steps.chosen(filter)
        assertEquals("npc_dota_hero_phantom_assassin", chosen.hero)
        assertEquals("Rarity_Arcana", chosen.rarity)
        assertEquals(listOf("幻影刺客 · 至宝 · 无尽悖论"), steps.listed(GameEnum.DOTA2, chosen).map { it.market_name })

        steps.tapOption(filter, "英雄", "不限")
        steps.tapOption(filter, "品质", "纯正")
        chosen = steps.chosen(filter)
        assertEquals("genuine", chosen.quality)
        assertEquals(listOf("纯正 主宰 · 至宝 · 刃之传承"), steps.listed(GameEnum.DOTA2, chosen).map { it.market_name })
        steps.tapOption(filter, "稀有度", "不朽")
        steps.tapOption(filter, "品质", "纯正")
        chosen = steps.chosen(filter)
        assertEquals(setOf("铭刻 屠夫 · 龙爪钩", "恐怖利刃 · 内渊之角"), steps.listed(GameEnum.DOTA2, chosen).map { it.market_name }.toSet())
        assertEquals("不朽", filter.findViewById<TextView>(R.id.selFilterTv).text.toString())
    }

    /** Wear labels from names and codes, which types rank by wear, and a wear tag shown again after a row without one. */
    @Test
    fun degreeParsing() {
        assertEquals("久经沙场", DegreeUtils.parseDegree("AK-47 | 红线 (久经沙场)"))
        assertEquals("崭新出厂", DegreeUtils.parseDegree("爪子刀（★） | 多普勒 (崭新出厂)"))
        assertEquals("", DegreeUtils.parseDegree("裂空武器箱"))
        assertEquals("", DegreeUtils.parseDegree(null))
        assertEquals("略有磨损", DegreeUtils.formatName("WearCategory1"))
        assertEquals("", DegreeUtils.formatName("WearCategory9"))
        assertTrue(DegreeUtils.showRanking("CSGO_Type_Rifle"))
        assertFalse(DegreeUtils.showRanking("CSGO_Tool_Sticker"))
        assertFalse(DegreeUtils.showRanking("CSGO_Type_WeaponCase"))

        val tv = TextView(RuntimeEnvironment.getApplication())
        DegreeUtils.degree("", tv)
        assertEquals(View.GONE, tv.visibility)
        DegreeUtils.degree("战痕累累", tv)
        assertEquals(View.VISIBLE, tv.visibility)
        assertEquals("战痕累累", tv.text.toString())
        DegreeUtils.degreeTwoWords("", tv)
        DegreeUtils.degreeTwoWords("略有磨损", tv)
        assertEquals(View.VISIBLE, tv.visibility)
        assertEquals("略磨", tv.text.toString())
    }

    /** Doppler phases by paint index and item name, Marble Fade tiers by paint seed and exact market name. */
    @Test
    fun dopplerParsing() {
        assertEquals("红宝石", DopplerUtils.parseWithItemName(415, "Doppler").name)
        assertEquals("P1", DopplerUtils.parseWithItemName(418, "Doppler").name)
        assertEquals("#959595", DopplerUtils.parseWithItemName(418, "Doppler").color)
        assertEquals("绿宝石", DopplerUtils.parseWithItemName(568, "Gamma Doppler").name)
        assertNull(DopplerUtils.parseWithItemName(418, "Marble Fade").name)
        assertNull(DopplerUtils.parseWithItemName(null, "Doppler").name)
        assertNull(DopplerUtils.parseWithItemName(500, "Doppler").name)
        assertEquals("一档", DopplerUtils.parseWithMarketName(412, "爪子刀（★） | 渐变大理石 (崭新出厂)"))
        assertEquals("三档", DopplerUtils.parseWithMarketName(152, "刺刀（★） | 渐变大理石 (崭新出厂)"))
        assertNull(DopplerUtils.parseWithMarketName(412, "爪子刀（★） | 多普勒 (崭新出厂)"))
        assertNull(DopplerUtils.parseWithMarketName(413, "爪子刀（★） | 渐变大理石 (崭新出厂)"))
        assertNull(DopplerUtils.parseWithMarketName(null, "爪子刀（★） | 渐变大理石 (崭新出厂)"))
    }

    /**
     * A Dota 2 item opened from the 求购 tab stays on 出售中 with its sellers (R-7, Dota 2 has no buying
     * tab); its price trend shows every day when it has fewer than 7, the axis 10 above the highest price.
     */
    @Test
    fun dotaDetailFromWantToBuyAndShortTrend() {
        val orderNumber = steps.listing(steps.trader(), 11, "199.00")
        val item = steps.listed(GameEnum.DOTA2, null).first { it.id == 11 }
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MarketDetailActivity.start(main, item, GameEnum.DOTA2, false)
        val detail = steps.start(MarketDetailActivity::class.java, shadowOf(main).nextStartedActivity)
        steps.settle(500)
        val tabs = detail.findViewById<TabLayout>(R.id.titleTab)
        assertEquals(listOf("出售中", "成交记录", "价格走势"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        assertEquals("稀有度：", detail.findViewById<TextView>(R.id.waiguanKeyTv).text.toString())
        assertEquals("至宝", detail.findViewById<TextView>(R.id.waiguanValueTv).text.toString())
        assertEquals("标准", detail.findViewById<TextView>(R.id.pingzhiValueTv).text.toString())
        steps.waitFor("the sellers") {
            detail.supportFragmentManager.fragments.filterIsInstance<MarketDetailSellFragment>().any { f ->
                f.view != null && (f.requireView().findViewById<RecyclerView>(R.id.rv).adapter as? MarketDetailSellAdaptor)
                    ?.data?.any { it.orderNumber == orderNumber } == true
            }
        }

        steps.selectTab(tabs, "价格走势")
        steps.waitFor("trend") { detail.supportFragmentManager.fragments.any { it is PriceTrendFragment && it.view != null } }
        val trend = detail.supportFragmentManager.fragments.first { it is PriceTrendFragment } as PriceTrendFragment
        val history = synchronized(steps.server) {
            steps.trading.deals.filter { it.item.id == 11 }.distinctBy { it.time.substring(0, 10) }.map { it.price.toFloat() }
        }
        steps.waitFor("week") { trend.yVals1.size == history.size }
        assertTrue(history.size < 7)
        assertEquals(history, trend.yVals1.map { it.y })
        val chart = detail.findViewById<LineChart>(R.id.lineChart)
        assertEquals(history.max() + 10, chart.axisLeft.axisMaximum)
        assertEquals("￥95.00", chart.axisLeft.valueFormatter.getAxisLabel(95f, null))
        detail.findViewById<View>(R.id.rbn_mouth).performClick()
        assertEquals(history.size, trend.yVals1.size)
    }
}
