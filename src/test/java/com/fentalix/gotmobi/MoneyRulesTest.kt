/*
 * Checks the rules behind the money screens: ChargeActivity's amount limits, how the recharge
 * button and the account binding behave when the network fails, the label and state texts the
 * three record adapters bind, and how lists load further pages. The screen tests go through
 * MoneySteps and the shared test server, like the job tests. The adapter test builds each row
 * directly through BaseBindingAdapter without any activity. Paging is started by calling
 * SmartRefreshLayout's load-more listener.
 */
package com.fentalix.gotmobi

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.UserApi
import com.fentalix.gotmobi.network.bean.ChargeRecordBean
import com.fentalix.gotmobi.network.bean.WalletRecordBean
import com.fentalix.gotmobi.network.bean.WithdrawRecordBean
import com.fentalix.gotmobi.ui.me.charge.ChargeActivity
import com.fentalix.gotmobi.ui.me.charge.ChargeRecordAdapter
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtActivity
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtViewModel
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtViewModelFactory
import com.fentalix.gotmobi.ui.me.wallet.WalletRecordAdapter
import com.fentalix.gotmobi.ui.me.wanttobuy.Want2BuyManagerActivity
import com.fentalix.gotmobi.ui.me.withdraw.WithdrawActivity
import com.fentalix.gotmobi.ui.me.withdraw.WithdrawRecordAdapter
import com.fentalix.gotmobi.ui.view.BaseBindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import maqj.com.lib.network.Network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The rules the money jobs rest on: recharge limits, failed requests, record texts, paging. */
@RunWith(AppTestRunner::class)
class MoneyRulesTest {

    /**
     * The same live server lookup as in the job tests.
     */
    private val server get() = TestSupport.server

    /** W2: an amount must be given and lie within 5–2000 yuan; only then is an order asked for. */
    @Test
    fun rechargeAmountMustLieWithin5To2000() {
        // With zero balance, the server's record list shows whether an order was requested.
        val phone = MoneySteps.trader("0.00", "0.00")
        val charge = MoneySteps.fromMe(R.id.rechargeLienar, ChargeActivity::class.java)
        // Tries an empty amount, one below 5 and one above 2000 in turn; each must show its own
        // refusal text.
        for ((amount, refusal) in listOf("" to "请选择充值金额", "4" to "充值金额不能小于5元", "2001" to "充值金额不能大于2000元")) {
            MoneySteps.type(charge, R.id.amountTv, amount)
            charge.findViewById<View>(R.id.chargeBtn).performClick()
            MoneySteps.shows(charge, refusal)
        }
        // None of the three refusals reached the server.
        assertTrue(MoneySteps.recharges(phone).isEmpty())
        // Both limits are accepted: 5 and 2000 each create an order.
        for (amount in listOf("5", "2000")) {
            MoneySteps.type(charge, R.id.amountTv, amount)
            charge.findViewById<View>(R.id.chargeBtn).performClick()
            TestSupport.waitFor("the $amount order") { MoneySteps.recharges(phone).any { it.get("payAmount").asString == "$amount.00" } }
        }
        // Exactly the two accepted amounts were recorded.
        assertEquals(2, MoneySteps.recharges(phone).size)
    }

