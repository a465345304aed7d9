/*
 * Shows and edits the user's Steam trading settings: binding state and ID, trade link, API key and
 * a switch stored as onlyBuyerSendoffer. onCreate first fills the screen from user info cached as
 * JSON, then reqUserInfo fetches it again, caches it and re-runs initView. initView both writes
 * the fields and reattaches every click and switch listener, so calling it again replaces the old
 * handlers rather than adding more. Each save or toggle is a Net.userApi call whose success shows
 * a snackbar and posts UserInfoChangeEvent on EventBus. Binding goes through a web view, then
 * onActivityResult, then an SMS code dialog, then bindSteam.
 */
package com.fentalix.gotmobi.ui.me.info

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.fentalix.gotmobi.databinding.ActivityDealInfoBinding
import com.fentalix.gotmobi.event.UserInfoChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BindSteamTokenReq
import com.fentalix.gotmobi.network.bean.BuyerSendPriceReq
import com.fentalix.gotmobi.network.bean.SaveApikeyReq
import com.fentalix.gotmobi.network.bean.SaveTransactionLinkReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.ui.view.BindSteamWebViewActivity
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TypeSmsCodeDialog
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.ScreenUtil
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class DealInfoActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityDealInfoBinding
    /**
     * Null until either the cached JSON or the server reply fills it; while null, initView leaves
     * the fields blank and the steamid checks in the click handlers treat the user as unbound.
     */
    private var userInfo: UserInfo? = null
    /**
     * Holds this activity so code inside the subscriber objects, where plain this is the
     * subscriber, can still pass the activity to BindSteamWebViewActivity.start.
     */
    private lateinit var context: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDealInfoBinding.inflate(layoutInflater)
        context = this
        setContentView(mBinding.root)
        // The light-status-bar flag is OR-ed into the current flags so that the flags already set
        // on the decor view stay in place.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // A missing or empty cache entry leaves userInfo null, so the first initView shows nothing
        // until reqUserInfo answers.
        var string = SpUtils.getString(this, "user_info") ?: ""
        if (!TextUtils.isEmpty(string)) {
            userInfo = Gson().fromJson<UserInfo?>(string, UserInfo::class.java)
        }

        initView()
        // Runs after the cached values are shown, so the screen is filled at once and then
        // corrected by the server copy.
        reqUserInfo()
    }

    private fun reqUserInfo() {
        Net.userApi.userInfo()
            .compose(RespHelper.handleLogin(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(t: UserInfo) {
                    userInfo = t
                    if (userInfo != null) {
                        // The fresh copy replaces the cached JSON, so the next onCreate starts
                        // from it.
                        SpUtils.put(this@DealInfoActivity.baseContext, "user_info", Gson().toJson(t))
                    }
                    // The UserInfo object itself is posted, not a UserInfoChangeEvent, so only
                    // subscribers to UserInfo receive it.
                    EventBus.getDefault()
                        .post(t)
                    initView()
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

    private fun initView() {
        userInfo?.let {
            // An empty or null steamid counts as unbound; the labels set here are also what the
            // bind button's click handler reads back.
            if (!TextUtils.isEmpty(it.steamid)) {
                mBinding.bindBtn.setText("解绑")
                mBinding.steamIdTv.setText("ID:${it.steamid}")
                mBinding.statusTv.setText("已绑定")
                mBinding.statusTv.isSelected = true
            } else {
                mBinding.bindBtn.setText("去绑定")
                mBinding.steamIdTv.setText("ID:")
                mBinding.statusTv.setText("未绑定")
                mBinding.statusTv.isSelected = false
            }
            // With steam null, setText receives null and the field is cleared.
            mBinding.dealSiteEt.setText(it.steam?.transactionLink)
            mBinding.apiKeyEt.setText(it.steam?.apiKey)
            // The listener of an earlier run is taken off first, so showing the saved value sends
            // no request.
            mBinding.sc.setOnCheckedChangeListener(null)
            mBinding.sc.isChecked = TextUtils.equals(it.onlyBuyerSendoffer, "1")
        }

        mBinding.bindBtn.setOnClickListener {
            // The branch is chosen by the button's current label, not by userInfo, so every place
            // that changes the label (initView, unbindSteam, bindSteam) also decides what the next
            // tap does.
            if (TextUtils.equals(mBinding.bindBtn.text.toString(), "去绑定")) {
                goBindSteamWebView()
            } else {
                // Only the cancel button has an action set here, and that action is unbindSteam;
                // the sure button adds none.
                GuideFragmentDialog("请再次确认是否解绑您的steam，该次解绑后，您下次解绑steam必须等待一段时间")
                    .cancelText("确定解绑")
                    .cancelAction {
                        unbindSteam()
                    }
                    .sureText("不解绑")
                    .show(supportFragmentManager, "unBind")
            }
        }
        // The listener is attached after the saved value is restored, so that restore sends no
        // request.
        mBinding.sc.setOnCheckedChangeListener { buttonView, isChecked ->
            val req = BuyerSendPriceReq()
            // The server takes 1 for on and 0 for off, matching the "1" that initView reads back
            // from onlyBuyerSendoffer.
            req.open = if (isChecked) 1 else 0
            Net.userApi.buyerSendPrice(req)
                .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
                .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(t: EmptyResp) {
                        SnackbarUtils.Long(mBinding.titleBar, "设置成功").info().show()
                        EventBus.getDefault()
                            .post(UserInfoChangeEvent())
                    }
                }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
        }
        // TextUtils.isEmpty is true for a null steamid, so once this check passes userInfo is not
        // null and the !! below holds.
        mBinding.dealSiteTv.setOnClickListener {
            if (!TextUtils.isEmpty(userInfo?.steamid)) {
                BaseWebViewActivity.start(
                    this@DealInfoActivity,
                    "https://steamcommunity.com/profiles/${userInfo!!.steamid}/tradeoffers/privacy",
                    "复制交易链接"
                )
            } else {
                SnackbarUtils.Long(mBinding.titleBar, "请先绑定steamid").danger().show()
            }

        }
        mBinding.dealBtn.setOnClickListener {
            // Only emptiness is checked; the pasted text is sent as it stands.
            if (TextUtils.isEmpty(mBinding.dealSiteEt.text)) {
                SnackbarUtils.Long(mBinding.titleBar, "请先粘贴交易链接").danger().show()
                return@setOnClickListener
            }
            saveTransactionLink(mBinding.dealSiteEt.text.toString())
        }
        mBinding.apiKeyTv.setOnClickListener {
            BaseWebViewActivity.start(
                this,
                "https://steamcommunity.com/dev/apikey",
                "复制apikey"
            )
        }
        mBinding.apiKeyBtn.setOnClickListener {
            if (TextUtils.isEmpty(mBinding.apiKeyEt.text)) {
                SnackbarUtils.Long(mBinding.titleBar, "请先粘贴apikey").danger()
                    .gravityFrameLayoutTop(ScreenUtil.dp2px(this, 50f)).show()
                return@setOnClickListener
            }
            saveApikey(mBinding.apiKeyEt.text.toString())
        }
        mBinding.steamLibBtn.setOnClickListener {
            if (!TextUtils.isEmpty(userInfo?.steamid)) {
                BaseWebViewActivity.start(
                    this,
                    "https://steamcommunity.com/profiles/${userInfo?.steamid}/edit/settings/",
                    "公开"
                )
            } else {
                SnackbarUtils.Long(mBinding.titleBar, "请先绑定steamid").danger().show()
            }

        }
    }

    /**
     * The web view opens only after the steamBindUrl request succeeds; if it fails, nothing opens.
     */
    private fun goBindSteamWebView() {
        Net.userApi.steamBindUrl()
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    // The final 1 matches the requestCode == 1 branch in onActivityResult, which
                    // handles the token that comes back.
                    BindSteamWebViewActivity.start(
                        context,
                        "https://www.trade.example/auth/steam/",
                        "绑定steam交易信息",
                        1
                    )
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

    fun unbindSteam() {
        Net.userApi.unbindSteam()
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    SnackbarUtils.Long(mBinding.titleBar, "解绑steam成功").messageCenter()
                        .confirm().show()
                    // The labels are reset at once, before the refetch returns, so the next tap on
                    // the bind button already takes the bind path.
                    mBinding.bindBtn.setText("去绑定")
                    mBinding.steamIdTv.setText("ID:")
                    mBinding.statusTv.setText("未绑定")
                    mBinding.statusTv.isSelected = false
                    // Refetching refreshes userInfo and the cache, so steamid is cleared there as
                    // well as on screen.
                    reqUserInfo()
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

    /**
     * Only the server and EventBus subscribers learn the new key; userInfo and the cache here are
     * not updated.
     */
    private fun saveApikey(apiKey: String) {
        Net.userApi.setApiKey(SaveApikeyReq(apiKey))
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    SnackbarUtils.Long(mBinding.titleBar, "保存apikey成功").info()
                        .gravityFrameLayoutTop(ScreenUtil.dp2px(baseContext, 50f)).show()
                    EventBus.getDefault()
                        .post(UserInfoChangeEvent())
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

    private fun saveTransactionLink(transactionLink: String) {
        Net.userApi.setTransactionLink(SaveTransactionLinkReq(transactionLink))
            .compose(RespHelper.handleLoginWithEmptyResp<EmptyResp>(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    SnackbarUtils.Long(mBinding.titleBar, "保存成功").info().gravityFrameLayoutTop(
                        ScreenUtil.dp2px(baseContext, 50f)
                    ).show()
                    EventBus.getDefault()
                        .post(UserInfoChangeEvent())
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result, or one with no Intent, is ignored and leaves the screen unchanged.
        if (resultCode != RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        if (requestCode == 1) {
            // An empty or missing token ends the flow, so bindSteam never runs without one.
            var steamToken = data.getStringExtra("steamToken")
            if (TextUtils.isEmpty(steamToken)) {
                return
            }

            // The dialog's callback passes the typed code, which goes to the server together with
            // the token; the !! holds because the empty check above also rejects null.
            TypeSmsCodeDialog() {
                bindSteam(it, steamToken!!)
            }.show(supportFragmentManager, "TypeSmsCodeDialog")
        }
    }

    /**
     * On success the screen is switched to bound and userInfo.steamid is set in memory, without
     * waiting for a refetch.
     */
    private fun bindSteam(code: String, steamToken: String) {
        Net.userApi.bindSteamToken(BindSteamTokenReq(code, steamToken))
            .compose(RespHelper.handleLoginWithEmptyResp(this, LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(t: EmptyResp) {
                    SnackbarUtils.Long(mBinding.titleBar, "绑定steam成功").messageCenter()
                        .confirm().show()
                    EventBus.getDefault()
                        .post(UserInfoChangeEvent())
                    mBinding.bindBtn.setText("解绑")
                    // the steam id is the part of the token before '^'
                    var steamid = steamToken
                    // For example, a token "123^xyz" gives steamid "123"; a token with no '^' is
                    // shown whole as the ID.
                    if (steamToken.contains("^")) {
                        val indexOf = steamToken.indexOf("^")
                        steamid = steamToken.substring(0, indexOf)
                    }
                    mBinding.steamIdTv.setText("ID:$steamid")
                    mBinding.statusTv.setText("已绑定")
                    mBinding.statusTv.isSelected = true


                    // Setting steamid here lets the trade link and library buttons open their
                    // pages right away. The cache is not rewritten, and when userInfo is null
                    // those buttons still report the user as unbound.
                    userInfo?.let {
                        it.steamid = steamid
                    }
                }
            }.handleLoading(mBinding.titleBar).snakbarView(mBinding.titleBar))
    }

}
