/*
 * Checks the Me area's rules and edge cases with the same MeSteps helpers as MeJobsTest. These
 * cover credit point bands and the level picture, the real-name form's checks in each order, and a
 * logout after the server has dropped the session. They also cover Steam settings when unbound or
 * when reopened, and dialog fragments surviving an activity rebuild. Most cases change the server
 * record through account before opening a screen, then check what the screen shows, that nothing
 * was started, or that no request was answered.
 */
package com.fentalix.gotmobi

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import com.fentalix.gotmobi.ui.me.help.HelpCenterActivity
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.me.info.auth.AuthInfoActivity
import com.fentalix.gotmobi.ui.me.info.auth.AuthInputActivity
import com.fentalix.gotmobi.ui.me.setting.SettingActivity
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.PayTypeFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.RefundFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.SupplyFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TypeDegreeFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TypeDescribeFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TypeSmsCodeDialog
import com.fentalix.gotmobi.uitls.CreditUtils
import maqj.com.lib.network.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Uses the app's own Robolectric runner, like MeJobsTest.
 */
@RunWith(AppTestRunner::class)
class MeRulesTest {
    private val s = MeSteps()

    @After
    fun tearDown() = s.close()

    /** Credit points → level pictures at each band edge, and the Me page shows the account's level. */
    @Test
    fun creditLevels() {
        // Each pair is (full picture, small picture) for one level.
        val bad = R.drawable.ic_credit_bad to R.drawable.ic_credit_bad_min
        val middle = R.drawable.ic_credit_midlle to R.drawable.ic_credit_middle_min
        val good = R.drawable.ic_credit_youliang to R.drawable.ic_credit_yl_min
        val best = R.drawable.ic_credit_jihao to R.drawable.ic_credit_jh_min
        // Points below 85 are bad, 85 to 89 middle, 90 to 99 good, and 100 or more best; each
        // value sits at a band edge or outside the range.
        for ((points, pics) in listOf(-5 to bad, 84 to bad, 85 to middle, 89 to middle, 90 to good, 99 to good,
            100 to best, 250 to best)) {
            assertEquals("$points", pics, CreditUtils.getFullPic(points) to CreditUtils.getCreditPic(points))
        }

        val phone = s.signedIn()
        // 92 falls in the 90–99 band, so the Me page is expected to show the good full picture.
        s.account(phone) { reputationPoints = 92; nickname = "信用九二" }
        val main = s.launchMe()
        TestSupport.waitFor("the Me page") { s.text(main, R.id.userNameTv) == "信用九二" }
        val iv = main.findViewById<ImageView>(R.id.creditWorthinessIv)
        assertEquals(R.drawable.ic_credit_youliang, shadowOf(iv.drawable).createdFromResId)
    }