    /**
     * When a request fails, the recharge button works again, and a failed Alipay binding keeps its
     * dialog open and leaves no account for a withdrawal.
     */
    @Test
    fun failedRequestsLeaveRechargeAndBindingUsable() {
        val phone = MoneySteps.trader("100.00", "100.00")
        // Both screens are built before the API is replaced, so their first loads use the working
        // server.
        val withdraw = MoneySteps.fromMe(R.id.withdrawLinear, WithdrawActivity::class.java)
        MoneySteps.shows(withdraw, "未绑定")
        val charge = MoneySteps.fromMe(R.id.rechargeLienar, ChargeActivity::class.java)
        // Replaces the shared API with one that points at port 1 on the loopback address with
        // retries off. Every later request from either screen fails to connect.
        Net.userApi = Network.INSTANCE.getNotRetryApi("http://127.0.0.1:1/", UserApi::class.java, true)

        MoneySteps.type(charge, R.id.amountTv, "50")
        val button = charge.findViewById<View>(R.id.chargeBtn)
        button.performClick()
        // The button is disabled as soon as it is clicked, before the request fails.
        assertTrue(!button.isEnabled)
        // The failure path must enable the button again.
        TestSupport.waitFor("the failed order") { button.isEnabled }

        withdraw.findViewById<View>(R.id.modifyTv).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.accountEt).setText("pay@example.com")
        dialog.findViewById<EditText>(R.id.nameEt).setText("张三")
        dialog.findViewById<View>(R.id.sureTv).performClick()
        // The progress bar hiding shows that the binding request has ended.
        TestSupport.waitFor("the failed binding") { withdraw.findViewById<View>(R.id.progressBar).visibility != View.VISIBLE }
        // The failed binding leaves its dialog open.
        assertTrue(dialog.isShowing)
        MoneySteps.type(withdraw, R.id.amountEt, "50")
        withdraw.findViewById<View>(R.id.withdrawBtn).performClick()
        // The withdrawal is still refused, because no account was bound.
        MoneySteps.shows(withdraw, "请先绑定支付宝账户")
        assertTrue(MoneySteps.recharges(phone).isEmpty())
        // The server never received the binding, so the account field stays null.
        synchronized(server) { assertNull(server.user(phone).zfbAccount) }
    }

    /** W3/W4/W7: the label and state of each recharge, flow and withdrawal record. */
    @Test
    fun recordTypeAndStateTexts() {
        // Builds a recharge record with fixed time, amount and number; only pay type, channel, fee
        // and state vary.
        fun charge(payType: Int, channel: String?, fee: String?, state: Int) =
            ChargeRecordBean("2024-01-02 03:04:05", "50.00", payType, state, "R1", channel, fee)
        // Shows how records map to labels. State 0 to 3 gives pending, completed, failed and
        // refunded. Under pay type 1, the ALIPAYACCOUNT channel reads as balance when the fee is
        // empty and as credit card when a fee is set. Pay type 2 gives the UnionPay variants by
        // channel, with a bare UnionPay label for any other channel. Pay types 3 and 4 give WeChat
        // and other.
        shows(rows(ChargeRecordAdapter(), listOf(
            charge(1, "ALIPAYACCOUNT", "", 1), charge(1, "ALIPAYACCOUNT", "0.6", 2),
            charge(1, "PCREDIT", null, 3), charge(1, "OTHER", null, 0),
            charge(2, "ACP", null, 1), charge(2, "WXPay", null, 1), charge(2, "", null, 1),
            charge(2, "X", null, 1), charge(3, null, null, 1), charge(4, null, null, 1))), listOf(
            listOf("支付宝（余额）支付", "(已完成)"), listOf("支付宝（信用卡）支付", "(支付失败)"),
            listOf("花呗支付", "(已退款)"), listOf("支付宝支付", "(待支付)"),
            listOf("银联（云闪付）", "(已完成)"), listOf("银联（微信）", "(已完成)"),
            listOf("银联（支付宝）", "(已完成)"), listOf("银联", "(已完成)"),
            listOf("微信支付", "(已完成)"), listOf("其他", "(已完成)")))

        // Withdrawal record of 66.00 with a 2.00 fee; type 1 and 2 choose the channel label, and
        // states 2 and 3 in-progress and completed.
        fun withdraw(type: Int, state: Int) = WithdrawRecordBean("66.00", "2.00", state, "W1", "", type)
        shows(rows(WithdrawRecordAdapter(), listOf(withdraw(1, 2), withdraw(2, 3))), listOf(
            listOf("订单号:W1", "支付宝", "2.00", "66.00", "(进行中)"),
            listOf("订单号:W1", "银联", "2.00", "66.00", "(已完成)")))

        // Each flow type code and the label expected for it.
        val types = mapOf("1" to "充值", "2" to "退款", "3" to "充值退款扣除", "4" to "提现", "5" to "销售所得",
            "6" to "购买饰品", "7" to "交易补偿", "8" to "推广激励所得", "10" to "求购成功", "11" to "发布求购",
            "12" to "取消求购", "14" to "求购退款", "9" to "其他所得")
        // Rows built from the type map all use balance kind "1". The three rows after them vary
        // that kind ("2", "3", "4") with type code "1" or "11".
        val flows = types.keys.map { WalletRecordBean("90.00", "100.00", "1", "t", "", "10.00", it) } +
            WalletRecordBean("10.00", "0.00", "2", "t", "", "10.00", "1") +
            WalletRecordBean("10.00", "0.00", "3", "t", "", "10.00", "11") +
            WalletRecordBean("10.00", "10.00", "4", "t", "", "0.00", "1")
        // Balance kind 1, 2 and 3 show as Alipay, other and locked want-to-buy balance, and kind 4
        // leaves the brackets empty. The sign and amount expected are "-10.00" for the typed rows
        // and "+" for the last three.
        shows(rows(WalletRecordAdapter(), flows), types.values.map { listOf("-10.00", "类型：$it(支付宝余额)") } + listOf(
            listOf("+10.00", "类型：充值(其他余额)"), listOf("+10.00", "类型：发布求购(求购锁定余额)"),
            listOf("+0.00", "类型：充值()")))
    }

    /** W12/W9: the want-to-buy list pages past its first 30, and an empty last page keeps the bought rows. */
    @Test
    fun listsPageOnAndKeepRowsAtTheEnd() {
        // 2000.00 easily covers 31 want-to-buys at 1.00 each.
        val phone = MoneySteps.trader("2000.00", "0.00")
        // 31 is one more than the first page, so exactly one row comes on page two.
        repeat(31) { MoneySteps.publish(phone, "1", "1.00") }
        val manager = MoneySteps.fromMe(R.id.buyingManagementLinear, Want2BuyManagerActivity::class.java)
        val wanted = manager.findViewById<RecyclerView>(R.id.recyclerView)
        // The first page holds 30 rows.
        TestSupport.waitFor("the first page") { wanted.adapter!!.itemCount == 30 }
        // Asks for page two as a pull-up would; the list then holds all 31.
        loadMore(manager.findViewById(R.id.smartRefresh))
        TestSupport.waitFor("the second page") { wanted.adapter!!.itemCount == 31 }

        val seller = MoneySteps.trader("0.00", "0.00")
        // Creates one order for the same account to buy, so its bought list has a single row.
        val (order) = MoneySteps.listSelf(seller, 1)
        MoneySteps.buy(phone, order)
        val bought = MoneySteps.fromMe(R.id.buyRecordLienar, MyBoughtActivity::class.java)
        val rows = bought.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.waitFor("the bought order") { rows.adapter!!.itemCount == 1 }
        // Provided with the activity, this returns the instance already in the activity's store,
        // so its live data is the one the screen uses.
        val model = ViewModelProvider(bought, MyBoughtViewModelFactory(bought.application))[MyBoughtViewModel::class.java]
        loadMore(bought.findViewById(R.id.smartRefresh))
        // loaderMore is set once the empty page has been handled.
        TestSupport.waitFor("the empty second page") { model.listData.value!!.loaderMore }
        // The empty page did not clear the row already shown.
        assertEquals(1, rows.adapter!!.itemCount)
    }

    /** Asks for the next page as SmartRefreshLayout does when the list is pulled up past its end. */
    private fun loadMore(layout: SmartRefreshLayout) {
        // Reads SmartRefreshLayout's private listener field by reflection and calls it directly,
        // without a gesture.
        val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(layout) as OnLoadMoreListener
        listener.onLoadMore(layout)
    }

    /** Row i of [rows] shows every text of [expected] i. */
    private fun shows(rows: List<List<String>>, expected: List<List<String>>) {
        // Row counts must match before the pairwise check, because zip silently drops any extras.
        assertEquals(expected.size, rows.size)
        rows.zip(expected).forEach { (row, texts) -> assertTrue("$texts in $row", row.containsAll(texts)) }
    }

    /** The visible texts of each row [adapter] binds for [items]. */
    private fun <VB : ViewBinding, T> rows(adapter: BaseBindingAdapter<VB, T>, items: List<T>): List<List<String>> {
        // A parent for inflating the rows; it is never shown and has no adapter of its own.
        val parent = RecyclerView(RuntimeEnvironment.getApplication())
        parent.layoutManager = LinearLayoutManager(parent.context)
        // The adapter holds the data that onBindViewHolder reads by position.
        adapter.setNewData(items.toMutableList())
        return items.indices.map { i ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, i)
            TestSupport.texts(holder.itemView)
        }
    }
}
