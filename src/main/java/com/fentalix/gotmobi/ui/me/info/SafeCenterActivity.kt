/*
 * Drives the account security screen: two rows open the device and address list screens, and the
 * unlock button asks for an SMS code in a dialog and sends it to unlockPwdLogin. The unlock button
 * and lock label come from the user JSON stored under "user_info" when the screen is created. A
 * successful unlock updates the same two views without reloading that JSON. The logout row opens
 * two confirmation dialogs in a row, and the second ends in a timed loading state followed by a
 * tip dialog.
 */
package com.fentalix.gotmobi.ui.me.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.fentalix.gotmobi.databinding.ActivitySafeCenterBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.PhoneCodeReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TypeSmsCodeDialog
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

class SafeCenterActivity : AppCompatActivity() {
    lateinit var mBinding: ActivitySafeCenterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySafeCenterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window?.decorView?.let {
            // OR-ing keeps the flags already set and adds dark status-bar icons on a light
            // background.
            it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        mBinding.loginDeviceLinear.setOnClickListener {
            startActivity(Intent(this, LoginDeviceListActivity::class.java))
        }
        mBinding.loginIpLinear.setOnClickListener {
            startActivity(Intent(this, LoginAddressListActivity::class.java))
        }
        mBinding.unlockBtn.setOnClickListener {
            // The lambda gets the code typed into the dialog and wraps it in PhoneCodeReq for the
            // request.
            TypeSmsCodeDialog {
                Net.userApi.unlockPwdLogin(PhoneCodeReq(it))
                    .compose(RespHelper.handleStatusWithEmptyResp<EmptyResp>())
                    .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                        // Runs only after the response has passed handleStatusWithEmptyResp. It
                        // leaves the button and label as the unlocked branch below sets them.
                        override fun onNext(t: EmptyResp) {
                            SnackbarUtils.Long(
                                mBinding.titleBar,
                                "解锁密码登录成功"
                            )
                                .show()
                            mBinding.unlockBtn.visibility = View.GONE
                            mBinding.lockStatusTv.text = "(未锁定)"
                        }
                    }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
            }
                .tip("解锁密码登录")
                .sureText("解锁")
                .show(
                    supportFragmentManager, "unlockDialog"
                )
        }

        // A missing or empty "user_info" skips this block, so the button and label keep their
        // layout defaults.
        SpUtils.getString(this, "user_info")?.let {
            if (it.isNotEmpty()) {
                val userInfo = Gson().fromJson<UserInfo>(it, UserInfo::class.java)
                // Only passlocking == 1 shows the unlock button. A null parse result or any other
                // value is treated as unlocked.
                if (userInfo?.passlocking == 1) {
                    mBinding.unlockBtn.visibility = View.VISIBLE
                } else {
                    mBinding.unlockBtn.visibility = View.GONE
                    mBinding.lockStatusTv.text="(未锁定)"
                }
            }
        }

        mBinding.logoutLinear.setOnClickListener {
            NormalFragmentDialog("您确定要注销账号吗？")
                .sureText("申请注销")
                .sureAction {
                    // The second confirmation opens only from the first dialog's sure action, so
                    // two confirmations are needed before the loading step.
                    NormalFragmentDialog("您确定要注销账号吗？")
                        .tip("二次提示")
                        .sureText("申请注销")
                        .sureAction {
                            mBinding.titleBar.showLoading()
                            // The post runs on the main thread after 800 ms. It clears the loading
                            // state and then shows the tip dialog.
                            mBinding.titleBar.postDelayed({
                                mBinding.titleBar.hideProgress()
                                TipFragmentDialog("我们会在15个工作日内处理您的申请。您也可以通过加群，向客服了解最新进展。").tip("提交注销成功")
                                    .show(supportFragmentManager, "logout2")
                            }, 800)
                        }
                        .cancelText("取消")
                        .show(supportFragmentManager, "logout2")
                }
                .cancelText("取消")
                .show(supportFragmentManager, "logout")
        }
    }

}
