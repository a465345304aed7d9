/*
 * Runs the network layer against the test backend. Each call goes from an API interface on Net or
 * Network through one of RespHelper's transformers into a TestObserver, and await waits until that
 * stream ends. The tests check that a success envelope is unwrapped, that an error envelope or a
 * failed connection becomes an ApiException, and that the login gate starts LoginActivity instead
 * of emitting. The token must be saved and the login marked in LoginNetUtils before any userApi
 * call that needs them.
 */
package com.fentalix.gotmobi

import com.fentalix.gotmobi.network.Api
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.SendSmsReq
import com.fentalix.gotmobi.network.bean.SignInReq
import com.fentalix.gotmobi.ui.login.LoginActivity
import io.reactivex.Observable
import io.reactivex.observers.TestObserver
import maqj.com.lib.network.Network
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.exception.CustomException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.RespHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class NetTest {

    /**
     * Subscribes at once and blocks the test thread until the stream completes or errors, so
     * values() and errors() are final when they are read.
     */
    private fun <T> await(o: Observable<T>): TestObserver<T> {
        val t = o.test()
        TestSupport.waitFor("the call") { t.isTerminated }
        return t
    }

    /** S2: a success is unwrapped to its data, and the token then rides on every userApi call. */
    @Test
    fun s2_successUnwrappedAndLoginHeaderSent() {
        val phone = TestSupport.newAccount()
        val login = await(Net.api.signIn(SignInReq(phone, "", TestSupport.md5("abc123"))).compose(RespHelper.handleStatus()))
        // values().single() fails the test unless handleStatus emitted exactly one unwrapped
        // value, and its token is stored before userApi is used.
        LoginNetUtils.saveToken(login.values().single().token)
        LoginNetUtils.loginSuccess(phone, 1)

        val user = await(Net.userApi.userInfo().compose(RespHelper.handleStatus()))
        assertEquals(phone, user.values().single().phone)
    }

    /** S2: an error envelope becomes an ApiException carrying the server's status and message. */
    @Test
    fun s2_errorEnvelopeBecomesApiException() {
        val phone = TestSupport.newAccount()
        val t = await(Net.api.signIn(SignInReq(phone, "", TestSupport.md5("wrong1"))).compose(RespHelper.handleStatus()))
        // The cast fails the test if the error is of any other type.
        val e = t.errors().single() as ApiException
        assertEquals(1, e.errorType)
        assertTrue(e.code != 200)
        assertTrue(e.msg.isNotEmpty())
    }

    /** S2: an EmptyResp success is passed on whole; a call that cannot connect becomes ApiException(0, NETWORK_ERROR). */
    @Test
    fun s2_emptyRespPassedOnAndNetworkFailureMapped() {
        val sent = await(Net.api.sendSms(SendSmsReq("13700000001", "signUp")).compose(RespHelper.handleStatusWithEmptyResp()))
        assertTrue(sent.values().single().isSuccess)

        // A client for the same Api on port 1 of the local host, where the test expects no server,
        // so the request fails before any envelope arrives.
        val offline = Network.INSTANCE.getApi("http://127.0.0.1:1/", Api::class.java, false)
        val failed = await(offline.sendSms(SendSmsReq("13700000001", "signUp")).compose(RespHelper.handleStatusWithEmptyResp()))
        val e = failed.errors().single() as ApiException
        assertEquals(0, e.errorType)
        assertEquals(CustomException.NETWORK_ERROR, e.code)
    }

    /** S2: the login gate sends a logged-out user to the login page and emits nothing. */
    @Test
    fun s2_loginGateOpensLoginPage() {
        LoginNetUtils.saveLogin(false)
        val app = RuntimeEnvironment.getApplication()
        // Subscribed without await so that the started activity is checked first and the end of
        // the stream second.
        val t = Net.userApi.userInfo().compose(RespHelper.handleLogin(app, 2)).test()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        TestSupport.waitFor("the gate") { t.isTerminated }
        t.assertNoValues()
    }
}
