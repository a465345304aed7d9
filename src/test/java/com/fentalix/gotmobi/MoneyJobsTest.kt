/*
 * Robolectric tests that drive the wallet, recharge, withdrawal, favourites, order-record and
 * want-to-buy screens from the Me tab of MainActivity, and check both what they display and what
 * the shared test server records. Each test seeds its accounts in one of two ways: it writes
 * fields directly under a lock on the server object, or it makes real API calls through
 * MoneySteps. Only after that does it build the screens, tap through them and wait for texts.
 * MoneySteps signs in as the phone it is given before each call, so the signed-in account is
 * always the one last used. It also turns server records into JsonObject copies and finds views,
 * rows and started intents.
 */
package com.fentalix.gotmobi

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AlipayReq
import com.fentalix.gotmobi.network.bean.CancelOrderReq
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.network.bean.MarketBuyReq
import com.fentalix.gotmobi.network.bean.SellOnIntermediaryReq
import com.fentalix.gotmobi.network.bean.SellOnSelfReq
import com.fentalix.gotmobi.network.bean.TransferReq
import com.fentalix.gotmobi.network.bean.Want2BuyPublishReq
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity
import com.fentalix.gotmobi.ui.me.agent.MyAgentActivity
import com.fentalix.gotmobi.ui.me.charge.ChargeActivity
import com.fentalix.gotmobi.ui.me.charge.ChargeRecordActivity
import com.fentalix.gotmobi.ui.me.collect.CollectListActivity
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtActivity
import com.fentalix.gotmobi.ui.me.sellreocrd.SellRecordActivity
import com.fentalix.gotmobi.ui.me.wallet.MobiManagerActivity
import com.fentalix.gotmobi.ui.me.wallet.WalletActivity
import com.fentalix.gotmobi.ui.me.wallet.WalletRecordActivity
import com.fentalix.gotmobi.ui.me.wanttobuy.Want2BuyManagerActivity
import com.fentalix.gotmobi.ui.me.withdraw.WithdrawActivity
import com.fentalix.gotmobi.ui.me.withdraw.WithdrawRecordActivity
import com.fentalix.gotmobi.ui.order.OrderDetailsActivity
import com.fentalix.gotmobi.ui.order.WantBuyOrderDetailsActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import maqj.com.lib.network.resp.EmptyResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import stubs.backend.Account
import stubs.backend.MarketRoutes
import java.math.BigDecimal

/**
 * Jobs W1–W13: money and records, each started from the Me page of the launcher activity.
 */
@RunWith(AppTestRunner::class)
class MoneyJobsTest {

    /**
     * A getter rather than a stored value, so each use reads whatever server TestSupport currently
     * holds.
     */
    private val server get() = TestSupport.server
    /**
     * Market routes (catalog, orders, want-to-buys) of the current server, looked up again on each
     * access.
     */
    private val trading get() = MarketRoutes.of(server)

    // ---------------------------------------------------------------- W1–W7 wallet

    /** W1: the wallet shows the balances and the sum of the three tokens the stand-in holds; its MOBI row opens MobiManagerActivity. */
    @Test
    fun w1_walletOverview() {
        // The account holds 500.00 in total, of which 120.50 is withdrawable; the expected figures
        // below are derived from these two amounts.
        val phone = trader("500.00", "120.50")
        // Account fields are written under the server's lock, the same lock the helpers and
        // assertions take, so writes never interleave with the server's own request handling.
        synchronized(server) {
            val a = server.user(phone)
            a.lockAmount = BigDecimal("30.00")
            a.promotedTokens = BigDecimal("1.50")
            a.subscribeTokens = BigDecimal("2.25")
            a.tradingTokens = BigDecimal("0.10")
        }
        // The wallet is built only after the fields are set, so its first load already sees them.
        val wallet = MoneySteps.fromMe(R.id.ll1, WalletActivity::class.java)
        // 379.50 is 500.00 minus the 120.50 withdrawable; waiting for it confirms the balances
        // have loaded before the exact texts are read.
        MoneySteps.shows(wallet, "379.50")
        assertEquals("120.50", MoneySteps.text(wallet, R.id.mobiBalanceTv))
        // The other balance is the total less the withdrawable part: 500.00 − 120.50 = 379.50.
        assertEquals("379.50", MoneySteps.text(wallet, R.id.otherBalanceTv))
        assertEquals("30.00", MoneySteps.text(wallet, R.id.lockTv))
        // The sum of the three token fields: 1.50 + 2.25 + 0.10 = 3.85. The locked amount does not
        // enter it.
        assertEquals("3.85", MoneySteps.text(wallet, R.id.mobiTv))
        // Tapping the MOBI row must start MobiManagerActivity; tap asserts the class and builds
        // that activity.
        val mobi = MoneySteps.tap(wallet, R.id.mobiLinear, MobiManagerActivity::class.java)
        assertTrue(MoneySteps.texts(mobi).contains("摩币说明"))
    }

