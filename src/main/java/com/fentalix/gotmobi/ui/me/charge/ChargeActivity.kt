/*
 * Runs the recharge screen: the user picks a preset amount or types one, picks a payment method in
 * PayTypeFragmentDialog, and the charge button then validates the amount and starts one of four
 * payment paths chosen by payIndex. The Alipay and UnionPay paths first request an order through
 * Net.userApi. They then pass it to the Alipay PayTask on a worker thread, whose result returns
 * through mHandler on the main thread, or to the UnionPay plugin, whose result returns through
 * onActivityResult. The index field and the rows' sel flags keep at most one preset highlighted,
 * while the amount text is what gets charged.
 */
package com.fentalix.gotmobi.ui.me.charge

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alipay.sdk.app.PayTask
import com.lxj.xpopup.XPopup
import com.fentalix.gotmobi.alipay.PayResult
import com.fentalix.gotmobi.databinding.ActivityChargeBinding
import com.fentalix.gotmobi.event.AsseteChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AlipayReq
import com.fentalix.gotmobi.network.bean.AlipayResp
import com.fentalix.gotmobi.network.bean.UnionPayResp
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.view.dialog.PayTypeFragmentDialog
import com.fentalix.gotmobi.uitls.GsonUtils
import com.fentalix.gotmobi.wxapi.WechatUtils
import com.unionpay.UPPayAssistEx

