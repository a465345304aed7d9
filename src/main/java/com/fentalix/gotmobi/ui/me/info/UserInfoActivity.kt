/*
 * Shows the signed-in user's profile and lets the user edit the nickname and email. onCreate first
 * paints a UserInfo parsed from the "user_info" preference, then asks the server for a fresh copy.
 * Every source writes the shared userInfo field and calls userData, which fills in the views.
 * Nickname and email edits go from a dialog to a server call, then update userInfo, rewrite the
 * cache and post the object on EventBus. onEvent in this activity also receives these posts.
 * onActivityResult routes results from the SMS screens to identity entry or password reset.
 */
package com.fentalix.gotmobi.ui.me.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityUserInfoBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.UpdateEmailReq
import com.fentalix.gotmobi.network.bean.UpdateNicknameReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.CheckSmsCodeActivity
import com.fentalix.gotmobi.ui.login.ForgetPasswordActivity
import com.fentalix.gotmobi.ui.login.SmscodeActivity
import com.fentalix.gotmobi.ui.me.info.auth.AuthInputActivity
import com.fentalix.gotmobi.ui.view.dialog.EmailFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.NicknameFragmentDialog
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import maqj.com.lib.network.login.LoginType

class UserInfoActivity: AppCompatActivity() {
    private lateinit var binding : ActivityUserInfoBinding
    /**
     * Current profile, null until the cache or the server supplies one. userData and the auth
     * click handler read it, and the nickname and email updates change it in place before caching
     * it again.
     */
    private var userInfo: UserInfo? = null

