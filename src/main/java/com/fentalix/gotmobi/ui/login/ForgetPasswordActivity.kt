/*
 * Collects a new password twice for the phone number passed in the launching intent. It checks
 * that both entries have at least six characters and match, then sends the MD5 hex of the password
 * with the phone and SMS code in an update request. The activity is its own ILoading, so the
 * request drives the loading view through the overrides at the bottom. On success it opens the
 * success screen and closes itself.
 */
package com.fentalix.gotmobi.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fentalix.gotmobi.databinding.ActivityForgetPasswordBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.UpdatePwdReq
import java.security.MessageDigest
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils

class ForgetPasswordActivity : AppCompatActivity(), ILoading {

    lateinit var binding: ActivityForgetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ORing keeps the existing flags and adds the light status bar flag, which draws
        // status-bar icons dark.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        binding.clearPwdIv.setOnClickListener {
            binding.password.setText("")
        }
        binding.clearPwdIv2.setOnClickListener {
            binding.password2.setText("")
        }
        val phone = intent.getStringExtra("phone")
        // A missing code extra is sent as an empty string instead of null.
        val smsCode = intent.getStringExtra("sms_code") ?: ""
        binding.nextBtn.setOnClickListener {
            // Each field needs six or more characters, so "12345" in either field stops here with
            // a snackbar.
            if (TextUtils.isEmpty(binding.password.text) || binding.password.text.length < 6 ||
                TextUtils.isEmpty(binding.password2.text) || binding.password2.text.length < 6
            ) {
                SnackbarUtils.Short(binding.password, "请至少输入6位密码~").show()
                return@setOnClickListener
            }
            if (!TextUtils.equals(binding.password.text, binding.password2.text)) {
                SnackbarUtils.Short(binding.password, "两次密码不一致").show()
                return@setOnClickListener
            }
            // Without a phone extra, nothing is sent and no message is shown.
            phone?.let {

                val newPwd = binding.password.text.toString().md5()
                Net.api.updatePwd(UpdatePwdReq(phone, newPwd, smsCode)).compose(RespHelper.handleStatusWithEmptyResp())
                    .subscribe(object : AbstractNextSubscribe<EmptyResp>(this) {
                        override fun onNext(t: EmptyResp) {
                            SnackbarUtils.Short(binding.password, "修改密码成功~").show()
                            // Finishing after starting the success screen keeps back navigation
                            // from returning to this form.
                            startActivity(Intent(this@ForgetPasswordActivity, ChangePwdSuccessActivity::class.java))
                            finish()
                        }

                    }.handleLoading(this))
            }

        }
    }

    private fun String.md5(): String {
        val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray(Charsets.UTF_8))
        return bytes.hex()
    }

    // Lowercase hex, two digits per byte
    private fun ByteArray.hex(): String {
        // For example, byte 0x0A becomes "0a" and byte -1 becomes "ff", so a 16-byte MD5 digest
        // yields 32 characters.
        return joinToString("") { "%02x".format(it) }
    }

    /**
     * These three overrides only toggle binding.loading; success and error both hide it and ignore
     * their message.
     */
    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
    }
}
