/*
 * Lists the devices logged in to the account, taken from UserInfo.logindata, and logs out the one
 * picked. It shows the cached "user_info" JSON first, then reqUserInfo loads fresh data, rewrites
 * the cache and posts it on EventBus. A click on a password-login account stores the device in
 * item, launches CheckSmsCodeActivity with request code 1, and onActivityResult logs the device
 * out on success. Other accounts log out at once. Each successful logout calls reqUserInfo again,
 * so the list mirrors the server.
 */
package com.fentalix.gotmobi.ui.me.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.fentalix.gotmobi.databinding.ActivityLoginDeviceListBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.LoginAddress
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.CheckSmsCodeActivity
import com.fentalix.gotmobi.uitls.GsonUtils

import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class LoginDeviceListActivity : AppCompatActivity() {
    private lateinit var mBinding: ActivityLoginDeviceListBinding
    private lateinit var adapter: LoginDeviceListAdaptor

    private var userInfo: UserInfo?=null
    /**
     * Device waiting for logout while the SMS check is open.
     */
    private var item: LoginAddress?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding= ActivityLoginDeviceListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Re-reads the cached user at click time instead of using the userInfo field, so
        // reqUserInfo's latest cache write decides whether the SMS check is needed.
        adapter= LoginDeviceListAdaptor {
            val userInfo= SpUtils.getString(this,"user_info")
            val info: UserInfo? = GsonUtils.get().fromJson(userInfo, UserInfo::class.java)
            // password-login accounts confirm by SMS code before logging a device out
            if (info?.pwdLogin()==true){
                val intent=Intent(this, CheckSmsCodeActivity::class.java)
                startActivityForResult(intent,1)
                // Set after the launch; the result comes back through onActivityResult, which runs
                // later.
                this.item=it
            }else{
                logout(it)
            }
        }
        mBinding.rv.adapter=adapter
        // Cached JSON fills the list before the network reply arrives.
        val userInfo= SpUtils.getString(this,"user_info")
        if (!TextUtils.isEmpty(userInfo)){
            this.userInfo= Gson().fromJson(userInfo, UserInfo::class.java)
            if(this.userInfo!=null){
                userData()
            }
        }
        reqUserInfo()
    }

    private fun userData() {
        userInfo?.let {
            // A null logindata keeps the rows that were already shown.
            it.logindata?.let { it1 -> adapter.setNewData(it1) }
        }

    }
    /**
     * Runs on open and after each logout, replacing userInfo, the list and the cached JSON.
     */
    private fun reqUserInfo(){
        Net.userApi
            .userInfo()
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(
            object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    userInfo=t
                    if (userInfo != null) {
                        userData()
                        SpUtils.put(
                            baseContext,
                            "user_info",
                            Gson().toJson(t)
                        )
                    }
                    EventBus.getDefault().post(t)
                }
            }
                .handleLoading(mBinding.titleBar)
                .snakbarView(mBinding.titleBar))
    }

    /**
     * Logs out the device by its uidval; success reloads the user instead of removing the row
     * locally.
     */
    private fun logout(item: LoginAddress){
        Net.userApi
            .commonDeviceLogout(item.uidval)
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(
                object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(resp: EmptyResp) {
                        SnackbarUtils.Long(mBinding.titleBar,"登出成功").show()
                        reqUserInfo()
                    }
                }
                    .handleLoading(mBinding.titleBar)
                    .snakbarView(mBinding.titleBar)
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the launch in the adapter callback; a cancelled check logs
        // nothing out.
        if (requestCode==1&&resultCode== RESULT_OK){
            if (item!=null){
                logout(item!!)
            }
        }

    }
}
