/*
 * Checks a six-digit SMS code for the phone number held by LoginNetUtils and signs the user in
 * with it. The resend link sends a new code, and after a successful send a 60-second countdown
 * takes its place. The next button is enabled only while the field holds six characters. A
 * successful sign-in stores the token, then fetches the profile, caches it as JSON, posts it on
 * EventBus and finishes with RESULT_OK. Network calls report progress through the ILoading
 * callbacks, which show or hide the loading view.
 */
package com.fentalix.gotmobi.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityCheckSmsCodeBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.LoginResp
import com.fentalix.gotmobi.network.bean.SendSmsReq2
import com.fentalix.gotmobi.network.bean.SignInReq
import com.fentalix.gotmobi.network.bean.UserInfo
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class CheckSmsCodeActivity : AppCompatActivity(), ILoading {

    private lateinit var binding: ActivityCheckSmsCodeBinding
    /**
     * The current resend countdown. It is null before the first send and again after destroy.
     */
    private var cdt: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckSmsCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        // Without a stored phone number nothing can be sent or checked, so the screen closes
        // before any listener is set.
        if (TextUtils.isEmpty(LoginNetUtils.getPhoneNum())) {
            finish()
            return
        }
        binding.typePhoneHintTv.text = resources.getString(R.string.check_sms_code,
            LoginNetUtils.getPhoneNum())
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.nextBtn.setOnClickListener {
            // The click handler checks the code again instead of relying only on the button's
            // enabled state.
            if (!isSmsCodeValid(binding.smsEt.text.toString())) {
                SnackbarUtils.Short(binding.root, resources.getString(R.string.invalid_sms_code))
                        .gravityFrameLayout(Gravity.TOP)
                        .danger().show()
                return@setOnClickListener
            }
            checkSmsCode()
        }
        binding.sendSmsTv.setOnClickListener {
            // A missing phone number is sent as an empty string. The countdown starts only on a
            // successful response, and the success message goes to the loading handler.
            Net.userApi.sendSmsCode(SendSmsReq2(LoginNetUtils.getPhoneNum() ?: ""))
                .compose(RespHelper.handleStatusWithEmptyResp())
                .subscribe(object : AbstractNextSubscribe<EmptyResp>(this@CheckSmsCodeActivity) {
                    override fun onNext(resp: EmptyResp) {
                        startCountdown()
                    }
                }.handleLoading(this, resources.getString(R.string.send_sms_success)))
        }
        binding.smsEt.apply {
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
                // handling still runs.
                return@setOnEditorActionListener false
            }
        }
    }

    public fun startCountdown() {
        binding.sendSmsTv.visibility = View.GONE
        // Shows 60 before the timer reports. Later ticks show the remaining seconds, truncated.
        binding.countdownTv.text = resources.getString(R.string.send_sms_after, "60")
        binding.countdownTv.visibility = View.VISIBLE
        // Cancelling the old timer first stops a second send from leaving two timers writing the
        // same label.
        cdt?.cancel()
        cdt = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(second: Long) {
                // The argument is the milliseconds left, and integer division truncates, so 59400
                // ms shows as 59.
                binding.countdownTv.text = resources.getString(R.string.send_sms_after, "${(second / 1000)}")
            }

            override fun onFinish() {
                binding.sendSmsTv.visibility = View.VISIBLE
                binding.countdownTv.visibility = View.GONE
            }

        }
        cdt?.start()
    }

    private fun checkSmsCode() {
        Net.api.signIn(
                SignInReq(
                        LoginNetUtils.getPhoneNum() ?: "",
                        binding.smsEt.text.toString(),
                        "")
        )
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<LoginResp>() {
                override fun onNext(resp: LoginResp) {
                    // The token is stored before the profile request is made.
                    LoginNetUtils.saveToken(resp.token)
                    // reached from a sign-in that the server sent here: the code sign-in logs in
                    if (!LoginNetUtils.isLogin()) LoginNetUtils.loginSuccess(LoginNetUtils.getPhoneNum() ?: "", 1)
                    Toast.makeText(
                        binding.root.context.applicationContext,
                        "验证成功",
                        Toast.LENGTH_LONG
                    ).show()
                    // The result is set here as well as after the profile loads, so the caller
                    // already gets RESULT_OK if the profile request does not succeed.
                    setResult(RESULT_OK)
                    reqUserInfo()
                }
            }.handleLoading(this).snakbarView(binding.root))
    }

    private fun reqUserInfo() {
        Net.userApi.userInfo()
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    // The profile is cached as JSON under the "user_info" key and posted as a
                    // UserInfo object to EventBus subscribers before the screen closes.
                    SpUtils.put(baseContext, "user_info", Gson().toJson(t))
                    EventBus.getDefault().post(t)
                    setResult(RESULT_OK)
                    finish()
                }
            })
    }

    private fun refreshNextBtnEnable() {
        binding.nextBtn.isEnabled = isSmsCodeValid(binding.smsEt.text.toString())
    }

    private fun isSmsCodeValid(smsCode: String): Boolean {
        // Only the length is checked, so "123456" and "abc123" pass while "12345" and "" fail.
        return !TextUtils.isEmpty(smsCode) && smsCode.length == 6
    }

    /**
     * These three ILoading callbacks are driven by handleLoading. They show the loading view when
     * a request starts and hide it on success or on error.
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

    override fun onDestroy() {
        // Cancelling stops any further ticks from touching the binding after the screen is
        // destroyed.
        cdt?.cancel()
        cdt = null
        super.onDestroy()
    }
}
