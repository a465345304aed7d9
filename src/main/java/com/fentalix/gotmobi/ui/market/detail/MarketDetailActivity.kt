/*
 * Shows one market item's detail page: a header with image, name, attributes and reference price,
 * a strip of wear variants with prices, a tabbed pager of listings, and a bottom pay sheet. The
 * activity reads the item, game index and selling flag from its intent, builds the tabs, then
 * passes the intent extras to MarketDetailViewModel. From then on, LiveData streams from the view
 * model drive every view update. Most observers check the loading flag, then the error string,
 * then the data, and toggle the shared loading overlay through the ILoading overrides. After a
 * successful purchase, either sendPrice or sellerPrice starts the trade offer, and their success
 * dialogs lead to MyBoughtActivity.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.MarketType
import com.fentalix.gotmobi.databinding.ActivityMarketDetailBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.TradeofferSendReq
import com.fentalix.gotmobi.network.bean.TradeofferSendResp
import com.fentalix.gotmobi.network.bean.TradeofferUpdateReq
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.market.detail.data.AssetsPayData
import com.fentalix.gotmobi.ui.me.charge.ChargeActivity
import com.fentalix.gotmobi.ui.me.mybought.MyBoughtActivity
import com.fentalix.gotmobi.ui.view.LoginSteamWebViewActivity
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.fentalix.gotmobi.uitls.DegreeUtils
import com.fentalix.gotmobi.uitls.FilterDataHelper
import com.fentalix.gotmobi.uitls.GsonUtils
import com.fentalix.gotmobi.uitls.StatusBarUtil
import java.io.Serializable
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import maqj.com.lib.network.login.LoginType

class MarketDetailActivity : AppCompatActivity(), ILoading {
    /**
     * Request code given to LoginSteamWebViewActivity.start in sendPrice; onActivityResult matches
     * it to show the purchase-record prompt.
     */
    private val REQ_CODE_LOGIN_STEAM = 1

    private lateinit var binding: ActivityMarketDetailBinding

    /**
     * Set to this activity in onCreate; used as the Context for intents and for RespHelper's login
     * handling.
     */
    private lateinit var context: AppCompatActivity
    private lateinit var detailViewModel: MarketDetailViewModel

    /**
     * Taken from the intent and only read here for its type; the header is filled from
     * itemDetailData, not from this value.
     */
    private var item: MarketItemResp? = null
    private var userInfo: UserInfo? = null
    private var selling = true
    /**
     * True only when DegreeUtils.showRanking accepts the item type and the game is CSGO; it
     * decides whether the wear-ranking tab exists.
     */
    private var showDegreeInfo = true
    /**
     * Stays CSGO unless the intent carries exactly DOTA2's index.
     */
    private var game = GameEnum.CSGO
    /**
     * Tab labels in pager order; the list size becomes the adapter's page count, and
     * onPageSelected maps positions by this same order.
     */
    private val titles = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarketDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        // Lay the content out behind a transparent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Both start overloads put this extra.
        item = intent.getSerializableExtra(EXTRA_KEY_ITEM) as MarketItemResp
        // A missing index falls back to CSGO's, so only an explicit DOTA2 index switches the game.
        if (intent.getIntExtra(EXTRA_KEY_GAME_INDEX, GameEnum.CSGO.index) == GameEnum.DOTA2.index) {
            game = GameEnum.DOTA2
        }
        showDegreeInfo = DegreeUtils.showRanking(item?.type) && game == GameEnum.CSGO
        if (!showDegreeInfo) {
            binding.degreeTab.visibility = View.GONE
        }
        // The first start overload puts no selling flag, so its launches default to true and open
        // on the first tab.
        selling = intent.getBooleanExtra(EXTRA_KEY_SELLING, true)
        detailViewModel = ViewModelProvider(this).get(MarketDetailViewModel::class.java)

        // Cached user JSON; only its steamid is read later, by sendPrice, which sends an empty
        // string when nothing was cached.
        val userInfoStr = SpUtils.getString(this, "user_info")
        if (!TextUtils.isEmpty(userInfoStr)) {
            userInfo = GsonUtils.get().fromJson(userInfoStr, UserInfo::class.java)
        }
        // Runs after game and showDegreeInfo are set, because initViewPage builds its tab list
        // from both.
        initTitleBar()
        initViewPage()

        detailViewModel.itemDetailData.observe(this) {
            refreshCommonData(it.item)
        }
        // Favouriting needs a login: a logged-out tap starts the login flow and never reaches
        // favorite().
        binding.collectIv.setOnClickListener {
            if (!LoginNetUtils.isLogin()) {
                LoginNetUtils.handleLogin(this, LoginType.LOGIN_TYPE_START)
                return@setOnClickListener
            }
            detailViewModel.favorite()
        }
        initObserve()
        // The view model receives every intent extra, including the item and the game index read
        // above.
        detailViewModel.start(intent.extras)
    }

    private fun initObserve() {
        // A null or empty list hides the variant strip. Any other list rebuilds it, and this can
        // make the strip visible even though onCreate hid it.
        detailViewModel.degreeListData.observe(this) {
            if (it.showLoading) {
                showLoading()
                return@observe
            }
            if (!TextUtils.isEmpty(it.showError)) {
                errorWithLoading(it.showError!!)
                return@observe
            }
            val list = it.dataList
            if (list == null || list.isEmpty()) {
                binding.degreeTab.visibility = View.GONE
            } else {
                binding.degreeTab.visibility = View.VISIBLE
                initDegreePriceTab(list, it.stat, it.showChangeBtn)
            }
        }
        // Only drives the overlay: success passes an empty message, so the overlay hides with no
        // snackbar.
        detailViewModel.sellData.observe(this) {
            if (it.showLoading) {
                showLoading()
                return@observe
            }
            if (!TextUtils.isEmpty(it.showError)) {
                errorWithLoading(it.showError!!)
                return@observe
            }
            successWithLoading("")
        }
        detailViewModel.favorite.observe(this) {
            // Loading and error states carry no favourite flag, so the icon keeps its state.
            if (it.showLoading || !TextUtils.isEmpty(it.showError)) return@observe
            if (it.favorite) {
                binding.collectIv.setImageResource(R.drawable.ic_menu_collected)
            } else {
                binding.collectIv.setImageResource(R.drawable.ic_menu_collect)
            }
        }

        // Opens the pay sheet for this emission. The click listeners are set again each time and
        // capture this emission's data, so they always use the latest balances and price.
        detailViewModel.assetsPay.observe(this) {
            if (it?.assets == null) {
                return@observe
            }
            binding.closePayIv.setOnClickListener {
                binding.payBottomCl.visibility = View.GONE
            }

            binding.payBottomCl.visibility = View.VISIBLE
            binding.alipayBalanceTv.text =
                resources.getString(R.string.alipay_balance, it.assets.alipay_amount)
            binding.balanceTv.text =
                resources.getString(R.string.other_balance, it.assets.other_amount)

            // The alipay option starts selected. The two icon tint modes are swapped between the
            // pair so they follow whichever option is selected.
            binding.alipaySelIv.isSelected = true
            binding.mobiBalanceIv.imageTintMode = PorterDuff.Mode.MULTIPLY
            binding.balanceSelIv.isSelected = false
            binding.otherBalanceIv.imageTintMode = PorterDuff.Mode.SRC_IN
            binding.needPayTv.text = it.item.sellingPrice
            binding.protocolTv.isSelected = true
            setPayButton(it)
            // Switching options re-runs setPayButton, because the button's label and action depend
            // on which balance is chosen.
            binding.alipaySelIv.setOnClickListener { _ ->
                binding.alipaySelIv.isSelected = true
                binding.mobiBalanceIv.imageTintMode = PorterDuff.Mode.MULTIPLY
                binding.balanceSelIv.isSelected = false
                binding.otherBalanceIv.imageTintMode = PorterDuff.Mode.SRC_IN
                setPayButton(it)
            }
            binding.balanceSelIv.setOnClickListener { _ ->
                binding.balanceSelIv.isSelected = true
                binding.otherBalanceIv.imageTintMode = PorterDuff.Mode.MULTIPLY
                binding.alipaySelIv.isSelected = false
                binding.mobiBalanceIv.imageTintMode = PorterDuff.Mode.SRC_IN
                setPayButton(it)
            }
        }

        // Unlike the other streams, this checks for a non-null error: an empty error string hides
        // the overlay without a snackbar and returns before any dialog.
        detailViewModel.buy.observe(this) {
            if (it.showLoading) {
                showLoading()
                return@observe
            }
            if (it.showError != null) {
                errorWithLoading(it.showError!!)
                return@observe
            }
            successWithLoading("")
            val orderNumber = it.orderNumber
            val assetid = it.assetid

            // When onlyBuyerSendOffer is set, the dialog offers both sellerPrice and sendPrice;
            // otherwise its only action is sendPrice.
            if (it.onlyBuyerSendOffer) {
                GuideFragmentDialog("向卖家发起报价，卖家接受报价后饰品 直接到达你的Steam库存，无需再确认收货和取回。")
                    .title("支付成功!")
                    .cancelBtnOrange()
                    .cancelText("请卖家发起报价")
                    .cancelAction {
                        sellerPrice(orderNumber, assetid)
                    }
                    .sureText("发起报价")
                    .sureAction {
                        sendPrice(orderNumber, assetid)
                    }
                    .show(supportFragmentManager, "paySuccess")
            } else {
                NormalFragmentDialog("向卖家发起报价，卖家接受报价后饰品 直接到达你的Steam库存，无需再确认收货和取回。")
                    .title("支付成功!")
                    .sureAction {
                        sendPrice(orderNumber, assetid)
                    }
                    .show(supportFragmentManager, "paySuccess")
            }
            // The pay sheet closes once payment succeeds, whichever dialog is shown.
            binding.payBottomCl.visibility = View.GONE
        }
    }

    /**
     * Without a Steam cookie, no request is made; the dialog opens the web login with
     * REQ_CODE_LOGIN_STEAM and its result arrives in onActivityResult. With a cookie, a "buyer"
     * request carries the cookie, order number, asset id, game appId and steamid.
     */
    fun sendPrice(orderNumber: String, assetid: String) {
        if (TextUtils.isEmpty(LoginNetUtils.getSteamCookie())) {
            GuideFragmentDialog("卖家接受报价后饰品直接到达您的Steam库存，无需再确认收货和取回。")
                .title("将登录Steam向卖家发起报价")
                .sureText("登录发起报价")
                .sureAction {
                    LoginSteamWebViewActivity.start(
                        this@MarketDetailActivity,
                        "https://store.steampowered.com/login/?redir=login%2F%3Fredir%3D%26redir_ssl%3D1%26snr%3D1_4_600__global-header&redir_ssl=1&snr=1_60_4__global-header",
                        "绑定steam交易信息",
                        REQ_CODE_LOGIN_STEAM
                    )
                }
                .show(supportFragmentManager, "loginSteam")
            return
        }

        // handleLogin with LOGIN_TYPE_START_AND_FINISHED is composed onto the call before
        // subscribing.
        val observable = Net.userApi.sendPrice(
            TradeofferSendReq(
                "buyer", LoginNetUtils.getSteamCookie(), orderNumber, assetid, game.appId, userInfo?.steamid ?: ""
            )
        ).compose(RespHelper.handleLogin(context, LoginType.LOGIN_TYPE_START_AND_FINISHED))
        // handleLoading(this) gives the subscriber this activity's ILoading methods, and
        // snakbarView gets the back button as its view.
        val toc = object : AbstractNextSubscribe<TradeofferSendResp>() {
            override fun onNext(respData: TradeofferSendResp) {
                GuideFragmentDialog("请等待卖家回应报价，后续无需再确认。")
                    .title("报价发送成功！")
                    .sureText("查看订单")
                    .sureAction {
                        this@MarketDetailActivity.startActivity(
                            Intent(
                                context,
                                MyBoughtActivity::class.java
                            )
                        )
                        this@MarketDetailActivity.finish()
                    }
                    .show(supportFragmentManager, "sendPriceSuccess")
            }
        }.handleLoading(this)
        observable.subscribe(toc.snakbarView(binding.titleBarBack))
    }

    /**
     * Needs no Steam cookie, unlike sendPrice. It sends a "seller" request with the order number
     * and game appId, and it is composed with the EmptyResp variant of the login handler.
     */
    fun sellerPrice(orderNumber: String, assetid: String) {
        val observable = Net.userApi.updateSellerPrice(
            TradeofferUpdateReq("seller", orderNumber,
                game.appId)
        ).compose(RespHelper.handleLoginWithEmptyResp(context, LoginType.LOGIN_TYPE_START_AND_FINISHED))
        val toc = object : AbstractNextSubscribe<EmptyResp>() {
            override fun onNext(respData: EmptyResp) {
                GuideFragmentDialog("请在steam手机app确认报价")
                    .title("报价创建成功！")
                    .sureText("查看订单")
                    .sureAction {
                        this@MarketDetailActivity.startActivity(
                            Intent(
                                context,
                                MyBoughtActivity::class.java
                            )
                        )
                        this@MarketDetailActivity.finish()
                    }
                    .show(supportFragmentManager, "sendPriceSuccess")
            }
        }.handleLoading(this)
        observable.subscribe(toc.snakbarView(binding.titleBarBack))
    }

    private fun initTitleBar() {
        // The content draws behind the transparent status bar, so the back button is pushed down
        // by the status bar height.
        val layoutParams = binding.titleBarBack.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(resources)
        binding.titleBarBack.layoutParams = layoutParams
        binding.titleBarBack.setOnClickListener {
            finish()
        }
        binding.logoIv.setOnClickListener {
            finish()
        }
    }

    private fun initViewPage() {
        // Resulting orders: CSGO with ranking gives selling, buying, deals, wear ranking, price
        // trend (5 pages); CSGO without ranking gives 4, with price trend at 3; DOTA2 gives
        // selling, deals, price trend (3).
        titles.add("出售中")
        if (game == GameEnum.CSGO) {
            titles.add("求购中")
        }
        titles.add("成交记录")
        if (showDegreeInfo && game == GameEnum.CSGO) {
            titles.add("磨损排行")
            titles.add("价格走势")
        } else {
            titles.add("价格走势")
        }

        binding.viewpager.adapter = MarketDetailFragmentAdaptor(
            supportFragmentManager,
            lifecycle,
            titles.size,
            game,
            showDegreeInfo
        )
        // The label lookup is bounds-checked, giving a blank label for any position past the title
        // list.
        TabLayoutMediator(binding.titleTab, binding.viewpager) { tab, position ->
            tab.text = if (titles.size > position) titles[position] else ""
        }.attach()
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Positions are mapped per game because DOTA2 has no buying tab. The price-trend page
            // sends nothing, and for CSGO without ranking, position 3 is price trend, which the
            // showDegreeInfo check skips.
            override fun onPageSelected(position: Int) {
                if (game == GameEnum.CSGO) {
                    when (position) {
                        0 -> detailViewModel.marketTypeTabChange(MarketType.SELLING)
                        1 -> detailViewModel.marketTypeTabChange(MarketType.BUYING)
                        2 -> detailViewModel.marketTypeTabChange(MarketType.DEAL)
                        3 -> {
                            if (showDegreeInfo) {
                                detailViewModel.marketTypeTabChange(MarketType.WEAR)
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    when (position) {
                        0 -> detailViewModel.marketTypeTabChange(MarketType.SELLING)
                        1 -> detailViewModel.marketTypeTabChange(MarketType.DEAL)
                        else -> {
                        }
                    }
                }
            }
        })
        // Tab 1 is the buying tab for CSGO but the deals tab for DOTA2, which has no buying tab. The
        // selection is posted so it runs after the mediator has attached the tabs.
        if (!selling && game == GameEnum.CSGO) {
            binding.viewpager.post {
                binding.titleTab.getTabAt(1)?.select()
            }
        }
    }

    private fun refreshCommonData(item: MarketItemResp) {
        // The image URL is Net.URL_IMAGE followed by the item's icon_url.
        Glide.with(this).load(Net.URL_IMAGE + item.icon_url).into(binding.imgIv)
        binding.nameTv.text = item.market_name ?: ""
        // Only CSGO makes the class rows visible; DOTA2 relabels the exterior row's key and fills
        // it with rarity instead.
        if (game == GameEnum.CSGO) {
            binding.pingzhiValueTv.text = FilterDataHelper.parseCsgoRarity(item.rarity)
            binding.waiguanValueTv.text = DegreeUtils.parseDegree(item.market_name)
            binding.classValueTv.text = FilterDataHelper.parseCsgoClassic(item.quality)
            binding.classKeyTv.visibility = View.VISIBLE
            binding.classValueTv.visibility = View.VISIBLE
        } else {
            binding.waiguanKeyTv.text = "稀有度："
            binding.waiguanValueTv.text = FilterDataHelper.parseDotaXyd(item.rarity)
            binding.pingzhiValueTv.text = FilterDataHelper.parseDotaPingzhi(item.quality)
        }
        // A null price leaves the reference price as it was.
        if (item.price != null) {
            binding.ckjValueTv.text = item.price
        }
    }

    private fun initDegreePriceTab(
        degreeList: List<MarketItemResp>,
        stat: Boolean,
        showChangeBtn: Boolean
    ) {
        // The strip is rebuilt from scratch on each emission, so tabs never pile up.
        binding.degreeTab.removeAllTabs()
        if (degreeList.isEmpty()) {
            return
        }
        binding.degreeTab.tabMode = TabLayout.MODE_SCROLLABLE
        for (degree in degreeList) {
            val tab = binding.degreeTab.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.layout_degree_price_tab, null)
            var degreeShow: String? =  degree.market_name
            // Show only the text inside the trailing parentheses of the name
            if (!TextUtils.isEmpty(degree.market_name) && degree.market_name?.endsWith(")") == true) {
                // Example: for "Gun (Worn)" (length 10), the last "(" is at index 4, so
                // substring(5, 9) gives "Worn"; with price "12.5" the label becomes "Worn" and
                // then "12.5￥" on a second line.
                val startIndex =  degree.market_name?.lastIndexOf("(") ?: -1
                if (degree.market_name?.length ?: 0 > startIndex+ 1) {
                    degreeShow =
                        degree.market_name?.substring(startIndex+ 1, (degree.market_name?.length ?: 1) - 1)
                }
            }
            if (!TextUtils.isEmpty(degree.price)) {
                degreeShow += "\n${degree.price}￥"
            }
            view.findViewById<TextView>(R.id.degreePriceTv).text = degreeShow
            tab.customView = view
            // The tag holds the variant to load. The StatTrak™ toggle tab gets no tag, which is
            // how the listener tells the two kinds apart.
            tab.tag = degree
            // None starts selected, so a tap on any variant, the first included, loads it.
            binding.degreeTab.addTab(tab, false)
        }
        // The toggle label depends on the current stat. addTab selects a tab only when the strip
        // is empty, and at least one variant was added above, so the toggle starts unselected.
        if (showChangeBtn) {
            val tab = binding.degreeTab.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.layout_degree_price_tab, null)
            view.findViewById<TextView>(R.id.degreePriceTv)
                .text = if (stat) "切换普通" else "StatTrak™"
            tab.customView = view
            binding.degreeTab.addTab(tab)
        }
        // Only this strip's listener stays; an older one would flip the StatTrak™ switch back.
        binding.degreeTab.clearOnTabSelectedListeners()
        // An untagged tab calls changeStat with the opposite of the stat value captured when this
        // strip was built.
        binding.degreeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.tag != null) {
                    detailViewModel.degreeTabChange(tab.tag as MarketItemResp)
                } else {
                    detailViewModel.changeStat(!stat)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * These three ILoading overrides are shared by the LiveData observers and by the trade-offer
     * subscribers.
     */
    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
        if (!TextUtils.isEmpty(successStr)) {
            SnackbarUtils.Short(binding.loading, successStr).show()
        }
    }

    /**
     * An empty error string only hides the overlay, with no snackbar.
     */
    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
        if (!TextUtils.isEmpty(errorStr)) {
            SnackbarUtils.Long(binding.loading, errorStr).danger().messageCenter().show()
        }
    }

    /**
     * Back closes an open pay sheet before it can leave the page.
     */
    override fun onBackPressed() {
        if (binding.payBottomCl.visibility == View.VISIBLE) {
            binding.payBottomCl.visibility = View.GONE
            return
        }
        super.onBackPressed()
    }

    /**
     * isAlipay is read once here, so option clicks must call this again. Both amounts are parsed
     * as doubles, and a balance equal to the price counts as enough. Example: price 100 with
     * alipay 80 shows the recharge button (ChargeActivity); switching to other with 150 shows
     * confirm, which calls reqBuy("other", item).
     */
    private fun setPayButton(it: AssetsPayData) {
        val isAlipay = binding.alipaySelIv.isSelected
        val limitStr = if (isAlipay) it.assets.alipay_amount else it.assets.other_amount
        if (it.item.sellingPrice.toDouble() <= limitStr.toDouble()) {
            binding.payBtn.text = "确认付款"
            binding.payBtn.setOnClickListener { _ ->
                detailViewModel.reqBuy(if (isAlipay) "alipay" else "other", it.item)
            }
        } else {
            binding.payBtn.text = "前往充值"
            binding.payBtn.setOnClickListener {
                startActivity(Intent(context, ChargeActivity::class.java))
            }
        }
    }

    /**
     * Only a RESULT_OK return from the Steam login request is handled. The offer is not re-sent
     * here; the dialog points the user to the purchase record instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQ_CODE_LOGIN_STEAM -> {
                TipFragmentDialog("请在购买记录中刷新查看订单状态")
                    .sureText("查看购买记录")
                    .sureAction {
                        startActivity(Intent(context, MyBoughtActivity::class.java))
                        finish()
                    }
                    .show(supportFragmentManager, "查看购买记录")
            }
        }
    }

    companion object {
        const val EXTRA_KEY_ITEM = "item"
        const val EXTRA_KEY_SELLING = "isSelling"
        const val EXTRA_KEY_GAME_INDEX = "appId"
        /**
         * Launches with the selling flag left out, so the page opens on the first tab.
         */
        fun start(context: Context, itemResp: MarketItemResp, game: GameEnum) {
            val intent = Intent(context, MarketDetailActivity::class.java)
            intent.putExtra(EXTRA_KEY_ITEM, itemResp as Serializable)
            intent.putExtra(EXTRA_KEY_GAME_INDEX, game.index)
            context.startActivity(intent)
        }

        /**
         * Passing selling = false for CSGO opens the page on tab 1, the buying tab.
         */
        fun start(context: Context, itemResp: MarketItemResp, game: GameEnum, selling: Boolean) {
            val intent = Intent(context, MarketDetailActivity::class.java)
            intent.putExtra(EXTRA_KEY_ITEM, itemResp as Serializable)
            intent.putExtra(EXTRA_KEY_SELLING, selling)
            intent.putExtra(EXTRA_KEY_GAME_INDEX, game.index)
            context.startActivity(intent)
        }
    }
}
