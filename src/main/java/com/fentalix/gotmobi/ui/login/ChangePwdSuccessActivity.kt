/*
 * Shows a static confirmation screen after a password change, asking for dark status-bar icons by
 * adding the light-status-bar flag to the existing system UI flags.
 */
package com.fentalix.gotmobi.ui.login

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.R

class ChangePwdSuccessActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_pwd_success)
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }
}
