/*
 * Shows one trade order passed in through the intent and lets the user act on it: start a Steam
 * trade offer, cancel it, or reply to or accept an offer. onCreate reads the order, the buy flag
 * and a type code from the intent, and the cached user from preferences, then fills the views.
 * Button rows are shown first by the type code and then by handleOptionBtn, and both only add
 * visibility. Each action builds its request from the shared detail field and the Steam cookie,
 * posts OrderDetailChangeEvent on success, and closes the screen when the result dialog is
 * confirmed.
 */
package com.fentalix.gotmobi.ui.order

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.ActivityOrderDetailBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.network.bean.CancelOrderReq
import com.fentalix.gotmobi.network.bean.HandlePriceReq
import com.fentalix.gotmobi.network.bean.TradeofferSendReq
import com.fentalix.gotmobi.network.bean.TradeofferSendResp
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.view.LoginSteamWebViewActivity
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.fentalix.gotmobi.uitls.GsonUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class OrderDetailsActivity : AppCompatActivity() {
    /**
     * Intent extra keys. The caller must put a BuyOrderListResp under DETAIL_PARAM, or onCreate
     * throws.
     */
    companion object {
        const val TYPE_PARAM = "TYPE_PARAM"
        const val DETAIL_PARAM = "detail_param"
        const val IS_BUY = "buy"
    }

    /**
     * Set in onCreate before any listener exists. Every request and the button layout read from
     * it.
     */
    lateinit var detail: BuyOrderListResp
    /**
     * Never null. Because onCreate prefixes the extra with an empty string, a missing extra
     * becomes the text "null", which matches none of the codes "1" to "3".
     */
    private var type: String = ""
    private var isBuy = false// 是求购 还是出售
    private lateinit var binding: ActivityOrderDetailBinding
    /**
     * Stays null when no cached user JSON is stored. sendPrice then sends an empty steamid.
     */
    private var userInfo: UserInfo? = null
    /**
     * Set to this in onCreate, so network callbacks and login launches inside listeners can reach
     * the activity.
     */
    lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ORs in the light status bar flag so that flags already set on the decor view are kept.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        type = "" + intent.getStringExtra(TYPE_PARAM)
        // getParcelableExtra returns null when the extra is absent, and requireNonNull then throws
        // with this message. The cast throws if a different Parcelable type was stored.
        detail = Objects.requireNonNull(
            intent.getParcelableExtra<Parcelable>(DETAIL_PARAM),
            "null cannot be cast to non-null type com.fentalix.gotmobi.network.bean.BuyOrderListResp"
        ) as BuyOrderListResp
        isBuy = intent.getBooleanExtra(IS_BUY, false)
        // The user is cached as JSON under "user_info". A missing or empty string leaves userInfo
        // null.
        val userStr = SpUtils.getString(context, "user_info")
        if (!TextUtils.isEmpty(userStr)) {
            userInfo = GsonUtils.get().fromJson(userStr, UserInfo::class.java)
        }

        // The image address is the Net.URL_IMAGE base concatenated with the order's icon path.
        Glide.with(this).load(Net.URL_IMAGE + detail.icon_url)
            .into(binding.ivLogo)
        binding.tvName1.text = detail.name ?: ""
        binding.tvName4.text = detail.floatvalue ?: ""
        // Null text fields fall back to an empty string, and the two price fields fall back to
        // "0".
        binding.tvMoney.text = detail.sellingPrice ?: "0"
        binding.tvTradeType.text = if (isBuy) "购买" else "出售"
        binding.tvCustomerName.text = detail.user?.nickname ?: ""
        // Only payMethod "1" gets a label. Any other value, null included, leaves the field empty.
        binding.tvPayWay.text = if (TextUtils.equals(detail.payMethod, "1")) "支付宝" else ""
        binding.tvTotalMoney.text = detail.sellingPrice ?: "0"

        // Without offSendTime, the countdown and status views are both hidden, so the status text
        // is only formatted when a send time exists.
        if (TextUtils.isEmpty(detail.offSendTime)) {
            binding.tvCountdown.visibility = View.GONE
            binding.tvTradeStatus.visibility = View.GONE
        } else {
            binding.tvCountdown.text = detail.offSendTime
            binding.tvTradeStatus.text = OrderStatusUtils.formatStatusText(
                detail.orderItemsStatus,
                detail.cancelStatus,
                detail.deliveryMethod,
                detail.orderMessage,
                isBuy
            )
        }

        // Type codes only ever make rows visible. handleOptionBtn runs at the end of onCreate and
        // may show more, so the final layout is the union of both.
        if (type == "1") {
            binding.llOne.visibility = View.VISIBLE
        }
        if (type == "2") {
            binding.llTwo.visibility = View.VISIBLE
        }
        if (type == "3") {
            binding.btnStartPrice.visibility = View.VISIBLE
            binding.llTwo.visibility = View.VISIBLE
        }

        // The font tags colour key phrases once changeTextColor parses them.
        binding.tvHint1.text = changeTextColor("1.卖家须<font color='#FF8C11'>12小时</font>内发货，超时系统将取消订单并退款。")
        binding.tvHint2.text =
            changeTextColor("2.如需取消订单，请在付款30分钟后在Steam取消报价，否则将被视为 <font color='#FF8C11'>恶意购买</font>，会受到一定的<font color='#FF8C11'>惩罚</font>。")
        binding.tvHint3.text =
            changeTextColor("3.无需再确认收货，<font color='#FF8C11'>切勿接受卖家修改后的Steam交易报价/自行在 Steam APP处理报价</font>。")

        // With no stored Steam cookie, confirming leads to the Steam login screen first. With a
        // cookie, confirming calls sendPrice with the order number and asset id.
        binding.btnStartPrice.setOnClickListener {
            if (TextUtils.isEmpty(LoginNetUtils.getSteamCookie())) {
                //弹弹框
                NormalFragmentDialog("卖家接受报价后饰品直接到达您的Steam库存，无需再确认收货和取回。")
                    .title("将登录Steam向卖家发起报价")
                    .cancelText("取消").sureText("登录发起报价")
                    .sureAction {
                        LoginSteamWebViewActivity.start(
                            this,
                            "https://store.steampowered.com/login/?redir=login%2F%3Fredir%3D%26redir_ssl%3D1%26snr%3D1_4_600__global-header&redir_ssl=1&snr=1_60_4__global-header",
                            "绑定steam交易信息"
                        )
                    }
                    .show(supportFragmentManager, "loginSteam")
            } else {
                NormalFragmentDialog("即将向卖家发起报价，卖家接受报价后饰品直接到达你的Steam库存，无需确认收货和取回。")
                    .cancelText("取消").sureText("创建报价")
                    .sureAction {
                        // sendPrice returns without doing anything if either value is null.
                        sendPrice(detail.orderNumber, detail.assetid)
                    }
                    .show(supportFragmentManager, "startPrice")
            }

        }

        // cancelPrice runs its own time check before asking for confirmation.
        binding.btnCancel.setOnClickListener {
            cancelPrice()
        }
        handleOptionBtn(detail.orderItemsStatus, detail.deliveryMethod, isBuy)
    }

    /**
     * The two-argument Html.fromHtml exists from API 24 (N). Older devices use the one-argument
     * form instead.
     */
    private fun changeTextColor(html: String): CharSequence {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }
    }

    /**
     * A null status leaves the layout as the type code set it. For status 6, the start-offer
     * button and the second row show when the delivery side matches the viewer. Seller delivery
     * while buying shows the first row without btnOk, and buyer delivery while selling changes
     * nothing. Status 7 while selling and status 8 while buying reuse btnOk for an offer action
     * and hide cancel. Every other case shows the second row.
     */
    private fun handleOptionBtn(orderItemStatus: Int?, deliveryMethod: String?, isBuy: Boolean) {
        if (orderItemStatus == null) return
        if (orderItemStatus == 6) {
            // && binds tighter than ||, so this reads as (buyer and isBuy) or (seller and not
            // isBuy). For example, deliveryMethod "seller" with isBuy false takes this branch.
            if (TextUtils.equals(deliveryMethod, "buyer") && isBuy || TextUtils.equals(deliveryMethod,"seller") && !isBuy) {
                binding.btnStartPrice.visibility = View.VISIBLE
                binding.llTwo.visibility = View.VISIBLE
            } else if (TextUtils.equals(deliveryMethod, "seller") && isBuy) {
                binding.llOne.visibility = View.VISIBLE
                binding.btnOk.visibility = View.GONE
            }
        } else if (orderItemStatus == 7 && !isBuy) {
            binding.llOne.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            // The listener set here replaces any earlier click handler on btnOk. The string passed
            // to handlePrice only picks the success title and dialog tag.
            binding.btnOk.text = "回应报价"
            binding.btnOk.setOnClickListener {
                handlePrice("reply")
            }
        } else if (orderItemStatus == 8 && isBuy) {
            binding.llOne.visibility = View.VISIBLE
            binding.btnCancel.visibility = View.GONE
            binding.btnOk.text = "接受报价"
            binding.btnOk.setOnClickListener {
                handlePrice("accept")
            }
        } else {
            binding.llTwo.visibility = View.VISIBLE
        }
    }

    /**
     * duetime is parsed as a yyyy-MM-dd HH:mm:ss timestamp, and cancelling is blocked for 30
     * minutes (1,800,000 ms) after it. For example, with duetime 10:00:00 and the time now
     * 10:20:00, the difference is 1,200,000 ms, which is under the limit, so a snackbar shows and
     * nothing is sent.
     */
    private fun cancelPrice() {
        try {
            val formst = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val orderDate = formst.parse(detail.duetime)
            if (System.currentTimeMillis() - orderDate.time < 30 * 60 * 1000L) {
                SnackbarUtils.Long(binding.btnCancel, "如需取消订单，请在付款30分钟后在Steam取消报价")
                    .show()
                return
            }
        } catch (_: Exception) {
        }
        GuideFragmentDialog("您确定要取消报价嘛？")
            .sureText("取消报价")
            .sureAction {
                // A missing order number is sent as an empty string, and a missing appid falls
                // back to GameEnum.CSGO.appId.
                Net.userApi.cancelPrice(
                    CancelOrderReq(
                        detail.orderNumber ?: "",
                        detail.appid?.toString() ?: GameEnum.CSGO.appId
                    )
                )
                    .compose(RespHelper.handleLoginWithEmptyResp(context, LoginType.LOGIN_TYPE_START_AND_FINISHED))
                    .subscribe(
                        object : AbstractNextSubscribe<EmptyResp>() {
                            override fun onNext(resp: EmptyResp) {
                                // The event is posted before the dialog, so subscribers hear of
                                // the change even if the dialog's action is never tapped.
                                EventBus.getDefault().post(OrderDetailChangeEvent())
                                TipFragmentDialog("已取消报价")
                                    .title("取消报价成功")
                                    .sureAction {
                                        finish()
                                    }
                                    .show(supportFragmentManager, "sendPriceSuccess")
                            }
                        }
                            .handleLoading(binding.titleBar)
                            .snakbarView(binding.titleBar)
                    )
            }
            .show(supportFragmentManager, "startPrice")
    }

    /**
     * Called from the start-offer dialog. The request takes the delivery method (defaulting to
     * "buyer"), the cookie, the order and asset ids, the appid (defaulting to CSGO), and the
     * cached steamid.
     */
    fun sendPrice(orderNum: String?, assetid: String?) {
        if (orderNum == null || assetid == null) return
        val userApi = Net.userApi
        val req = TradeofferSendReq(
            detail.deliveryMethod ?: "buyer",
            LoginNetUtils.getSteamCookie(),
            orderNum,
            assetid,
            detail.appid?.toString() ?: GameEnum.CSGO.appId,
            userInfo?.steamid ?: ""
        )
        // This local shadows the isBuy field. It comes from deliveryMethod rather than the intent,
        // and a null deliveryMethod counts as "buyer", matching the request.
        val isBuy = TextUtils.equals(detail.deliveryMethod ?: "buyer", "buyer")
        userApi.sendPrice(req)
            .compose(RespHelper.handleLogin(context, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(
                object : AbstractNextSubscribe<TradeofferSendResp>() {
                    override fun onNext(resp: TradeofferSendResp) {
                        EventBus.getDefault().post(OrderDetailChangeEvent())
                        // The success message and title come from the local isBuy, so they depend
                        // on the delivery side.
                        TipFragmentDialog(
                            if (isBuy) "请等待卖家回应报价，后续无需再确认" else "请在steam手机app确认报价"
                        )
                            .title(if (isBuy) "报价发送成功！" else "报价创建成功！")
                            .sureAction {
                                finish()
                            }
                            .show(supportFragmentManager, "sendPriceSuccess")
                    }

                    // super.apiError runs first. A 404 code then also opens the Steam login
                    // prompt, while other codes get only the default handling.
                    override fun apiError(exception: ApiException) {
                        super.apiError(exception)
                        if (exception.code == 404) {
                            NormalFragmentDialog("将登录Steam向卖家发起报价")
                                .title("登录steam失败")
                                .sureText("登录发起报价")
                                .sureAction {
                                    LoginSteamWebViewActivity.start(
                                        context,
                                        "https://store.steampowered.com/login/?redir=login%2F%3Fredir%3D%26redir_ssl%3D1%26snr%3D1_4_600__global-header&redir_ssl=1&snr=1_60_4__global-header",
                                        "绑定steam交易信息"
                                    )
                                }
                                .show(supportFragmentManager, "loginSteam")
                        }
                    }
                }
                    .handleLoading(binding.titleBar)
                    .snakbarView(binding.titleBar)
            )
    }

    /**
     * type is "reply" or "accept", as passed by handleOptionBtn. The request is built the same way
     * for both, and type only selects the success title and the fragment tag.
     */
    private fun handlePrice(type: String) {
        val userApi = Net.userApi
        // A missing order number or trade offer id is sent as an empty string. The cookie is read
        // at call time.
        val req = HandlePriceReq(
            detail.appid?.toString() ?: GameEnum.CSGO.appId,
            detail.orderNumber ?: "",
            detail.tradeofferid ?: "",
            LoginNetUtils.getSteamCookie(),
            "accept",
            "accept"
        )
        userApi.handlePrice(req)
            .compose(RespHelper.handleLoginWithEmptyResp(context, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(
                object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(resp: EmptyResp) {
                        // Posting the event first lets listeners refresh even if the user leaves
                        // without confirming the dialog.
                        EventBus.getDefault().post(OrderDetailChangeEvent())
                        val title = if (TextUtils.equals(type, "reply")) {
                            "回应报价成功"
                        } else {
                            "接受报价成功"
                        }
                        GuideFragmentDialog("请在steam手机app确认报价")
                            .title(title)
                            .sureText("查看订单")
                            .sureAction {
                                finish()
                            }
                            .show(supportFragmentManager, type)
                    }

                    override fun apiError(exception: ApiException) {
                        super.apiError(exception)
                        // Same handling as in sendPrice: a 404 from this call offers the Steam
                        // login screen after the default error handling.
                        if (exception.code == 404) {
                            NormalFragmentDialog("将登录Steam向卖家发起报价")
                                .title("登录steam失败")
                                .sureText("登录发起报价")
                                .sureAction {
                                    LoginSteamWebViewActivity.start(
                                        context,
                                        "https://store.steampowered.com/login/?redir=login%2F%3Fredir%3D%26redir_ssl%3D1%26snr%3D1_4_600__global-header&redir_ssl=1&snr=1_60_4__global-header",
                                        "绑定steam交易信息"
                                    )
                                }
                                .show(supportFragmentManager, "loginSteam")
                        }
                    }
                }
                    .handleLoading(binding.titleBar)
                    .snakbarView(binding.titleBar)
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