    /**
     * W2: each pay type asks the stand-in for an order (WeChat goes to the mini program instead);
     * the billing stand-ins never pay, so no money arrives and the button stays usable.
     */
    @Test
    fun w2_rechargeEveryPayTypeEndsUnpaid() {
        // 100.00 on the account; the final assertion checks that this amount is untouched after
        // all four attempts.
        val phone = trader("100.00", "0.00")
        val me = MoneySteps.mePage()
        // Waits for the user info to be cached in shared preferences before the recharge screen is
        // opened.
        TestSupport.waitFor("user_info cached") { MoneySteps.cachedUser() }
        val charge = MoneySteps.tap(me, R.id.rechargeLienar, ChargeActivity::class.java)
        val list = charge.findViewById<RecyclerView>(R.id.chargeListRv)
        // Tapping the first preset amount in the list fills the amount field with 50.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The preset puts "50" in the field; the order later records it as "50.00".
        assertEquals("50", MoneySteps.text(charge, R.id.amountTv))

        // Each entry is destructured through Quad's component functions. Both Alipay options use
        // pay type 1 and differ only in channel, UnionPay uses 2, and WeChat uses 0, which marks
        // the path that creates no order.
        for ((option, label, payType, channel) in listOf(
            Quad(R.id.alipayCbIv, "支付宝", 1, "ALIPAYACCOUNT"),
            Quad(R.id.antCbIv, "信用卡花呗", 1, "PCREDIT"),
            Quad(R.id.unionCbIv, "银联", 2, "ACP"),
            Quad(R.id.wechatCbIv, "微信", 0, ""))) {
            // Counts the orders before each tap, so each attempt is checked for adding exactly one
            // order (or none for WeChat).
            val before = MoneySteps.recharges(phone).size
            MoneySteps.choosePayType(charge, option)
            assertEquals(label, MoneySteps.text(charge, R.id.payTypeTv))
            charge.findViewById<View>(R.id.chargeBtn).performClick()
            // The WeChat branch only lets the main looper settle and checks the SDK log. It then
            // skips the order checks because no recharge record is expected.
            if (payType == 0) {
                TestSupport.idle()
                assertEquals(before, MoneySteps.recharges(phone).size)
                // the SDK got the mini-program request (type 19) and found no WeChat to hand it to
                val sdk = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").map { it.msg }
                assertTrue(sdk.toString(), sdk.containsAll(listOf("sendReq, req type = 19",
                    "openWXApp failed, not installed or signature check failed")))
                continue
            }
            // Waiting for the button to be enabled again as well as for the new record shows the
            // request has finished, not merely been sent.
            TestSupport.waitFor("the $label order") {
                MoneySteps.recharges(phone).size == before + 1
                        && charge.findViewById<View>(R.id.chargeBtn).isEnabled
            }
            // The newest record belongs to this attempt, because the count just grew by one.
            val order = MoneySteps.recharges(phone).last()
            assertEquals("50.00", order.get("payAmount").asString)
            assertEquals(payType, order.get("payType").asInt)
            assertEquals(channel, order.get("channel").asString)
            // State 0 is unpaid; the record texts test maps it to "(待支付)".
            assertEquals(0, order.get("state").asInt)
            // the pay call's thread has ended and its answer (Alipay 6001) is handled; UnionPay starts no plugin
            TestSupport.waitFor("the $label answer") {
                // Any frame whose class name begins with ChargeActivity's name also matches its
                // nested and lambda classes. The wait therefore ends only when no thread is still
                // running code from that screen.
                Thread.getAllStackTraces().keys.none { t -> t.stackTrace.any { it.className.startsWith(ChargeActivity::class.java.name) } }
            }
            TestSupport.idle()
        }
        // Once all four attempts are done, no success text may be on screen and no further
        // activity may have been started.
        assertFalse(MoneySteps.texts(charge).toString(), MoneySteps.texts(charge).any { it.contains("支付成功") })
        assertEquals(null, shadowOf(charge).nextStartedActivity)
        // The balance remains 100.00 because none of the orders was paid.
        synchronized(server) { assertEquals(BigDecimal("100.00"), server.user(phone).alipayAmount) }
    }

