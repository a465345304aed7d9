/*
 * Shows a confirmation screen for the name and ID number passed in the launching intent, then
 * submits them as either a direct real-name check or an Alipay authorization round trip. When
 * logon_id is null the button posts the real-name request directly. Otherwise the server returns a
 * cert_verify_id and an order string, and the Alipay SDK runs on a worker thread. Its result
 * reaches a main-looper Handler, which extracts auth_code and user_id and reports them with the
 * stored cert_verify_id. Both success paths set RESULT_OK, refetch the profile, cache it, post it
 * on EventBus and close the screen.
 */
package com.fentalix.gotmobi.ui.me.info.auth

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.fentalix.gotmobi.alipay.PayResult
import com.fentalix.gotmobi.databinding.ActivityAuthInfoBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AlipayAuthRealNameReq
import com.fentalix.gotmobi.network.bean.AlipayAuthResp
import com.fentalix.gotmobi.network.bean.AlipayAuthUserReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.uitls.GsonUtils

import java.net.URLEncoder

import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class AuthInfoActivity : AppCompatActivity() {

    private lateinit var mContext: AppCompatActivity

    /**
     * Identity data from the intent; its logon_id picks the flow, and reqRealName dereferences it
     * with !!, so it must be set before the button is pressed.
     */
    private var detail: AlipayAuthUserReq? = null

    /**
     * When false, the confirm button does nothing in either flow; it defaults to true if the extra
     * is absent.
     */
    private var auth: Boolean = false

    /**
     * Seeded from the cached "user_info" JSON in onCreate and replaced when reqUserInfo receives a
     * fresh profile.
     */
    private var userInfo: UserInfo? = null

    /**
     * Filled from the alipayAuthUser response; alipayAuthResult sends no notice while it is still
     * null.
     */
    var certVerifyId: String? = null

    private lateinit var mBinding: ActivityAuthInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this

        mBinding = ActivityAuthInfoBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        //字体颜色黑色改变
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or window.decorView.systemUiVisibility

        // The non-null cast requires start to have put the extra; a missing extra makes this line
        // throw.
        detail = intent.getSerializableExtra(KEY_DETAIL) as AlipayAuthUserReq
        auth = intent.getBooleanExtra(KEY_AUTH, true)
        detail?.let {
            mBinding.nameTv.text = "真实姓名：${it.user_name}"
            mBinding.idCardTv.text = "身份证号：${it.cert_no}"

            // A null Alipay account means a plain real-name check, so the account row is hidden.
            if (it.logon_id == null) {
                mBinding.titleBar.setTitle("实名认证")
                mBinding.detailTv.text =
                    "请确认填写的姓名及身份证号和你本人的且正确无误，错误信息将导致认证不通过，非本人信息会影响网站功能使用（如提现）。"
                mBinding.alipayTv.visibility = View.GONE
                mBinding.sureBtn.setOnClickListener {
                    if (auth) {
                        reqRealName()
                    }
                }
            } else {
                mBinding.alipayTv.text = "支付宝账号：${it.logon_id}"
                mBinding.sureBtn.setOnClickListener { _ ->
                    if (auth) {
                        // The server response supplies both the id kept for the later notice and
                        // the order string handed to the SDK.
                        Net.userApi.alipayAuthUser(it)
                            .compose(RespHelper.handleLogin(mContext, LoginType.LOGIN_TYPE_START_AND_FINISHED))
                            .subscribe(object : AbstractNextSubscribe<AlipayAuthResp>() {
                                override fun onNext(resp: AlipayAuthResp) {
                                    certVerifyId = resp.cert_verify_id
                                    startAlipay(resp.infoStr)
                                }
                            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
                    }
                }
            }
        }

        val userInfoStr: String? = SpUtils.getString(this, "user_info")
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfo = GsonUtils.get().fromJson(userInfoStr, UserInfo::class.java)
        }
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread, and the result map
     * is posted to mHandler as message 1.
     */
    internal fun startAlipay(payParams: String) {
        val alipayRunnable = Runnable {
            val alipay = PayTask(this@AuthInfoActivity);
            val result = alipay.payV2(payParams, true);
            val msg = Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
        Thread(alipayRunnable).start();
    }

    /**
     * Bound to the main looper so the snackbars and network calls started from handleMessage run
     * on the UI thread.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // Any status other than 9000, or a success with a null result string, shows
                    // the failure snackbar and stops.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultInfo = payResult.getResultStatus()
                    // resultStatus 为 9000 表示授权成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        val result = payResult.result

                        if (result == null) {
                            SnackbarUtils.Short(mBinding.titleBar, "授权失败").show()
                            return
                        }

                        // 从 key=value&key=value 形式的结果中取出 auth_code 和 user_id
                        var authCode: String? = null
                        var userId: String? = null
                        // For "success=true&auth_code=abc&user_id=208" this yields authCode "abc"
                        // and userId "208". Other keys are ignored, and a repeated key keeps its
                        // last value.
                        result.split("&").forEach {
                            it.split("=").let { pairs ->
                                if (TextUtils.equals(pairs[0], "auth_code")) {
                                    authCode = pairs[1]
                                } else if (TextUtils.equals(pairs[0], "user_id")) {
                                    userId = pairs[1]
                                }
                            }
                        }
                        alipayAuthResult(authCode, userId)

                    } else {
                        SnackbarUtils.Short(mBinding.titleBar, "授权失败").show()
                    }
                }
            }
        }
    }

    /**
     * Sends the notice only when the verify id and both parsed values are present; otherwise it
     * returns without any message.
     */
    private fun alipayAuthResult(authCode: String?, userId: String?) {
        if (certVerifyId != null && authCode != null && userId != null) {
            Net.userApi
                .alipayAuthNotice(authCode, userId, certVerifyId!!, "app")
                .compose(RespHelper.handleStatusWithEmptyResp())
                .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(resp: EmptyResp) {
                        SnackbarUtils.Short(mBinding.titleBar, "认证成功").show()
                        // -1 is Activity.RESULT_OK, which the caller receives for request code 1.
                        setResult(-1)
                        reqUserInfo()
                    }
                }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
        }
    }


    private fun reqRealName() {
        // The name is URL-encoded as UTF-8, so Chinese characters become %XX sequences; the ID
        // number is sent unchanged.
        val user_name = URLEncoder.encode(detail!!.user_name, "utf8")
        val cert_no = detail!!.cert_no
        Net.userApi.alipayAuthRealName(AlipayAuthRealNameReq(user_name!!, cert_no!!))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(resp: EmptyResp) {
                    SnackbarUtils.Short(mBinding.titleBar, "认证成功").show()
                    setResult(-1)
                    reqUserInfo()
                }

            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }


    /**
     * Shared final step of both flows. The screen finishes only inside onNext, after the new
     * profile arrives.
     */
    private fun reqUserInfo() {
        Net.userApi.userInfo()
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    userInfo = t
                    if (userInfo != null) {
                        // Overwrites the same "user_info" key that onCreate reads, so the next
                        // launch starts from the updated profile.
                        SpUtils.put(baseContext, "user_info", Gson().toJson(t))
                    }
                    // Broadcasts the new profile so that EventBus subscribers elsewhere can
                    // refresh.
                    EventBus.getDefault().post(t)
                    finish()
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

    companion object {
        private const val KEY_AUTH = "AUTH"
        private const val KEY_DETAIL = "DETAIL"

        /**
         * Opens the screen for a result with request code 1; auth decides whether confirming
         * submits anything.
         */
        fun start(context: AppCompatActivity, auth: Boolean, detail: AlipayAuthUserReq) {
            val intent = Intent(context, AuthInfoActivity::class.java)
            intent.putExtra(KEY_AUTH, auth)
            intent.putExtra(KEY_DETAIL, detail)
            context.startActivityForResult(intent, 1)
        }
    }
}