    companion object {
        /**
         * Used both when starting SmscodeActivity for a password change and when starting
         * CheckSmsCodeActivity before identity entry. onActivityResult tests this code before any
         * other.
         */
        private const val REQ_SMS_CODE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val window = window
        // OR keeps the flags already set and adds the light-status-bar flag, so the status bar
        // icons draw dark.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        initView()

        // 从本地获取 UserInfo 更新 UI
        val str = SpUtils.getString(this, "user_info")
        // also stores the parsed object in userInfo before the null test. An empty or missing
        // preference skips parsing and leaves userInfo null, so the screen waits for reqUserInfo.
        if (!TextUtils.isEmpty(str) && Gson().fromJson(str, UserInfo::class.java)
                .also { userInfo = it } != null) {
            userData()
        }
        // 调用接口获取最新 UserInfo
        reqUserInfo()

        // Pairs with the unregister in onDestroy. Without this call, UserInfo posts from other
        // screens would not refresh this one.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Default EventBus delivery runs on the posting thread, so the repaint is pushed to the main
     * thread. Posts this activity makes after registering also arrive here and trigger another
     * userData pass.
     */
    @Subscribe
    fun onEvent(userInfo: UserInfo) {
        this.userInfo = userInfo
        runOnUiThread { this.userData() }
    }

    private fun initView(){
        binding.steamLinear.setOnClickListener {
            startActivity(Intent(this, DealInfoActivity::class.java))
        }
        binding.safeCenterLinear.setOnClickListener {
            val intent = Intent(this, SafeCenterActivity::class.java)
            startActivity(intent)
        }
        binding.nicknameLinear.setOnClickListener {
            NicknameFragmentDialog().sureAction {
                updateNickName(it)
            }.show(supportFragmentManager, "NicknameFragmentDialog")
        }
        binding.emailLinear.setOnClickListener {
            EmailFragmentDialog().sureAction { data -> updateEmail(data) }
                .show(supportFragmentManager, "EmailFragmentDialog")
        }
        binding.changePwdLinear.setOnClickListener {
            SmscodeActivity.start(this, REQ_SMS_CODE, 1)
        }
    }

    private fun reqUserInfo(){
        Net.userApi.userInfo()
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    // Replaces whatever the cache supplied. The fresh copy is painted, saved under
                    // "user_info" for the next launch and broadcast to subscribers.
                    userInfo = t
                    if (userInfo != null) {
                        userData()
                        // 保存到本地
                        SpUtils.put(baseContext, "user_info", Gson().toJson(t))
                    }
                    EventBus.getDefault().post(t)
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    fun updateNickName(nickname: String) {
        Net.userApi.updateNickname( UpdateNicknameReq(nickname))
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    // The label changes even when userInfo is null. In that case nothing is cached
                    // or posted.
                    binding.usernameTv.setText(nickname)
                    if (userInfo != null) {
                        // Changes the shared object in place, so the saved JSON and the posted
                        // event carry the new nickname along with every unchanged field.
                        userInfo?.nickname  = nickname
                        // 保存到本地
                        SpUtils.put(baseContext, "user_info", Gson().toJson(userInfo))
                        EventBus.getDefault().post(userInfo)
                    }
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    fun updateEmail(email: String) {
        Net.userApi.updateEmail(UpdateEmailReq(email))
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    // Marks the email as bound directly, the same state userData sets for a
                    // non-empty mailbox.
                    binding.mailStatusTv.isSelected = true
                    binding.mailStatusTv.text = "已绑定"
                    binding.mailTv.setText(email)
                    if (userInfo != null) {
                        userInfo?.mailbox = email
                        // 保存到本地
                        SpUtils.put(baseContext, "user_info", Gson().toJson(userInfo))
                        EventBus.getDefault().post(userInfo)
                    }
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    private fun userData(){
        // The !! uses below rely on this check.
        if (userInfo == null) return

        binding.usernameTv.setText(userInfo!!.nickname ?: "")
        // A null or empty phone shows the unbound state and clears the number. Each branch sets
        // selection, label and text, so a repaint replaces the earlier state.
        if (TextUtils.isEmpty(userInfo!!.phone)) {
            binding.phoneStatusTv.isSelected = false
            binding.phoneStatusTv.text = "未绑定"
            binding.phoneTv.setText("")
        } else {
            binding.phoneStatusTv.isSelected = true
            binding.phoneStatusTv.text = "已绑定"
            binding.phoneTv.setText(userInfo!!.phone)
        }
        if (TextUtils.isEmpty(userInfo!!.mailbox)) {
            binding.mailStatusTv.isSelected = false
            binding.mailStatusTv.text = "未绑定"
            binding.mailTv.setText("")
        } else {
            binding.mailStatusTv.isSelected = true
            binding.mailStatusTv.text = "已绑定"
            binding.mailTv.setText(userInfo!!.mailbox)
        }
        if (! userInfo!!.hasAuth()){
            binding.authTv.isSelected = false
            binding.authTv.text = "实名认证填写身份证"
            // Password-login users must pass an SMS check first, and its RESULT_OK opens
            // AuthInputActivity through onActivityResult. Other users go straight to identity
            // entry. The lambda reads userInfo at click time, so a later refresh changes the path.
            binding.authLinear.setOnClickListener {
                if (userInfo?.pwdLogin() == true) {
                    startActivityForResult(Intent(this, CheckSmsCodeActivity::class.java), REQ_SMS_CODE)
                } else {
                    startActivity(Intent(this, AuthInputActivity::class.java))
                }
            }
        }else{
            binding.authTv.isSelected = true
            binding.authTv.text = "已实名"
        }

        //等级状态
        if(userInfo!!.steam == null){
            binding.userLevelTv.setText("Lv1")
        }else{
            binding.userLevelTv.setText(userInfo!!.steam!!.level)
        }

        // 图片
        if (userInfo!!.steam != null && ! TextUtils.isEmpty(userInfo!!.steam!!.avatarfull))
            Glide.with(this).load(userInfo!!.steam!!.avatarfull)
                .error(R.drawable.bg_withe_circle)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.avatarIv)

        // steamid
        binding.dealInfoTv.setText(userInfo!!.steamid ?: "")
    }

    /**
     * Request code 1 carries "phone" and "sms_code" on to ForgetPasswordActivity. REQ_SMS_CODE
     * comes back from CheckSmsCodeActivity (RESULT_OK with no data) and opens identity entry.
     * Results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_SMS_CODE && resultCode == RESULT_OK) {
            startActivity(Intent(this, AuthInputActivity::class.java))
        } else if (resultCode == RESULT_OK && null != data) {
            val phone = data.getStringExtra("phone")
            if (requestCode == 1) {
                val intent = Intent(this, ForgetPasswordActivity::class.java)
                intent.putExtra("phone", phone)
                intent.putExtra("sms_code", data.getStringExtra("sms_code"))
                startActivity(intent)
            }
        }
    }
}
