/*
 * Runs the sign-up screen for a phone number passed in the "phone" extra. The user enters a
 * password twice and an optional invitation code. Text watchers re-check both passwords on every
 * edit and enable the register button only when they are valid. register() sends the phone, an MD5
 * hex of the password and the code to Net.api.signUp. ILoading callbacks show and hide the loading
 * overlay. On success it opens RegisterSuccessActivity with the same phone, saves the phone
 * through LoginNetUtils and closes this screen.
 */
package com.fentalix.gotmobi.ui.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.databinding.ActivityRegisterBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.SignUpReq
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import android.content.Intent
import java.security.MessageDigest

class RegisterActivity : AppCompatActivity(), ILoading {

  lateinit var mContext: AppCompatActivity

  var phone: String? = null

  private lateinit var binding: ActivityRegisterBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRegisterBinding.inflate(layoutInflater)
    setContentView(binding.root)
    mContext = this
    window.decorView.systemUiVisibility =
      window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // register() later dereferences phone with !!, so the screen is closed here when the extra is
    // missing.
    phone = intent.getStringExtra("phone")
    if (phone == null) {
      finish()
    }

    binding.backIv.setOnClickListener {
      finish()
    }

    binding.password.afterTextChanged {
      binding.clearPwdIv.visibility =
        if (TextUtils.isEmpty(binding.password.text)) View.INVISIBLE else View.VISIBLE
      // The button state depends on both fields, so each field's watcher recomputes it.
      binding.registerBtn.isEnabled = checkPwd()
    }
    binding.password2.afterTextChanged {
      binding.clearPwdIv2.visibility =
        if (TextUtils.isEmpty(binding.password2.text)) View.INVISIBLE else View.VISIBLE
      binding.registerBtn.isEnabled = checkPwd()
    }
    binding.invitation.afterTextChanged {
      binding.clearInvitationIv.visibility =
        if (TextUtils.isEmpty(binding.invitation.text)) View.INVISIBLE else View.VISIBLE
    }
    // Done on the invitation field submits only when the passwords already pass checkPwd;
    // returning false leaves the keyboard's default handling in place.
    binding.invitation.setOnEditorActionListener { v, actionId, event ->
      if (actionId == EditorInfo.IME_ACTION_DONE && checkPwd()) {
        if (binding.registerBtn.isEnabled) {
          binding.registerBtn.performClick()
        }
      }
      false
    }
    binding.registerBtn.setOnClickListener {
      register()
    }
  }

  /**
   * Both entries must be 6 to 16 characters and identical, e.g. "abc123"/"abc123" passes, while
   * "abc12"/"abc12" fails on length.
   */
  private fun checkPwd(): Boolean {
    return !TextUtils.isEmpty(binding.password.text) && !TextUtils.isEmpty(binding.password2.text) &&
      binding.password.text.length in (6..16) && binding.password2.text.length in (6..16) &&
      TextUtils.equals(binding.password2.text, binding.password.text)
  }

  private fun register() {
    Net.api.signUp(
      SignUpReq(
        phone = phone!!,
        password = md5(binding.password.text.toString()),
        promotionCode = binding.invitation.text.toString()
      )
    ).compose(RespHelper.handleStatusWithEmptyResp()).subscribe(object :
        AbstractNextSubscribe<EmptyResp>(this) {
        // Reached only after RespHelper's status handling accepts the response; the success screen
        // gets the phone so it can pass it on to the sign-in page.
        override fun onNext(resp: EmptyResp) {
          mContext.startActivity(
            Intent(mContext, RegisterSuccessActivity::class.java).apply {
              putExtra("phone", phone)
            }
          )
          LoginNetUtils.savePhoneNum(phone!!)
          finish()
        }
      }.handleLoading(this))
  }

  @SuppressLint("DefaultLocale")
  private fun md5(input: String): String {
    // The server receives this digest, never the typed password; the empty invitation text is sent
    // as an empty string.
    val bytes = MessageDigest.getInstance("MD5").digest(input.toByteArray())
    return bytes.hex()
  }

  /**
   * Each byte becomes two lowercase hex digits, so a 16-byte MD5 digest yields 32 characters.
   */
  private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }

  override fun showLoading() {
    binding.loading.visibility = View.VISIBLE
  }

  override fun successWithLoading(successStr: String?) {
    binding.loading.visibility = View.GONE
  }

  /**
   * Errors only hide the overlay here; the fields keep their contents so the user can retry.
   */
  override fun errorWithLoading(errorStr: String) {
    binding.loading.visibility = View.GONE
  }
}
