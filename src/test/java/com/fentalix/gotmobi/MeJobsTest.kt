/*
 * Exercises the Me tab and the screens behind it under Robolectric, against the in-process test
 * server that TestSupport exposes. MeSteps holds the shared moves. It builds activities through
 * controllers it remembers and taps views, idling the main looper after each tap. It follows the
 * intent an activity just started into a new activity of the expected class, and reads SMS codes
 * straight from the server once the app's send button hides. Activities built one by one are not
 * linked, so results of for-result screens are handed back by hand with receiveResult. Each
 * MeJobsTest case signs an account in, edits its server record through account, walks the UI and
 * checks both screen text and that record; tearDown closes whatever the case opened.
 */
package com.fentalix.gotmobi

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.network.bean.SignInReq
import com.fentalix.gotmobi.ui.login.CheckSmsCodeActivity
import com.fentalix.gotmobi.ui.login.ForgetPasswordActivity
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.login.SmscodeActivity
import com.fentalix.gotmobi.ui.me.CallServiceActivity
import com.fentalix.gotmobi.ui.me.CreditIntroduceActivity
import com.fentalix.gotmobi.ui.me.RateIntroduceActivity
import com.fentalix.gotmobi.ui.me.help.HelpCenterActivity
import com.fentalix.gotmobi.ui.me.help.HelpCenterDetailActivity
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.me.info.LoginAddressListActivity
import com.fentalix.gotmobi.ui.me.info.LoginDeviceListActivity
import com.fentalix.gotmobi.ui.me.info.SafeCenterActivity
import com.fentalix.gotmobi.ui.me.info.UserInfoActivity
import com.fentalix.gotmobi.ui.me.info.auth.AuthInfoActivity
import com.fentalix.gotmobi.ui.me.info.auth.AuthInputActivity
import com.fentalix.gotmobi.ui.me.msg.MessageActivity
import com.fentalix.gotmobi.ui.me.msg.MessageFragment
import com.fentalix.gotmobi.ui.me.setting.SettingActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.ui.view.BindSteamWebViewActivity
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import stubs.backend.Account
import java.math.BigDecimal
import java.time.Duration

/** Steps of the Me area's tests: the Me page, the screens it opens, SMS codes from the stand-in. */
class MeSteps {
    /**
     * Every controller built by open lands here, so close can pause, stop and destroy them all
     * after each test.
     */
    private val controllers = ArrayList<ActivityController<*>>()
    /**
     * A getter, so each use reads TestSupport's current server instead of one captured when
     * MeSteps was built.
     */
    val server get() = TestSupport.server
    val app get() = RuntimeEnvironment.getApplication()

    /** A fresh account, signed in with its password. */
    fun signedIn(): String = TestSupport.newAccount().also { TestSupport.login(it) }

    /**
     * Runs f on the server's record for phone while holding the server's monitor, so reads and
     * edits from the test do not interleave with other code that locks the same object.
     */
    fun <T> account(phone: String, f: Account.() -> T): T = synchronized(server) { server.user(phone).f() }