    /** W3: the title bar's right text opens the recharge records, pending orders marked so. */
    @Test
    fun w3_rechargeRecords() {
        val phone = trader("0.00", "0.00")
        // Creates an 88 yuan order through the API before the screens are built, so the records
        // list already contains it.
        MoneySteps.call(phone) { Net.userApi.alipay(AlipayReq("88", "zfb")) }
        val charge = MoneySteps.fromMe(R.id.rechargeLienar, ChargeActivity::class.java)
        val records = MoneySteps.tap(charge, R.id.title_bar_right_text, ChargeRecordActivity::class.java)
        // The amount is shown with two decimals: "88" becomes "88.00".
        MoneySteps.shows(records, "88.00")
        val row = MoneySteps.texts(records)
        assertTrue(row.toString(), row.containsAll(listOf("支付宝（余额）支付", "(待支付)")))
    }

    /** W4: the wallet's records row lists the flow, newest first, with its type and balance. */
    @Test
    fun w4_walletFlowRecords() {
        val phone = trader("200.00", "0.00")
        // Publishes a want-to-buy of 2 at 30.00, which moves 60.00 out of the 200.00 balance.
        MoneySteps.publish(phone, "2", "30.00")
        val wallet = MoneySteps.fromMe(R.id.ll1, WalletActivity::class.java)
        // 200.00 − 60.00 = 140.00 remains as the shown balance.
        MoneySteps.shows(wallet, "140.00")
        val records = MoneySteps.tap(wallet, R.id.recordLinear, WalletRecordActivity::class.java)
        MoneySteps.shows(records, "类型：发布求购(支付宝余额)")
        val rows = MoneySteps.texts(records)
        // A single publish produces two flow rows: −60.00 against the balance and +60.00 into the
        // locked want-to-buy balance.
        assertTrue(rows.toString(), rows.containsAll(listOf("-60.00", "+60.00", "类型：发布求购(求购锁定余额)")))
    }

    /** W5: with no account bound a withdrawal is refused; the dialog binds one and closes. */
    @Test
    fun w5_bindAlipayAccount() {
        val phone = trader("100.00", "100.00")
        val withdraw = MoneySteps.fromMe(R.id.withdrawLinear, WithdrawActivity::class.java)
        // The new account has no bound account, so the screen shows the unbound text.
        MoneySteps.shows(withdraw, "未绑定")
        MoneySteps.type(withdraw, R.id.amountEt, "50")
        withdraw.findViewById<View>(R.id.withdrawBtn).performClick()
        // The refusal comes before any request; the final check confirms no withdrawal was
        // recorded.
        MoneySteps.shows(withdraw, "请先绑定支付宝账户")

        // The modify text opens a plain Dialog, not a DialogFragment, so it is found through
        // ShadowDialog.
        withdraw.findViewById<View>(R.id.modifyTv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.accountEt).setText("pay@example.com")
        dialog.findViewById<android.widget.EditText>(R.id.nameEt).setText("张三")
        dialog.findViewById<View>(R.id.sureTv).performClick()
        // The bound account appearing on the screen is the sign that the binding request succeeded
        // and the screen was refreshed.
        TestSupport.waitFor("the bound account") { MoneySteps.text(withdraw, R.id.aliAccountTv) == "pay@example.com" }
        assertFalse(dialog.isShowing)
        assertEquals("修改", MoneySteps.text(withdraw, R.id.modifyTv))
        synchronized(server) {
            assertEquals("pay@example.com", server.user(phone).zfbAccount)
            assertEquals("张三", server.user(phone).zfbName)
            assertTrue(server.user(phone).withdrawals.isEmpty())
        }
    }

    /** W6: after the SMS check a withdrawal is recorded, the balance lowered and shown. */
    @Test
    fun w6_withdrawToAlipay() {
        val phone = trader("300.00", "250.00")
        // Binding is written straight onto the account, which lets this test skip the dialog used
        // in W5.
        synchronized(server) { server.user(phone).apply { zfbAccount = "pay@example.com"; zfbName = "张三" } }
        val me = MoneySteps.mePage()
        // As in W2, the cached user info is waited for before the withdrawal screen is opened.
        TestSupport.waitFor("user_info cached") { MoneySteps.cachedUser() }
        val withdraw = MoneySteps.tap(me, R.id.withdrawLinear, WithdrawActivity::class.java)
        MoneySteps.shows(withdraw, "可提现余额：￥250.00")
        MoneySteps.type(withdraw, R.id.amountEt, "100")
        // For an amount of 100 the screen shows 98 as the sum that arrives.
        assertEquals("￥98", MoneySteps.text(withdraw, R.id.arriveAmountTv))
        withdraw.findViewById<View>(R.id.withdrawBtn).performClick()
        // The SMS step shared with the Me tests completes the withdrawal request started by the
        // tap.
        MeSteps().passSmsCheck(withdraw, phone)
        MoneySteps.shows(withdraw, "可提现余额：￥150.00")
        synchronized(server) {
            val a = server.user(phone)
            // Both balances fall by the full 100: total 300.00 → 200.00, withdrawable 250.00 →
            // 150.00.
            assertEquals(BigDecimal("200.00"), a.alipayAmount)
            assertEquals(BigDecimal("150.00"), a.withdrawalAmount)
            val w = MoneySteps.records(a.withdrawals).single()
            assertEquals("100.00", w.get("amount").asString)
            // A new withdrawal is recorded with state 2, which the record list shows as in
            // progress.
            assertEquals(2, w.get("state").asInt)
        }
    }

