/*
 * Drives the market screens end to end against the test server in TestSupport. MarketSteps does
 * the shared work: it launches the app on the market page, finds rows and dialogs, and fills the
 * filter screen. It also sets up other parties directly on the server: traders with a Steam
 * binding, listings and want-to-buys. Each MarketJobsTest case follows the same pattern. It seeds
 * those parties, signs in, opens a row and builds the Activity that row started, then checks both
 * the screen and the server's records. Robolectric records started Activities but does not run
 * them or return their results. So the tests build them with start() and hand results back with
 * receiveResult. Server records are mostly read and changed inside synchronized(server).
 */
package com.fentalix.gotmobi

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.SignInReq
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.MarketListReq
import com.fentalix.gotmobi.ui.filter.HeroFilterFragment
import com.fentalix.gotmobi.ui.filter.HeroImgSelBean
import com.fentalix.gotmobi.ui.filter.HeroListAdaptor
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.market.MarketFragment
import com.fentalix.gotmobi.ui.market.MarketMainAdaptor
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity
import com.fentalix.gotmobi.ui.market.detail.MarketDetailBuyingFragment
import com.fentalix.gotmobi.ui.market.detail.MarketDetailDealFragment
import com.fentalix.gotmobi.ui.market.detail.MarketDetailSellFragment
import com.fentalix.gotmobi.ui.market.detail.MarketDetailWearFragment
import com.fentalix.gotmobi.ui.market.detail.PriceTrendFragment
import com.fentalix.gotmobi.ui.market.supply.SupplyListActivity
import com.fentalix.gotmobi.ui.market.supply.SupplyListAdaptor
import com.fentalix.gotmobi.ui.market.wanttobuy.Want2buyActivity
import com.fentalix.gotmobi.ui.me.charge.ChargeActivity
import com.fentalix.gotmobi.ui.sell.SellFragment
import com.fentalix.gotmobi.ui.sell.detail.ChangePriceActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.utils.SpUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.MarketRoutes
import stubs.backend.Trading
import java.math.BigDecimal
import java.time.Duration
import java.util.concurrent.atomic.AtomicLong

/** Steps shared by the market tests: pages, rows, dialogs, and traders on the backend stand-in. */
object MarketSteps {
    /**
     * A getter, so it always reads TestSupport.server as it is now.
     */
    val server get() = TestSupport.server
    /**
     * The trading records (catalog, orders, deals, want-to-buys, Steam inventories) kept for that
     * server; tests read and change them directly.
     */
    val trading get() = MarketRoutes.of(server)
    /**
     * Starts at a per-run offset in steps of 1000 so ids differ between runs; incrementAndGet
     * makes them unique within one run. With nanoTime % 100000 = 42, the first id is
     * 76561198100042001.
     */
    private val nextSteam = AtomicLong(76561198100000000L + (System.nanoTime() % 100000) * 1000)

    /** Lets time pass on the main looper (animations, delayed posts) and runs what is due. */
    fun settle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits as TestSupport.waitFor does, letting frames pass too, so lists are laid out. */
    fun waitFor(what: String, cond: () -> Boolean) = TestSupport.waitFor(what) { settle(20); cond() }

    /**
     * A pull down (refresh) or up (load more) as the list sees it: the listener the screen set on
     * the SmartRefreshLayout is called (its drag animation is left out).
     */
    fun pull(layout: SmartRefreshLayout, refresh: Boolean) {
        // Reads the screen's listener from SmartRefreshLayout's private field by name, so a rename
        // of that field in the library breaks this. If the screen set no listener, the cast of
        // null throws.
        val f = SmartRefreshLayout::class.java.getDeclaredField(if (refresh) "mRefreshListener" else "mLoadMoreListener")
        f.isAccessible = true
        if (refresh) (f.get(layout) as OnRefreshListener).onRefresh(layout)
        else (f.get(layout) as OnLoadMoreListener).onLoadMore(layout)
        // Runs the main-thread work the listener queued, such as starting the request.
        TestSupport.idle()
    }

    /** Launches the app and opens the market page from the bottom navigation. */
    fun marketPage(): Pair<MainActivity, MarketFragment> {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        main.findViewById<View>(R.id.navigation_market).performClick()
        TestSupport.idle()
        // The fragment manager can hold more than the market page, so it is picked by type.
        val page = main.supportFragmentManager.fragments.first { it is MarketFragment } as MarketFragment
        // Returns only once the adapter holds data, so callers can index rows straight away.
        waitFor("the market list") { marketRows(page).isNotEmpty() }
        return main to page
    }

    /**
     * The adapter's own mutable list; changing it changes the adapter's data without notifying the
     * adapter.
     */
    fun marketRows(page: MarketFragment): MutableList<MarketItemResp> =
        (page.requireView().findViewById<RecyclerView>(R.id.rv).adapter as MarketMainAdaptor).data

