/*
 * Tests the sign-in rules under Robolectric: form checks read back from
 * LoginViewModel.loginFormState, LoginActivity's button and agreement tick, the LoginSms stream
 * after a refused SMS send, and RespHelper.handleLogin with gate types 3, 0 and 2. LoginNetUtils
 * holds the login flag and token for the whole process. So the gate test sets them itself before
 * each step rather than relying on what earlier tests left. Server calls finish on other threads,
 * so results are polled with TestSupport.waitFor.
 */
package com.fentalix.gotmobi

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.login.LoginFormState
import com.fentalix.gotmobi.ui.login.LoginSms
import com.fentalix.gotmobi.ui.login.LoginViewModel
import com.fentalix.gotmobi.ui.login.LoginViewModelFactory
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.RespHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules sign-in rests on: the login form (LoginViewModel, LoginActivity) and RespHelper's login gate. */
@RunWith(AppTestRunner::class)
class LoginRulesTest {

    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun viewModel() = LoginViewModelFactory().create(LoginViewModel::class.java)

    /**
     * Launches MainActivity with the package's launcher intent and runs it through setup, so it is
     * resumed before any intents are sent to it.
     */
    private fun launchMain() = Robolectric.buildActivity(
        MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup()

    /**
     * The !! makes an intent that matches no Activity fail the test at once instead of yielding
     * null.
     */
    private fun resolves(intent: Intent) = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name

    /** Phone: 11 characters when it starts with 1, else any non-blank text; password > 5; code = 6; agreement ticked. */
    @Test
    fun loginForm_phonePasswordCodeAndAgreement() {
        val vm = viewModel()
        // The tick is read from the view's selected state; a fresh TextView is unselected, which
        // is how the unticked case below is built.
        val agreed = TextView(app).apply { isSelected = true }
        // Both helpers read the LiveData value straight after the call, which works only because
        // the view model sets it before returning.
        fun pwd(user: String, password: String, agreement: TextView = agreed): LoginFormState {
            vm.loginDataChanged(user, password, agreement)
            return vm.loginFormState.value!!
        }
        fun sms(user: String, code: String): LoginFormState {
            vm.loginDataChangedWithSms(user, code, agreed)
            return vm.loginFormState.value!!
        }
        assertTrue(pwd("13800000000", "abc123").isDataValid)
        assertTrue(pwd("user@mail.example", "abc123").isDataValid)
        // "1380000000" starts with 1 but has 10 characters, so the 11-character rule rejects it.
        assertEquals(R.string.invalid_username, pwd("1380000000", "abc123").usernameError)
        // A single space counts as blank, so the any-text rule for other usernames does not accept
        // it.
        assertEquals(R.string.invalid_username, pwd(" ", "abc123").usernameError)
        // "abc12" has 5 characters, one short of the more-than-5 rule.
        assertEquals(R.string.invalid_password, pwd("13800000000", "abc12").passwordError)
        val notAgreed = pwd("13800000000", "abc123", TextView(app))
        assertTrue(notAgreed.isAgreementError)
        assertFalse(notAgreed.isDataValid)
        assertTrue(sms("13800000000", "123456").isDataValid)
        assertEquals(R.string.invalid_sms_code, sms("13800000000", "12345").smsCodeError)
        // Seven digits also fail; only the six-digit code passes.
        assertFalse(sms("13800000000", "1234567").isDataValid)
    }

    /** Unticking the agreement disables the button, and a tap anyway asks for consent and sends nothing. */
    @Test
    fun loginButton_needsTheAgreement() {
        val phone = TestSupport.newAccount()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username).setText(phone)
        login.findViewById<EditText>(R.id.password).setText("abc123")
        val button = login.findViewById<View>(R.id.login)
        // With a phone and a 6-character password the button starts enabled, so the agreement
        // starts ticked on this screen.
        assertTrue(button.isEnabled)
        login.findViewById<View>(R.id.agreement1Tv).performClick()
        assertFalse(button.isEnabled)
        // performClick runs the click listener even on a disabled view, so this checks that the
        // handler itself refuses to sign in.
        button.performClick()
        TestSupport.idle()
        assertTrue(TestSupport.texts(login.window.decorView).contains("请先同意用户协议和隐私政策"))
        assertFalse(login.findViewById<View>(R.id.loading).visibility == View.VISIBLE)
        assertFalse(LoginNetUtils.isLogin())

        login.findViewById<View>(R.id.agreement1Tv).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        // A successful sign-in finishes the page; the wait polls until it does.
        TestSupport.waitFor("sign-in") { login.isFinishing }
        assertTrue(LoginNetUtils.isLogin())
    }

    /** A refused SMS send reaches the page once, with the server's message (not also the generic failure). */
    @Test
    fun sendSms_refusalReportedOnce() {
        val vm = viewModel()
        val seen = ArrayList<LoginSms>()
        // observeForever needs no lifecycle owner and records every emission, so a second, generic
        // message would show up in the list.
        vm.loginSms.observeForever { seen.add(it) }
        vm.sendSms("16999999999")
        TestSupport.waitFor("the refusal") { seen.isNotEmpty() }
        assertEquals(listOf(LoginSms(false, "该手机号未注册")), seen)
    }

    /**
     * RespHelper's gate, logged out: type 3 sends the main page (CLEAR_TOP) the login link, which the running main
     * page opens; type 0 opens nothing. Logged in with an expired token: the 401 logs out, opens the login page and
     * closes the Activity (type 2).
     */
    @Test
    fun respHelperGate_typesAndExpiredToken() {
        LoginNetUtils.saveLogin(false)
        val mainController = launchMain()
        val main = mainController.get()
        // test() subscribes at once, so the request runs and the gate acts while the main page is
        // current.
        val gated = Net.userApi.userInfo().compose(RespHelper.handleLogin<UserInfo>(main, 3)).test()
        val home = TestSupport.nextStarted(main)
        assertEquals(Uri.parse("gotmobi://${app.packageName}/main"), home.data)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(MainActivity::class.java.name, resolves(home))
        // Robolectric does not deliver started intents by itself; handing it to the running
        // controller triggers MainActivity's handling, which starts the login page.
        mainController.newIntent(home)
        assertEquals(LoginActivity::class.java.name, resolves(TestSupport.nextStarted(main)))
        TestSupport.waitFor("the gate") { gated.isTerminated }
        // The gated stream ends without emitting the user info.
        gated.assertNoValues()

        Net.userApi.userInfo().compose(RespHelper.handleLogin<UserInfo>(main, 0)).test()
        assertNull(shadowOf(main).peekNextStartedActivity())

        // A token the server does not know, with the login flag set, makes userInfo answer 401.
        LoginNetUtils.saveToken("no-such-token")
        LoginNetUtils.saveLogin(true)
        val page = launchMain().get()
        val expired = Net.userApi.userInfo().compose(RespHelper.handleLogin<UserInfo>(page, 2)).test()
        TestSupport.waitFor("the 401") { expired.isTerminated }
        assertEquals(401, (expired.errors().single() as ApiException).code)
        assertFalse(LoginNetUtils.isLogin())
        assertTrue(page.isFinishing)
        assertEquals(LoginActivity::class.java.name, resolves(TestSupport.nextStarted(page)))
    }
}
