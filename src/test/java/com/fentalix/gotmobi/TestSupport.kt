package com.fentalix.gotmobi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.SendSmsReq
import com.fentalix.gotmobi.network.bean.SignInReq
import com.fentalix.gotmobi.network.bean.SignUpReq
import maqj.com.lib.network.login.LoginNetUtils
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicLong

/** Shared steps of the tests: waiting for the app, and accounts on the backend stand-in. */
object TestSupport {
    val server: BackendServer get() = BackendServer.shared()
    private val nextPhone = AtomicLong(15000000000L + (System.nanoTime() % 100000) * 1000)

    /** Runs the main looper until [cond] holds, so network answers posted to it are drawn. */
    fun waitFor(what: String, timeoutMs: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun md5(s: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(s.toByteArray())))

    /** A fresh account registered through the app's own Api (SMS code read from the stand-in). */
    fun newAccount(password: String = "abc123"): String {
        val phone = nextPhone.incrementAndGet().toString()
        Net.api.sendSms(SendSmsReq(phone, "signUp")).blockingFirst()
        val code = server.lastSmsCode(phone)
        Net.api.smsCheck(com.fentalix.gotmobi.network.bean.CheckSmsReq(phone, code)).blockingFirst()
        Net.api.signUp(SignUpReq(phone, md5(password), "")).blockingFirst()
        return phone
    }

    /** Signs [phone] in as the app does after a password login. */
    fun login(phone: String, password: String = "abc123") {
        val resp = Net.api.signIn(SignInReq(phone, "", md5(password))).blockingFirst()
        LoginNetUtils.saveToken(resp.data.token)
        LoginNetUtils.loginSuccess(phone, 1)
    }

    /** The activity the app asked to start last, or fails. */
    fun nextStarted(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")

    fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View) {
            if (x.visibility == View.VISIBLE) {
                if (x is TextView) out.add(x.text.toString())
                if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
            }
        }
        walk(v)
        return out
    }
}