    /** W7: the withdraw screen's right text opens the records; a fresh withdrawal is in progress. */
    @Test
    fun w7_withdrawRecords() {
        val phone = trader("300.00", "250.00")
        synchronized(server) { server.user(phone).apply { zfbAccount = "pay@example.com"; zfbName = "张三" } }
        // Withdraws 66 through the API, so the record exists before the screens are built.
        MoneySteps.call(phone) { Net.userApi.transfer(TransferReq("66")) }
        // Reads the trade number the server assigned, to look for it on screen.
        val number = MoneySteps.records(synchronized(server) { server.user(phone).withdrawals }).single().get("tradeNumber").asString
        val withdraw = MoneySteps.fromMe(R.id.withdrawLinear, WithdrawActivity::class.java)
        val records = MoneySteps.tap(withdraw, R.id.title_bar_right_text, WithdrawRecordActivity::class.java)
        MoneySteps.shows(records, "订单号:$number")
        val row = MoneySteps.texts(records)
        // The row shows the channel, a fee of 2.00, the amount of 66.00 and the in-progress state.
        assertTrue(row.toString(), row.containsAll(listOf("支付宝", "2.00", "66.00", "(进行中)")))
    }

    // ---------------------------------------------------------------- W8 favourites

    /** W8: favourites per game; a row opens its market detail. */
    @Test
    fun w8_favouritesPerGame() {
        val phone = trader("0.00", "0.00")
        // Takes one catalog item for appid 730 and one for appid 570, so each game filter has
        // exactly one favourite of its own.
        val csgo = trading.catalog.items.first { it.appid == 730 }
        val dota = trading.catalog.items.first { it.appid == 570 }
        MoneySteps.call(phone) { Net.userApi.favoritesAdd(FavoritesBean("${csgo.id}", 730)) }
        MoneySteps.call(phone) { Net.userApi.favoritesAdd(FavoritesBean("${dota.id}", 570)) }
        val collect = MoneySteps.fromMe(R.id.ll3, CollectListActivity::class.java)
        MoneySteps.shows(collect, csgo.marketName)
        // Only the default game's favourite is listed at first; the other appears only after the
        // filter changes.
        assertFalse(MoneySteps.texts(collect).contains(dota.marketName))

        // Opens the game filter and picks the Dota row, which swaps the list to the appid 570
        // favourites.
        collect.findViewById<View>(R.id.gameFilterTv).performClick()
        collect.findViewById<View>(R.id.dotaLinear).performClick()
        MoneySteps.shows(collect, dota.marketName)
        assertFalse(MoneySteps.texts(collect).contains(csgo.marketName))
        // row waits until index 0 exists before returning it.
        MoneySteps.row(collect, R.id.rv, 0).performClick()
        val detail = TestSupport.nextStarted(collect)
        assertEquals(MarketDetailActivity::class.java.name, detail.component!!.className)
        // The detail intent carries the DOTA2 game index, taken from the filter in force when the
        // row was tapped.
        assertEquals(GameEnum.DOTA2.index, detail.getIntExtra(MarketDetailActivity.EXTRA_KEY_GAME_INDEX, -1))
    }

    // ---------------------------------------------------------------- W9–W11 order records

