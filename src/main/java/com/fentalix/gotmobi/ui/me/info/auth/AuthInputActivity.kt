/*
 * Collects real-name verification input (a name, an ID number and, optionally, an Alipay account),
 * checks it when the confirm button is tapped, and hands it to AuthInfoActivity as an
 * AlipayAuthUserReq. The alipayAuth flag, flipped by the auth-type label, decides whether the
 * Alipay group is shown and whether its account is checked and sent or replaced by null. The first
 * agreement label's selected state works as a checkbox that must be on before any field is
 * checked. When a launched activity returns RESULT_OK, this screen closes.
 */
package com.fentalix.gotmobi.ui.me.info.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityAuthInputBinding
import com.fentalix.gotmobi.network.bean.AlipayAuthUserReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.uitls.GsonUtils
import com.fentalix.gotmobi.uitls.TextViewUtils
import java.util.regex.Pattern
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

class AuthInputActivity :AppCompatActivity(){
    private lateinit var mBinding: ActivityAuthInputBinding

    /**
     * Starts true, so the Alipay field is shown and required until the auth-type label is tapped.
     */
    private var alipayAuth = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAuthInputBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val userinfoString = SpUtils.getString(this,"user_info")
        var userInfo:UserInfo? = null
        // The stored JSON is parsed only when it is non-empty; otherwise userInfo stays null.
        if(!TextUtils.isEmpty(userinfoString)){
            userInfo =
                GsonUtils.get().fromJson<UserInfo>(userinfoString, UserInfo::class.java)
            userInfo?.real_name_status
        }

        mBinding.sureBtn.setOnClickListener {
            //agreement
            if(!mBinding.agreement1Tv.isSelected){
                SnackbarUtils.Short(mBinding.nameEt,"请先阅读并同意隐私政策和用户协议~").danger().show()
                return@setOnClickListener
            }
            val name = mBinding.nameEt.text
            // An empty name or one longer than 10 characters is rejected; any non-empty name up to
            // 10 characters passes.
            if(TextUtils.isEmpty(name) || name.length >10){
                SnackbarUtils.Short(mBinding.nameEt,"请正确输入姓名").danger().show()
                return@setOnClickListener
            }

            //id card
            val id_card = mBinding.idCardEt.text
            // Eighteen characters: six digits starting 1-9, a year starting 18, 19, 2x or 3x,
            // month 01-12, a day, three digits, and a final digit or X/x. For example,
            // 123456199001011234 matches as 123456, 1990, 01, 01, 123, 4.
            val pattern =Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
            if(!pattern.matcher(id_card).matches()){
                SnackbarUtils.Short(mBinding.nameEt,"请正确输入身份证号").danger().show()
                return@setOnClickListener
            }
            //alipay
            if(alipayAuth){
                val alipay = mBinding.alipayEt.text
                // The account must be 3 to 25 characters long, inclusive.
                if(TextUtils.isEmpty(alipay) || alipay!!.length>25 || alipay.length<3){
                    SnackbarUtils.Short(mBinding.nameEt,"支付宝账号").danger().show()
                    return@setOnClickListener
                }
                AuthInfoActivity.start(this,true, AlipayAuthUserReq(name.toString(),id_card.toString(),alipay.toString()))
            }else{
                // In the two-factor mode the Alipay field is skipped and the request carries null
                // for the account.
                AuthInfoActivity.start(this,true, AlipayAuthUserReq(name.toString(),id_card.toString(),null))
            }

        }

        mBinding.agreement2Tv.setOnClickListener {
            BaseWebViewActivity.start(this,"https://www.shop.example/public/help/privacyPolicy.html","隐私政策")
        }
        mBinding.agreement4Tv.setOnClickListener {
            BaseWebViewActivity.start(this,"https://www.shop.example/public/help/userAgreement.html","用户协议")
        }

        // Tapping toggles the selected state that the confirm button checks first.
        mBinding.agreement1Tv.setOnClickListener {
            mBinding.agreement1Tv.isSelected = !mBinding.agreement1Tv.isSelected
        }

        mBinding.authTypeTv.setOnClickListener {
            alipayAuth  = !alipayAuth
            // Each tap switches the label text, the Alipay group's visibility and the title
            // together, so they always show the current mode.
            if(alipayAuth){
                mBinding.authTypeTv.setCompoundDrawables(null,null,null,null)
                mBinding.authTypeTv.text = "普通二要素实名认证 >"
                mBinding.alipayGroup.visibility = View.VISIBLE
                mBinding.titleBar.setTitle("支付宝身份验证（推荐）")
            }else{
                val drawable = ContextCompat.getDrawable(this,R.drawable.ic_alipay)
                TextViewUtils.setTvStartIcon(drawable, mBinding.authTypeTv)
                mBinding.authTypeTv.text = "支付宝身份验证（推荐）>"
                mBinding.alipayGroup.visibility = View.GONE
                mBinding.titleBar.setTitle("实名认证")
            }
        }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result with RESULT_OK closes this screen too; other result codes leave it open.
        if(resultCode==RESULT_OK){
            finish()
        }
    }

}
