/*
 * Checks the app's price, filter, order-status and unlock-time helpers with hand-built inputs and
 * exact expected outputs under a Robolectric runner. The stock and sell factories fill only what
 * each case varies and fix the rest. The countdown test needs a resumed LifecycleOwner and a UTC
 * default time zone, which it restores afterwards. It drains the main looper through
 * TestSupport.idle before reading the view's text.
 */
package com.fentalix.gotmobi

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.fentalix.gotmobi.network.bean.GoodsAuthInfoBean
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.OwnerDesc
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.network.bean.Tag
import com.fentalix.gotmobi.ui.order.OrderStatusUtils
import com.fentalix.gotmobi.ui.view.OrderCountDownView
import com.fentalix.gotmobi.uitls.FilterDataHelper
import com.fentalix.gotmobi.uitls.PriceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.TimeZone

/** The rules T1–T10 rest on: fee and proceeds, the local filter and sort, order status texts and countdowns, unlock times. */
@RunWith(AppTestRunner::class)
class StockRulesTest {

    /** 2.5 % of the price, at least 0.5, to the cent; proceeds are price − fee. */
    @Test
    fun feeAndProceeds() {
        // 10 × 0.025 = 0.25 and 20 × 0.025 = 0.5 both end at the 0.5 floor, as does a price of 0.
        // 33.33 × 0.025 = 0.83325, which is cut to the cent as 0.83.
        val fees = listOf(10.0, 20.0, 33.33, 50.0, 100.0, 0.0).map { PriceUtils.calculateFee(it) }
        // The fee is compared as text, so 100 must give "2.5", not "2.50".
        assertEquals(listOf("0.5", "0.5", "0.83", "1.25", "2.5", "0.5"), fees)
        // Proceeds are worked in BigDecimal from the fee text, 100 − 2.5 = 97.5, so no binary
        // fraction error can appear.
        assertEquals("97.5", java.math.BigDecimal("100").subtract(java.math.BigDecimal(PriceUtils.calculateFee(100.0))).toString())
    }

    /**
     * Only a non-null exterior makes a tag, under category Exterior. A null exterior leaves tags
     * null, as for the case below, and type defaults to "步枪".
     */
    private fun stock(name: String, price: String, exterior: String?, type: String = "步枪") = InventoryItemResp(
        market_name = name, price = price, type = type, actions = null, market_item_detail = null,
        tags = exterior?.let { listOf(Tag(category = "Exterior", localized_tag_name = it)) }
    )

    /**
     * Every listed item shares id, online flag, status 5 and appid 730, so only name and selling
     * price differ between cases.
     */
    private fun sell(name: String, price: String) = SellItemResp(
        id = 1, market_name = name, sellingPrice = price, isOnline = 1, orderItemsStatus = 5, appid = 730, stickers = null
    )