import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class ChargeActivity : AppCompatActivity() {

    companion object {
        /**
         * Tags the message that startAlipay sends to mHandler; handleMessage acts only on this
         * value.
         */
        const val SDK_PAY_FLAG = 1
    }

    lateinit var binding: ActivityChargeBinding
    private lateinit var mContext: AppCompatActivity

    private lateinit var adapter: ChargeListAdaptor

    /**
     * 选中的支付方式
     */
    var payIndex = 0


    /**
     * Adapter position of the highlighted preset row, or -1 when none is highlighted; both the row
     * click listener and the text watcher clear the old row before this changes.
     */
    private var index = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = ActivityChargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Adds the light-status-bar flag to the existing flags so the status bar draws dark icons,
        // without dropping flags already set.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        binding.titleBar.setRightTvClickListener {
            startActivity(Intent(this, ChargeRecordActivity::class.java))
        }

        adapter = ChargeListAdaptor()

        // Example: with row 0 selected, tapping row 2 calls setText, whose watcher clears row 0
        // and sets index to -1. The later index >= 0 block is therefore skipped, row 2 gets sel =
        // true, and index becomes 2.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (position == index) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as ChargeSelBean
            binding.amountTv.setText(item.amount.toString())
            adapter.notifyItemChanged(position)
            item.sel = true
            if (index >= 0) {
                val lastItem = adapter.getItem(index) as ChargeSelBean
                lastItem.sel = false
                adapter.notifyItemChanged(index)
            }
            index = position
        }


        binding.chargeListRv.adapter = adapter


        // Each preset has a display label and an integer amount; only the amount is copied into
        // amountTv when the row is tapped.
        adapter.addData(ChargeSelBean("￥50", 50, false))
        adapter.addData(ChargeSelBean("￥100", 100, false))
        adapter.addData(ChargeSelBean("￥200", 200, false))
        adapter.addData(ChargeSelBean("￥500", 500, false))
        adapter.addData(ChargeSelBean("￥1000", 1000, false))


        binding.amountTv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit drops the preset highlight, including the setText made by the row click
            // listener, so a typed amount never stays paired with a highlighted row.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (index >= 0) {
                    val lastItem = adapter.getItem(index) as ChargeSelBean
                    lastItem.sel = false
                    adapter.notifyItemChanged(index)
                }
                index = -1
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.chargeLinear.setOnClickListener {
            // The dialog opens with the current payIndex and reports a choice from 0 to 3; that
            // value sets the label and is stored in payIndex for the charge button.
            PayTypeFragmentDialog({ result ->
                when (result) {
                    0 -> binding.payTypeTv.text = "支付宝"
                    1 -> binding.payTypeTv.text = "微信"
                    2 -> binding.payTypeTv.text = "银联"
                    3 -> binding.payTypeTv.text = "信用卡花呗"
                }
                payIndex = result
            }, payIndex).show(supportFragmentManager, "PayTypeFragmentDialog")

        }



        binding.chargeBtn.setOnClickListener {

            // Checks run in order: an empty field first, then the integer bounds. Example: 4 is
            // rejected, 5 and 2000 pass, and 2001 is rejected.
            if (TextUtils.isEmpty(binding.amountTv.text)) {
                SnackbarUtils.Short(binding.titleBar, "请选择充值金额").show()
                return@setOnClickListener
            }
            val amount = binding.amountTv.text.toString().toInt()
            if (amount < 5) {
                SnackbarUtils.Short(binding.titleBar, "充值金额不能小于5元").show()
                return@setOnClickListener
            }

            if (amount > 2000) {
                SnackbarUtils.Short(binding.titleBar, "充值金额不能大于2000元").show()
                return@setOnClickListener
            }


            // Methods 0 and 3 share reqAlipay and differ only in the channel code it sends. Method
            // 1 builds a mini-program path from the uid in the stored user_info JSON and the
            // amount, and does nothing if no user_info is stored.
            when (payIndex) {
                0 -> {
                    reqAlipay(true)
                }
                1 -> {
                    val userStr = SpUtils.getString(this, "user_info")
                    if (!TextUtils.isEmpty(userStr)) {
                        val user = GsonUtils.get().fromJson(userStr, UserInfo::class.java)
                        WechatUtils.startMiniProgress(this, "pages/index/index?uid=${user.uid}&amount=${amount}")
                    }
                }
                2 -> {
                    reqUnionPay()
                }
                3 -> {
                    reqAlipay(false)
                }
            }

        }


    }


    /**
     * Sends the amount text with channel code "zfb" when normal is true, or "xyhb" otherwise. The
     * response goes through RespHelper.handleLogin before the subscriber, and onNext passes the
     * returned order string to startAlipay.
     */
    private fun reqAlipay(normal: Boolean) {
        // Disabled while the order request is in flight so repeated taps do not create duplicate
        // orders; onNext, onComplete or onError enables it again.
        binding.chargeBtn.isEnabled = false
        Net.userApi.alipay(AlipayReq(binding.amountTv.text.toString(), if (normal) "zfb" else "xyhb")).compose(
            RespHelper.handleLogin(
                this, LoginType.LOGIN_TYPE_CLEAR_HOME_TOP
            )
        ).subscribe(object : AbstractNextSubscribe<AlipayResp>() {
            override fun onNext(resp: AlipayResp) {
                binding.chargeBtn.isEnabled = true
                startAlipay(resp.result)
            }

            override fun onComplete() {
                super.onComplete()
                binding.chargeBtn.isEnabled = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.chargeBtn.isEnabled = true
            }
        }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    /**
     * PayTask.payV2 blocks until the payment finishes, so it runs on a new thread. Its result map
     * is wrapped in a Message tagged SDK_PAY_FLAG and sent to mHandler, because the views may only
     * be touched on the main thread.
     */
    private fun startAlipay(payParams: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(this)
            val result = alipay.payV2(payParams, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 在子线程中调用支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }


    /**
     * Bound to the main looper, so handleMessage can update views and show dialogs.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // msg.obj is the Map returned by payV2; PayResult pulls resultStatus from it.
                    // Any status other than "9000" falls through with no message shown.
                    val result: Map<String, String> = msg.obj as Map<String, String>
                    val payResult = PayResult(result)
                    val resultInfo = payResult.result
                    val resultStatus: String = payResult.resultStatus

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        SnackbarUtils.Long(binding.titleBar, "支付成功").info().show()

                        XPopup.Builder(mContext)
                            .asConfirm("温馨提示", "支付成功", null).show()

                        // Runs on this same main-thread handler; after 2000 ms it posts
                        // AsseteChangeEvent on the default EventBus so subscribers learn the
                        // assets changed.
                        postDelayed({
                            EventBus.getDefault().post(AsseteChangeEvent())
                        }, 2000)

                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Same request pattern as reqAlipay but on the unionPay endpoint with channel code "ysf". The
     * button stays disabled until onNext, onComplete or onError runs.
     */
    private fun reqUnionPay() {
        binding.chargeBtn.isEnabled = false
        Net.userApi.unionPay(AlipayReq(binding.amountTv.text.toString(), "ysf")).compose(
            RespHelper.handleLogin(
                this, LoginType.LOGIN_TYPE_CLEAR_HOME_TOP
            )
        ).subscribe(object : AbstractNextSubscribe<UnionPayResp>() {
            override fun onNext(resp: UnionPayResp) {
                binding.chargeBtn.isEnabled = true
                startUnionPay(resp)
            }

            override fun onComplete() {
                super.onComplete()
                binding.chargeBtn.isEnabled = true
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                binding.chargeBtn.isEnabled = true
            }
        }.handleLoading(binding.titleBar).snakbarView(binding.titleBar))
    }

    private fun startUnionPay(resp: UnionPayResp) {
        /*************************************************
         * 通过银联工具类启动支付插件
         */
        val tn = resp.billQRCode.tn
        // The plugin is started with the transaction number taken from the response's billQRCode.
        // Its outcome comes back to this activity through onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tn, "00")
    }


    /**
     * Reads the plugin's "Pay_result" extra and maps success, fail and cancel to a dialog message.
     * A null intent, a missing extra or any other string shows nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (data == null) {
            return
        }
        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         */
        var msg: String? = null
        /*
             * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
             */
        val str = data.getStringExtra("Pay_result")
        if (str != null) {
            when (str) {
                "success" -> {
                    msg = " 支付成功! "
                }
                "fail" -> {
                    msg = " 支付失败! "
                }
                "cancel" -> {
                    msg = " 你已取消了本次订单的支付! "
                }
            }
        }
        if (msg != null) {
            XPopup.Builder(mContext).asConfirm("温馨提示", msg, null).show()
        }
    }

}
