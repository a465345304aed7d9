/*
 * Collects a phone number and a six-digit SMS code and returns them to the launching screen
 * through setResult. For source 2 both values are returned without a server check; for any other
 * source the code is first verified with smsCheck and only the phone is returned. Text watchers
 * keep the Next button enabled only while both fields pass the local format checks. A successful
 * sendSms call starts a 60-second CountDownTimer, held in cdt, that hides the send link until the
 * timer ends. The ILoading overrides show and hide the loading overlay, and this activity is
 * passed to handleLoading on each request.
 */
package com.fentalix.gotmobi.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivitySmscodeBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.CheckSmsReq
import com.fentalix.gotmobi.network.bean.SendSmsReq
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils

class SmscodeActivity : AppCompatActivity(), ILoading {
    private lateinit var binding: ActivitySmscodeBinding
    /**
     * Only the value 2 selects the forgot-password branch in the Next handler, so any other value
     * goes through checkSmsCode.
     */
    private var source = 1      // 1 注册  2 忘记密码
    private var cdt: CountDownTimer? = null

    companion object {
        const val KEY_SOURCE = "source"        // 进入短信界面的来源. 1. 注册  2. 修改密码
        const val KEY_PHONE = "phone"
        const val KEY_SMS_CODE = "sms_code"

        /**
         * The third argument is passed as the request code, so the caller must match that same
         * number in onActivityResult to read KEY_PHONE and KEY_SMS_CODE.
         */
        fun start(mContext: FragmentActivity, source: Int, resultCode: Int) {
            val intent = Intent(mContext, SmscodeActivity::class.java)
            intent.putExtra(KEY_SOURCE, source)
            mContext.startActivityForResult(
                intent, resultCode
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmscodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The flag is ORed in so that flags already set on the decor view are kept.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        source = intent.getIntExtra(KEY_SOURCE, 1)
        if (source == 2) {
            binding.apply {
                typePhoneHintTv.text = resources.getString(R.string.forget_password)
            }
        }
        binding.apply {
            backIv.setOnClickListener {
                finish()
            }
            nextBtn.setOnClickListener {
                // Both checks run again here because the IME Done path and a stale enabled state
                // can reach this handler.
                if (!isUserNameValid(username.text.toString())) {
                    SnackbarUtils.Short(username, resources.getString(R.string.invalid_username))
                        .gravityFrameLayout(Gravity.TOP)
                        .danger().show()
                    return@setOnClickListener
                }
                if (!isSmsCodeValid(smsEt.text.toString())) {
                    SnackbarUtils.Short(username, resources.getString(R.string.invalid_sms_code))
                        .gravityFrameLayout(Gravity.TOP)
                        .danger().show()
                    return@setOnClickListener
                }
                // 1. 如果是注册流程, 去校验验证码
                // 2. 如果是忘记密码流程, 只需要拿着手机号码和验证码去下一步
                if (source == 2) {
                    // In this branch the code is not verified here; it travels back to the caller
                    // with the phone under KEY_SMS_CODE.
                    val phone = username.text.toString()
                    val intent = Intent().apply {
                        putExtra(KEY_PHONE, phone)
                        putExtra(KEY_SMS_CODE, smsEt.text.toString())
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    checkSmsCode()
                }
            }
            sendSmsTv.setOnClickListener {
                if (username.text != null) {
                    if (!isUserNameValid(username.text.toString())) {
                        SnackbarUtils.Short(root, resources.getString(R.string.invalid_username))
                            .gravityFrameLayout(Gravity.TOP)
                            .danger().show()
                        return@setOnClickListener
                    }
                }
                // The purpose string depends on source: "signUp" only for source 1, otherwise
                // "updatePass".
                Net.api.sendSms(SendSmsReq(username.text.toString(), if (source == 1) {
                    "signUp"
                } else {
                    "updatePass"
                })).compose(RespHelper.handleStatusWithEmptyResp()).subscribe(object: AbstractNextSubscribe<EmptyResp>(this@SmscodeActivity) {
                    override fun onNext(resp: EmptyResp) {
                        // The countdown starts only after the send succeeds, so a failed request
                        // leaves the send link visible for another try.
                        startCountdown()
                    }
                }.handleLoading(this@SmscodeActivity, resources.getString(R.string.send_sms_success)))
            }
            username.afterTextChanged {
                refreshNextBtnEnable()
                // The clear icon uses INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                clearUsernameIv.visibility = if (TextUtils.isEmpty(username.text)) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
            smsEt.apply {
                afterTextChanged {
                    refreshNextBtnEnable()
                }
                setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (binding.nextBtn.isEnabled) {
                            binding.nextBtn.performClick()
                        }
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default Done
                    // handling still runs after the click.
                    return@setOnEditorActionListener false
                }

            }
        }
    }

    internal fun startCountdown() {
        binding.sendSmsTv.visibility = View.GONE
        // The label is set to 60 before the timer starts, so it is not blank before the first
        // tick.
        binding.countdownTv.text = resources.getString(R.string.send_sms_after, "60")
        binding.countdownTv.visibility = View.VISIBLE
        // Cancelling the old timer keeps two timers from writing to the same label.
        cdt?.cancel()
        cdt = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 59400 ms left shows as 59.
                binding.countdownTv.text = resources.getString(R.string.send_sms_after, "${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                binding.sendSmsTv.visibility = View.VISIBLE
                binding.countdownTv.visibility = View.GONE
            }

        }.start()
    }

    /**
     * 校验短信验证码
     */
    private fun checkSmsCode() {
        val phone = binding.username.text.toString()
        // The phone is read before the request, so the result carries the number as it was at
        // click time even if the field is edited while the request is in flight.
        Net.api.smsCheck(CheckSmsReq(binding.username.text.toString(), binding.smsEt.text.toString())).compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object: AbstractNextSubscribe<EmptyResp>(this) {
                override fun onNext(resp: EmptyResp) {
                    val intent = Intent().apply {
                        putExtra(KEY_PHONE, phone)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }.handleLoading(this))
    }

    /**
     * 检查下一页的按钮是否可用
     */
    private fun refreshNextBtnEnable() {
        // The button is enabled only when both fields are valid; for example, an 11-character
        // username with a 5-character code keeps it disabled.
        binding.nextBtn.isEnabled =
            isUserNameValid(binding.username.text.toString()) && isSmsCodeValid(
                binding.smsEt.text.toString()
            )
    }

    /**
     * 检查用户名的合法性. 用户名需要是以1开头的11位
     */
    private fun isUserNameValid(username: String): Boolean {
        // Only the first character and the length are checked, so any 11 characters starting with
        // "1" pass, whether or not they are all digits.
        return !TextUtils.isEmpty(username) && username.startsWith("1") && username.length == 11
    }

    /**
     * 检查验证码的合法性. 6位
     */
    private fun isSmsCodeValid(smsCode: String): Boolean {
        // The code must be exactly 6 characters; its content is not checked, so 6 letters also
        // pass.
        return !TextUtils.isEmpty(smsCode) && smsCode.length == 6
    }

    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
    }

    override fun onDestroy() {
        // The timer is stopped here so that onTick and onFinish do not touch the binding after the
        // activity is destroyed.
        cdt?.cancel()
        cdt = null
        super.onDestroy()
    }
}
