/*
 * Shows a wallet sub-screen built only from its layout, with dark status-bar icons.
 */
package com.fentalix.gotmobi.ui.me.wallet

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.R

class MobiManagerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobi_manger)
        // ORing keeps any flags already on the decor view and adds only the light-status-bar flag.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
