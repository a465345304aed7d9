package com.fentalix.gotmobi.ui.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.databinding.ActivityBaseWebviewBinding

/**
 * Shows a web page under the title bar. Opened for a result, the page answers through the "app"
 * JavaScript interface: finishWithType(type) ends the screen with RESULT_OK and the Int extra "type".
 */
open class BaseWebViewActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        fun start(context: Context?, url: String, title: String?) {
            context?.startActivity(startForResult(context, url, title))
        }

        fun startForResult(context: Context?, url: String, title: String?): Intent {
            val intent = Intent(context, BaseWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }
    }

    protected lateinit var binding: ActivityBaseWebviewBinding
    protected lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titlebar.setTitle(intent.getStringExtra(EXTRA_TITLE))
        webView = WebView(this)
        webView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.llWebview.addView(webView)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, "app")
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding.progress.progress = newProgress
                binding.progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    /**
     * Called by the page: 2 asks to change the listing's price, 3 to take it off the shelf.
     */
    @JavascriptInterface
    fun finishWithType(type: Int) {
        runOnUiThread {
            setResult(Activity.RESULT_OK, Intent().putExtra("type", type))
            finish()
        }
    }
}