    /** W9: bought orders in progress and finished; a row opens the order detail. */
    @Test
    fun w9_myBoughtOrders() {
        val seller = trader("0.00", "0.00")
        // Destructuring needs at least two orders; with fewer tradable items listSelf returns a
        // shorter list and this line throws.
        val (open, closed) = MoneySteps.listSelf(seller, 2)
        val buyer = trader("500.00", "0.00")
        MoneySteps.buy(buyer, open)
        MoneySteps.buy(buyer, closed)
        // The buyer cancels the second purchase, so one order stays open and one moves to the
        // finished tab.
        MoneySteps.call(buyer) { Net.userApi.cancelPrice(CancelOrderReq(closed)) }
        val bought = MoneySteps.fromMe(R.id.buyRecordLienar, MyBoughtActivity::class.java)
        val name = trading.order(open).item().marketName
        // The open order's status text, line break included, on the in-progress tab.
        MoneySteps.shows(bought, "已付款 待发货 \n等待买家发起报价")
        // Tab 1 holds finished orders; the test returns to tab 0 before looking for the open
        // order's row.
        MoneySteps.tab(bought, 1)
        MoneySteps.shows(bought, "已取消")
        MoneySteps.tab(bought, 0)
        MoneySteps.orderRow(bought, open).performClick()
        val detail = TestSupport.nextStarted(bought)
        assertEquals(OrderDetailsActivity::class.java.name, detail.component!!.className)
        // The "buy" extra is true when the detail is opened from the bought list; W10 checks that
        // it is false from the sell records.
        assertTrue(detail.getBooleanExtra("buy", false))
        assertTrue(MoneySteps.texts(bought).contains(name))
    }

    /** W10: the sell records list finished sales; a row opens the order detail. */
    @Test
    fun w10_mySellRecords() {
        val seller = trader("0.00", "0.00")
        // Destructures only the first order, so at least one must have been listed.
        val (sold) = MoneySteps.listSelf(seller, 1)
        val buyer = trader("500.00", "0.00")
        MoneySteps.buy(buyer, sold)
        // A cancelled sale is enough to put the order in the seller's records.
        MoneySteps.call(buyer) { Net.userApi.cancelPrice(CancelOrderReq(sold)) }
        // Switches the session back to the seller, because buy and call left the buyer signed in.
        TestSupport.login(seller)
        val records = MoneySteps.fromMe(R.id.sellRecordLinear, SellRecordActivity::class.java)
        // The seller's records show the order cancelled by the buyer.
        MoneySteps.shows(records, "已取消")
        MoneySteps.orderRow(records, sold).performClick()
        val detail = TestSupport.nextStarted(records)
        assertEquals(OrderDetailsActivity::class.java.name, detail.component!!.className)
        // The default passed is true, so this passes only if the extra is present and false.
        assertFalse(detail.getBooleanExtra("buy", true))
    }

    /** W11: agent buy records of the buyer, agent sell records of the seller, each on opening its tab. */
    @Test
    fun w11_agentRecords() {
        val seller = trader("0.00", "0.00")
        // Listing through the intermediary endpoint makes the order show up in the agent records
        // rather than the plain ones.
        val (agent) = MoneySteps.listSelf(seller, 1, intermediary = true)
        val buyer = trader("500.00", "0.00")
        MoneySteps.buy(buyer, agent)
        val bought = MoneySteps.fromMe(R.id.intermediaryManagementLinear, MyAgentActivity::class.java)
        MoneySteps.shows(bought, agent)
        // The detail button of the agent row must open the order detail.
        bought.findViewById<View>(R.id.detailBtn).performClick()
        assertEquals(OrderDetailsActivity::class.java.name, TestSupport.nextStarted(bought).component!!.className)
        // rebuilt, e.g. on a rotation: the restored pages still follow the game filter
        val rebuilt = Robolectric.buildActivity(MyAgentActivity::class.java, bought.intent).setup().recreate().get()
        MoneySteps.shows(rebuilt, agent)
        rebuilt.findViewById<View>(R.id.iv_fillter).performClick()
        rebuilt.findViewById<View>(R.id.dotaLinear).performClick()
        TestSupport.waitFor("the Dota 2 records") { MoneySteps.texts(rebuilt).none { it.contains(agent) } }

        // The seller must be signed in for the sold side; the seller's records are on tab 1.
        TestSupport.login(seller)
        val sold = MoneySteps.fromMe(R.id.intermediaryManagementLinear, MyAgentActivity::class.java)
        // Tab 1 holds the sell side of agent orders.
        MoneySteps.tab(sold, 1)
        MoneySteps.shows(sold, "已付款 待发货 \n等待买家发起报价")
    }

    // ---------------------------------------------------------------- W12–W13 want-to-buy

