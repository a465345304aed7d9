/*
 * Shows the account page: profile, balance, token total and favorite count, plus links to account
 * screens. onCreateView binds the layout and sets click handlers. It then observes LiveData on a
 * MeViewModel scoped to the activity and calls start(). Each observer caches its value in a field
 * and fills the binding, but skips the update while LoginNetUtils reports logged out.
 * showLoginView switches between placeholder and real content. The fragment registers with
 * EventBus for the whole fragment lifecycle and implements ILoading by showing or hiding one
 * loading view.
 */
package com.fentalix.gotmobi.ui.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.FragmentMeBinding
import com.fentalix.gotmobi.network.bean.AssetsResp
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.me.agent.MyAgentActivity
import com.fentalix.gotmobi.ui.me.charge.ChargeActivity
import com.fentalix.gotmobi.ui.me.collect.CollectListActivity
import com.fentalix.gotmobi.ui.me.help.HelpCenterActivity
import com.fentalix.gotmobi.ui.me.info.UserInfoActivity
import com.fentalix.gotmobi.ui.me.msg.MessageActivity
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtActivity
import com.fentalix.gotmobi.ui.me.sellreocrd.SellRecordActivity
import com.fentalix.gotmobi.ui.me.setting.SettingActivity
import com.fentalix.gotmobi.ui.me.wallet.WalletActivity
import com.fentalix.gotmobi.ui.me.wanttobuy.Want2BuyManagerActivity
import com.fentalix.gotmobi.ui.me.withdraw.WithdrawActivity
import com.fentalix.gotmobi.uitls.CreditUtils
import java.math.BigDecimal
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.login.LoginStatusEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : Fragment(), ILoading {

    companion object {
        /**
         * Request code for every startActivityForResult call below, whether it opens the login
         * screen or UserInfoActivity.
         */
        const val REQ_CODE_LOGIN = 1
    }

    /**
     * Set in onCreateView. Because the provider is the host activity, the same ViewModel instance
     * outlives this fragment's view and is shared with other fragments of that activity.
     */
    private lateinit var meViewModel: MeViewModel
    /**
     * Last user info delivered by the observer. showLoginView reads it, and the recharge click
     * passes it on as an extra.
     */
    private var userInfo: UserInfo? = null
    /**
     * Last assets response. The recharge and withdraw clicks forward it as an intent extra.
     */
    private var assetResp: AssetsResp? = null
    private var favoritesList: List<FavoritesBean>? = null

    private lateinit var binding: FragmentMeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A ViewModelProvider keyed on requireActivity() returns the existing instance if the
        // activity already made one.
        meViewModel = ViewModelProvider(requireActivity()).get(MeViewModel::class.java)
        binding = FragmentMeBinding.inflate(layoutInflater)

        // Click listeners go on before any observer fires. Each login-gated listener checks the
        // login state at click time, not here.
        initView()
        //用户信息
        meViewModel.run {
            userInfo.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // Inside run, a bare userInfo means the ViewModel's LiveData, so the label is
                // needed to store into the fragment's field. The value is cached even when logged
                // out, so a later showLoginView(true) sees a non-null userInfo and leaves the name
                // alone.
                this@MeFragment.userInfo = it
                if (!LoginNetUtils.isLogin()) {//未登录则直接返回
                    showLoginView(false)
                    return@observe
                }
                binding.userNameTv.text = if (TextUtils.isEmpty(it.nickname)) "" else it.nickname
                //头像
                if (it.steam != null && !TextUtils.isEmpty(it.steam.avatarfull)) {
                    // CircleCrop shows the avatar as a circle. If steam is null or avatarfull is
                    // empty, the avatar already on screen stays as is.
                    val options = RequestOptions.bitmapTransform(CircleCrop())
                    Glide.with(requireActivity())
                        .load(it.steam.avatarfull).error(R.drawable.bg_withe_circle)
                        .apply(options).into(binding.avatarIv)
                }
                binding.creditWorthinessIv.visibility = View.VISIBLE
                // A null reputationPoints is passed as 0.
                binding.creditWorthinessIv.setImageResource(CreditUtils.getFullPic(it.reputationPoints ?: 0))//信用等级
                // Only a status of exactly 1 shows the icon. Any other value hides it with
                // INVISIBLE, which keeps its layout space.
                binding.authIv.visibility =
                    if (it.real_name_status == 1) View.VISIBLE else View.INVISIBLE//是否认证
            }
            //登录状态
            isLogin.observe(viewLifecycleOwner) { isLogin ->
                showLoginView(isLogin)
            }
            //资产
            assets.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // While logged out, the value is neither cached nor shown, so the "-" placeholders
                // set by showLoginView(false) stay.
                if (!LoginNetUtils.isLogin()) return@observe//未登录则直接返回
                assetResp = it
                binding.balanceTv.text = it.alipay_amount
                // If tokens is null, mobiTv keeps whatever it showed before.
                it.tokens?.run {
                    // The three token amounts are added and formatted exactly as BigDecimal. For
                    // example, 1.50 + 2.25 + 0.10 shows "3.85". The format uses the default
                    // locale, so the decimal separator can be a comma.
                    val amount = BigDecimal(promoted_tokens)
                        .add(BigDecimal(subscribe_tokens)).add(BigDecimal(trading_tokens))
                    binding.mobiTv.text = String.format("%.2f", amount)
                }
            }
            //收藏列表
            favorites.observe(viewLifecycleOwner) {
                if (!LoginNetUtils.isLogin()) return@observe//未登录则直接返回
                favoritesList = it
                // A null list and an empty list both show "0". A list of three favorites shows
                // "3".
                binding.collectTv.text = if (it.isNullOrEmpty()) "0" else it.size.toString()
            }
            // Called after all observers are attached, on every view creation.
            start()//开始获取数据
        }
        return binding.root
    }


    private fun initView() {
        // The user name and the avatar both open UserInfoActivity when logged in, or LoginActivity
        // otherwise. Both use REQ_CODE_LOGIN.
        binding.userNameTv.setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    if (LoginNetUtils.isLogin()) UserInfoActivity::class.java else LoginActivity::class.java
                ),
                REQ_CODE_LOGIN
            )
        }
        binding.avatarIv.setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    if (LoginNetUtils.isLogin()) UserInfoActivity::class.java else LoginActivity::class.java
                ),
                REQ_CODE_LOGIN
            )
        }
        // Each gated handler sends a logged-out user to LoginActivity for a result instead of
        // opening its screen.
        binding.buyRecordLienar.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            startActivity(Intent(context, MyBoughtActivity::class.java))
        }
        binding.sellRecordLinear.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            startActivity(Intent(context, SellRecordActivity::class.java))
        }
        binding.intermediaryManagementLinear.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            startActivity(Intent(context, MyAgentActivity::class.java))
        }
        // Settings, rate, credit, service and help center open without any login check.
        binding.settingIv.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.rechargeLienar.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            val intent = Intent(context, ChargeActivity::class.java)
            // The extras are keyed by simple class name, "UserInfo" and "AssetsResp". They are
            // added only when the cached value is non-null, so the receiving screen must expect
            // them to be missing.
            userInfo?.run {
                intent.putExtra(UserInfo::class.java.simpleName, this)
            }
            assetResp?.run {
                intent.putExtra(AssetsResp::class.java.simpleName, this)
            }
            startActivity(intent)
        }
        binding.withdrawLinear.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }

            val intent = Intent(context, WithdrawActivity::class.java)
            assetResp?.run {
                intent.putExtra(AssetsResp::class.java.simpleName, this)
            }
            startActivity(intent)
        }
        binding.rateLinear.setOnClickListener {
            startActivity(Intent(context, RateIntroduceActivity::class.java))
        }
        binding.creditLinear.setOnClickListener {
            startActivity(Intent(context, CreditIntroduceActivity::class.java))
        }
        binding.serviceLinear.setOnClickListener {
            startActivity(Intent(context, CallServiceActivity::class.java))
        }

        binding.ll1.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            //钱包
            startActivity(Intent(context, WalletActivity::class.java))
        }
        // Goes to the same WalletActivity as ll1.
        binding.ll2.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            //我的MOBI
            startActivity(Intent(context, WalletActivity::class.java))
        }
        binding.ll3.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            //我的收藏
            startActivity(Intent(context, CollectListActivity::class.java))
        }
        binding.helpCenterLinear.setOnClickListener {
            startActivity(Intent(context, HelpCenterActivity::class.java))
        }
        binding.buyingManagementLinear.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            startActivity(Intent(context, Want2BuyManagerActivity::class.java))
        }
        binding.messageIv.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                startActivityForResult(Intent(context, LoginActivity::class.java), REQ_CODE_LOGIN)
                return@setOnClickListener
            }
            startActivity(Intent(context, MessageActivity::class.java))
        }
    }


    /**
     * With isLogin true and user info already cached, nothing changes here, because the userInfo
     * observer fills the fields. With no cached info, the name is cleared and the credit and auth
     * icons are made visible. With isLogin false, every field goes back to a placeholder and both
     * icons are hidden with GONE.
     */
    private fun showLoginView(isLogin: Boolean) {
        if (isLogin) {
            if (userInfo == null) {
                binding.userNameTv.text = ""
                binding.creditWorthinessIv.visibility = View.VISIBLE
                binding.authIv.visibility = View.VISIBLE
            }

        } else {
            binding.userNameTv.text = "请登录"
            binding.avatarIv.setImageResource(R.drawable.ic_header_min)
            binding.creditWorthinessIv.visibility = View.GONE
            binding.authIv.visibility = View.GONE
            binding.balanceTv.text = "-"
            binding.mobiTv.text = "-"
            binding.collectTv.text = "-"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws on register if the class has no @Subscribe method, and loginEvent meets
        // that need. Registration lasts until onDestroy, not just while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivers each LoginStatusEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(status: LoginStatusEvent) {

        when (status.type) {

        }
    }

    /**
     * Uses binding, so it must not run before onCreateView has set it. The message arguments of
     * the two methods below are ignored.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
