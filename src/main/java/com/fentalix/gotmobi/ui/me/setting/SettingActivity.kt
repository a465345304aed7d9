/*
 * Wires the rows of the settings screen to actions: a confirmed logout, the account page or the
 * login flow depending on login state, and two web pages for the user agreement and privacy
 * policy. The logout row is hidden when LoginNetUtils reports no login at creation, and the
 * account row checks login again on each click. Logout goes through a confirm dialog into
 * logout(), which calls signOut and closes the screen once the response is handled.
 */
package com.fentalix.gotmobi.ui.me.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.JPushInterface

import com.lxj.xpopup.XPopup
import com.fentalix.gotmobi.databinding.ActivitySettingBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.ui.me.info.UserInfoActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity

import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

/**
 *    desc   : 设置
 */
class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root);

        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR// 状态栏图标使用深色

        // Fixed literal; the label changes only when this string is edited.
        binding.versionTv.text = "0.4.8"
        binding.logoutLinear.setOnClickListener {
            XPopup.Builder(this)
                .asConfirm("提示", "确定要退出登录吗？") {
                    logout()
                }.show()
        }
        // Checked once in onCreate; logging in from this screen does not show the row again until
        // the activity is recreated.
        if (!LoginNetUtils.isLogin()) {
            binding.logoutLinear.visibility = View.GONE
        }
        binding.accountLinear.setOnClickListener {
            if (LoginNetUtils.isLogin()) {
                startActivity(Intent(this, UserInfoActivity::class.java))
            } else {
                // When there is no login, LoginNetUtils starts its login flow with
                // LOGIN_TYPE_START instead of opening the profile.
                LoginNetUtils.handleLogin(this, LoginType.LOGIN_TYPE_START)
            }
        }

        // Writes the push registration ID to logcat at error level under the tag "haha".
        Log.e("haha", "registrationID = ${JPushInterface.getRegistrationID(this)}");

        binding.userAgreementLinear.setOnClickListener {
            BaseWebViewActivity.start(this,"https://www.app-site.example/public/help/userAgreement.html","用户协议")
        }

        binding.privateLinear.setOnClickListener {
            BaseWebViewActivity.start(this,"https://www.app-site.example/public/help/privacyPolicy.html","隐私政策")
        }

    }

    /**
     * Both the success and API-error paths clear the login (flag and cached user, posting
     * LoginStatusEvent(3)) and close the screen.
     */
    private fun logout() {
        Net.userApi.signOut()
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(resp: EmptyResp) {
                    LoginNetUtils.clearLogin()
                    finish()
                }

                override fun apiError(exception: ApiException) {
                    // Runs the base subscriber's error handling first, then clears the login as
                    // the success path does.
                    super.apiError(exception)
                    LoginNetUtils.clearLogin()
                    finish()
                }
            }
                .handleLoading(binding.titleBar)
                .snakbarView(binding.logoutLinear)
            )
    }

}