    /** W12: a want-to-buy in progress is stopped and refunded, then shows in the records; a row opens its detail. */
    @Test
    fun w12_manageWantToBuy() {
        val phone = trader("300.00", "0.00")
        // 2 at 40.00 locks 80.00 of the 300.00.
        val id = MoneySteps.publish(phone, "2", "40.00")
        val manager = MoneySteps.fromMe(R.id.buyingManagementLinear, Want2BuyManagerActivity::class.java)
        val name = trading.wantToBuy(id).item.marketName
        MoneySteps.shows(manager, name)
        // "0/0/2" is the progress text of a fresh want-to-buy for a total of 2.
        assertTrue(MoneySteps.texts(manager).contains("0/0/2"))
        manager.findViewById<View>(R.id.btn_trade_ok).performClick()
        TestSupport.idle()
        // The stop confirmation is a DialogFragment found by its tag, after idle() has let the
        // fragment transaction run.
        val confirm = manager.supportFragmentManager.findFragmentByTag("stopBuy") as DialogFragment
        confirm.requireView().findViewById<View>(R.id.sureTv).performClick()
        MoneySteps.shows(manager, "终止求购成功~")
        synchronized(server) {
            // Stopping sets state 0, returns the full 300.00 and leaves nothing locked.
            assertEquals(0, trading.wantToBuy(id).state)
            assertEquals(BigDecimal("300.00"), server.user(phone).alipayAmount)
            assertEquals(0, server.user(phone).lockAmount.signum())
        }

        // Tab 1 lists the stopped want-to-buy among the records.
        MoneySteps.tab(manager, 1)
        TestSupport.waitFor("the record row") { MoneySteps.visibleRows(manager, R.id.recyclerView).any { TestSupport.texts(it).contains(name) } }
        // Several RecyclerViews share this id; visibleRows keeps only the shown ones, so the row
        // comes from the selected tab.
        MoneySteps.visibleRows(manager, R.id.recyclerView).first { TestSupport.texts(it).contains(name) }.performClick()
        val detail = TestSupport.nextStarted(manager)
        assertEquals(WantBuyOrderDetailsActivity::class.java.name, detail.component!!.className)
    }

    /** W13: the publish tab lists market items; picking one opens its detail for a want-to-buy. */
    @Test
    fun w13_pickItemToPublishWantToBuy() {
        // Only a signed-in account is needed here; no money or items are involved.
        trader("0.00", "0.00")
        val manager = MoneySteps.fromMe(R.id.buyingManagementLinear, Want2BuyManagerActivity::class.java)
        MoneySteps.tab(manager, 2)
        TestSupport.waitFor("market rows") { MoneySteps.visibleRows(manager, R.id.rv).isNotEmpty() }
        val row = MoneySteps.visibleRows(manager, R.id.rv).first()
        val name = row.findViewById<android.widget.TextView>(R.id.titleTv).text.toString()
        // rebuilt, e.g. on a rotation: the restored page still follows the game filter
        val rebuilt = Robolectric.buildActivity(Want2BuyManagerActivity::class.java, manager.intent).setup()
        MoneySteps.tab(rebuilt.get(), 2)
        // recreate() returns a new activity instance; the rows must be waited for again.
        val again = rebuilt.recreate().get()
        TestSupport.waitFor("market rows again") { MoneySteps.visibleRows(again, R.id.rv).isNotEmpty() }
        again.findViewById<View>(R.id.iv_fillter).performClick()
        again.findViewById<View>(R.id.dotaLinear).performClick()
        // After switching to the Dota filter, the row name picked under the default game must no
        // longer appear.
        TestSupport.waitFor("Dota 2 rows") { MoneySteps.visibleRows(again, R.id.rv).none { TestSupport.texts(it).contains(name) } }
        // Clicks the row taken from the first instance, which is why the started intent is read
        // from manager.
        row.performClick()
        val detail = TestSupport.nextStarted(manager)
        assertEquals(MarketDetailActivity::class.java.name, detail.component!!.className)
        // The default passed is true, so the extra must be present and false: the detail opens for
        // a want-to-buy, not for selling.
        assertFalse(detail.getBooleanExtra(MarketDetailActivity.EXTRA_KEY_SELLING, true))
        val item = detail.getSerializableExtra(MarketDetailActivity.EXTRA_KEY_ITEM) as com.fentalix.gotmobi.network.bean.MarketItemResp
        assertEquals(name, item.market_name)
    }

    /**
     * Tuple for the pay-type table in W2: the checkbox view id, the label shown after choosing,
     * and the pay type and channel the order must carry.
     */
    private data class Quad(val option: Int, val label: String, val payType: Int, val channel: String)

    /**
     * A new signed-in account with the given total and withdrawable balances.
     */
    private fun trader(alipay: String, withdrawable: String): String = MoneySteps.trader(alipay, withdrawable)
}

/** Steps shared by the money tests: accounts holding money and orders, and the taps from the Me page. */
object MoneySteps {
    /**
     * Same live lookup as in the test class, so the helpers and the tests use the same server.
     */
    private val server get() = TestSupport.server

