package com.fentalix.gotmobi.ui.view

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface

/**
 * Opens the site's Steam binding page for a result. The page hands the bound account back through
 * the "app" JavaScript interface: steamToken("<steamid>^<token>") ends the screen with RESULT_OK
 * and the String extra "steamToken".
 */
class BindSteamWebViewActivity : BaseWebViewActivity() {

    companion object {
        fun start(context: Activity, url: String, title: String, requestCode: Int) {
            val intent = Intent(context, BindSteamWebViewActivity::class.java)
                .putExtra(BaseWebViewActivity.EXTRA_URL, url)
                .putExtra(BaseWebViewActivity.EXTRA_TITLE, title)
            context.startActivityForResult(intent, requestCode)
        }
    }

    @JavascriptInterface
    fun steamToken(steamToken: String) {
        runOnUiThread {
            setResult(Activity.RESULT_OK, Intent().putExtra("steamToken", steamToken))
            finish()
        }
    }
}
