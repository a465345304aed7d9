/*
 * Lets the user withdraw balance to a linked "zfb" account: it shows the withdrawable amount,
 * previews the charge as an amount is typed, and sends a transfer request. Assets come either from
 * the launching intent or from the server through updateAssets, and initAlipayAmount copies the
 * account and name from them into the aliAccount and name fields that gate the withdraw button.
 * Binding an account through the dialog, and each successful transfer, fetch the assets again so
 * the balance and account rows are redrawn. Users who log in by password must pass an SMS check
 * first, and their transfer then starts from onActivityResult.
 */
package com.fentalix.gotmobi.ui.me.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.ActivityWithdrawBinding
import com.fentalix.gotmobi.event.AsseteChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AssetsResp
import com.fentalix.gotmobi.network.bean.BindAlipayAccountReq
import com.fentalix.gotmobi.network.bean.EmptyBean
import com.fentalix.gotmobi.network.bean.TransferReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.CheckSmsCodeActivity
import com.fentalix.gotmobi.ui.me.info.UserInfoActivity
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus

/** 提现 */
class WithdrawActivity : AppCompatActivity() {

    /**
     * Last assets response; null until the intent extra is read or a fetch succeeds, and the
     * withdraw button stops with a message while it is null.
     */
    private var assetResp: AssetsResp? = null
    private var aliAccount: String? = null
    private var name: String? = null

    private lateinit var binding: ActivityWithdrawBinding

    companion object {
        /**
         * Request code for the SMS check; onActivityResult matches it to resume the withdrawal.
         */
        private const val REQ_SMS_CODE = 2

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initView()
        initData()
    }

