/*
 * Shows one help article passed in by HelpCenterActivity: the title bar shows nav_title, and the
 * text view renders content as HTML.
 */
package com.fentalix.gotmobi.ui.me.help

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.ui.view.TitleBar

class HelpCenterDetailActivity : AppCompatActivity() {
    private lateinit var titlebar: TitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_detail)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR//状态栏亮色模式
        titlebar = findViewById(R.id.titleBar)

        val tv: TextView = findViewById(R.id.tv)

        // The key must match the simple name the sender used; the cast requires the extra to be
        // present.
        val helpDetail =
            intent.getSerializableExtra(HelpDetailResp::class.java.simpleName) as HelpDetailResp
        titlebar.setTitle(helpDetail.nav_title)
        tv.text = Html.fromHtml(helpDetail.content)
    }
}
