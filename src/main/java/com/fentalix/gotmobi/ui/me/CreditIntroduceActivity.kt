/*
 * Shows a static credit-explanation page with dark status-bar icons.
 */
package com.fentalix.gotmobi.ui.me

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.R

class CreditIntroduceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_introduce)
        // OR-ing keeps the existing UI flags and adds the light-status-bar flag, which draws dark
        // icons.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
