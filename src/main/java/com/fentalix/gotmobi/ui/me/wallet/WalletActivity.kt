/*
 * Shows the user's wallet balances and links to recharge, withdraw and record screens. On create
 * it first draws from an AssetsResp cached as JSON under the "account" key, then requests fresh
 * assets, stores the new JSON under that key and draws again, so initData can run twice. initData
 * fills the balance texts and rebinds the click listeners, which open login first when the user is
 * not logged in. The activity itself is handed to the request as its ILoading target, and those
 * callbacks show and hide the loading view.
 */
package com.fentalix.gotmobi.ui.me.wallet

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.fentalix.gotmobi.databinding.ActivityWalletBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AssetsResp
import com.fentalix.gotmobi.network.bean.Tokens
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.me.charge.ChargeActivity
import com.fentalix.gotmobi.ui.me.withdraw.WithdrawActivity
import com.fentalix.gotmobi.uitls.GsonUtils
import com.fentalix.gotmobi.uitls.StatusBarUtil
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SpUtils
import java.math.BigDecimal
import maqj.com.lib.network.login.LoginType

class WalletActivity : AppCompatActivity(), ILoading {

    private lateinit var binding:ActivityWalletBinding
    /**
     * Holds this activity so that lambdas and the request object can reach it as a context.
     */
    private lateinit var context:AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        // These steps make the status bar transparent and let the layout draw under it;
        // initTitleBar then pushes the title down by the status bar height so it is not covered.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        initTitleBar()




        // A null or empty value (no earlier successful request) skips the cached draw, and the
        // screen waits for the network.
        val account = SpUtils.getString(context, "account")
        if (!TextUtils.isEmpty(account)){
            val assetsRespCache:AssetsResp = GsonUtils.get().fromJson(account, AssetsResp::class.java)
            initData(assetsRespCache)
        }

        // Runs even when the cache was drawn, so cached figures are replaced once the response
        // arrives.
        reqAssets()

        binding.mobiLinear.setOnClickListener {
            startActivity(Intent(this,MobiManagerActivity::class.java))
        }




    }

    /**
     * The title text also acts as the back button.
     */
    private fun initTitleBar() {
        //----手动给title添加状态栏高度的topMargin----
        val params = binding.titleTv.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = StatusBarUtil.getStatusBarHeight(resources)
        binding.titleTv.layoutParams = params

        binding.titleTv.setOnClickListener {
            finish()
        }
    }

    private fun reqAssets() {
        Net.userApi.assets()
                .compose(RespHelper.handleLogin(context, LoginType.LOGIN_TYPE_START))
                .subscribe(object : AbstractNextSubscribe<AssetsResp>() {
                    override fun onNext(resp: AssetsResp) {
                        // Saving before drawing means the next opening of the screen starts from
                        // this response.
                        SpUtils.put(context, "account", Gson().toJson(resp))


                        initData(resp)

                    }

                }.snakbarView(binding.titleTv).handleLoading(this))

    }

    /**
     * Each call overwrites every text and replaces every click listener, so the listeners always
     * pass on the latest response.
     */
    private fun initData(resp: AssetsResp) {
        binding.mobiBalanceTv.text = resp.withdrawalAmount.toString()

        //支付宝- withDrawalAmmount得出
        val from1 = BigDecimal(resp.alipay_amount)
        // Other balance is alipay_amount minus withdrawalAmount, computed exactly; e.g. 12.345
        // minus 10 gives 2.345, which %.2f rounds HALF_UP to "2.35".
        val from2 = BigDecimal(resp.withdrawalAmount)
        val subtract = from1.subtract(from2)
        // Formats the BigDecimal directly, so all digits are kept before rounding to two places.
        binding.otherBalanceTv.text = String.format("%.2f",subtract)

        //求购锁定
        val from = BigDecimal(resp.buying_lock_amount ?: "0")
        // A null lock amount shows "0"; abs shows a negative value such as "-3.5" as "3.5", with
        // the scale it had rather than two places.
        binding.lockTv.text = from.abs().toString()

        //---MOBI---
        val tokens: Tokens? = resp.tokens
        // With null tokens, mobiTv keeps whatever text it already had, such as the cached total.
        tokens?.let {
            //三种token求和，保留两位小数
            val from3 =  BigDecimal(tokens.promoted_tokens)
            val from4 =  BigDecimal(tokens.subscribe_tokens)
            val from5 = BigDecimal(tokens.trading_tokens)
            // E.g. 1.005 + 2 + 3 = 6.005, shown as "6.01".
            val add = from3.add(from4).add(from5)
            binding.mobiTv.text = String.format("%.2f",add)
        }

        //充值
        binding.rechargeLienar.setOnClickListener {
            // Without login, the click only opens LoginActivity with request code 1 and goes no
            // further.
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), 1)
                return@setOnClickListener
            }
            val it = Intent(context, ChargeActivity::class.java)
            // The whole response travels to the next screen under the key "AssetsResp", the
            // class's simple name.
            it.putExtra(AssetsResp::class.java.simpleName,resp)
            startActivity(it)
        }

        //提现
        binding.withdrawLinear.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), 1)
                return@setOnClickListener
            }
            val it = Intent(context, WithdrawActivity::class.java)
            it.putExtra(AssetsResp::class.java.simpleName,resp)
            startActivity(it)
        }

        //流水明细
        binding.recordLinear.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), 1)
                return@setOnClickListener
            }
            startActivity(Intent(this, WalletRecordActivity::class.java))
        }
    }

    /**
     * Shows the loading view while the request is running; both the success and the error callback
     * below hide it again.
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

}