    /** Real-name input: agreement, name length, ID number form, Alipay account length; plain mode then verifies. */
    @Test
    fun realNameInputChecks() {
        val phone = s.signedIn()
        // Opened directly with a plain intent, skipping the SMS check that precedes it in the app.
        val input = s.open(AuthInputActivity::class.java, Intent(s.app, AuthInputActivity::class.java))
        val root = input.window.decorView
        // Each refusal must show message and start no screen; nextStartedActivity also removes
        // what it returns, so one refusal's check never sees another's start.
        fun refused(message: String) {
            // lets the snackbar of the check before time out first
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
            s.tap(input.findViewById(R.id.sureBtn))
            assertTrue(message, s.shows(root, message))
            assertNull(shadowOf(input).nextStartedActivity)
        }
        s.type(root, R.id.nameEt, "张三")
        s.type(root, R.id.idCardEt, MeSteps.ID_NUMBER)
        s.type(root, R.id.alipayEt, "rn@alipay.example")
        // Every field is valid here, so the missing agreement is the only fault.
        refused("请先阅读并同意隐私政策和用户协议~")
        s.tap(input.findViewById(R.id.agreement1Tv))
        s.type(root, R.id.nameEt, "")
        refused("请正确输入姓名")
        // Eleven characters are refused, as is the empty name before.
        s.type(root, R.id.nameEt, "一二三四五六七八九十壹")
        refused("请正确输入姓名")
        s.type(root, R.id.nameEt, "张三")
        // Refused ID values: one differs in its date digits and last character, one starts with 0,
        // one is a character short.
        for (bad in listOf("110105194913310021", "01010519491231002X", "11010519491231002")) {
            s.type(root, R.id.idCardEt, bad)
            refused("请正确输入身份证号")
        }
        // The lowercase check letter is typed and the test then expects the Alipay message, so
        // this ID form is not refused.
        s.type(root, R.id.idCardEt, MeSteps.ID_NUMBER.lowercase())
        s.type(root, R.id.alipayEt, "ab")
        refused("支付宝账号")

        // Switches to the plain real-name mode: the Alipay field is hidden and the title changes.
        s.tap(input.findViewById(R.id.authTypeTv))
        assertEquals(View.GONE, input.findViewById<View>(R.id.alipayEt).visibility)
        assertEquals("实名认证", s.text(input, R.id.title_bar_title))
        s.type(root, R.id.idCardEt, MeSteps.ID_NUMBER)
        s.tap(input.findViewById(R.id.sureBtn))
        val auth = s.opened(input, AuthInfoActivity::class.java)
        assertEquals(View.GONE, auth.findViewById<View>(R.id.alipayTv).visibility)
        s.tap(auth.findViewById(R.id.sureBtn))
        TestSupport.waitFor("the verification") { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The plain mode verifies on the server, setting status 1 and storing the name.
        assertEquals(1 to "张三", s.account(phone) { realNameStatus to realName })
    }

    /** Logging out when the server no longer knows the session still logs the app out and drops the cached user. */
    @Test
    fun logoutAfterServerErrorStillLogsOut() {
        val phone = s.signedIn()
        val main = s.launchMe()
        s.userInfo(main, phone)
        assertTrue(SpUtils.getString(s.app, "user_info") != null)
        // lets the Me page's own profile requests land before the session goes
        repeat(30) { TestSupport.idle(); Thread.sleep(20) }
        // With no sessions left, the server no longer accepts the app's token for the logout call.
        s.account(phone) { sessions.clear() }
        val settings = s.tapOpen(main, R.id.settingIv, SettingActivity::class.java)
        s.tap(settings.findViewById(R.id.logoutLinear))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor("the logout") { settings.isFinishing }
        TestSupport.waitFor("the logged-out Me page") { s.text(main, R.id.userNameTv) == "请登录" }
        assertNull(SpUtils.getString(s.app, "user_info"))
    }

    /** Steam settings: unbound, the trade-link page is refused; reopening shows the saved switch without sending a change. */
    @Test
    fun steamSettingsGuards() {
        val phone = s.signedIn()
        val deal = s.open(DealInfoActivity::class.java, Intent(s.app, DealInfoActivity::class.java))
        // The Steam page's checks read the cached user, so the test waits until it is stored.
        TestSupport.waitFor("the cached user") { SpUtils.getString(s.app, "user_info") != null }
        assertEquals("未绑定", s.text(deal, R.id.statusTv))
        s.tap(deal.findViewById(R.id.dealSiteTv))
        // An unbound account must not reach the trade-link page.
        assertNull(shadowOf(deal).nextStartedActivity)

        // Changed on the server after the first screen loaded, so only the second screen shows the
        // switch on.
        s.account(phone) { onlyBuyerSendoffer = 1 }
        val again = s.open(DealInfoActivity::class.java, Intent(s.app, DealInfoActivity::class.java))
        val sc = again.findViewById<CompoundButton>(R.id.sc)
        TestSupport.waitFor("the fresh settings") { sc.isChecked }
        // waitFor throws once 1500 ms pass, so a failure here means no "设置成功" was shown and no
        // change was sent when the switch was set from the server.
        val sent = runCatching {
            TestSupport.waitFor("a preference change", 1500) { s.shows(again.window.decorView, "设置成功") }
        }
        assertTrue(sent.isFailure)
    }

    /** Dialogs open while the screen is rebuilt, e.g. on a rotation, are made again instead of crashing it. */
    @Test
    fun dialogsOutliveARebuiltScreen() {
        val screen = Robolectric.buildActivity(HelpCenterActivity::class.java).setup()
        // One of each dialog type, built with its own arguments and do-nothing callbacks.
        val dialogs = listOf(NormalFragmentDialog("a"), GuideFragmentDialog("b"), TipFragmentDialog("c"),
            RefundFragmentDialog({}, 0), PayTypeFragmentDialog({}, 0), TypeDescribeFragmentDialog({}, "d"),
            SupplyFragmentDialog(1, "1.00") {}, TypeDegreeFragmentDialog { _, _ -> }, TypeSmsCodeDialog {})
        // Each gets its own tag, d0 to d8, so it can be found again after the rebuild.
        dialogs.forEachIndexed { i, d -> d.show(screen.get().supportFragmentManager, "d$i") }
        TestSupport.idle()
        // Destroys the activity and makes a new one; the fragment manager restores the dialogs
        // into it.
        screen.recreate()
        TestSupport.idle()
        // Looks the dialogs up in the new activity's fragment manager, where each one must exist
        // and be added.
        dialogs.indices.forEach { assertTrue(screen.get().supportFragmentManager.findFragmentByTag("d$it")!!.isAdded) }
        screen.pause().stop().destroy()
    }
}