    /** The bound row view at [pos], scrolled into view. */
    fun row(rv: RecyclerView, pos: Int): View {
        // scrollToPosition only asks for a scroll; the holder exists after a later layout, hence
        // the wait. The message carries the item count and list size, so a list laid out at zero
        // size is easy to spot.
        rv.scrollToPosition(pos)
        waitFor("row $pos of ${rv.adapter?.itemCount} in a list of ${rv.width}x${rv.height}") {
            rv.findViewHolderForAdapterPosition(pos) != null
        }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component!!.className)
        // Fails first if the intent names another class. Window focus is given because some views
        // only act once their window has it.
        return Robolectric.buildActivity(cls, intent).setup().windowFocusChanged(true).get()
    }

    /** The view of the dialog fragment shown under [tag], once shown. */
    private fun dialog(activity: FragmentActivity, tag: String): View {
        // The safe cast yields null while no fragment has the tag yet, so the loop waits until it
        // is added and its view is created.
        waitFor("dialog $tag") { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** Taps the view [id] in the dialog fragment shown under [tag]. */
    fun tapInDialog(activity: FragmentActivity, tag: String, id: Int) {
        dialog(activity, tag).findViewById<View>(id).performClick()
        TestSupport.idle()
    }

    fun dialogText(activity: FragmentActivity, tag: String): List<String> = TestSupport.texts(dialog(activity, tag))

    fun selectTab(tabs: TabLayout, text: String) {
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }
            .first { it.text == text || it.customView?.let { v -> TestSupport.texts(v).contains(text) } == true }.select()
        // A long settle, so the tab's page change finishes and its request is sent.
        settle(1000)
    }

    /** Opens the filter screen as the market page does, for [game] and an optional current filter. */
    fun filterScreen(game: GameEnum, current: MarketListFilter? = null): MarketFilterActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MarketFilterActivity::class.java)
            .putExtra(GameEnum::class.java.simpleName, game.index)
        current?.let { intent.putExtra(MarketListFilter::class.java.simpleName, it) }
        return Robolectric.buildActivity(MarketFilterActivity::class.java, intent).setup().windowFocusChanged(true).get()
    }

    private fun textViews(root: View, text: String): List<TextView> = when {
        // Depth-first over all children, hidden ones included; only an exact text match counts.
        root is TextView && root.text.toString() == text -> listOf(root)
        root is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it), text) }
        else -> emptyList()
    }

    /** The view showing [text]; an option (it carries its value as hint) before a heading. */
    private fun textView(root: View, text: String): TextView =
        textViews(root, text).let { all -> all.firstOrNull { !it.hint.isNullOrEmpty() } ?: all.first() }

    /** Opens the filter tab [tab] and taps its option [text]. */
    fun tapOption(filter: MarketFilterActivity, tab: String, text: String) {
        textView(filter.findViewById(R.id.vt), tab).performClick()
        TestSupport.idle()
        // After the tab tap, the visible fragment is that tab's page, so the option is looked up
        // only there.
        textView(filter.supportFragmentManager.fragments.first { it.isVisible }.requireView(), text).performClick()
        TestSupport.idle()
    }

    /** Taps the hero [heroId] on the Dota 2 英雄 tab; the hero's data as the picker holds it. */
    fun tapHero(filter: MarketFilterActivity, heroId: String): HeroImgSelBean {
        textView(filter.findViewById(R.id.vt), "英雄").performClick()
        val page = filter.supportFragmentManager.fragments.first { it is HeroFilterFragment }
        // The hero can be in any of three lists; each is searched in turn and the first match is
        // tapped.
        for (id in intArrayOf(R.id.powerRv, R.id.agileRv, R.id.intelligenceRv)) {
            val rv = page.requireView().findViewById<RecyclerView>(id)
            val pos = (rv.adapter as HeroListAdaptor).data.indexOfFirst { it.hero == heroId }
            if (pos >= 0) {
                row(rv, pos).performClick()
                return (rv.adapter as HeroListAdaptor).data[pos]
            }
        }
        // Reached only when none of the three lists holds the hero.
        throw NoSuchElementException(heroId)
    }

    /** Presses 确定 and reads the filter the screen hands back. */
    fun chosen(filter: MarketFilterActivity): MarketListFilter {
        filter.findViewById<View>(R.id.sureBtn).performClick()
        // The screen must have set RESULT_OK on the sure tap, or the result read below would be
        // stale or missing.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        return shadowOf(filter).resultIntent.getSerializableExtra(MarketListFilter::class.java.simpleName) as MarketListFilter
    }

    /** The market list the stand-in gives for [filter], as the market page asks for it. */
    fun listed(game: GameEnum, filter: MarketListFilter?): List<MarketItemResp> {
        // Asks for page 1 with no keyword, then applies the filter the same way the request would
        // carry it; blockingFirst waits on the test thread.
        val req = MarketListReq(appid = game.appId, curPage = 1, searchContent = null)
        req.setFilter(filter)
        return Net.api.market(req).blockingFirst().data.items
    }

    /** A fresh account with a bound Steam account, trade link, API key, an online shop and [alipay]. */
    fun trader(alipay: String = "0"): String {
        val phone = TestSupport.newAccount()
        // Holds the server's lock while the new user's record is filled in field by field.
        synchronized(server) {
            val a = server.user(phone)
            a.steamid = nextSteam.incrementAndGet().toString()
            // The partner value is the steamid less a fixed base: id 76561198100042001 gives
            // partner 139776273.
            a.transactionLink = "https://steamcommunity.com/tradeoffer/new/?partner=" +
                (a.steamid.toLong() - 76561197960265728L) + "&token=Ab12Cd34"
            a.apiKey = "0123456789ABCDEF0123456789ABCDEF"
            a.isOnline = 1
            // BigDecimal keeps the amount exact, so balances compare with BigDecimal values such
            // as "65.00" later.
            a.alipayAmount = BigDecimal(alipay)
        }
        return phone
    }

    /** Signs in and keeps the user info the Me page keeps, as the market screens read it. */
    fun signIn(phone: String) {
        TestSupport.login(phone)
        // Needs the sign-in first, since userInfo is fetched with the saved token.
        SpUtils.put(RuntimeEnvironment.getApplication(), "user_info",
            Gson().toJson(Net.userApi.userInfo().blockingFirst().data))
    }

    /** Calls the stand-in as [phone] would, outside the app's screens (set-up of other parties). */
    fun call(phone: String, path: String, json: String?): String {
        // Signs in again on each call to get a token; this works only for accounts whose password
        // is abc123.
        val token = Net.api.signIn(SignInReq(phone, "", TestSupport.md5("abc123"))).blockingFirst().data.token
        val b = Request.Builder().url(server.baseUrl() + path).header("Authorization", token)
        // A POST with JSON when a body is given, a GET otherwise.
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json))
        val body = OkHttpClient().newCall(b.build()).execute().body()!!.string()
        // Fails with the whole body as message unless the server reports status 200.
        assertTrue(body, body.contains("\"status\":200"))
        return body
    }

    /** [seller] puts one free asset of catalog item [itemId] on self-sale at [price]; its order number. */
    fun listing(seller: String, itemId: Int, price: String): String {
        val asset = synchronized(server) {
            // first throws when the seller holds no free, tradable asset of that item.
            trading.steam.inventory(server.user(seller)).first { it.item.id == itemId && it.free() && it.tradable() }
        }
        call(seller, "putShelf/onSale/items/put/",
            """{"appid":"${asset.item.appid}","itemData":[{"assetid":"${asset.assetid}","sellingPrice":"$price"}]}""")
        // Read only after the put returns, once the put has given the asset its order number.
        return asset.orderNumber
    }

    /** [buyer] publishes a want-to-buy of catalog item [itemId]; its id. */
    fun wantToBuy(buyer: String, itemId: Int, unitPrice: String, total: Int): Int {
        call(buyer, "putShelf/buying/publish/",
            """{"itemid":"$itemId","itemStyle":"","total":"$total","unitPrice":"$unitPrice"}""")
        // The newest want-to-buy of that buyer, since new ones are appended to the list.
        return synchronized(server) { trading.wantToBuys.last { it.owner == server.user(buyer) }.id }
    }
}

