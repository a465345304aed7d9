/*
 * Shows a sign-up confirmation that counts down for three seconds and then returns to
 * LoginActivity. It forwards this screen's own extras, so the phone reaches the sign-in page. The
 * timer is kept in a field so that onDestroy can cancel it.
 */
package com.fentalix.gotmobi.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityRegisterSuccessBinding

class RegisterSuccessActivity : AppCompatActivity() {

  private lateinit var mContext: AppCompatActivity
  private lateinit var binding: ActivityRegisterSuccessBinding
  private var timer: CountDownTimer? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRegisterSuccessBinding.inflate(layoutInflater)
    setContentView(binding.root)
    mContext = this
    window.decorView.systemUiVisibility =
      window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    binding.countdownTv.text = resources.getString(
      R.string.regist_success_quit_hint,
      "3"
    )
    // Counts 3000 ms in 1000 ms ticks; adding 1 to the whole seconds left rounds up, e.g. 2400 ms
    // left shows "3".
    timer = object : CountDownTimer(3000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        binding.countdownTv.text = resources.getString(
          R.string.regist_success_quit_hint,
          "${millisUntilFinished / 1000 + 1}"
        )
      }

      override fun onFinish() {
        mContext.startActivity(Intent(mContext, LoginActivity::class.java).apply {
          // back to the sign-in page underneath, which takes the phone in onNewIntent
          addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
          // Inside apply this resolves to the activity's incoming intent, not the new one.
          intent.extras?.let {
            putExtras(it)
          }
        })
        finish()
      }
    }.start()
  }

  override fun onDestroy() {
    // Cancelling stops onFinish from launching the sign-in page after this screen is gone.
    timer?.cancel()
    timer = null
    super.onDestroy()
  }
}
