/*
 * Shows the shop's name and online state, and lets the user switch the shop online or offline and
 * set an automatic offline time. Cached user JSON in shared preferences fills the screen at once;
 * a network fetch then replaces it, redraws the views and re-caches it. Each switch change builds
 * a request from the current state of both switches. A successful request triggers a refetch, so
 * the switches follow the server.
 */
package com.fentalix.gotmobi.ui.stock.shop

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.fentalix.gotmobi.databinding.ActivityShopManagerBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.ShopMangerReq
import com.fentalix.gotmobi.network.bean.UserInfo
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class ShopManagerActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityShopManagerBinding

    private var userInfo: UserInfo? = null

    /**
     * Set only by the time dialog's cancel callback, and used up by the next uncheck of the
     * auto-offline switch.
     */
    private var cancelOffline = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityShopManagerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // dark status bar icons
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        var userInfoStr = SpUtils.getString(this, "user_info")
        if (!TextUtils.isEmpty(userInfoStr)) {
            var gson = Gson()
            userInfo = gson.fromJson(userInfoStr, UserInfo::class.java)
            if (userInfo != null) {
                userData()
            }
        }
        reqUserInfo()
        // Registered after the cached state is applied, so that first render does not send a
        // request.
        viewBinding.onlineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.autoOfflineSwitch.isEnabled = true
            } else {
                // Going offline clears and locks the auto-offline switch, which can only be used
                // while the shop is online.
                viewBinding.autoOfflineSwitch.isChecked = false
                viewBinding.autoOfflineSwitch.isEnabled = false
            }
            shopOnlineChange(null)
        }

        viewBinding.autoOfflineSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checking the switch only opens the time dialog; the request goes out once a time
                // is confirmed.
                SetTimeDialog().setOnListener({ time ->
                    shopOnlineChange(time)
                }, {
                    // The flag must be set before unchecking, because changing isChecked runs the
                    // listener below right away.
                    cancelOffline = true
                    viewBinding.autoOfflineSwitch.isChecked = false
                }).show(supportFragmentManager, "SetTimeDialog")
            } else {
                // A set flag means this uncheck came from the dialog's cancel path, so the flag is
                // cleared and nothing is sent.
                if (cancelOffline) {
                    cancelOffline = false
                } else {
                    shopOnlineChange(null)
                }
            }
        }
    }

    private fun reqUserInfo() {
        Net.userApi.userInfo().compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(resp: UserInfo) {
                    userInfo = resp
                    if (userInfo != null) {
                        userData()
                        SpUtils.put(
                            this@ShopManagerActivity.baseContext,
                            "user_info",
                            Gson().toJson(resp)
                        )
                    }
                    EventBus.getDefault().post(userInfo)
                }
            }.handleLoading(viewBinding.titleBar).snakbarView(viewBinding.titleBar))
    }

    /**
     * Copies userInfo into the views. It can enable the auto-offline switch but never disables or
     * checks it, so that switch keeps whatever state the listeners last left.
     */
    private fun userData() {
        if (userInfo == null) {
            return
        }
        viewBinding.shopNameTv.text = if (userInfo?.nickname != null) userInfo?.nickname else ""
        viewBinding.onlineSwitch.isEnabled = true
        // Only isOnline == 1 counts as online; any other value leaves the switch unchecked.
        viewBinding.onlineSwitch.isChecked = userInfo?.isOnline == 1
        if (viewBinding.onlineSwitch.isChecked) {
            viewBinding.autoOfflineSwitch.isEnabled = true
        }
    }

    private fun shopOnlineChange(time: String?) {
        // Both values are read from the switches at call time. For example, online on with
        // auto-offline off gives (true, 2), and auto-offline on gives 1.
        val onlineReq = ShopMangerReq(
            viewBinding.onlineSwitch.isChecked,
            if (viewBinding.autoOfflineSwitch.isChecked) 1 else 2
        )
        onlineReq.autoOffLineDate = time
        Net.userApi.shopOnlineManger(onlineReq)
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(resp: EmptyResp) {
                    SnackbarUtils.Long(viewBinding.titleBar, "操作成功~").info().show()
                    setResult(RESULT_OK)
                    if (viewBinding.onlineSwitch.isChecked) {
                        viewBinding.autoOfflineSwitch.isEnabled = true
                    }
                    // Refetching brings the switches and the cache back in line with the server
                    // after the change.
                    reqUserInfo()
                }

            }.handleLoading(viewBinding.titleBar).snakbarView(viewBinding.titleBar))
    }
}
