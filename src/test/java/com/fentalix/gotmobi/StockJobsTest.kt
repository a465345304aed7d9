/*
 * Drives the app's stock, sell, shop, order and want-to-buy screens end to end against the stub
 * backend, one test per job. Setup goes straight through the network API: trader creates an
 * account and signs it in, shelve lists items from its inventory, and buy pays for them as another
 * account. Then page starts MainActivity and the test clicks through the UI as a user would.
 * Screens that the app opens are caught with open, and results are passed back by hand with
 * receiveResult. Assertions read the views and also the backend's state, which is always read
 * under synchronized(server).
 */
package com.fentalix.gotmobi

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.MarketBuyReq
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.network.bean.SellOnSelfReq
import com.fentalix.gotmobi.network.bean.TradeofferSendReq
import com.fentalix.gotmobi.network.bean.TradeofferUpdateReq
import com.fentalix.gotmobi.network.bean.Want2BuyPublishReq
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtActivity
import com.fentalix.gotmobi.ui.me.wanttobuy.Want2BuyManagerActivity
import com.fentalix.gotmobi.ui.order.OrderDetailsActivity
import com.fentalix.gotmobi.ui.order.WantBuyOrderDetailsActivity
import com.fentalix.gotmobi.ui.sell.detail.ChangePriceActivity
import com.fentalix.gotmobi.ui.stock.putshelf.PutShelfActivity
import com.fentalix.gotmobi.ui.stock.shop.ShopManagerActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.uitls.PriceUtils
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import maqj.com.lib.network.login.LoginNetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.Account
import stubs.backend.MarketRoutes
import stubs.backend.Trading
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** Jobs T1–T10: stock, sell and orders, from MainActivity's stock and sell pages and order rows. */
@RunWith(AppTestRunner::class)
class StockJobsTest {
    /**
     * Read through the getter on each use, so every test sees TestSupport's current server; t is
     * the trading state that MarketRoutes keeps on it.
     */
    private val server get() = TestSupport.server
    private val t: Trading get() = MarketRoutes.of(server)

    /** A fresh account with a bound Steam account, trade link, API key and [money] on its Alipay balance; signed in. */
    private fun trader(money: String = "0"): Account {
        val phone = TestSupport.newAccount()
        val a = server.user(phone)
        // The account's fields are written under the server's lock, the same monitor the tests
        // hold when they read the backend's state.
        synchronized(server) {
            a.steamid = "765611$phone"
            // steamid is the digits 765611 followed by the phone number, and the link's partner
            // value is that steamid less a fixed constant.
            a.transactionLink = "https://steamcommunity.com/tradeoffer/new/?partner=" +
                (a.steamid.toLong() - 76561197960265728L) + "&token=Ab12Cd34"
            a.apiKey = "0123456789ABCDEF0123456789ABCDEF"
            a.alipayAmount = BigDecimal(money)
        }
        // Signing in comes last, so the API calls and screens that follow run as this account.
        TestSupport.login(phone)
        return a
    }

    /** Puts the first free tradable items (of those [pick] takes) of the signed-in user's [appid] inventory on sale at [prices]. */
    private fun shelve(appid: String, vararg prices: String, pick: (InventoryItemResp) -> Boolean = { true }): List<Trading.Order> {
        // Runs synchronously on the test thread. It keeps only tradable items that are not yet on
        // a shelf and that pass pick, in inventory order, and at most one item per price.
        val items = Net.userApi.inventory(appid, "50", null).blockingFirst().data.result
            .filter { it.tradable == 1 && it.putShelf == null && pick(it) }.take(prices.size)
        // Prices go to items by position, the fee comes from PriceUtils, and actualPrice is the
        // price less the fee in BigDecimal.
        items.forEachIndexed { k, it ->
            it.sellingPrice = prices[k]
            it.onSaleFee = PriceUtils.calculateFee(prices[k].toDouble())
            it.actualPrice = BigDecimal(prices[k]).subtract(BigDecimal(it.onSaleFee)).toString()
        }
        Net.userApi.saleOnSelf(SellOnSelfReq(appid).apply { init(items.toMutableList()) }).blockingFirst()
        // Matches each shelved item to the backend order that holds its assetid, and first throws
        // if no listing was created. If there are fewer items than prices, fewer orders come back.
        return synchronized(server) { items.map { i -> t.orders.first { it.asset.assetid == i.assetid } } }
    }