/** A phone-sized screen, so the item detail has room for its lists under the header. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class MarketJobsTest {
    private val steps = MarketSteps

    /**
     * Every list page used here names its RecyclerView rv.
     */
    private fun rv(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.rv)

    private fun <T> rows(f: Fragment): List<T> {
        // Unchecked: a wrong T shows up only when an element is used as T.
        @Suppress("UNCHECKED_CAST")
        return (rv(f).adapter as BaseQuickAdapter<T, *>).data
    }

    /**
     * Parsed to BigDecimal so order is numeric: as strings "100.00" sorts before "97.00".
     */
    private fun prices(page: MarketFragment) = steps.marketRows(page).map { BigDecimal(it.price) }

    /** Opens the market row named [marketName] (on the current tab) and builds the detail it starts. */
    private fun openDetail(main: MainActivity, page: MarketFragment, marketName: String): MarketDetailActivity {
        val pos = steps.marketRows(page).indexOfFirst { it.market_name == marketName }
        // The market name is the message, so a missing row names the item.
        assertTrue(marketName, pos >= 0)
        steps.row(rv(page), pos).performClick()
        val detail = steps.start(MarketDetailActivity::class.java, TestSupport.nextStarted(main))
        // Gives the detail's tabs and first requests time to start.
        steps.settle(500)
        return detail
    }

    private inline fun <reified F : Fragment> page(detail: MarketDetailActivity): F {
        // Reified so the type check works on the fragments; it waits until one exists with its
        // view created.
        steps.waitFor(F::class.java.simpleName) { detail.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return detail.supportFragmentManager.fragments.first { it is F } as F
    }

    /** The seller row of [orderNumber] on the detail's 出售中 tab, once listed. */
    private fun sellerRow(sell: MarketDetailSellFragment, orderNumber: String): View {
        steps.waitFor("listing $orderNumber") { rows<OnSalePutItemCsgo>(sell).any { it.orderNumber == orderNumber } }
        return steps.row(rv(sell), rows<OnSalePutItemCsgo>(sell).indexOfFirst { it.orderNumber == orderNumber })
    }

    /**
     * Returns null once the server has dropped the order, which the take-off test waits for.
     */
    private fun order(orderNumber: String) = synchronized(steps.server) { steps.trading.order(orderNumber) }

    /** M1: the list per game and tab, a keyword kept on refresh, price sort up / down / none, paging. */
    @Test
    fun m1_marketList() {
        val (_, page) = steps.marketPage()
        val v = page.requireView()
        assertTrue(steps.marketRows(page).any { it.market_name == "AK-47 | 红线 (久经沙场)" })
        // The row's count text is checked by its leading and trailing words, not its number.
        assertTrue(TestSupport.texts(steps.row(rv(page), 0)).any { it.startsWith("在售") && it.endsWith("件") })

        // price sort: ascending, descending, then none (drawn unselected)
        val sortTv = v.findViewById<TextView>(R.id.priceFilterTv)
        sortTv.performClick()
        // More than one row is required so a one-row list does not pass as sorted.
        steps.waitFor("ascending") { prices(page) == prices(page).sorted() && prices(page).size > 1 }
        assertTrue(sortTv.isSelected)
        sortTv.performClick()
        // first > last rules out a list of equal prices, which would pass both sort checks.
        steps.waitFor("descending") { prices(page) == prices(page).sortedDescending() && prices(page).first() > prices(page).last() }
        sortTv.performClick()
        steps.settle()
        // The tag holds the sort state; "0" marks no sort.
        assertEquals("0", sortTv.tag)
        assertFalse(sortTv.isSelected)

        // keyword (IME send); a pull to refresh and a load more keep it, the load more appending page 2
        // (the stand-in's catalog lists its three 红线 items 7 more times meanwhile: 24 hits, 20 a page)
        val catalog = steps.trading.catalog.items
        // The three matching entries repeated 7 times give 3 × 8 = 24 hits, so page 2 holds the
        // last 4.
        val extra = List(7) { catalog.filter { it.marketName.contains("红线") } }.flatten()
        synchronized(steps.server) { catalog.addAll(extra) }
        try {
            v.findViewById<EditText>(R.id.searchEt).setText("红线")
            // The editor action runs the search listener as the keyboard's send key would.
            v.findViewById<EditText>(R.id.searchEt).onEditorAction(EditorInfo.IME_ACTION_SEND)
            steps.waitFor("search") { steps.marketRows(page).size == 20 }
            // A late response landing after the clear would refill the list and make the refresh
            // check pass without a refresh.
            steps.settle(2000)
            // Empties the list so the refresh wait can only pass once the refresh has reloaded 20
            // keyword rows.
            steps.marketRows(page).clear()
            steps.pull(v.findViewById(R.id.smartRefresh), refresh = true)
            steps.waitFor("refresh") { steps.marketRows(page).size == 20 }
            steps.pull(v.findViewById(R.id.smartRefresh), refresh = false)
            steps.waitFor("page 2 appended") { steps.marketRows(page).size == 24 }
            assertTrue(steps.marketRows(page).all { it.market_name.contains("红线") })
        } finally {
            // Removes exactly the appended tail, so later tests see the catalog as before, even
            // when the search steps fail.
            synchronized(steps.server) { catalog.subList(catalog.size - extra.size, catalog.size).clear() }
        }

        // the want-to-buy tab counts wanted items; the game switch shows Dota 2's items
        steps.selectTab(v.findViewById(R.id.tabLayout), "求购")
        // Waits for a bound first row whose text ends with the wanted-count suffix.
        steps.waitFor("wanted") { rv(page).findViewHolderForAdapterPosition(0)?.let { h -> TestSupport.texts(h.itemView).any { it.endsWith("件需求") } } == true }
        v.findViewById<View>(R.id.gameFilterTv).performClick()
        v.findViewById<View>(R.id.dotaLinear).performClick()
        steps.waitFor("Dota 2 items") { steps.marketRows(page).any { it.market_name.contains("龙爪钩") } }
        // The whole Dota 2 list holds four items.
        assertEquals(4, steps.marketRows(page).size)
        assertEquals("DOTA2", v.findViewById<TextView>(R.id.gameFilterTv).text.toString())
    }

    /** M2: filters picked on the filter screen (CS:GO type and exterior, Dota 2 hero) narrow the list. */
    @Test
    fun m2_filtersApplied() {
        val (main, page) = steps.marketPage()
        page.requireView().findViewById<View>(R.id.otherFilterTv).performClick()
        // Takes the intent the page started for a result; receiveResult later matches the result
        // back to it.
        val req = shadowOf(main).nextStartedActivityForResult
        val filter = steps.start(MarketFilterActivity::class.java, req.intent)
        steps.tapOption(filter, "类型", "AK-47")
        steps.tapOption(filter, "外观", "久经沙场")
        assertEquals("AK-47、久经沙场", filter.findViewById<TextView>(R.id.selFilterTv).text.toString())
        filter.findViewById<View>(R.id.sureBtn).performClick()
        // Hands the filter screen's code and data back to MainActivity, which routes them to the
        // market page.
        shadowOf(main).receiveResult(req.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        steps.waitFor("AK-47 FT only") { steps.marketRows(page).size == 2 }
        assertEquals(setOf("AK-47 | 红线 (久经沙场)", "StatTrak™ AK-47 | 红线 (久经沙场)"),
            steps.marketRows(page).map { it.market_name }.toSet())
        assertTrue(page.requireView().findViewById<View>(R.id.otherFilterTv).isSelected)

        // the filter keeps the choices; 清除 and 确定 drop them all
        page.requireView().findViewById<View>(R.id.otherFilterTv).performClick()
        val req1 = shadowOf(main).nextStartedActivityForResult
        val again = steps.start(MarketFilterActivity::class.java, req1.intent)
        // chosen taps sure, which sets a result; the reopened screen still holds the AK-47 type.
        assertEquals("AK-47", steps.chosen(again).typeText)
        again.findViewById<View>(R.id.clearBtn).performClick()
        // The second sure tap replaces the earlier result with the cleared filter.
        again.findViewById<View>(R.id.sureBtn).performClick()
        shadowOf(main).receiveResult(req1.intent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        // Ten is the CS:GO list with no filter applied.
        steps.waitFor("all items") { steps.marketRows(page).size == 10 }
        assertFalse(page.requireView().findViewById<View>(R.id.otherFilterTv).isSelected)

        page.requireView().findViewById<View>(R.id.gameFilterTv).performClick()
        page.requireView().findViewById<View>(R.id.dotaLinear).performClick()
        steps.waitFor("Dota 2 items") { steps.marketRows(page).any { it.market_name.contains("龙爪钩") } }
        page.requireView().findViewById<View>(R.id.otherFilterTv).performClick()
        val req2 = shadowOf(main).nextStartedActivityForResult
        val dota = steps.start(MarketFilterActivity::class.java, req2.intent)
        steps.tapHero(dota, "npc_dota_hero_pudge")
        dota.findViewById<View>(R.id.sureBtn).performClick()
        shadowOf(main).receiveResult(req2.intent, shadowOf(dota).resultCode, shadowOf(dota).resultIntent)
        // Only one Dota 2 item belongs to that hero.
        steps.waitFor("Pudge only") { steps.marketRows(page).size == 1 }
        assertEquals("铭刻 屠夫 · 龙爪钩", steps.marketRows(page).single().market_name)
    }

    /** M3: the detail's header, tabs and wear variants; a variant and the StatTrak™ switch reload the sellers. */
    @Test
    fun m3_itemDetail() {
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "AK-47 | 红线 (久经沙场)")
        assertEquals("AK-47 | 红线 (久经沙场)", detail.findViewById<TextView>(R.id.nameTv).text.toString())
        assertEquals("保密", detail.findViewById<TextView>(R.id.pingzhiValueTv).text.toString())
        assertEquals("久经沙场", detail.findViewById<TextView>(R.id.waiguanValueTv).text.toString())
        assertEquals("普通", detail.findViewById<TextView>(R.id.classValueTv).text.toString())
        val titles = detail.findViewById<TabLayout>(R.id.titleTab)
        assertEquals(listOf("出售中", "求购中", "成交记录", "磨损排行", "价格走势"),
            (0 until titles.tabCount).map { titles.getTabAt(it)!!.text.toString() })

        val degree = detail.findViewById<TabLayout>(R.id.degreeTab)
        fun labels() = (0 until degree.tabCount).map { TestSupport.texts(degree.getTabAt(it)!!.customView!!).joinToString() }
        // Three tabs: two wear variants and the StatTrak™ switch.
        steps.waitFor("wear variants") { degree.tabCount == 3 }
        // A variant's tab text starts with its wear name and a newline.
        assertTrue(labels().toString(), labels()[0].startsWith("略有磨损\n") && labels()[1].startsWith("久经沙场\n"))
        assertEquals("StatTrak™", labels()[2])

        val sell = page<MarketDetailSellFragment>(detail)
        steps.waitFor("sellers") { rows<OnSalePutItemCsgo>(sell).isNotEmpty() }
        assertTrue(rows<OnSalePutItemCsgo>(sell).all { it.market_name == "AK-47 | 红线 (久经沙场)" })
        // Picking the first variant reloads the sellers for that wear.
        degree.getTabAt(0)!!.select()
        steps.waitFor("MW sellers") { rows<OnSalePutItemCsgo>(sell).let { r -> r.isNotEmpty() && r.all { it.market_name.endsWith("(略有磨损)") } } }

        degree.getTabAt(2)!!.select()
        // In StatTrak™ mode there are two tabs, a variant and the switch back, whose label
        // changes.
        steps.waitFor("StatTrak™ variants") { degree.tabCount == 2 && labels()[1] == "切换普通" }
        degree.getTabAt(0)!!.select()
        steps.waitFor("StatTrak™ sellers") { rows<OnSalePutItemCsgo>(sell).let { r -> r.isNotEmpty() && r.all { it.market_name.startsWith("StatTrak™") } } }
        degree.getTabAt(1)!!.select()
        // Switching back restores the three normal tabs.
        steps.waitFor("normal variants again") { degree.tabCount == 3 && labels()[2] == "StatTrak™" }
    }

    /** M4: the star adds the item to the user's favourites on the stand-in, and a second tap removes it. */
    @Test
    fun m4_favouriteAndUnfavourite() {
        val phone = TestSupport.newAccount()
        steps.signIn(phone)
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "AWP | 二西莫夫 (久经沙场)")
        val star = detail.findViewById<ImageView>(R.id.collectIv)
        // the stand-in's JSON classes are not the app's: read its records as text
        fun favourites() = synchronized(steps.server) { (steps.server.user(phone).favorites as List<*>).map { it.toString() } }
        star.performClick()
        steps.waitFor("favourite added") { favourites().size == 1 && favourites()[0].contains("\"itemid\":\"6\"") }
        // createdFromResId tells which drawable resource the star now shows.
        steps.waitFor("star filled") { shadowOf(star.drawable).createdFromResId == R.drawable.ic_menu_collected }
        star.performClick()
        steps.waitFor("favourite removed") { favourites().isEmpty() }
        steps.waitFor("star empty") { shadowOf(star.drawable).createdFromResId == R.drawable.ic_menu_collect }
    }

    /** M5: sellers by price, by price down from the sort pop-up and back to 不限, in a price range, then a wear range. */
    @Test
    fun m5_sellersSortAndWear() {
        val seller = steps.trader()
        // Both listings are of catalog item 1; the price ties each order number to one side of the
        // range below.
        val inRange = steps.listing(seller, 1, "97.00") // the starter item at float 0.2534
        val outOfRange = steps.listing(seller, 1, "98.00")
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "AK-47 | 红线 (久经沙场)")
        val sell = page<MarketDetailSellFragment>(detail)
        fun sellers() = rows<OnSalePutItemCsgo>(sell)
        fun prices() = sellers().map { BigDecimal(it.sellingPrice) }
        fun sortBy(id: Int, anchor: Int) {
            // The sort option lives in a pop-up anchored at the tapped view; the latest pop-up
            // window is the one just opened.
            sell.requireView().findViewById<View>(anchor).performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        }
        steps.waitFor("sellers") { sellers().size >= 2 }
        assertEquals(prices().sorted(), prices())

        sortBy(R.id.priceDownTv, R.id.orderTv)
        steps.waitFor("price down") { prices() == prices().sortedDescending() && prices().first() > prices().last() }
        sortBy(R.id.unlimitedTv, R.id.orderTv)
        // With no sort, sellers come back by price ascending.
        steps.waitFor("no sort: price up") { prices() == prices().sorted() && prices().first() < prices().last() }

        // 筛选: a price range of 96–97 keeps the 97.00 listing and drops the 98.00 one
        assertTrue(sellers().any { it.orderNumber == outOfRange })
        sell.requireView().findViewById<View>(R.id.otherFilterTv).performClick()
        val req = shadowOf(detail).nextStartedActivityForResult
        val filter = steps.start(MarketFilterActivity::class.java, req.intent)
        // 不限 is picked before typing the bounds into the min and max fields.
        steps.tapOption(filter, "价格区间", "不限")
        filter.findViewById<EditText>(R.id.minPriceEt).setText("96")
        filter.findViewById<EditText>(R.id.maxPriceEt).setText("97")
        filter.findViewById<View>(R.id.sureBtn).performClick()
        shadowOf(detail).receiveResult(req.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        steps.waitFor("96–97 only") { sellers().none { it.orderNumber == outOfRange } }
        assertTrue(sellers().any { it.orderNumber == inRange })
        // The range holds both ends, 96 and 97.
        assertTrue(prices().all { it in BigDecimal(96)..BigDecimal(97) })

        sortBy(R.id.around4Tv, R.id.degreeAroundTv)
        steps.waitFor("wear 0.24–0.27") { sellers().isNotEmpty() && sellers().all { it.floatvalue.toDouble() in 0.24..0.27 } }
        assertTrue(sellers().any { it.orderNumber == inRange })
        val more = sell.requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // autoLoadMore returns true only when it starts a load; the wait then checks the load
        // finished and page 2 kept the wear range.
        assertTrue(more.autoLoadMore())
        steps.waitFor("load more answered") { more.state == RefreshState.None }
        assertTrue(sellers().all { it.floatvalue.toDouble() in 0.24..0.27 })
    }

    /** M6: the item's want-to-buys from the market's 求购 tab; the user stops their own one and is refunded. */
    @Test
    fun m6_wantToBuysAndStop() {
        val buyer = steps.trader("1000")
        // The buyer's 1000 balance backs 81.00 × 2 = 162.00.
        val id = steps.wantToBuy(buyer, 1, "81.00", 2)
        steps.signIn(buyer)
        val (main, page) = steps.marketPage()
        steps.selectTab(page.requireView().findViewById(R.id.tabLayout), "求购")
        steps.waitFor("wanted items") { steps.marketRows(page).any { it.market_name == "AK-47 | 红线 (久经沙场)" } }
        val detail = openDetail(main, page, "AK-47 | 红线 (久经沙场)")
        // Opened from the 求购 tab, the detail starts on its second tab.
        assertEquals(1, detail.findViewById<TabLayout>(R.id.titleTab).selectedTabPosition)
        val buying = page<MarketDetailBuyingFragment>(detail)
        steps.waitFor("my want-to-buy") { rows<OnSalePutItemCsgo>(buying).any { it.id == id } }
        val mine = steps.row(rv(buying), rows<OnSalePutItemCsgo>(buying).indexOfFirst { it.id == id })
        assertTrue(TestSupport.texts(mine).containsAll(listOf("81.00", "x2", "终止求购")))
        mine.findViewById<View>(R.id.gyBtn).performClick()
        steps.tapInDialog(detail, "stopBuy", R.id.sureTv)
        steps.waitFor("stopped") { synchronized(steps.server) { steps.trading.wantToBuy(id).state == 0 } }
        // The full 1000.00 shows the 162.00 held for the want-to-buy came back on stopping.
        assertEquals(BigDecimal("1000.00"), synchronized(steps.server) { steps.server.user(buyer).alipayAmount })
        steps.tapInDialog(detail, "stopSuccess", R.id.tvKnow)
        steps.waitFor("list without it") { rows<OnSalePutItemCsgo>(buying).none { it.id == id } }
    }

    /** M7: a balance short of the price sends the buyer to recharge; the Alipay balance pays the listing. */
    @Test
    fun m7_buyWithBalanceOrRecharge() {
        val seller = steps.trader()
        val orderNumber = steps.listing(seller, 7, "35.00")
        val buyer = steps.trader("100")
        // 1.00 is short of 35.00, so choosing that balance must lead to recharge.
        synchronized(steps.server) { steps.server.user(buyer).otherAmount = BigDecimal("1.00") }
        steps.signIn(buyer)
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "格洛克 18 型 | 水灵 (略有磨损)")
        val row = sellerRow(page(detail), orderNumber)
        assertEquals("购买", row.findViewById<TextView>(R.id.buyBtn).text.toString())
        row.findViewById<View>(R.id.buyBtn).performClick()
        steps.waitFor("pay sheet") { detail.findViewById<View>(R.id.payBottomCl).visibility == View.VISIBLE }
        assertEquals("35.00", detail.findViewById<TextView>(R.id.needPayTv).text.toString())
        val payBtn = detail.findViewById<TextView>(R.id.payBtn)

        detail.findViewById<View>(R.id.balanceSelIv).performClick()
        assertEquals("前往充值", payBtn.text.toString())
        // The pay button now starts ChargeActivity instead of paying.
        payBtn.performClick()
        assertEquals(ChargeActivity::class.java.name, TestSupport.nextStarted(detail).component!!.className)

        detail.findViewById<View>(R.id.alipaySelIv).performClick()
        assertEquals("确认付款", payBtn.text.toString())
        payBtn.performClick()
        steps.waitFor("bought") { order(orderNumber).status == Trading.PAID }
        assertEquals(steps.server.user(buyer), order(orderNumber).buyer)
        // 100 − 35.00 = 65.00 left after paying from the Alipay balance.
        assertEquals(BigDecimal("65.00"), synchronized(steps.server) { steps.server.user(buyer).alipayAmount })
        assertTrue(steps.dialogText(detail, "paySuccess").contains("支付成功!"))

        // a later pay sheet on this screen shows the balance left after the purchase
        steps.tapInDialog(detail, "paySuccess", R.id.tvClose)
        // Opening the pay sheet again on the same screen must show the new balance, not the one
        // read before the purchase.
        sellerRow(page(detail), orderNumber).findViewById<View>(R.id.buyBtn).performClick()
        steps.waitFor("fresh balance") { detail.findViewById<TextView>(R.id.alipayBalanceTv).text.contains("65.00") }
    }

    /** M8: after buying, the buyer asks the seller to send the offer, or sends it with the Steam login. */
    @Test
    fun m8_offerAfterBuying() {
        val seller = steps.trader()
        val askSeller = steps.listing(seller, 10, "6.00")
        val sendOffer = steps.listing(seller, 8, "700.00")
        val buyer = steps.trader("1000")
        steps.signIn(buyer)
        val (main, page) = steps.marketPage()

        fun buy(marketName: String, orderNumber: String): MarketDetailActivity {
            val detail = openDetail(main, page, marketName)
            sellerRow(page(detail), orderNumber).findViewById<View>(R.id.buyBtn).performClick()
            steps.waitFor("pay sheet") { detail.findViewById<View>(R.id.payBottomCl).visibility == View.VISIBLE }
            detail.findViewById<View>(R.id.payBtn).performClick()
            steps.waitFor("bought") { order(orderNumber).status == Trading.PAID }
            return detail
        }

        val first = buy("裂空武器箱", askSeller)
        // cancelTv in the pay-success dialog asks the seller to send the offer.
        steps.tapInDialog(first, "paySuccess", R.id.cancelTv)
        steps.waitFor("seller asked") { order(askSeller).deliveryMethod == "seller" }
        assertTrue(steps.dialogText(first, "sendPriceSuccess").contains("报价创建成功！"))

        // A saved Steam cookie lets the buyer send the offer from the app; the finally overwrites
        // it so later tests do not inherit it.
        LoginNetUtils.saveSteamCookie("{\"steamLoginSecure\":\"76561198000000001%7C%7Ctoken\"}")
        try {
            val second = buy("印花 | Natus Vincere | 2014年卡托维兹锦标赛", sendOffer)
            // sureTv in the pay-success dialog sends the offer with that cookie.
            steps.tapInDialog(second, "paySuccess", R.id.sureTv)
            steps.waitFor("offer sent") { order(sendOffer).status == Trading.BUYER_OFFERED }
            assertTrue(steps.dialogText(second, "sendPriceSuccess").contains("报价发送成功！"))
        } finally {
            LoginNetUtils.saveSteamCookie("")
        }
    }

    /** M9: the seller's own row offers 改价, and the new price reaches the stand-in and the list. */
    @Test
    fun m9_changeOwnPrice() {
        val seller = steps.trader()
        val orderNumber = steps.listing(seller, 4, "5300.00")
        steps.signIn(seller)
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "爪子刀（★） | 多普勒 (崭新出厂)")
        val sell = page<MarketDetailSellFragment>(detail)
        val btn = sellerRow(sell, orderNumber).findViewById<TextView>(R.id.buyBtn)
        assertEquals("改价", btn.text.toString())
        btn.performClick()
        val req = shadowOf(detail).nextStartedActivityForResult
        val change = steps.start(ChangePriceActivity::class.java, req.intent)
        val rvChange = change.findViewById<RecyclerView>(R.id.rvPutShelf)
        // The change screen lists the single order passed to it, so row 0 is that order.
        steps.row(rvChange, 0).findViewById<EditText>(R.id.priceEt).setText("5250")
        change.findViewById<View>(R.id.sureBtn).performClick()
        // Sure opens a confirmation dialog; its positive button sends the new price.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        steps.waitFor("new price") { order(orderNumber).sellingPrice == "5250.00" }
        steps.waitFor("result") { shadowOf(change).resultCode == Activity.RESULT_OK }
        // Handed back by hand with no data, as the detail only needs RESULT_OK to reload.
        shadowOf(detail).receiveResult(req.intent, Activity.RESULT_OK, null)
        steps.waitFor("list shows it") { rows<OnSalePutItemCsgo>(sell).any { it.orderNumber == orderNumber && it.sellingPrice == "5250.00" } }
    }

    /** M10: the seller takes their listing off from its page (opened from the row) after confirming. */
    @Test
    fun m10_takeOwnListingOff() {
        val seller = steps.trader()
        val orderNumber = steps.listing(seller, 7, "41.00")
        steps.signIn(seller)
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "格洛克 18 型 | 水灵 (略有磨损)")
        val sell = page<MarketDetailSellFragment>(detail)
        sellerRow(sell, orderNumber).performClick()
        val req = shadowOf(detail).nextStartedActivityForResult
        assertEquals(BaseWebViewActivity::class.java.name, req.intent.component!!.className)
        // The web page is opened for this order with appid 730 and is_my=1.
        assertTrue(req.intent.getStringExtra(BaseWebViewActivity.EXTRA_URL)!!.contains("orderNumber=$orderNumber&appid=730&is_my=1"))
        // Acts as the web page returning type 3, which the detail answers with a take-off
        // confirmation.
        shadowOf(detail).receiveResult(req.intent, Activity.RESULT_OK, Intent().putExtra("type", 3))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        steps.waitFor("taken off") { order(orderNumber) == null }
        steps.waitFor("list without it") { rows<OnSalePutItemCsgo>(sell).none { it.orderNumber == orderNumber } }
    }

    /** M11: deal records newest first, wear ranking lowest float first, price trend of the last 7 days or all. */
    @Test
    fun m11_dealsWearAndTrend() {
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "AK-47 | 红线 (久经沙场)")
        val tabs = detail.findViewById<TabLayout>(R.id.titleTab)

        steps.selectTab(tabs, "成交记录")
        val deals = page<MarketDetailDealFragment>(detail)
        steps.waitFor("deals") { rows<OnSalePutItemCsgo>(deals).size >= 10 }
        val days = rows<OnSalePutItemCsgo>(deals).map { it.create_time }
        // create_time strings are compared as text, which matches time order only for a
        // fixed-width date format.
        assertEquals(days.sortedDescending(), days)
        assertTrue(TestSupport.texts(steps.row(rv(deals), 0)).contains(days[0]))

        steps.selectTab(tabs, "磨损排行")
        val wear = page<MarketDetailWearFragment>(detail)
        steps.waitFor("wear ranking") { rows<OnSalePutItemCsgo>(wear).size >= 2 }
        val floats = rows<OnSalePutItemCsgo>(wear).map { it.floatvalue.toDouble() }
        assertEquals(floats.sorted(), floats)
        assertTrue(TestSupport.texts(steps.row(rv(wear), 0)).contains("1"))

        steps.selectTab(tabs, "价格走势")
        val trend = page<PriceTrendFragment>(detail)
        // Distinct days of item 1's deals in the deal list's order; the first 10 characters are
        // the date part.
        val all = synchronized(steps.server) { steps.trading.deals.filter { it.item.id == 1 }.map { it.time.substring(0, 10) }.distinct() }
        steps.waitFor("week") { trend.yVals1.size == 7 }
        // The chart's first label is characters 5 to 10 of the first deal day.
        assertEquals(all[0].substring(5, 10), detail.findViewById<LineChart>(R.id.lineChart).xAxis.valueFormatter.getAxisLabel(0f, null))
        // That button widens the chart from 7 points to every deal day.
        detail.findViewById<View>(R.id.rbn_mouth).performClick()
        steps.waitFor("all") { trend.yVals1.size == all.size }
    }

    /** M12: a want-to-buy published from the detail locks its total on the stand-in. */
    @Test
    fun m12_publishWantToBuy() {
        val buyer = steps.trader("1000")
        steps.signIn(buyer)
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "AWP | 二西莫夫 (久经沙场)")
        page<MarketDetailSellFragment>(detail).requireView().findViewById<View>(R.id.needBuyBtn).performClick()
        val req = shadowOf(detail).nextStartedActivityForResult
        val form = steps.start(Want2buyActivity::class.java, req.intent)
        form.findViewById<EditText>(R.id.countEt).setText("2")
        form.findViewById<EditText>(R.id.priceEt).setText("300")
        // 2 × 300 = 600.00 shown before publishing.
        assertEquals("￥600.00", form.findViewById<TextView>(R.id.needPayTv).text.toString())
        form.findViewById<View>(R.id.sureBtn).performClick()
        steps.tapInDialog(form, "showBuyingDialog", R.id.sureTv)
        steps.waitFor("published") { shadowOf(form).resultCode == Activity.RESULT_OK }
        synchronized(steps.server) {
            val w = steps.trading.wantToBuys.last { it.owner == steps.server.user(buyer) }
            assertEquals(6, w.item.id)
            assertEquals(2, w.total)
            assertEquals(BigDecimal("300.00"), w.unitPrice)
            // 1000 − 600 = 400.00 left, with the 600.00 moved to the locked amount.
            assertEquals(BigDecimal("400.00"), steps.server.user(buyer).alipayAmount)
            assertEquals(BigDecimal("600.00"), steps.server.user(buyer).lockAmount)
        }
    }

    /** M13: an inventory item supplied to a buyer's want-to-buy; the app ends on the Sell page's to-send tab. */
    @Test
    fun m13_supplyWantToBuy() {
        val buyer = steps.trader("1000")
        val id = steps.wantToBuy(buyer, 1, "82.00", 1)
        val supplier = steps.trader()
        steps.signIn(supplier)
        val (main, page) = steps.marketPage()
        val detail = openDetail(main, page, "AK-47 | 红线 (久经沙场)")
        steps.selectTab(detail.findViewById(R.id.titleTab), "求购中")
        val buying = page<MarketDetailBuyingFragment>(detail)
        steps.waitFor("the want-to-buy") { rows<OnSalePutItemCsgo>(buying).any { it.id == id } }
        val row = steps.row(rv(buying), rows<OnSalePutItemCsgo>(buying).indexOfFirst { it.id == id })
        row.findViewById<View>(R.id.gyBtn).performClick()
        val req = shadowOf(detail).nextStartedActivityForResult
        val supply = steps.start(SupplyListActivity::class.java, req.intent)
        val list = supply.findViewById<RecyclerView>(R.id.rv)
        // The supplier's inventory offers exactly two items for this want-to-buy.
        steps.waitFor("my items") { (list.adapter as SupplyListAdaptor).data.size == 2 }

        supply.findViewById<View>(R.id.sureBtn).performClick()
        // With nothing chosen, sure shows a prompt and supplies nothing.
        steps.waitFor("nothing chosen") { TestSupport.texts(supply.window.decorView).contains("请选择一个商品进行供应") }
        steps.row(list, 0).performClick()
        supply.findViewById<View>(R.id.sureBtn).performClick()
        // The SupplyList dialog is confirmed twice, one dialog after the other under the same tag.
        steps.tapInDialog(supply, "SupplyList", R.id.sureTv)
        steps.tapInDialog(supply, "SupplyList", R.id.sureTv)
        // buyingTotal reaching the want-to-buy's total of 1 marks the supply recorded.
        steps.waitFor("supplied") { synchronized(steps.server) { steps.trading.wantToBuy(id).buyingTotal == 1 } }
        synchronized(steps.server) {
            val o = steps.trading.wantToBuy(id).supplies.single()
            assertEquals(steps.server.user(supplier), o.seller)
            assertEquals("buying", o.kind)
        }
        // Confirming the last hint finishes the supply screen and moves MainActivity to the Sell
        // page.
        steps.tapInDialog(supply, "showHint3Dialog", R.id.sureTv)
        assertTrue(supply.isFinishing)
        // Gives the page switch and tab selection time to run before they are checked.
        steps.settle(600)
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.navigation_sell, nav.selectedItemId)
        val sellPage = main.supportFragmentManager.fragments.first { it is SellFragment }
        // Tab index 1 on the Sell page is the tab of items the seller must send.
        assertEquals(1, sellPage.requireView().findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition)
    }
}