    /** A fresh signed-in account with Steam, trade link, API key and real name, holding [alipay]. */
    fun trader(alipay: String, withdrawable: String): String {
        val phone = TestSupport.newAccount()
        synchronized(server) {
            val a: Account = server.user(phone)
            // Derives a distinct, reproducible id from the last eight digits of the phone number
            // by adding them to a fixed base, so each account gets its own id.
            val steamid = 76561198100000000L + phone.takeLast(8).toLong()
            a.steamid = steamid.toString()
            // The partner parameter in the link is the account id minus a second fixed constant,
            // so it changes along with the id.
            a.transactionLink = "https://steamcommunity.com/tradeoffer/new/?partner=${steamid - 76561197960265728L}&token=Ab12Cd34"
            a.apiKey = "0123456789ABCDEF0123456789ABCDEF"
            // Real-name status 1 together with the id, trade link and API key gives the account
            // every field set up front.
            a.realNameStatus = 1
            a.alipayAmount = BigDecimal(alipay)
            a.withdrawalAmount = BigDecimal(withdrawable)
        }
        // Signs in only after the account is filled in, so the session starts from the seeded
        // values.
        TestSupport.login(phone)
        return phone
    }

    /** Runs a call as [phone] and fails unless the stand-in accepts it; [phone] stays signed in. */
    fun call(phone: String, request: () -> io.reactivex.Observable<out EmptyResp>) {
        TestSupport.login(phone)
        // Blocks until the first response arrives; a transport error is thrown from here instead
        // of being turned into a status.
        val resp = request().blockingFirst()
        // Any status other than 200 fails the test with the server's message.
        if (resp.status != 200) throw AssertionError(resp.message)
    }

    /** Lists [n] tradable items of [seller]'s inventory at 10.00; returns their order numbers. */
    fun listSelf(seller: String, n: Int, intermediary: Boolean = false): List<String> {
        TestSupport.login(seller)
        // Reads appid 730 inventory as the seller; the null arguments leave the filter parameters
        // unset.
        val inv = Net.userApi.inventory("730", null, null).blockingFirst().data.result
        // Skips items that cannot be traded or that already belong to an order. Fewer than n items
        // may be returned, and the list is mutable because init takes the items.
        val items = inv.filter { it.tradable == 1 && it.orderNumber == null }.take(n).toMutableList()
        items.forEach { it.sellingPrice = "10.00" }
        if (intermediary) {
            // The intermediary request receives the price and the count n along with the items;
            // the plain request receives only the items.
            call(seller) { Net.userApi.saleOnIntermediary(SellOnIntermediaryReq("730", "0", "10.00", n).apply { init(items) }) }
        } else {
            call(seller) { Net.userApi.saleOnSelf(SellOnSelfReq("730").apply { init(items) }) }
        }
        // Asset ids link the listed items to the orders the server created for them.
        val assets = items.map { it.assetid }
        return synchronized(server) {
            // Returns the orders in the server's order, not the order of the items.
            MarketRoutes.of(server).orders.filter { it.asset.assetid in assets }.map { it.orderNumber }
        }
    }

    /**
     * Buys one order at appid 730 with Alipay as the buyer; the buyer stays signed in afterwards.
     */
    fun buy(buyer: String, orderNumber: String) =
        call(buyer) { Net.userApi.marketBuy(MarketBuyReq("730", "alipay", orderNumber)) }

    /** Publishes a want-to-buy of the first CS:GO catalog item; returns its id. */
    fun publish(phone: String, total: String, unitPrice: String): Int {
        val item = MarketRoutes.of(server).catalog.items.first { it.appid == 730 }
        call(phone) { Net.userApi.buyingPublish(Want2BuyPublishReq("${item.id}", "", total, unitPrice)) }
        // The last want-to-buy of this phone is the one just published, because records are
        // appended.
        return synchronized(server) { MarketRoutes.of(server).wantToBuys.last { it.owner.phone == phone }.id }
    }

    /** Copies of the stand-in's records (its JSON classes belong to another class loader). */
    fun records(list: List<*>): List<JsonObject> =
        synchronized(server) { list.map { JsonParser().parse(it.toString()).asJsonObject } }

    /**
     * Reads the account's recharge list under the lock and returns JSON copies of it.
     */
    fun recharges(phone: String) = records(synchronized(server) { server.user(phone).recharges })

    /** The launcher activity with the Me page shown. */
    fun mePage(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // setup() runs the activity through create, start and resume so that its views exist.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Switches the bottom navigation to the Me tab; idle() lets the fragment transaction
        // complete.
        main.findViewById<View>(R.id.navigation_me).performClick()
        TestSupport.idle()
        return main
    }