    /** [buyer] buys [orders] with their Alipay balance; [then] runs signed in as the buyer; the seller signs in again. */
    private fun buy(buyer: Account, seller: Account, orders: List<Trading.Order>, then: (Trading.Order) -> Unit = {}) {
        TestSupport.login(buyer.phone)
        // Each purchase is paid from the buyer's Alipay balance. The then callback runs after each
        // purchase while the buyer is still signed in, so it can act as the buyer on that order.
        for (o in orders) {
            Net.userApi.marketBuy(MarketBuyReq(o.item().appid.toString(), "alipay", o.orderNumber)).blockingFirst()
            then(o)
        }
        // Signing the seller back in means the screens that follow show the seller's side.
        TestSupport.login(seller.phone)
    }

    /** Starts the app and opens the bottom-navigation page [navId]. */
    private fun page(navId: Int): Pair<MainActivity, Fragment> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Starts from the package's launcher intent and takes the activity through setup to
        // resumed before the nav item is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        main.findViewById<View>(navId).performClick()
        TestSupport.idle()
        // The page's fragment is looked up under the nav id as a string tag, and !! fails the test
        // if the click did not add it.
        return main to main.supportFragmentManager.findFragmentByTag(navId.toString())!!
    }

    private fun <A : Activity> open(cls: Class<A>, from: Activity): Pair<Intent, A> {
        // The app's next started intent must name cls. The activity is then built from that same
        // intent, so its extras reach it.
        val intent = TestSupport.nextStarted(from)
        assertEquals(cls.name, intent.component!!.className)
        return intent to Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Scrolling may not bind the holder at once, so this waits until it exists. Tests fetch a row
     * again after a click, because a rebind can put a different view there.
     */
    private fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        TestSupport.waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The window of the dialog fragment shown under [tag]. */
    private fun dialog(fm: FragmentManager, tag: String): View {
        // The dialog fragment is added after the click without blocking, so the test waits for it
        // before calling requireDialog.
        TestSupport.waitFor("the dialog $tag") { fm.findFragmentByTag(tag) != null }
        return (fm.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
    }

    /**
     * Idles first so the alert is showing, reads its message before pressing the positive button,
     * and returns that message for the test to compare.
     */
    private fun confirmAlert(): String {
        TestSupport.idle()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        val message = shadowOf(alert).message.toString()
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return message
    }

    private fun shows(a: Activity, text: String) = TestSupport.texts(a.window.decorView).any { it.contains(text) }

    private fun waitShown(a: Activity, text: String) = TestSupport.waitFor("\"$text\"") { shows(a, text) }

    /**
     * Advances the main looper's clock by the given seconds, which runs delayed work posted to it,
     * such as a screen finishing after its success message.
     */
    private fun later(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The orders that a still has listed, read under the server's lock. Tests poll this until the
     * backend reflects a UI action.
     */
    private fun listedBy(a: Account) = synchronized(server) { t.orders.filter { it.seller == a && it.status == Trading.LISTED } }

    private fun sellList(sell: Fragment): RecyclerView = sell.requireView().findViewById(R.id.rv)

    /**
     * The sell page's list adapter holds SellItemResp rows, and the unchecked cast lets the tests
     * read the rows the page shows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun sellItems(sell: Fragment) =
        (sellList(sell).adapter as BaseQuickAdapter<SellItemResp, *>).data

    /**
     * Opens MarketFilterActivity from the page's button [button] as the user does, taps [option] on the
     * tab [tab] (none: 清除) and 确定; the page gets the result as the app would.
     */
    private fun filterFrom(main: MainActivity, button: Int, tab: String, option: String?) {
        // The filter is started for a result. Robolectric only records the request, so the test
        // starts MarketFilterActivity from the recorded intent and hands its result code and
        // intent back to MainActivity itself.
        main.findViewById<View>(button).performClick()
        val req = shadowOf(main).nextStartedActivityForResult
        val filter = MarketSteps.start(MarketFilterActivity::class.java, req.intent)
        if (option != null) MarketSteps.tapOption(filter, tab, option) else filter.findViewById<View>(R.id.clearBtn).performClick()
        filter.findViewById<View>(R.id.sureBtn).performClick()
        shadowOf(main).receiveResult(req.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
    }

    /** T1: the inventory per game: wear, stickers, lock times, ticking, search, sort, filter, the end of the list. */
    @Test
    fun t1_inventoryPerGame() {
        trader()
        val (main, stock) = page(R.id.navigation_stock)
        val v = stock.requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        // The stub's CS:GO inventory holds 8 items, and the count text must say 8 once they have
        // loaded.
        TestSupport.waitFor("the CS:GO inventory") { rv.adapter!!.itemCount == 8 }
        assertEquals("共8件商品", v.findViewById<TextView>(R.id.countTv).text.toString())

        val ak = row(rv, 0)
        assertTrue(TestSupport.texts(ak).containsAll(listOf("AK-47 | 红线 (久经沙场)", "磨损：0.2534", "久经沙场")))
        assertEquals(2, ak.findViewById<ViewGroup>(R.id.stickersLinear).childCount)
        ak.performClick()
        TestSupport.idle()
        // The row is fetched again because the click rebinds it. The first item shows its check
        // mark, while the row with 4天23小时 of lock time left stays unticked after a click.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById<View>(R.id.cbIv).visibility)
        val locked = row(rv, 3)
        assertEquals("4天23小时", locked.findViewById<TextView>(R.id.lockTimeTv).text.toString())
        locked.performClick()
        TestSupport.idle()
        assertEquals(View.GONE, row(rv, 3).findViewById<View>(R.id.cbIv).visibility)

        // load more at the end stops the footer
        val refresh = v.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // With all 8 items already loaded, a load-more request must leave the footer back in the
        // None state after 3 seconds of looper time.
        refresh.autoLoadMore()
        later(3)
        assertEquals(RefreshState.None, refresh.state)

        val search = v.findViewById<EditText>(R.id.searchEt)
        search.setText("红线")
        // IME_ACTION_SEND runs the search: 红线 matches 2 of the 8 names, and an empty query brings
        // them all back.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND)
        TestSupport.idle()
        assertEquals(2, rv.adapter!!.itemCount)
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEND)
        v.findViewById<View>(R.id.priceFilterTv).performClick()
        TestSupport.idle()
        // Reads each row's price after the price sort. The list must equal its own sorted copy, so
        // the order must be ascending.
        val prices = (0 until rv.adapter!!.itemCount).map {
            row(rv, it).findViewById<TextView>(R.id.moneyTv).text.toString().toDouble()
        }
        assertEquals(prices.sorted(), prices)

        // the filter screen: 外观 久经沙场 keeps the three Field-Tested items; 清除 brings all back
        filterFrom(main, R.id.otherFilterTv, "外观", "久经沙场")
        TestSupport.waitFor("Field-Tested only") { rv.adapter!!.itemCount == 3 }
        assertTrue((0 until 3).all { TestSupport.texts(row(rv, it)).contains("久经沙场") })
        filterFrom(main, R.id.otherFilterTv, "外观", null)
        TestSupport.waitFor("all items") { rv.adapter!!.itemCount == 8 }

        v.findViewById<View>(R.id.gameFilterTv).performClick()
        // Switching to Dota 2 reloads the list. The wait keys on the count text, and then the
        // adapter must hold the same 3 rows.
        v.findViewById<View>(R.id.dotaLinear).performClick()
        TestSupport.waitFor("the Dota 2 inventory") { v.findViewById<TextView>(R.id.countTv).text.toString() == "共3件商品" }
        assertEquals(3, rv.adapter!!.itemCount)
    }

    /** T2: self-sale of two items with their fees; a price left empty is refused first. */
    @Test
    fun t2_putOnShelfSelfSale() {
        val me = trader()
        val (main, stock) = page(R.id.navigation_stock)
        val v = stock.requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor("the inventory") { rv.adapter!!.itemCount == 8 }
        // Ticking rows 0 and 1 and choosing self-sale shows a tips dialog, which must be dismissed
        // before PutShelfActivity is started.
        row(rv, 0).performClick()
        row(rv, 1).performClick()
        v.findViewById<View>(R.id.btnSaleOnSelf).performClick()
        dialog(stock.parentFragmentManager, "TipsFragment").findViewById<View>(R.id.tvKnow).performClick()
        val (_, put) = open(PutShelfActivity::class.java, main)
        val rows = put.findViewById<ViewGroup>(R.id.contentLinear)
        val prices = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<EditText>(R.id.priceEt) }
        assertEquals(2, prices.size)

        // Only the first price is filled, so the submission is refused and nothing reaches the
        // backend.
        prices[0].setText("100")
        put.findViewById<View>(R.id.tvPutShelf).performClick()
        waitShown(put, "还没有定价哦~")
        assertTrue(listedBy(me).isEmpty())

        prices[1].setText("10")
        TestSupport.idle()
        // Income is the total less the fees: 100 + 10 = 110, and the fees 2.50 + 0.50 make 3.0,
        // which leaves 107.0 for 2 items.
        assertEquals("￥107.0/共2件\n（已扣除手续费：￥3.0）", put.findViewById<TextView>(R.id.incomeTv).text.toString())
        put.findViewById<View>(R.id.tvPutShelf).performClick()
        TestSupport.waitFor("the listings") { listedBy(me).size == 2 }
        // Sorting by price pairs each listing with its expected price, fee, net amount and kind,
        // whatever order the backend holds them in.
        val listed = listedBy(me).sortedBy { BigDecimal(it.sellingPrice) }
        assertEquals(listOf("10.00", "0.50", "9.50", "sale"), listed[0].let { listOf(it.sellingPrice, it.onSaleFee, it.actualPrice, it.kind) })
        assertEquals(listOf("100.00", "2.50", "97.50", "sale"), listed[1].let { listOf(it.sellingPrice, it.onSaleFee, it.actualPrice, it.kind) })
        waitShown(put, "上架成功~")
        // One second of looper time lets the delayed finish after the success message run, and the
        // result must be RESULT_OK.
        later(1)
        assertTrue(put.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(put).resultCode)
    }

    /** T2: an intermediary listing of a Dota 2 item, priced with 一键定价 (market price − 0.1). */
    @Test
    fun t2_intermediaryListingOfDotaItem() {
        val me = trader()
        val (main, stock) = page(R.id.navigation_stock)
        val v = stock.requireView()
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor("the inventory") { rv.adapter!!.itemCount == 8 }
        v.findViewById<View>(R.id.gameFilterTv).performClick()
        v.findViewById<View>(R.id.dotaLinear).performClick()
        TestSupport.waitFor("the Dota 2 inventory") { rv.adapter!!.itemCount == 3 }
        row(rv, 0).performClick()
        v.findViewById<View>(R.id.zjBtn).performClick()
        dialog(stock.parentFragmentManager, "TipsFragment").findViewById<View>(R.id.tvKnow).performClick()
        val (_, put) = open(PutShelfActivity::class.java, main)
        // The market price shown is read before 一键定价 sets the price. The checks then require price
        // = net + fee, a fee equal to PriceUtils' figure, and price = market − 0.1, all compared
        // with compareTo so that scale does not matter.
        val market = BigDecimal(put.findViewById<TextView>(R.id.marketPriceTv).text.toString())
        put.findViewById<View>(R.id.tvOneKey).performClick()
        put.findViewById<View>(R.id.tvPutShelf).performClick()
        TestSupport.waitFor("the listing") { listedBy(me).size == 1 }
        val o = listedBy(me).single()
        assertEquals(570, o.item().appid)
        assertEquals("intermediary", o.kind)
        assertEquals(0, BigDecimal(o.sellingPrice).compareTo(BigDecimal(o.actualPrice).add(BigDecimal(o.onSaleFee))))
        assertEquals(0, BigDecimal(PriceUtils.calculateFee(o.sellingPrice.toDouble())).compareTo(BigDecimal(o.onSaleFee)))
        assertEquals(0, market.subtract(BigDecimal("0.1")).compareTo(BigDecimal(o.sellingPrice)))
    }

    /** T3: the shop goes online, then an auto-offline time is set (an hour of 24 and a minute of 60 are refused first). */
    @Test
    fun t3_shopOnlineAndAutoOffline() {
        val me = trader()
        val (main, sell) = page(R.id.navigation_sell)
        sell.requireView().findViewById<View>(R.id.onlineStatusTv).performClick()
        val (intent, shop) = open(ShopManagerActivity::class.java, main)
        // Waits for the shop name to load from the backend before the switch is used.
        TestSupport.waitFor("the shop") { shop.findViewById<TextView>(R.id.shopNameTv).text.toString() == me.nickname }
        shop.findViewById<View>(R.id.onlineSwitch).performClick()
        // Going online is checked on the server's account under its lock, and then 3 seconds of
        // looper time pass before the next switch.
        TestSupport.waitFor("online") { synchronized(server) { me.isOnline == 1 } }
        waitShown(shop, "操作成功~")
        later(3)

        shop.findViewById<View>(R.id.autoOfflineSwitch).performClick()
        val time = dialog(shop.supportFragmentManager, "SetTimeDialog")
        // 24 is refused for the hour and then 60 for the minute, so only 23:30 reaches the
        // backend.
        time.findViewById<EditText>(R.id.hourEt).setText("24")
        time.findViewById<EditText>(R.id.minEt).setText("30")
        time.findViewById<View>(R.id.sureTv).performClick()
        TestSupport.waitFor("the hour refused") { TestSupport.texts(time).contains("请正确输入时间") }
        time.findViewById<EditText>(R.id.hourEt).setText("23")
        time.findViewById<EditText>(R.id.minEt).setText("60")
        time.findViewById<View>(R.id.sureTv).performClick()
        TestSupport.waitFor("the minute refused") { TestSupport.texts(time).contains("请正确输入分钟") }
        time.findViewById<EditText>(R.id.minEt).setText("30")
        time.findViewById<View>(R.id.sureTv).performClick()
        TestSupport.waitFor("the auto-offline time") { synchronized(server) { t.autoOffline[me.uid] != null } }
        // The stored auto-offline time is in epoch milliseconds. Read as local time it must fall
        // at 23:30, and the shop stays online.
        val at = Calendar.getInstance().apply { timeInMillis = t.autoOffline[me.uid]!! }
        assertEquals(listOf(23, 30), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        assertEquals(1, me.isOnline)

        // The shop's result is delivered by hand, after which the sell page's status text must
        // read 在线.
        shadowOf(main).receiveResult(intent, shadowOf(shop).resultCode, null)
        val status = sell.requireView().findViewById<TextView>(R.id.onlineStatusTv)
        TestSupport.waitFor("在线") { status.text.toString() == "在线" }
    }

    /** T4: one's on-sale listings: search, price sort, 3 columns, filter. */
    @Test
    fun t4_onSaleListings() {
        trader()
        // Three listings at 120.00, 90.00 and 30.00. After the ascending sort, searching 红线 keeps
        // only the 90.00 and 120.00 ones, still in that order.
        shelve("730", "120.00", "90.00", "30.00")
        val (main, sell) = page(R.id.navigation_sell)
        val v = sell.requireView()
        TestSupport.waitFor("the listings") { sellItems(sell).size == 3 }
        val first = sellItems(sell)[0]
        assertTrue(TestSupport.texts(row(sellList(sell), 0)).containsAll(listOf(first.market_name, first.sellingPrice)))

        v.findViewById<View>(R.id.priceFilterTv).performClick()
        TestSupport.idle()
        assertEquals(listOf("30.00", "90.00", "120.00"), sellItems(sell).map { it.sellingPrice })
        val search = v.findViewById<EditText>(R.id.searchEt)
        search.setText("红线")
        search.onEditorAction(EditorInfo.IME_ACTION_SEND)
        TestSupport.idle()
        assertEquals(listOf("90.00", "120.00"), sellItems(sell).map { it.sellingPrice })

        // The mode switch must give a 3-column grid whose rows hide their more button.
        v.findViewById<View>(R.id.selModeIv).performClick()
        TestSupport.idle()
        assertEquals(3, (sellList(sell).layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, row(sellList(sell), 0).findViewById<View>(R.id.moreTv).visibility)

        // the filter screen: 外观 久经沙场 keeps the two Field-Tested listings of the three
        search.setText("")
        search.onEditorAction(EditorInfo.IME_ACTION_SEND)
        TestSupport.waitFor("all listings") { sellItems(sell).size == 3 }
        filterFrom(main, R.id.otherFilterIv, "外观", "久经沙场")
        TestSupport.waitFor("Field-Tested only") { sellItems(sell).size == 2 }
        assertTrue(sellItems(sell).all { it.market_name!!.endsWith("(久经沙场)") })
    }

    /** T5: take listings off in bulk; 下架 with nothing ticked is refused first. */
    @Test
    fun t5_takeOffInBulk() {
        val me = trader()
        shelve("730", "50.00", "60.00")
        val (main, sell) = page(R.id.navigation_sell)
        val v = sell.requireView()
        TestSupport.waitFor("the listings") { sellItems(sell).size == 2 }
        // With nothing ticked, 下架 only shows a prompt and sends nothing.
        v.findViewById<View>(R.id.soldOutBtn).performClick()
        waitShown(main, "请点选需要下架的商品")

        val selAll = v.findViewById<View>(R.id.selAllTv)
        // Select-all ticks both listings, so the confirmation names 2. Once it is confirmed, the
        // backend has no listings left for me and the page shows its empty view.
        selAll.performClick()
        v.findViewById<View>(R.id.soldOutBtn).performClick()
        assertTrue(selAll.isSelected)
        assertEquals("是否下架2件商品？", confirmAlert())
        TestSupport.waitFor("the listings taken off") { listedBy(me).isEmpty() }
        waitShown(main, "下架商品成功~")
        TestSupport.waitFor("the empty list") { v.findViewById<View>(R.id.emptyLoginLinear).visibility == View.VISIBLE }
    }

    /** T6: a listing's page answers 2 (change price) and 3 (take off). */
    @Test
    fun t6_listingPageAnswers() {
        val me = trader()
        shelve("730", "50.00", "60.00")
        val (main, sell) = page(R.id.navigation_sell)
        TestSupport.waitFor("the listings") { sellItems(sell).size == 2 }
        val (first, second) = sellItems(sell).toList()

        // The more button opens the listing's web page, with its orderNumber, appid 730 and
        // is_my=1 in the URL.
        row(sellList(sell), 0).findViewById<View>(R.id.moreTv).performClick()
        val (intent, web) = open(BaseWebViewActivity::class.java, main)
        assertTrue(intent.getStringExtra(BaseWebViewActivity.EXTRA_URL)!!.contains("orderNumber=${first.orderNumber}&appid=730&is_my=1"))
        // finishWithType(2) closes the page with a result. Once that result is delivered by hand,
        // MainActivity must start ChangePriceActivity with only this listing in its extras.
        web.finishWithType(2)
        TestSupport.idle()
        shadowOf(main).receiveResult(intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        val change = TestSupport.nextStarted(main)
        assertEquals(ChangePriceActivity::class.java.name, change.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val items = change.getSerializableExtra(SellItemResp::class.java.simpleName) as ArrayList<SellItemResp>
        assertEquals(listOf(first.orderNumber), items.map { it.orderNumber })
        // Cancelled, so the next step starts again from the sell page.
        shadowOf(main).receiveResult(change, Activity.RESULT_CANCELED, null)

        row(sellList(sell), 1).findViewById<View>(R.id.moreTv).performClick()
        val (intent2, web2) = open(BaseWebViewActivity::class.java, main)
        // Type 3 names the second listing in a confirmation, and accepting it leaves only the
        // first listing listed.
        web2.finishWithType(3)
        TestSupport.idle()
        shadowOf(main).receiveResult(intent2, shadowOf(web2).resultCode, shadowOf(web2).resultIntent)
        assertEquals("是否确认下架${second.market_name}？", confirmAlert())
        TestSupport.waitFor("the listing taken off") { listedBy(me).map { it.orderNumber } == listOf(first.orderNumber) }
    }

    /** T7: change prices in bulk (a skin and a case, which has no wear); the row left as it was is sent with its fee; an emptied price is refused first. */
    @Test
    fun t7_changePricesInBulk() {
        val me = trader()
        // pick keeps a case and a 水灵 skin, and the prices go to them in inventory order, so the
        // test reads which order is in row 0 instead of assuming it.
        shelve("730", "88.00", "40.00") { it.market_name == "裂空武器箱" || it.market_name!!.contains("水灵") }
        val (main, sell) = page(R.id.navigation_sell)
        val v = sell.requireView()
        TestSupport.waitFor("the listings") { sellItems(sell).size == 2 }
        row(sellList(sell), 0).performClick()
        row(sellList(sell), 1).performClick()
        v.findViewById<View>(R.id.modifyPriceBtn).performClick()
        val (_, change) = open(ChangePriceActivity::class.java, main)
        val rv = change.findViewById<RecyclerView>(R.id.rvPutShelf)
        val edited = row(rv, 0).findViewById<EditText>(R.id.priceEt)
        val editedOrder = sellItems(sell)[0].orderNumber
        TestSupport.idle()
        // The listings at 88.00 and 40.00 make 128.00, and after fees the income text must start
        // with ￥124.80.
        assertTrue(change.findViewById<TextView>(R.id.incomeTv).text.toString().startsWith("￥124.80/共2件"))

        // An emptied price is refused first. Then 100 is entered and the confirmation alert is
        // accepted.
        edited.setText("")
        change.findViewById<View>(R.id.sureBtn).performClick()
        waitShown(change, "还没有定价哦~")
        edited.setText("100")
        change.findViewById<View>(R.id.sureBtn).performClick()
        assertEquals("确认提交修改吗？", confirmAlert())
        TestSupport.waitFor("the new price") { listedBy(me).any { it.sellingPrice == "100.00" } }
        val prices = listedBy(me).associate { it.orderNumber to listOf(it.sellingPrice, it.onSaleFee, it.actualPrice) }
        // The edited listing becomes 100.00 with fee 2.50 and net 97.50. The untouched one keeps
        // its price, but its fee must match PriceUtils (compared without trailing zeros) and its
        // net must equal price less fee.
        assertEquals(listOf("100.00", "2.50", "97.50"), prices[editedOrder])
        val kept = prices.filterKeys { it != editedOrder }.values.single()
        assertEquals(listOf(PriceUtils.calculateFee(kept[0].toDouble()), BigDecimal(kept[0]).subtract(BigDecimal(kept[1])).toString()),
            listOf(BigDecimal(kept[1]).stripTrailingZeros().toPlainString(), kept[2]))
        waitShown(change, "修改价格成功")
        later(1)
        assertTrue(change.isFinishing)
    }

    /** T8: orders to send, per game, with their status text and countdown. */
    @Test
    fun t8_ordersToSend() {
        // The buyer is created first with 5000 on its balance. trader signs in each time, so me is
        // the account signed in when shelve runs.
        val buyer = trader("5000")
        val me = trader()
        // One listing per game, 20.00 in CS:GO and 30.00 in Dota 2. After buy the seller is signed
        // in again.
        val orders = shelve("730", "20.00") + shelve("570", "30.00")
        buy(buyer, me, orders)
        val (main, sell) = page(R.id.navigation_sell)
        // Tab 1 is the to-send list. Its fragment is found under the tag ToSendFragment and at
        // first shows only the CS:GO order.
        sell.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        TestSupport.idle()
        val toSend = main.supportFragmentManager.findFragmentByTag("ToSendFragment")!!
        val rv = toSend.requireView().findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor("the CS:GO order") { rv.adapter!!.itemCount == 1 }
        val r = row(rv, 0)
        assertTrue(TestSupport.texts(r).containsAll(listOf(orders[0].item().marketName, "已付款 待发货 \n等待买家发起报价", "20.00")))
        // The countdown keeps ticking, so only its leading 00:0 is checked.
        assertTrue(r.findViewById<TextView>(R.id.countdownTv).text.toString().startsWith("00:0"))

        // Switching the game to Dota 2 reloads the same list with the 30.00 order, and the to-send
        // tab stays selected.
        sell.requireView().findViewById<View>(R.id.gameIv).performClick()
        sell.requireView().findViewById<View>(R.id.dotaLinear).performClick()
        @Suppress("UNCHECKED_CAST")
        val adaptor = rv.adapter as BaseQuickAdapter<BuyOrderListResp, *>
        TestSupport.waitFor("the Dota 2 order") { adaptor.data.map { it.sellingPrice } == listOf("30.00") }
        assertEquals(1, sell.requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals(View.VISIBLE, sell.requireView().findViewById<View>(R.id.toSendFl).visibility)
    }

    /** T9: from the to-send rows the seller sends an offer, and answers the buyer's offer. */
    @Test
    fun t9_sellerSendsAndAnswersOffers() {
        // During buy, order a gets the seller-price update and order b gets an offer from the
        // buyer, so the status check expects PAID for a and BUYER_OFFERED for b.
        val buyer = trader("5000")
        val me = trader()
        val (a, b) = shelve("730", "20.00", "25.00")
        buy(buyer, me, listOf(a, b)) {
            if (it == a) Net.userApi.updateSellerPrice(TradeofferUpdateReq("seller", it.orderNumber)).blockingFirst()
            else Net.userApi.sendPrice(TradeofferSendReq("buyer", "buyer-cookie", it.orderNumber, it.asset.assetid, "730", buyer.steamid)).blockingFirst()
        }
        assertEquals(listOf(Trading.PAID, Trading.BUYER_OFFERED), listOf(a.status, b.status))
        // A Steam cookie for the seller is saved before the order screens are used.
        LoginNetUtils.saveSteamCookie("{\"steamLoginSecure\":\"seller\"}")
        val (main, sell) = page(R.id.navigation_sell)
        sell.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        TestSupport.idle()
        val toSend = main.supportFragmentManager.findFragmentByTag("ToSendFragment")!!
        val rv = toSend.requireView().findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor("the orders") { rv.adapter!!.itemCount == 2 }
        // Finds an order's row by orderNumber, because the test does not fix the order of the
        // list.
        fun detail(o: Trading.Order): OrderDetailsActivity {
            @Suppress("UNCHECKED_CAST")
            val data = (rv.adapter as BaseQuickAdapter<BuyOrderListResp, *>).data
            row(rv, data.indexOfFirst { it.orderNumber == o.orderNumber }).performClick()
            return open(OrderDetailsActivity::class.java, main).second
        }

        // Order a shows the type 出售. Sending a price and confirming the dialog must move it to
        // SELLER_OFFERED and show a success dialog.
        val send = detail(a)
        assertEquals("出售", send.findViewById<TextView>(R.id.tv_trade_type).text.toString())
        send.findViewById<View>(R.id.btn_start_price).performClick()
        dialog(send.supportFragmentManager, "startPrice").findViewById<View>(R.id.sureTv).performClick()
        TestSupport.waitFor("the seller's offer") { synchronized(server) { a.status == Trading.SELLER_OFFERED } }
        assertTrue(TestSupport.texts(dialog(send.supportFragmentManager, "sendPriceSuccess")).contains("报价创建成功！"))

        // Order b's main button reads 回应报价, and pressing it must finish the trade as DONE.
        val reply = detail(b)
        val ok = reply.findViewById<TextView>(R.id.btn_ok)
        assertEquals("回应报价", ok.text.toString())
        ok.performClick()
        TestSupport.waitFor("the trade done") { synchronized(server) { b.status == Trading.DONE } }
        assertTrue(TestSupport.texts(dialog(reply.supportFragmentManager, "reply")).contains("回应报价成功"))
    }

    /**
     * T9: the buyer cancels an order waiting for the seller's offer, opened from its row in 我的购买.
     */
    @Test
    fun t9_buyerCancelsOrder() {
        // The first account only sells. The second, with 100 on its balance, is passed to buy as
        // both buyer and seller, so it stays signed in afterwards.
        trader()
        val (o) = shelve("730", "20.00")
        val me = trader("100")
        buy(me, me, listOf(o)) { Net.userApi.updateSellerPrice(TradeofferUpdateReq("seller", it.orderNumber)).blockingFirst() }
        synchronized(server) {
            // Backdates the order's duetime by 31 minutes (31 × 60 000 ms), written in the
            // backend's date format, before the buyer opens the order.
            o.duetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis() - 31 * 60_000L))
        }
        TestSupport.login(me.phone)
        // Opens 我的购买 from the me page and then the order's row there. The detail must show 购买 and
        // hide the main button.
        val bought = MoneySteps.fromMe(R.id.buyRecordLienar, MyBoughtActivity::class.java)
        MoneySteps.orderRow(bought, o.orderNumber).performClick()
        val detail = Robolectric.buildActivity(OrderDetailsActivity::class.java, TestSupport.nextStarted(bought)).setup().get()
        assertEquals("购买", detail.findViewById<TextView>(R.id.tv_trade_type).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_ok).visibility)
        detail.findViewById<View>(R.id.btn_cancel).performClick()
        dialog(detail.supportFragmentManager, "startPrice").findViewById<View>(R.id.sureTv).performClick()
        // The 20.00 paid comes back on cancel: the balance is 100 − 20 = 80 while bought and
        // 100.00 after. setScale(2) makes equals compare at two decimals.
        TestSupport.waitFor("the order cancelled") { synchronized(server) { o.status == Trading.CANCELLED } }
        assertEquals(BigDecimal("100.00"), me.alipayAmount.setScale(2))
        assertTrue(TestSupport.texts(dialog(detail.supportFragmentManager, "sendPriceSuccess")).contains("取消报价成功"))
    }

    /** T10: a want-to-buy's detail from 求购管理, stopped; its money goes back. */
    @Test
    fun t10_stopWantToBuy() {
        val me = trader("300")
        // Wants the catalog's first CS:GO item twice at 50.00, which holds 2 × 50 = 100 of the 300
        // balance and leaves 200.00.
        val item = synchronized(server) { t.catalog.items.first { it.appid == 730 } }
        Net.userApi.buyingPublish(Want2BuyPublishReq(item.id.toString(), item.type, "2", "50.00")).blockingFirst()
        val w = synchronized(server) { t.wantToBuys.last { it.owner == me } }
        assertEquals(BigDecimal("200.00"), me.alipayAmount.setScale(2))
        val (main, mePage) = page(R.id.navigation_me)
        mePage.requireView().findViewById<View>(R.id.buyingManagementLinear).performClick()
        val (_, manager) = open(Want2BuyManagerActivity::class.java, main)
        // The list sits in the manager's visible fragment, and the wait also covers an adapter
        // that is not yet set.
        val list = manager.supportFragmentManager.fragments.first { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the want-to-buy") { (list.adapter?.itemCount ?: 0) == 1 }
        row(list, 0).performClick()
        val (_, detail) = open(WantBuyOrderDetailsActivity::class.java, manager)
        // The detail shows the 100.00 held. Stopping sets state 0 on the backend and returns the
        // money, bringing the balance back to 300.00.
        assertEquals("￥100.00", detail.findViewById<TextView>(R.id.payAmountTv).text.toString())
        detail.findViewById<View>(R.id.stopTv).performClick()
        dialog(detail.supportFragmentManager, "stopBuy").findViewById<View>(R.id.sureTv).performClick()
        TestSupport.waitFor("the want-to-buy stopped") { synchronized(server) { w.state == 0 } }
        assertEquals(BigDecimal("300.00"), me.alipayAmount.setScale(2))
        // Dismissing the success dialog must finish the detail screen with RESULT_OK.
        dialog(detail.supportFragmentManager, "stopSuccess").findViewById<View>(R.id.tvKnow).performClick()
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }
}
