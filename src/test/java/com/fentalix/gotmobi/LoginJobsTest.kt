/*
 * Each test builds real activities under Robolectric and walks one account flow by typing into
 * fields and clicking views. It then checks both the app's state (LoginNetUtils, SpUtils) and what
 * the test backend recorded through TestSupport.server. Robolectric only records activity starts,
 * so the screens are chained by hand: a click queues an intent, open() or nextStarted takes it and
 * builds that activity, and receiveResult hands a finished page's result back. Answers come back
 * asynchronously, so every wait goes through TestSupport.waitFor. Each test makes its own account,
 * so no two tests share a user.
 */
package com.fentalix.gotmobi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fentalix.gotmobi.ui.login.ChangePwdSuccessActivity
import com.fentalix.gotmobi.ui.login.CheckSmsCodeActivity
import com.fentalix.gotmobi.ui.login.ForgetPasswordActivity
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.login.RegisterActivity
import com.fentalix.gotmobi.ui.login.RegisterSuccessActivity
import com.fentalix.gotmobi.ui.login.SmscodeActivity
import com.fentalix.gotmobi.ui.me.setting.SettingActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.ui.view.TitleBar
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Jobs L1–L6 (sign-in and account access), each started from the Me page, and S1's login deep links. */
@RunWith(AppTestRunner::class)
class LoginJobsTest {

    /**
     * These are getters, not stored values, so each access reads the server and Application of the
     * current test; the runner makes a new Application for each test.
     */
    private val server get() = TestSupport.server
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds MainActivity from the manifest's launcher intent and runs it through setup, so its
     * views exist before a test clicks them.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    /** Logged out, the Me page's user name opens LoginActivity. */
    private fun openLogin(): ActivityController<LoginActivity> {
        val main = main()
        main.findViewById<View>(R.id.navigation_me).performClick()
        // Idling lets the Me page finish attaching before its user name view is looked up.
        TestSupport.idle()
        main.findViewById<View>(R.id.userNameTv).performClick()
        // The click only queues the intent, so the login page is built by hand from it.
        val intent = TestSupport.nextStarted(main)
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
    }