    /** Taps the Me page's row [rowId] and builds the activity it opens. */
    fun <T : Activity> fromMe(rowId: Int, cls: Class<T>): T = tap(mePage(), rowId, cls)

    /** Taps [viewId] in [from] (on its shown fragment, if any) and builds the activity it opens, of class [cls]. */
    fun <T : Activity> tap(from: Activity, viewId: Int, cls: Class<T>): T {
        // Prefers the first visible fragment whose view contains the id, so a view of another,
        // hidden fragment with the same id is not clicked; otherwise the whole window is searched.
        val root = (from as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.firstOrNull { it.isVisible && it.view?.findViewById<View>(viewId) != null }?.requireView()
            ?: from.window.decorView
        root.findViewById<View>(viewId).performClick()
        TestSupport.idle()
        // Reads the intent the tap started and fails when the class is not the one expected.
        val intent = TestSupport.nextStarted(from)
        assertEquals(cls.name, intent.component!!.className)
        // Robolectric does not start the new activity by itself, so it is built here from the
        // started intent.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * True once a non-empty user_info string is stored in the app's shared preferences.
     */
    fun cachedUser() = !maqj.com.lib.network.utils.SpUtils.getString(RuntimeEnvironment.getApplication(), "user_info").isNullOrEmpty()

    fun text(a: Activity, id: Int): String = a.findViewById<android.widget.TextView>(id).text.toString()

    fun type(a: Activity, id: Int, s: String) {
        a.findViewById<android.widget.EditText>(id).setText(s)
        TestSupport.idle()
    }

    /**
     * Every text under the window's root view, including dialogs attached to that window.
     */
    fun texts(a: Activity): List<String> = TestSupport.texts(a.window.decorView)

    /**
     * Waits until any text contains s, as a substring and not an exact match.
     */
    fun shows(a: Activity, s: String) {
        try {
            TestSupport.waitFor("\"$s\" shown") { texts(a).any { it.contains(s) } }
        } catch (e: AssertionError) {
            // On timeout the current screen texts are appended, to show what was on screen
            // instead.
            throw AssertionError("${e.message} in ${texts(a)}")
        }
    }

    /** Picks a pay type in ChargeActivity's PayTypeFragmentDialog and confirms it. */
    fun choosePayType(charge: ChargeActivity, option: Int) {
        charge.findViewById<View>(R.id.chargeLinear).performClick()
        TestSupport.idle()
        // The dialog exists only after the click and idle(); it is looked up by its tag.
        val dialog = charge.supportFragmentManager.findFragmentByTag("PayTypeFragmentDialog") as DialogFragment
        // The option is ticked first and then confirmed, so sureTv applies the ticked option.
        dialog.requireView().findViewById<View>(option).performClick()
        dialog.requireView().findViewById<View>(R.id.sureTv).performClick()
        TestSupport.idle()
    }

    /** Selects tab [index] of the activity's top tabs. */
    fun tab(a: Activity, index: Int) {
        // getTabAt returns null for an out-of-range index, and this line then throws.
        a.findViewById<TabLayout>(R.id.tabLayout_top).getTabAt(index)!!.select()
        TestSupport.idle()
    }

    /** Rows shown by the visible RecyclerViews with id [id]. */
    fun visibleRows(a: Activity, id: Int): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            // A hidden parent hides the whole subtree, so rows of pages that are off screen are
            // skipped.
            if (v.visibility != View.VISIBLE || !v.isShown) return
            // Only the children the RecyclerView has laid out are taken, not every item in its
            // adapter.
            if (v is RecyclerView && v.id == id) for (i in 0 until v.childCount) out.add(v.getChildAt(i))
            // Recursion continues into the RecyclerView itself too, so a nested list with the same
            // id is also collected.
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(a.window.decorView)
        return out
    }

    fun row(a: Activity, id: Int, index: Int): View {
        // Waits until the row exists before indexing, so the lookup does not fail while the list
        // is still loading.
        TestSupport.waitFor("row $index") { visibleRows(a, id).size > index }
        return visibleRows(a, id)[index]
    }

    /** The row of [orderNumber]'s item in the visible order list. */
    fun orderRow(a: Activity, orderNumber: String): View {
        // Rows are matched by the item's market name, so when two orders share a name the first
        // row shown is returned.
        val name = synchronized(server) { MarketRoutes.of(server).order(orderNumber).item().marketName }
        TestSupport.waitFor("the row of $orderNumber") {
            visibleRows(a, R.id.recyclerView).any { TestSupport.texts(it).contains(name) }
        }
        // The list is read again after the wait, because views may have been rebound meanwhile.
        return visibleRows(a, R.id.recyclerView).first { TestSupport.texts(it).contains(name) }
    }
}