    /**
     * setup() drives the activity through create, start and resume and makes it visible, so its
     * views and first requests exist when this returns.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { controllers.add(it) }.setup().get()

    /** MainActivity from the launcher, on its Me page. */
    fun launchMe(): MainActivity {
        // The package's launch intent is used as is; the activity is still built as MainActivity
        // whatever component the intent names.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = open(MainActivity::class.java, intent)
        // Clicks the Me item view inside the bottom navigation, as a user's tap would, rather than
        // setting the selected item directly.
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.navigation_me).performClick()
        // Lets the page switch and any posted work finish before callers read the Me page.
        TestSupport.idle()
        return main
    }

    /** Taps [id] on [from] and opens the activity it starts, which must be [cls]. */
    fun <T : Activity> tapOpen(from: Activity, id: Int, cls: Class<T>): T {
        tap(from.findViewById(id))
        return opened(from, cls)
    }

    /**
     * TestSupport.nextStarted supplies the intent from started; the class check fails fast on a
     * wrong screen, and building with that same intent keeps its extras.
     */
    fun <T : Activity> opened(from: Activity, cls: Class<T>): T {
        val intent = TestSupport.nextStarted(from)
        assertEquals(cls.name, intent.component!!.className)
        return open(cls, intent)
    }

    /**
     * performClick returns true only when a click listener ran, so the assertion also catches a
     * view that has lost its handler.
     */
    fun tap(v: View) {
        assertTrue(v.performClick())
        TestSupport.idle()
    }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    /**
     * Searches from the root view, so text anywhere in the same window counts, including a
     * snackbar or a dialog's own views.
     */
    fun shows(root: View, text: String) = TestSupport.texts(root.rootView).any { it.contains(text) }

    /**
     * The quoted text becomes the label that waitFor reports if it times out.
     */
    fun waitShown(a: Activity, text: String) = TestSupport.waitFor("\"$text\"") { shows(a.window.decorView, text) }

    /**
     * Idles first so a show() committed just before has attached its fragment; a missing tag makes
     * the cast throw instead of returning null.
     */
    fun dialog(a: AppCompatActivity, tag: String): View {
        TestSupport.idle()
        return (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /** Lays [rv] out and returns the view of row [i]. */
    fun row(rv: RecyclerView, i: Int): View {
        // A bare RecyclerView has no size under Robolectric; measuring and laying it out at
        // 1080×1920 makes it bind the rows that fit in that area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // Works only for a row laid out within that 1920-pixel height; a row further down has no
        // view holder, and the !! throws.
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Asks the stand-in for a code through [send] (hidden once sent) and returns it. */
    fun smsCode(phone: String, purpose: String, send: View): String {
        tap(send)
        // The send view turning GONE is taken as the sign the request finished, so the server has
        // already stored the code for phone and purpose.
        TestSupport.waitFor("the SMS code") { send.visibility == View.GONE }
        return server.lastSmsCode(phone, purpose)
    }

    /** Fills a TypeSmsCodeDialog with a fresh code and confirms it. */
    fun enterSmsCode(a: AppCompatActivity, tag: String, phone: String) {
        val d = dialog(a, tag)
        // Uses the "phoneCode" purpose; a dialog that sends for another purpose would read a stale
        // or missing code.
        type(d, R.id.smsEt, smsCode(phone, "phoneCode", d.findViewById(R.id.sendSmsTv)))
        tap(d.findViewById(R.id.sureTv))
    }

    /** Passes the SMS re-check (CheckSmsCodeActivity) that [caller] asked for and hands back its result. */
    fun passSmsCheck(caller: Activity, phone: String) {
        // The same intent object is kept for receiveResult below, so the caller sees the request
        // it actually made.
        val intent = TestSupport.nextStarted(caller)
        assertEquals(CheckSmsCodeActivity::class.java.name, intent.component!!.className)
        val check = open(CheckSmsCodeActivity::class.java, intent)
        check.findViewById<EditText>(R.id.smsEt)
            .setText(smsCode(phone, "phoneCode", check.findViewById(R.id.sendSmsTv)))
        tap(check.findViewById(R.id.nextBtn))
        // The check screen finishing is the signal that it has set its result code and intent.
        TestSupport.waitFor("the SMS check") { check.isFinishing }
        // Without this hand-off the caller never gets onActivityResult, because the two activities
        // were built separately.
        shadowOf(caller).receiveResult(intent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        TestSupport.idle()
    }

    /** Me page → name → account info, once the fresh profile is drawn. */
    fun userInfo(main: MainActivity, phone: String): UserInfoActivity {
        val nickname = account(phone) { nickname }
        // Waiting until the Me page shows the server's nickname ensures the profile has loaded
        // before the name is tapped, which opens the account info page.
        TestSupport.waitFor("the Me page") { text(main, R.id.userNameTv) == nickname }
        val info = tapOpen(main, R.id.userNameTv, UserInfoActivity::class.java)
        TestSupport.waitFor("the profile") { text(info, R.id.usernameTv) == nickname }
        return info
    }

    /**
     * Launches the Me page, opens the account info page and then its security-centre row; the
     * security centre starts only from there.
     */
    fun safeCenter(phone: String): SafeCenterActivity =
        tapOpen(userInfo(launchMe(), phone), R.id.safeCenterLinear, SafeCenterActivity::class.java)

    /**
     * Destroys the newest activities first; runCatching lets one failing or already finished
     * controller not stop the rest.
     */
    fun close() = controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    companion object {
        /** A valid resident ID number (check digit X). */
        const val ID_NUMBER = "11010519491231002X"
    }
}

@RunWith(AppTestRunner::class)
class MeJobsTest {
    /**
     * JUnit makes a new test instance per case, so each case gets its own MeSteps and its own list
     * of controllers.
     */
    private val s = MeSteps()

    @After
    fun tearDown() = s.close()

    /** A1: logged out the Me page shows placeholders and its name opens login; signed in, profile, balances and counts. */
    @Test
    fun a1_meTabShowsProfileBalancesAndCounts() {
        val main = s.launchMe()
        assertEquals("请登录", s.text(main, R.id.userNameTv))
        assertEquals("-", s.text(main, R.id.balanceTv))
        // Only checks that LoginActivity was asked for; it is not opened, and the Me page stays
        // logged out for the next steps.
        s.tap(main.findViewById(R.id.userNameTv))
        assertEquals(LoginActivity::class.java.name, TestSupport.nextStarted(main).component!!.className)

        // newAccount alone does not sign in, so the server record can be set before the app first
        // fetches it.
        val phone = TestSupport.newAccount()
        s.account(phone) {
            nickname = "甲一号"
            alipayAmount = BigDecimal("12.50")
            tradingTokens = BigDecimal("1.25")
            promotedTokens = BigDecimal("2")
        }
        // signs in as the login page does, with one favourite added on the way
        LoginNetUtils.saveToken(Net.api.signIn(SignInReq(phone, "", TestSupport.md5("abc123"))).blockingFirst().data.token)
        Net.userApi.favoritesAdd(FavoritesBean("1", 730)).blockingFirst()
        // The favourite added just before is what makes collectTv read 1.
        LoginNetUtils.loginSuccess(phone, 1)
        TestSupport.waitFor("the signed-in Me page") {
            s.text(main, R.id.userNameTv) == "甲一号" && s.text(main, R.id.balanceTv) == "12.50" &&
                s.text(main, R.id.collectTv) == "1"
        }
        // mobiTv is expected to be tradingTokens plus promotedTokens: 1.25 + 2 = 3.25.
        assertEquals("3.25", s.text(main, R.id.mobiTv))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.creditWorthinessIv).visibility)
    }

    /** A2: settings log the push registration id; logging out ends the session and clears the cached user. */
    @Test
    fun a2_settingsShowRegistrationIdAndLogOut() {
        val phone = s.signedIn()
        val main = s.launchMe()
        s.userInfo(main, phone)
        // The cached user exists only after the profile has loaded, which userInfo above waits
        // for.
        assertTrue(SpUtils.getString(s.app, "user_info") != null)
        val settings = s.tapOpen(main, R.id.settingIv, SettingActivity::class.java)
        val id = JPushInterface.getRegistrationID(s.app)
        // The settings screen logs "registrationID = " plus the id under the "haha" tag; the test
        // matches that line exactly.
        assertTrue(ShadowLog.getLogsForTag("haha").any { it.msg == "registrationID = $id" })

        s.tap(settings.findViewById(R.id.logoutLinear))
        // Confirms the logout in the platform AlertDialog that the logout row opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor("the logout") { settings.isFinishing }
        // Proves the logout reached the server, not just the local state.
        assertTrue(s.account(phone) { sessions.isEmpty() })
        assertNull(SpUtils.getString(s.app, "user_info"))
        TestSupport.waitFor("the logged-out Me page") { s.text(main, R.id.userNameTv) == "请登录" }
    }

    /** A3: nickname (a 3-character one is refused first), e-mail (an invalid one first), password by SMS code. */
    @Test
    fun a3_changeNicknameEmailAndPassword() {
        val phone = s.signedIn()
        val main = s.launchMe()
        val info = s.userInfo(main, phone)

        s.tap(info.findViewById(R.id.nicknameLinear))
        var d = s.dialog(info, "NicknameFragmentDialog")
        // Three characters are refused; the four-character name that follows is accepted.
        s.type(d, R.id.nicknameEt, "短名字")
        s.tap(d.findViewById(R.id.sureTv))
        assertTrue(s.shows(d, "请正确输入用户名"))
        s.type(d, R.id.nicknameEt, "新的昵称")
        s.tap(d.findViewById(R.id.sureTv))
        TestSupport.waitFor("the new nickname") { s.text(info, R.id.usernameTv) == "新的昵称" }
        assertEquals("新的昵称", s.account(phone) { nickname })
        TestSupport.waitFor("the Me page") { s.text(main, R.id.userNameTv) == "新的昵称" }

        s.tap(info.findViewById(R.id.emailLinear))
        d = s.dialog(info, "EmailFragmentDialog")
        // A domain without a dot is refused with the e-mail message; the same address with ".com"
        // is accepted.
        s.type(d, R.id.emailEt, "a3@example")
        s.tap(d.findViewById(R.id.sureTv))
        assertTrue(s.shows(d, "请正确输入邮箱"))
        s.type(d, R.id.emailEt, "a3@example.com")
        s.tap(d.findViewById(R.id.sureTv))
        TestSupport.waitFor("the e-mail") { s.text(info, R.id.mailStatusTv) == "已绑定" }
        assertEquals("a3@example.com", s.text(info, R.id.mailTv))
        assertEquals("a3@example.com", s.account(phone) { mailbox })

        s.tap(info.findViewById(R.id.changePwdLinear))
        // Peeked before opened takes the intent from the queue, so the original request can be
        // answered with receiveResult later.
        val request = shadowOf(info).peekNextStartedActivity()
        val sms = s.opened(info, SmscodeActivity::class.java)
        s.type(sms.window.decorView, R.id.username, phone)
        s.type(sms.window.decorView, R.id.smsEt, s.smsCode(phone, "updatePass", sms.findViewById(R.id.sendSmsTv)))
        s.tap(sms.findViewById(R.id.nextBtn))
        // Delivering the SMS screen's result to the account page is what makes it start the
        // password reset screen.
        shadowOf(info).receiveResult(request, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
        val reset = s.opened(info, ForgetPasswordActivity::class.java)
        s.type(reset.window.decorView, R.id.password, "new-pass-3")
        s.type(reset.window.decorView, R.id.password2, "new-pass-3")
        s.tap(reset.findViewById(R.id.nextBtn))
        // Success is read from the server's stored hash, compared with the MD5 of the new
        // password.
        TestSupport.waitFor("the new password") { s.account(phone) { passwordMd5 } == TestSupport.md5("new-pass-3") }
    }

    /** A4: a password-login user passes the SMS check, fills in the form, and the Alipay step ends not done. */
    @Test
    fun a4_realNameThroughAlipayEndsNotDone() {
        val phone = s.signedIn()
        val info = s.userInfo(s.launchMe(), phone)
        // The row's label before any real-name attempt.
        assertEquals("实名认证填写身份证", s.text(info, R.id.authTv))
        s.tap(info.findViewById(R.id.authLinear))
        // Tapping the row starts the SMS re-check first; the input screen is started only after
        // its result comes back.
        s.passSmsCheck(info, phone)

        // The input screen is started by the account page itself in response to the check result.
        val input = s.opened(info, AuthInputActivity::class.java)
        s.tap(input.findViewById(R.id.agreement1Tv))
        s.type(input.window.decorView, R.id.nameEt, "张三")
        s.type(input.window.decorView, R.id.idCardEt, MeSteps.ID_NUMBER)
        s.type(input.window.decorView, R.id.alipayEt, "a4@alipay.example")
        s.tap(input.findViewById(R.id.sureBtn))
        val auth = s.opened(input, AuthInfoActivity::class.java)
        assertEquals("真实姓名：张三", s.text(auth, R.id.nameTv))
        assertEquals("支付宝账号：a4@alipay.example", s.text(auth, R.id.alipayTv))

        s.tap(auth.findViewById(R.id.sureBtn))
        // The Alipay step is expected to report failure, leave the server's realNameStatus at 0
        // and keep the screen open.
        s.waitShown(auth, "授权失败")
        assertEquals(0, s.account(phone) { realNameStatus })
        assertFalse(auth.isFinishing)
    }

    /** A5: bind Steam through its web page and an SMS code, set trade link, API key and the switch, open the inventory page, unbind. */
    @Test
    fun a5_steamSettings() {
        val phone = s.signedIn()
        // Appends the last nine digits of the phone, giving a 17-digit id that differs between
        // fresh accounts.
        val steamid = "76561198" + phone.takeLast(9)
        val info = s.userInfo(s.launchMe(), phone)
        val deal = s.tapOpen(info, R.id.steamLinear, DealInfoActivity::class.java)
        TestSupport.waitFor("the Steam page") { s.text(deal, R.id.statusTv) == "未绑定" }

        s.tap(deal.findViewById(R.id.bindBtn))
        // The binding page is started only after the tap's work completes, so the test waits for
        // it to appear before peeking.
        TestSupport.waitFor("the binding page") { shadowOf(deal).peekNextStartedActivity() != null }
        val request = shadowOf(deal).peekNextStartedActivity()
        val web = s.opened(deal, BindSteamWebViewActivity::class.java)
        // Hands the web page a string made of the id, a caret and a token, in place of a real
        // login.
        web.steamToken("$steamid^t0ken")
        TestSupport.idle()
        // Returns the web page's result to the Steam page, which then asks for an SMS code in a
        // TypeSmsCodeDialog.
        shadowOf(deal).receiveResult(request, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        s.enterSmsCode(deal, "TypeSmsCodeDialog", phone)
        TestSupport.waitFor("the binding") { s.text(deal, R.id.steamIdTv) == "ID:$steamid" }
        assertEquals(steamid, s.account(phone) { this.steamid })
        // the Me page's refresh reaches the account page underneath
        TestSupport.waitFor("the account page") { s.text(info, R.id.dealInfoTv) == steamid }

        // The partner number is the id minus the constant; for a phone ending 123456789,
        // 76561198123456789 − 76561197960265728 = 163191061.
        val link = "https://steamcommunity.com/tradeoffer/new/?partner=${steamid.toLong() - 76561197960265728L}&token=Ab12"
        s.type(deal.window.decorView, R.id.dealSiteEt, link)
        s.tap(deal.findViewById(R.id.dealBtn))
        s.type(deal.window.decorView, R.id.apiKeyEt, "0123456789abcdef0123456789ABCDEF")
        s.tap(deal.findViewById(R.id.apiKeyBtn))
        // Clicked directly, without tap's assertion or idling; the wait below covers the request
        // it sends.
        deal.findViewById<View>(R.id.sc).performClick()
        // Waits for the API key and the switch together, as the three requests may land in any
        // order.
        TestSupport.waitFor("the settings") { s.account(phone) { apiKey != null && onlyBuyerSendoffer == 1 } }
        assertEquals(link, s.account(phone) { transactionLink })
        assertEquals("0123456789ABCDEF0123456789ABCDEF", s.account(phone) { apiKey })

        s.tap(deal.findViewById(R.id.steamLibBtn))
        // Only the started intent's URL extra is checked; the web page itself is not opened.
        assertEquals("https://steamcommunity.com/profiles/$steamid/edit/settings/",
            TestSupport.nextStarted(deal).getStringExtra(BaseWebViewActivity.EXTRA_URL))

        s.tap(deal.findViewById(R.id.bindBtn))
        // With an id bound, the bind button asks through the "unBind" dialog; the test confirms
        // through its cancelTv, and the id is then cleared on the server.
        s.tap(s.dialog(deal, "unBind").findViewById(R.id.cancelTv))
        TestSupport.waitFor("the unbinding") { s.text(deal, R.id.bindBtn) == "去绑定" }
        assertNull(s.account(phone) { this.steamid })
    }

    /** A6: the device list shows each session; logging out another device (after the SMS check) ends its session. */
    @Test
    fun a6_loginDevicesLogOutAnother() {
        val phone = TestSupport.newAccount()
        // A sign-in whose token is not saved leaves a second server session, which stands for
        // another device.
        Net.api.signIn(SignInReq(phone, "", TestSupport.md5("abc123"))).blockingFirst()
        TestSupport.login(phone)
        // That first session is the one this test logs out remotely; the app's own session comes
        // from the login just after.
        val other = s.account(phone) { sessions[0].key }
        val list = s.tapOpen(s.safeCenter(phone), R.id.loginDeviceLinear, LoginDeviceListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor("the devices") { rv.adapter!!.itemCount == 2 }

        s.tap(s.row(rv, 0).findViewById(R.id.logoutBtn))
        s.passSmsCheck(list, phone)
        s.waitShown(list, "登出成功")
        assertTrue(s.account(phone) { sessions.none { it.key == other } })
        // The list is compared with the server's remaining count instead of a fixed number.
        TestSupport.waitFor("the new list") { rv.adapter!!.itemCount == s.account(phone) { sessions.size } }
    }

    /** A7: add the current city as a common login address with an SMS code, then remove it. */
    @Test
    fun a7_commonLoginAddresses() {
        val phone = s.signedIn()
        val list = s.tapOpen(s.safeCenter(phone), R.id.loginIpLinear, LoginAddressListActivity::class.java)
        assertEquals("常用地址管理", s.text(list, R.id.title_bar_title))

        s.tap(list.findViewById(R.id.title_bar_right_text))
        // The code dialog appears only after the current city is found, so the test waits for the
        // fragment before reading it.
        TestSupport.waitFor("the city") { list.supportFragmentManager.findFragmentByTag("TypeSmsCodeDialog") != null }
        assertTrue(s.shows(s.dialog(list, "TypeSmsCodeDialog"), "当前常用地:广东省 深圳市"))
        s.enterSmsCode(list, "TypeSmsCodeDialog", phone)
        val rv = list.findViewById<RecyclerView>(R.id.rv)
        TestSupport.waitFor("the new address") { rv.adapter!!.itemCount == 1 }
        // Copied inside the lock, so the comparison does not read the live list outside it.
        assertEquals(listOf("深圳市"), s.account(phone) { ArrayList(userCity) })
        assertEquals("深圳市", (s.row(rv, 0).findViewById<TextView>(R.id.addressTv)).text.toString())

        s.tap(s.row(rv, 0).findViewById(R.id.removeBtn))
        // Removing an address requires the SMS re-check, like logging out another device.
        s.passSmsCheck(list, phone)
        TestSupport.waitFor("the removal") { rv.adapter!!.itemCount == 0 }
        assertTrue(s.account(phone) { userCity.isEmpty() })
    }

    /** A8: a locked password login is unlocked with an SMS code; the screen then shows it unlocked. */
    @Test
    fun a8_unlockPasswordLogin() {
        val phone = s.signedIn()
        // Set before the security centre opens, so the screen is first drawn in the locked state.
        s.account(phone) { passlocking = 1 }
        val safe = s.safeCenter(phone)
        val unlock = safe.findViewById<View>(R.id.unlockBtn)
        assertEquals(View.VISIBLE, unlock.visibility)
        assertEquals("(已锁定)", s.text(safe, R.id.lockStatusTv))

        s.tap(unlock)
        s.enterSmsCode(safe, "unlockDialog", phone)
        s.waitShown(safe, "解锁密码登录成功")
        assertEquals(0, s.account(phone) { passlocking })
        assertEquals(View.GONE, unlock.visibility)
        assertEquals("(未锁定)", s.text(safe, R.id.lockStatusTv))
    }

    /** A9: the help center lists a tab's articles; a tapped one opens with its title and content. */
    @Test
    fun a9_helpCenterListAndArticle() {
        s.signedIn()
        val help = s.tapOpen(s.launchMe(), R.id.helpCenterLinear, HelpCenterActivity::class.java)
        val rv = help.findViewById<RecyclerView>(R.id.rv)
        // Row 1 of the first tab; rows are read only after layout through row().
        assertTrue(s.shows(s.row(rv, 1), "交易报价失败原因汇总"))
        val tabs = help.findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        TestSupport.idle()
        assertTrue(s.shows(s.row(rv, 0), "Steam设置"))
        tabs.getTabAt(4)!!.select()
        TestSupport.idle()
        assertTrue(s.shows(s.row(rv, 1), "手续费及提现规则说明"))
        // Goes back to tab 1 so that row 0 is the "Steam设置" article opened below.
        tabs.getTabAt(1)!!.select()
        TestSupport.idle()

        s.tap(s.row(rv, 0))
        TestSupport.waitFor("the article") { shadowOf(help).peekNextStartedActivity() != null }
        val article = s.opened(help, HelpCenterDetailActivity::class.java)
        assertEquals("Steam设置", s.text(article, R.id.title_bar_title))
        assertTrue(s.text(article, R.id.tv).contains("交易链接与API Key"))
    }

    /** A10: trade messages come 30 a page, loading more appends the rest; system messages are on the second tab. */
    @Test
    fun a10_messagesByTypePaged() {
        val phone = s.signedIn()
        // Adds 35 type-1 messages under the server lock, numbered 0 to 34.
        synchronized(s.server) { repeat(35) { s.server.addMessage(s.server.user(phone), 1, "交易消息$it") } }
        val msg = s.tapOpen(s.launchMe(), R.id.messageIv, MessageActivity::class.java)
        // Finds a tab's MessageFragment by its TYPE_PARAM argument; single() fails if none or
        // several match.
        fun page(i: Int) = msg.supportFragmentManager.fragments.filterIsInstance<MessageFragment>()
            .single { it.arguments!!.getInt("TYPE_PARAM") == i }
        TestSupport.waitFor("the first page") { page(0).adaptor.itemCount == 30 }
        // Newest first: message 34 heads the first page of 30, which covers numbers 34 down to 5.
        assertTrue(s.shows(s.row(page(0).binding.rv, 0), "交易消息34"))

        // Calls the page's own load-more listener, found by reflection, in place of a swipe
        // gesture.
        page(0).binding.smartRefresh.let { loadMore(it).onLoadMore(it) }
        TestSupport.waitFor("the second page") { page(0).adaptor.itemCount == 35 }
        // The second page holds the last five, 4 down to 0, so message 0 ends the list.
        assertEquals("交易消息0", page(0).adaptor.data.last().message)

        msg.findViewById<TabLayout>(R.id.tabLayout_top).getTabAt(1)!!.select()
        // The second tab's fragment exists only after that tab is selected, so its presence is
        // awaited before its count is read.
        TestSupport.waitFor("the system messages") {
            msg.supportFragmentManager.fragments.any { it is MessageFragment && it.arguments!!.getInt("TYPE_PARAM") == 1 } &&
                page(1).adaptor.itemCount == 1
        }
        assertEquals("欢迎注册，请绑定Steam账号后开始交易", page(1).adaptor.data[0].message)
    }

    /** The listener the page set for the list's load-more gesture. */
    private fun loadMore(layout: SmartRefreshLayout) =
        SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
            .get(layout) as OnLoadMoreListener

    /** A11: the credit, rate and service pages open; the deletion request runs its two confirmations and sends nothing. */
    @Test
    fun a11_staticPagesAndDeletionRequest() {
        val phone = s.signedIn()
        val main = s.launchMe()
        // Each of the three rows must start its page; the page only has to show some text.
        for ((row, cls) in listOf(R.id.creditLinear to CreditIntroduceActivity::class.java,
            R.id.rateLinear to RateIntroduceActivity::class.java, R.id.serviceLinear to CallServiceActivity::class.java)) {
            val page = s.tapOpen(main, row, cls)
            assertTrue(TestSupport.texts(page.window.decorView).isNotEmpty())
        }

        val safe = s.safeCenter(phone)
        // Session count before the deletion request, compared afterwards to show that nothing
        // logged the account out.
        val sessions = s.account(phone) { sessions.size }
        s.tap(safe.findViewById(R.id.logoutLinear))
        // The request runs through two dialogs in turn, "logout" and then "logout2", each
        // confirmed with sureTv.
        s.tap(s.dialog(safe, "logout").findViewById(R.id.sureTv))
        s.tap(s.dialog(safe, "logout2").findViewById(R.id.sureTv))
        // Advances the main looper 800 ms so the tip dialog posted after the second confirmation
        // is shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val tip = safe.supportFragmentManager.fragments.filterIsInstance<TipFragmentDialog>().single()
        assertTrue(s.shows(tip.requireView(), "提交注销成功"))
        // Neither the sessions nor the account are removed on the server.
        assertEquals(sessions, s.account(phone) { this.sessions.size })
        assertTrue(s.server.user(phone) != null)
    }
}
