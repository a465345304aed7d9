/*
 * Shows the user's saved common cities as a removable list and adds the city the server resolves
 * for the current IP. The list first comes from the UserInfo JSON cached under "user_info", then
 * reqUserInfo fetches fresh data, refreshes the list, rewrites the cache and posts the UserInfo on
 * EventBus. A remove click stores the address in addressStr; password-login accounts go through
 * CheckSmsCodeActivity, and onActivityResult finishes the removal only on success. Adding runs
 * getIpCity, a dialog that collects an SMS code, and then addCity. Every successful add or remove
 * calls reqUserInfo again, so the list always reflects the server.
 */
package com.fentalix.gotmobi.ui.me.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityLoginDeviceListBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.CommonAddressAddReq
import com.fentalix.gotmobi.network.bean.CommonAddressRemoveReq
import com.fentalix.gotmobi.network.bean.IpAddressResp
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.CheckSmsCodeActivity
import com.fentalix.gotmobi.ui.view.dialog.TypeSmsCodeDialog

import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class LoginAddressListActivity : AppCompatActivity() {
    companion object {
        /**
         * Request code that onActivityResult checks to tell that the result belongs to the SMS
         * check started for a removal.
         */
        private const val REQ_SMS_CODE = 1
    }
    private lateinit var mBinding: ActivityLoginDeviceListBinding
    private lateinit var adapter: LoginAddressListAdaptor
    /**
     * Latest known user, from the cache and then the server; its pwdLogin() decides whether
     * removal needs the SMS check.
     */
    private var userInfo: UserInfo?=null
    /**
     * Address waiting for removal, kept here because the SMS check returns through
     * onActivityResult, not through the adapter callback.
     */
    private var addressStr:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding= ActivityLoginDeviceListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // OR-ing adds the light status bar flag without clearing the flags already set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        mBinding.titleBar.setTitle("常用地址管理")
        mBinding.titleBar.setRightText("+新增常用地", ContextCompat.getColor(this, R.color.theme_green))
        // The add flow starts with the IP lookup, so the city offered is the one the server
        // resolves, not one the user types.
        mBinding.titleBar.setRightTvClickListener {
            getIpCity()
        }
        // The adapter calls this once per remove button click, with that row's address string.
        adapter= LoginAddressListAdaptor { str: String ->
            addressStr=str
            // password-login accounts confirm by SMS code before removing
            if (userInfo?.pwdLogin()==true){
                val intent=Intent(this, CheckSmsCodeActivity::class.java)
                startActivityForResult(intent,REQ_SMS_CODE)
            }else{
                remove(str)
            }
        }
        mBinding.rv.adapter=adapter
        // The cached JSON fills the list at once, before the network reply; an empty string skips
        // parsing.
        val userInfo= SpUtils.getString(this,"user_info")
        if (!TextUtils.isEmpty(userInfo)){
            this.userInfo= Gson().fromJson(userInfo, UserInfo::class.java)
            // Gson's fromJson can return null, so the list is filled only when parsing produced an
            // object.
            if(this.userInfo!=null){
                userData()
            }
        }
        // Runs even when the cache was used, so the cached list gets replaced by server data.
        reqUserInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelling or failing the SMS check removes nothing, and addressStr keeps its old value
        // until the next click.
        if (requestCode==REQ_SMS_CODE&& resultCode== RESULT_OK){
            if (addressStr!=null){
                remove(addressStr!!)
            }
        }

    }

    private fun userData() {
        userInfo?.let {
            // A null userCity leaves the adapter's current rows in place.
            it.userCity?.let { it1 -> adapter.setNewData(it1) }
        }

    }
    /**
     * Shared refresh after the screen opens and after each add or remove; it also updates the
     * cache that onCreate reads.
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
     * Success does not drop the row locally; it reloads the user so the server decides the new
     * list.
     */
    private fun remove(item:String){
        Net.userApi
            .commonAddressRemove(CommonAddressRemoveReq(item))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(
                object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(resp: EmptyResp) {
                        SnackbarUtils.Long(mBinding.titleBar, "移除成功").show()
                        reqUserInfo()
                    }
                }
                    .handleLoading(mBinding.titleBar)
                    .snakbarView(mBinding.titleBar)
            )
    }

    private fun getIpCity(){
        Net.userApi
            .ipCity()
            .compose<IpAddressResp>(RespHelper.handleStatus<IpAddressResp>())
            .subscribe(
                object : AbstractNextSubscribe<IpAddressResp>() {
                    override fun onNext(resp: IpAddressResp) {
                        // Without a city there is nothing to save, so the flow stops with a
                        // snackbar and no dialog opens.
                        if (resp.city==null){
                            SnackbarUtils.Long(mBinding.titleBar,"获取地址失败").show()
                            return
                        }
                        // The dialog passes the typed code s to addCity, together with the IP
                        // lookup result.
                        TypeSmsCodeDialog { s ->
                            addCity(resp,s)
                        }
                            .tip("新增常用地址")
                            .title("当前常用地:${resp.province} ${resp.city}")
                            .sureText("保存常用地")
                            .show(supportFragmentManager, "TypeSmsCodeDialog")
                    }
                }
                    .handleLoading(mBinding.titleBar)
                    .snakbarView(mBinding.titleBar)
            )
    }
    /**
     * Sends the resolved city together with the typed SMS code; a null city becomes an empty
     * string.
     */
    fun addCity(resp: IpAddressResp,smsCode:String){
        Net.userApi
            .commonAddressAdd(CommonAddressAddReq(city = resp.city?:"",phoneCode = smsCode))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(
                object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(resp: EmptyResp) {
                        SnackbarUtils.Long(mBinding.titleBar,"增加常用地址成功").show()
                        reqUserInfo()
                    }
                }
                    .handleLoading(mBinding.titleBar)
                    .snakbarView(mBinding.titleBar)
            )
    }
}