    /**
     * Fails the test when the next queued start is for another class, so a flow that jumps to an
     * unexpected page stops at this point.
     */
    private fun <A : Activity> open(cls: Class<A>, from: Activity): A {
        val intent = TestSupport.nextStarted(from)
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * setText fires the field's text watchers, so the form's checks run just as they would while
     * typing.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps "send code" and waits for the countdown that follows the stand-in's answer. */
    private fun Activity.sendCode() {
        // The wait ends when the countdown becomes visible, after the backend has answered. The
        // text must then read the full 60 from send_sms_after, which shows the countdown has only
        // just started.
        tap(R.id.sendSmsTv)
        TestSupport.waitFor("the code sent") { findViewById<View>(R.id.countdownTv).visibility == View.VISIBLE }
        assertEquals(getString(R.string.send_sms_after, "60"), text(R.id.countdownTv))
    }

    /**
     * Three things must agree: the app reports a login, it saved this phone, and the backend maps
     * the saved token to the same phone. The !! fails the test when the backend does not know the
     * token.
     */
    private fun assertSignedIn(phone: String) {
        assertTrue(LoginNetUtils.isLogin())
        assertEquals(phone, LoginNetUtils.getPhoneNum())
        assertEquals(phone, server.userByToken(LoginNetUtils.getToken())!!.phone)
    }

    private fun signInWithPassword(login: LoginActivity, phone: String, password: String) {
        login.type(R.id.username, phone)
        login.type(R.id.password, password)
        // The button must already be enabled here, meaning the form accepted the phone and
        // password.
        assertTrue(login.findViewById<View>(R.id.login).isEnabled)
        login.tap(R.id.login)
        TestSupport.waitFor("sign-in") { login.isFinishing }
        // A successful sign-in ends the login page with RESULT_OK, which lets the caller tell it
        // apart from backing out.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertSignedIn(phone)
    }

    /** L1, with the mistakes of a too-short password and an unticked agreement first: the form refuses them, then the right one signs in. */
    @Test
    fun l1_signInWithPhoneAndPassword() {
        val phone = TestSupport.newAccount()
        val login = openLogin().get()
        login.type(R.id.username, phone)
        // Five characters are too short: the button stays disabled and the field shows
        // invalid_password.
        login.type(R.id.password, "abc12")
        assertFalse(login.findViewById<View>(R.id.login).isEnabled)
        assertEquals(login.getString(R.string.invalid_password), login.findViewById<EditText>(R.id.password).error.toString())
        assertFalse(LoginNetUtils.isLogin())
        // The keyboard's Done with the agreement unticked sends nothing, as the disabled button would not.
        login.type(R.id.password, "abc123")
        // The agreement starts ticked, so this tap unticks it; the tap after the check ticks it
        // again before the real sign-in.
        login.tap(R.id.agreement1Tv)
        login.findViewById<EditText>(R.id.password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The loading view staying GONE shows that no request was sent.
        assertEquals(View.GONE, login.findViewById<View>(R.id.loading).visibility)
        login.tap(R.id.agreement1Tv)

        signInWithPassword(login, phone, "abc123")
    }

    /** L2: the code the stand-in sent signs in. */
    @Test
    fun l2_signInWithSmsCode() {
        val phone = TestSupport.newAccount()
        val login = openLogin().get()
        // Switches the page to code sign-in, which uses smsEt in place of the password.
        login.tap(R.id.changeSmsTv)
        login.type(R.id.username, phone)
        login.sendCode()
        // lastSmsCode reads the code the backend issued for this phone under a purpose name; each
        // flow uses its own (signIn, signUp, updatePass, phoneCode).
        login.type(R.id.smsEt, server.lastSmsCode(phone, "signIn"))
        assertTrue(login.findViewById<View>(R.id.login).isEnabled)
        login.tap(R.id.login)
        TestSupport.waitFor("sign-in") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertSignedIn(phone)
    }

    /**
     * L3: code → password and invitation code (a mistyped one refused, then mended on the same page) → success page →
     * back on the sign-in page holding the phone, which then signs in.
     */
    @Test
    fun l3_register() {
        // An existing account whose promotionCode is used as the invitation code below.
        val inviter = server.user(TestSupport.newAccount())
        // A fresh number: 166 followed by eight digits of nanoTime, so a clash with an earlier
        // account is unlikely. For example, nanoTime ending in 12345678 gives 16612345678.
        val phone = (16600000000L + System.nanoTime() % 100000000L).toString()
        val loginController = openLogin()
        val login = loginController.get()
        login.tap(R.id.register)
        // Peeking leaves the intent queued for open() and keeps a copy to pair with the result
        // later.
        val smsIntent = shadowOf(login).peekNextStartedActivity()
        val sms = open(SmscodeActivity::class.java, login)
        sms.type(R.id.username, phone)
        sms.sendCode()
        sms.type(R.id.smsEt, server.lastSmsCode(phone, "signUp"))
        sms.tap(R.id.nextBtn)
        TestSupport.waitFor("the code checked") { sms.isFinishing }
        // The SMS page's result is handed to the login page, which then starts RegisterActivity
        // with it.
        shadowOf(login).receiveResult(smsIntent, Activity.RESULT_OK, shadowOf(sms).resultIntent)

        val register = open(RegisterActivity::class.java, login)
        register.type(R.id.password, "pass1234")
        register.type(R.id.password2, "pass1234")
        register.type(R.id.invitation, "NOSUCH1")
        register.tap(R.id.registerBtn)
        // A wrong invitation code keeps the page open with the backend's message shown; texts
        // gathers every text in the view tree.
        TestSupport.waitFor("the code refused") { TestSupport.texts(register.window.decorView).contains("推广码不存在") }
        register.type(R.id.invitation, inviter.promotionCode)
        register.tap(R.id.registerBtn)
        TestSupport.waitFor("sign-up") { register.isFinishing }
        // The backend record must hold the MD5 of the chosen password and the inviter's code.
        assertEquals(TestSupport.md5("pass1234"), server.user(phone)!!.passwordMd5)
        assertEquals(inviter.promotionCode, server.user(phone)!!.invitedBy)

        val done = open(RegisterSuccessActivity::class.java, register)
        // The success page's countdown starts at 3.
        assertEquals(done.getString(R.string.regist_success_quit_hint, "3"), done.text(R.id.countdownTv))
        // Moves the looper clock four seconds ahead, past the 3-second countdown, so the page's
        // delayed return to the login page runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val back = TestSupport.nextStarted(done)
        assertEquals(LoginActivity::class.java.name, back.component?.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        // CLEAR_TOP together with newIntent mimics returning to the existing login page, so the
        // same instance gets the new phone in its username field.
        loginController.newIntent(back)
        assertEquals(phone, login.text(R.id.username))
        // Signing up does not sign in; the new password is used to sign in next.
        assertFalse(LoginNetUtils.isLogin())

        signInWithPassword(login, phone, "pass1234")
    }

    /** L4: code → new password → the success page; the stand-in holds the new password. */
    @Test
    fun l4_resetForgottenPassword() {
        val phone = TestSupport.newAccount()
        val login = openLogin().get()
        login.tap(R.id.forgetPwdTv)
        val smsIntent = shadowOf(login).peekNextStartedActivity()
        val sms = open(SmscodeActivity::class.java, login)
        assertEquals(sms.getString(R.string.forget_password), sms.text(R.id.typePhoneHintTv))
        sms.type(R.id.username, phone)
        sms.sendCode()
        sms.type(R.id.smsEt, server.lastSmsCode(phone, "updatePass"))
        sms.tap(R.id.nextBtn)
        // Here the SMS page finishes right away on the tap, with no wait, whereas in sign-up the
        // check waits for the backend.
        assertTrue(sms.isFinishing)
        shadowOf(login).receiveResult(smsIntent, Activity.RESULT_OK, shadowOf(sms).resultIntent)

        val forget = open(ForgetPasswordActivity::class.java, login)
        forget.type(R.id.password, "newpass1")
        forget.type(R.id.password2, "newpass1")
        forget.tap(R.id.nextBtn)
        TestSupport.waitFor("the password changed") { forget.isFinishing }
        val shown = open(ChangePwdSuccessActivity::class.java, forget)
        assertTrue(TestSupport.texts(shown.window.decorView).contains("密码修改成功"))
        assertEquals(TestSupport.md5("newpass1"), server.user(phone)!!.passwordMd5)
        // Resetting the password leaves the app signed out.
        assertFalse(LoginNetUtils.isLogin())
    }

    /**
     * L5: a password sign-in the stand-in refuses with "code lognin" (locked after wrong passwords) opens the
     * SMS check by its deep link; the code sent to the saved phone signs in and the check ends RESULT_OK.
     */
    @Test
    fun l5_reverifySavedPhoneBySms() {
        val phone = TestSupport.newAccount()
        // The lock flag makes the backend refuse this account's password sign-in; the write is
        // synchronized on the server because the backend's threads read the same record.
        synchronized(server) { server.user(phone)!!.passlocking = 1 }
        val login = openLogin().get()
        login.type(R.id.username, phone)
        login.type(R.id.password, "abc123")
        login.tap(R.id.login)
        // The check page is started through the Application, not the login page, so the start is
        // queued on the Application's shadow.
        TestSupport.waitFor("the check page asked for") { shadowOf(app).peekNextStartedActivity() != null }
        val deepLink = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("gotmobi://${app.packageName}/goCheckSmsCode"), deepLink.data)
        // resolveActivity confirms that the manifest maps this deep link to CheckSmsCodeActivity.
        assertEquals(CheckSmsCodeActivity::class.java.name, app.packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)
        assertFalse(LoginNetUtils.isLogin())

        val check = Robolectric.buildActivity(CheckSmsCodeActivity::class.java, deepLink).setup().get()
        // The hint shows the saved phone, which the check page uses without the user typing it.
        assertEquals(check.getString(R.string.check_sms_code, phone), check.text(R.id.typePhoneHintTv))
        check.sendCode()
        check.type(R.id.smsEt, server.lastSmsCode(phone, "phoneCode"))
        check.tap(R.id.nextBtn)
        TestSupport.waitFor("the check") { check.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        assertSignedIn(phone)
        // A successful check also caches the user under user_info, the key that
        // SpUtils.removeUserInfo clears.
        assertTrue(SpUtils.getString(check, "user_info")!!.contains(phone))
    }

    /** L6: each agreement link opens its own page in BaseWebViewActivity. */
    @Test
    fun l6_agreementAndPrivacyPages() {
        val login = openLogin().get()
        for ((id, title, page) in listOf(
            Triple(R.id.agreement4Tv, "用户协议", "userAgreement.html"),
            Triple(R.id.agreement2Tv, "隐私政策", "privacyPolicy.html")
        )) {
            // The link text is the page title in brackets, and the web page's title bar must match
            // it.
            assertEquals("《$title》", login.text(id))
            login.tap(id)
            val web = open(BaseWebViewActivity::class.java, login)
            assertEquals(title, web.findViewById<TitleBar>(R.id.titlebar).getTitle())
            val ll = web.findViewById<LinearLayout>(R.id.llWebview)
            // The WebView is taken as the last child of llWebview; the cast fails if the layout
            // puts something else last.
            val webView = ll.getChildAt(ll.childCount - 1) as WebView
            // Only the URL's ending is checked, so the test passes whatever base path comes before
            // the page file.
            assertTrue(shadowOf(webView).lastLoadedUrl.endsWith(page))
        }
    }

    /** S1: logged out, Me → settings → account reaches LoginActivity through LoginNetUtils' /gologin deep link. */
    @Test
    fun s1_loginGatedActionOpensLoginByDeepLink() {
        val main = main()
        main.findViewById<View>(R.id.navigation_me).performClick()
        TestSupport.idle()
        main.tap(R.id.settingIv)
        val setting = open(SettingActivity::class.java, main)
        // Logged out, this tap queues LoginNetUtils' deep link rather than an ordinary page start.
        setting.tap(R.id.accountLinear)
        val deepLink = TestSupport.nextStarted(setting)
        assertEquals(Uri.parse("gotmobi://${app.packageName}/gologin"), deepLink.data)
        // The link is resolved through the manifest, so an intent-filter change that drops the
        // gologin path fails here.
        assertEquals(LoginActivity::class.java.name, app.packageManager.resolveActivity(deepLink, 0)!!.activityInfo.name)
    }
}