    /** Search (name or type, any case), price sort 1/2, an inclusive price range, exterior and type text narrow in turn. */
    @Test
    fun filterAndSortOfStockAndSell() {
        val items = arrayListOf(
            stock("AK-47 | 红线 (久经沙场)", "86.50", "久经沙场"),
            stock("AWP | 二西莫夫 (久经沙场)", "430.00", "久经沙场"),
            stock("格洛克 18 型 | 水灵 (略有磨损)", "10.00", "略有磨损", "手枪"),
            stock("裂空武器箱", "5.30", null, "武器箱"),
        )
        // The first three characters, such as "AK-" or "格洛克", tell the four items apart and show
        // their order.
        fun names(l: List<InventoryItemResp>) = l.map { it.market_name!!.substring(0, 3) }
        // A search equal to the type keeps both rifles, in input order, since no sort is given.
        assertEquals(listOf("AK-", "AWP"), names(FilterDataHelper.filterStock(items, "步枪", null)))
        // Lower-case "ak" still finds "AK-47", so the name search ignores case.
        assertEquals(listOf("AK-"), names(FilterDataHelper.filterStock(items, "ak", null)))
        // An empty search with a default filter keeps all four, the tagless case included.
        assertEquals(4, FilterDataHelper.filterStock(items, "", MarketListFilter()).size)

        val f = MarketListFilter().apply { priceSort = 1 }
        // priceSort 1 is ascending by numeric price: 5.30, 10.00, 86.50, 430.00.
        assertEquals(listOf("裂空武", "格洛克", "AK-", "AWP"), names(FilterDataHelper.filterStock(items, null, f)))
        f.priceSort = 2
        // priceSort 2 is descending.
        assertEquals(listOf("AWP", "AK-", "格洛克", "裂空武"), names(FilterDataHelper.filterStock(items, null, f)))
        f.minPrice = 10; f.maxPrice = 86
        // The range is inclusive: 10.00 stays, while 86.50 is above 86 and 5.30 is below 10.
        assertEquals(listOf("格洛克"), names(FilterDataHelper.filterStock(items, null, f)))
        f.maxPrice = 500; f.exterior = "WearCategory2"
        // WearCategory2 keeps the two items with exterior 久经沙场 and drops the tagless case. The
        // descending sort still applies, so AWP comes first.
        assertEquals(listOf("AWP", "AK-"), names(FilterDataHelper.filterStock(items, null, f)))
        f.typeText = "AWP"
        // typeText narrows further: both items are rifles, but only AWP's name contains "AWP".
        assertEquals(listOf("AWP"), names(FilterDataHelper.filterStock(items, null, f)))

        val listed = arrayListOf(sell("AK-47 | 红线 (久经沙场)", "86.50"), sell("格洛克 18 型 | 水灵 (略有磨损)", "10.00"), sell("裂空武器箱", "5.30"))
        val g = MarketListFilter().apply { priceSort = 1; exterior = "WearCategory1" }
        // WearCategory1 keeps only the item whose exterior is 略有磨损, and an empty search acts like
        // no search.
        assertEquals(listOf("10.00"), FilterDataHelper.filterSell(listed, "", g).map { it.sellingPrice })
        g.exterior = null
        // With the exterior cleared, the ascending sort orders all three by sellingPrice.
        assertEquals(listOf("5.30", "10.00", "86.50"), FilterDataHelper.filterSell(listed, null, g).map { it.sellingPrice })
        // A null filter with a name search keeps only the 红线 item.
        assertEquals(listOf("86.50"), FilterDataHelper.filterSell(listed, "红线", null).map { it.sellingPrice })
    }

    /** The status line of an order, for the buyer and the seller. */
    @Test
    fun orderStatusTexts() {
        // Maps named arguments onto formatStatusText's order: status, cancel, delivery, msg, buy.
        fun text(status: Int?, delivery: String? = null, cancel: Int? = null, buy: Boolean = false, msg: String? = null) =
            OrderStatusUtils.formatStatusText(status, cancel, delivery, msg, buy)
        // For status 6, delivery decides whose offer is awaited: "buyer" waits on the buyer,
        // "seller" on the seller.
        assertEquals("已付款 待发货 \n等待买家发起报价", text(6, "buyer"))
        assertEquals("已付款 待发货 \n等待卖家发起报价", text(6, "seller"))
        // A cancel flag of 1 replaces the status 6 text.
        assertEquals("取消中...", text(6, "buyer", cancel = 1))
        assertEquals("等待卖家回应报价", text(7))
        assertEquals("等待买家接受报价", text(8))
        // Status 9 reads as a purchase for the buyer and as a sale otherwise.
        assertEquals("购买成功", text(9, buy = true))
        assertEquals("出售成功", text(9))
        assertEquals("上架中", text(5))
        assertEquals("已取消", text(0))
        // Status 1 puts msg on a second line.
        assertEquals("出售失败\n对方未接受报价", text(1, msg = "对方未接受报价"))
        // A null status gives an empty string.
        assertEquals("", text(null))
    }

