package com.fentalix.gotmobi.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import maqj.com.lib.network.login.LoginNetUtils
import org.json.JSONObject

/**
 * Opens the Steam sign-in page. When a loaded page carries Steam's sign-in cookie, that page's
 * cookies are saved as a JSON object (name to value) through LoginNetUtils.saveSteamCookie and the
 * screen closes with RESULT_OK. Until then nothing is saved.
 */
class LoginSteamWebViewActivity : BaseWebViewActivity() {

    companion object {
        private const val STEAM_LOGIN_COOKIE = "steamLoginSecure"

        fun start(context: Context, url: String, title: String) {
            context.startActivity(newIntent(context, url, title))
        }

        fun start(activity: Activity, url: String, title: String, requestCode: Int) {
            activity.startActivityForResult(newIntent(activity, url, title), requestCode)
        }

        private fun newIntent(context: Context, url: String, title: String): Intent {
            return Intent(context, LoginSteamWebViewActivity::class.java)
                .putExtra(BaseWebViewActivity.EXTRA_URL, url)
                .putExtra(BaseWebViewActivity.EXTRA_TITLE, title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                saveSteamCookie(url)
            }
        }
    }

    private fun saveSteamCookie(url: String) {
        val cookies = JSONObject()
        CookieManager.getInstance().getCookie(url)?.split(";")?.forEach {
            val pair = it.trim().split("=", limit = 2)
            if (pair.size == 2) {
                cookies.put(pair[0], pair[1])
            }
        }
        if (!cookies.has(STEAM_LOGIN_COOKIE)) return
        LoginNetUtils.saveSteamCookie(cookies.toString())
        setResult(Activity.RESULT_OK)
        finish()
    }
}