    private fun initView() {
        binding.modifyTv.setOnClickListener {
            // The sure action is set after show(); submitting the dialog calls bindAlipay, which
            // dismisses the dialog only once the server accepts the binding.
            val dialog = TypeAlipayDialog(this)
            XPopup.Builder(this).asCustom(dialog).show()
            dialog.setSureAction(object : AccountAction {
                override fun call(accountStr: String, nameStr: String) {
                    bindAlipay(accountStr, nameStr, dialog)
                }
            })
        }
        binding.amountEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Previews what arrives and the service charge: for amounts up to 2 the whole amount
            // is charged, up to 200 a flat 2 is charged, and above 200 the arriving amount is 99%
            // of the input.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.arriveAmountTv.text = ""
                    return
                }
                val inputAmount = s.toString().toInt()
                // Example: typing 1 shows ￥0 arriving and a ￥2 charge; typing 100 falls to the
                // next branch and shows ￥98 and ￥2.
                if (inputAmount <= 2) {
                    binding.arriveAmountTv.text = "￥0"
                    binding.serviceChargeAmountTv.text = "￥2"
                }else if (inputAmount <= 200) {
                    binding.arriveAmountTv.text = "￥" + (inputAmount - 2)
                    binding.serviceChargeAmountTv.text = "￥2"
                } else {
                    // Double arithmetic, so typing 1000 shows roughly ￥990.0 arriving and a charge
                    // of about ￥10.0.
                    val arriveAmount = 0.99 * inputAmount * 100 / 100
                    binding.arriveAmountTv.text = "￥$arriveAmount"
                    binding.serviceChargeAmountTv.text = "￥${1.0 * inputAmount - arriveAmount}"
                }

            }
            override fun afterTextChanged(s: Editable) {}
        })
        binding.withdrawBtn.setOnClickListener {
            if (assetResp == null) {
                SnackbarUtils.Short(binding.titleBar, "获取余额未成功").show()
                return@setOnClickListener
            }
            // These fields are filled from the assets response, or by bindAlipay once the server
            // confirms the binding.
            if (aliAccount == null || name == null) {
                SnackbarUtils.Short(binding.titleBar, "请先绑定支付宝账户").show()
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.amountEt.text)) {
                SnackbarUtils.Short(binding.titleBar, "请输入提现金额").show()
                return@setOnClickListener
            }
            // Stored user info picks the route: password-login users go through the SMS check,
            // users with auth withdraw at once, and anyone else is sent to the user info screen
            // with no transfer. With no stored info the transfer is sent directly.
            val userInfoStr = SpUtils.getString(this, "user_info")
            if (!TextUtils.isEmpty(userInfoStr)) {
                val userInfo = Gson().fromJson(userInfoStr, UserInfo::class.java)
                if (userInfo?.pwdLogin() == true) {
                    startActivityForResult(Intent(this, CheckSmsCodeActivity::class.java), REQ_SMS_CODE)
                } else if (userInfo?.hasAuth() == true) {
                    withdraw()
                } else {
                    startActivity(Intent(this, UserInfoActivity::class.java))
                }
                return@setOnClickListener
            }
            withdraw()
        }
        binding.titleBar.setRightTvClickListener{
            startActivity(Intent(this, WithdrawRecordActivity::class.java))
        }
    }

    private fun initData() {
        // The extra is keyed by AssetsResp's simple class name; if the caller passed none, the
        // assets are fetched from the server instead.
        val assetsResp = intent.getSerializableExtra(AssetsResp::class.java.simpleName)
        if (assetsResp == null) {
            updateAssets()
            return
        }
        assetResp = assetsResp as AssetsResp
        // The withdraw_balance string resource is formatted with the withdrawable amount.
        binding.balanceTv.text = resources.getString(R.string.withdraw_balance, assetResp!!.withdrawalAmount)
        initAlipayAmount()
    }

    private fun updateAssets() {
        Net.userApi.assets()
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<AssetsResp>() {
                // Runs after each successful fetch, including those made after a bind or a
                // transfer, so the balance and account rows are rewritten each time.
                override fun onNext(resp: AssetsResp) {
                    assetResp = resp
                    if (assetResp == null) {
                        return
                    }
                    binding.balanceTv.text = resources.getString(R.string.withdraw_balance, assetResp!!.withdrawalAmount)
                    initAlipayAmount()
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    /**
     * With no account on record the rows show the unbound text and aliAccount and name keep
     * whatever they already held; otherwise the rows and both fields take the server's account and
     * name, and the button switches to its modify label.
     */
    private fun initAlipayAmount() {
        assetResp?.let {
            if (TextUtils.isEmpty(it.zfbAccount)) {
                binding.aliAccountTv.text = "未绑定"
                binding.nameTv.text = "未绑定"
                binding.modifyTv.text = "绑定"
            } else {
                binding.aliAccountTv.text = it.zfbAccount
                binding.nameTv.text = it.zfbName
                binding.modifyTv.text = "修改"
                aliAccount = it.zfbAccount
                name = it.zfbName
            }
        }

    }

    /**
     * Called from the dialog's sure action set in initView.
     */
    fun bindAlipay(aliAccount: String, name: String, dialog: TypeAlipayDialog) {
        // Only on success are the fields set, the dialog closed and the screen refreshed from the
        // server; a failed bind leaves the dialog open and the old account in place.
        var bindAlipayAccountReq = BindAlipayAccountReq("zfb", aliAccount, name)
        // The request carries the fixed type "zfb" plus the account and name typed in the dialog.
        Net.userApi.bindAlipayAccount(bindAlipayAccountReq)
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<EmptyBean>() {
                override fun onNext(t: EmptyBean) {
                    this@WithdrawActivity.aliAccount = aliAccount
                    this@WithdrawActivity.name = name
                    dialog.dismiss()
                    updateAssets()
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    private fun withdraw() {
        // The amount is sent as the raw text of the input field, with no parsing at this point.
        Net.userApi.transfer(TransferReq(binding.amountEt.text.toString()))
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<EmptyBean>() {
                override fun onNext(t: EmptyBean) {
                    // The event tells other subscribers that the assets changed; updateAssets then
                    // refreshes this screen's balance.
                    EventBus.getDefault().post(AsseteChangeEvent())
                    SnackbarUtils.Short(binding.titleBar, "提现成功").show()
                    updateAssets()
                }
            }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled SMS check, or any result other than RESULT_OK, returns without a transfer.
        if (requestCode == REQ_SMS_CODE && resultCode == Activity.RESULT_OK) {
            withdraw()
        }
    }
}