    /**
     * Countdown windows: status 6 — 5 min (buyer sends), 30 min (seller sends a want-to-buy
     * supply), else 12 h, from duetime; 7 and 10 — 12 h, 8 — 24 h, from offSendTime; none for others
     * or once over. Shown as hours left, whatever the device's time zone.
     */
    @Test
    fun countdownWindows() {
        val zone = TimeZone.getDefault()
        // The SimpleDateFormat below uses the default zone. Fixing it to UTC makes the hours left
        // the same on any machine, and finally restores the zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override fun getLifecycle(): Lifecycle = registry
            }
            // countDownTime is handed this lifecycle already in RESUMED before any view is set up.
            owner.registry.currentState = Lifecycle.State.RESUMED
            val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Times start one minute back, so each window should show about its length less 60 s.
            val now = f.format(Date(System.currentTimeMillis() - 60_000L))
            fun left(status: Int, delivery: String? = null, orderType: String? = null, due: String? = now, sent: String? = now): Long? {
                // Each call gets a fresh view. A hidden view after draining the looper means no
                // countdown.
                val v = OrderCountDownView(RuntimeEnvironment.getApplication())
                OrderStatusUtils.countDownTime(status, due, sent, v, delivery, orderType, owner.lifecycle)
                TestSupport.idle()
                if (v.visibility != View.VISIBLE) return null
                // "HH:mm:ss" becomes seconds, e.g. 11:58:59 → 11 × 3600 + 58 × 60 + 59 = 43139.
                val (h, m, s) = v.findViewById<TextView>(R.id.countdownTv).text.split(":").map { it.toLong() }
                return h * 3600 + m * 60 + s
            }
            // Accepts window − 120 to window − 59 s, e.g. 180 to 241 for 5 min. This allows for
            // the minute already gone, milliseconds dropped by formatting, and a slow run.
            fun within(window: Long, seconds: Long?) = assertTrue("$seconds of $window", seconds != null && seconds in window - 120..window - 59)
            within(5 * 60, left(6, "buyer"))
            // A seller on a "buying" order gets 30 min; "sale" gets 12 h.
            within(30 * 60, left(6, "seller", "buying"))
            within(12 * 3600, left(6, "seller", "sale"))
            // Statuses 7, 8 and 10 count from the sent time, so due is null to show it is unused.
            within(12 * 3600, left(7, due = null))
            within(24 * 3600, left(8, due = null))
            within(12 * 3600, left(10, due = null))
            // Status 4 with sent null still shows 12 h, so it is timed from due.
            within(12 * 3600, left(4, sent = null))
            // Status 5 shows no countdown.
            assertEquals(null, left(5))
            // Ten minutes into a five-minute window, the view stays hidden.
            assertEquals(null, left(6, "buyer", due = f.format(Date(System.currentTimeMillis() - 10 * 60_000L))))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** "Tradable After MMM dd, yyyy (H:mm:ss) GMT" gives that instant; without one, now. */
    @Test
    fun unlockTimeParsing() {
        // The unlock text sits in one of the map's entries beside a blank one.
        val locked = GoodsAuthInfoBean(
            mutableMapOf("0" to OwnerDesc(" "), "1" to OwnerDesc("Tradable After Jun 05, 2030 (7:04:09) GMT")), hashMapOf()
        )
        // A one-digit hour, 7:04:09, parses as 07:04:09 GMT.
        assertEquals(Instant.parse("2030-06-05T07:04:09Z").toEpochMilli(), locked.time)
        val free = GoodsAuthInfoBean(mutableMapOf("0" to OwnerDesc(" ")), hashMapOf())
        // Without a Tradable After text, time is the current clock, within 5 s.
        assertTrue(Math.abs(free.time - System.currentTimeMillis()) < 5000)
    }
}
