/*
 * Drives the seller's screen: a tab bar switching between the on-sale list and a lazily added
 * to-send fragment, a grid of the user's listed items, and bulk or single actions to delist them
 * or change their price. Filters, search text, game choice, tab choice and paging go into the
 * activity-scoped SellViewModel, and the list comes back through its LiveData, which the observers
 * turn into adapter rows and empty states. Result codes from the filter, price-change, shop and
 * detail screens route back through onActivityResult. EventBus events can select the to-send tab
 * or toggle the login empty view, even before the tabs are built.
 */
package com.fentalix.gotmobi.ui.sell

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentSellBinding
import com.fentalix.gotmobi.event.ToSendListEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.SaleOffReq
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.me.MeViewModel
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.sell.detail.ChangePriceActivity
import com.fentalix.gotmobi.ui.stock.shop.ShopManagerActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.ui.view.GameChangeAction
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.uitls.DisplayUtils
import com.fentalix.gotmobi.uitls.DpUtils
import com.fentalix.gotmobi.uitls.StatusBarUtil
import com.fentalix.gotmobi.uitls.TextViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.login.LoginStatusEvent
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be hosted by an activity that can supply SellViewModel and MeViewModel, because both are
 * obtained from requireActivity() and so are shared with other fragments of that activity.
 */
class SellFragment : Fragment() {

    companion object {

        /**
         * Request code 0 is used directly for the filter screen, so these three codes start at 1
         * and stay apart from it in onActivityResult.
         */
        private const val REQ_CODE_CHANGE_PRICE = 1
        private const val REQ_CODE_SHOP_MANAGER = 2
        private const val REQ_CODE_GOODS_DETAIL = 3

        private const val TAG = "SellFragment"
    }

    lateinit var binding: FragmentSellBinding
    lateinit var sellViewModel: SellViewModel
    lateinit var meViewModel: MeViewModel

    private lateinit var adapter: MySellAdaptor

    /**
     * Game used for the filter screen, the delist request's appId and the detail page. It is
     * updated by the game picker and by filterState.
     */
    private var game: GameEnum = GameEnum.CSGO

    private val data = mutableListOf<SellItemResp>()
    /**
     * True means the grid shows two columns. It starts true and is flipped by selModeIv.
     */
    private var twoItem = true
    private var tabLayout: TabLayout? = null
    /**
     * Set to 1 by tabEvent when a ToSendListEvent arrives before the tabs exist; initTabLayout
     * reads it to open on the to-send tab.
     */
    private var tabSelIndex = 0
    private var toSendFragment: ToSendFragment? = null
    private var toSendTab: TabLayout.Tab? = null
    /**
     * Null until the user first sorts by price or returns from the filter screen. It is also
     * passed to the filter screen so that screen opens with the current choices.
     */
    private var filter: MarketListFilter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView runs before initDataObserve because the listData observer writes into adapter,
        // which initRv creates.
        sellViewModel = ViewModelProvider(requireActivity())[SellViewModel::class.java]
        meViewModel = ViewModelProvider(requireActivity())[MeViewModel::class.java]
        binding = FragmentSellBinding.inflate(inflater)
        tabLayout = binding.tabLayout

        initView()
        initDataObserve()
        initRefresh()
        return binding.root
    }

    /**
     * sellViewModel.start() runs here, after onCreateView has attached the observers, so its first
     * results reach the UI.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sellViewModel.start()
    }

    private fun initDataObserve() {
        // Only the online flag of the user info is used, to set the text and selected state of
        // onlineStatusTv.
        meViewModel.userInfo.observe(viewLifecycleOwner, {
            if (it == null) return@observe

            if (it.isOnline == 1) {
                binding.onlineStatusTv.isSelected = true
                binding.onlineStatusTv.text = "在线"
            } else {
                binding.onlineStatusTv.isSelected = false
                binding.onlineStatusTv.text = "离线"
            }
        })

        // Selecting tab 0 or 1 here fires the tab listener, which calls titleChange and shows or
        // hides the to-send container. The game picker is hidden and the icon follows the filter's
        // game.
        sellViewModel.filterState.observe(viewLifecycleOwner, {
            Log.e(TAG, "SellFragment  sellViewModel.filterState.observe observe")
            if (it == null) return@observe
            if (it.sellTitle) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            } else {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            }

            game = it.game
            binding.gameSelView.visibility = View.GONE
            binding.gameIv.setImageResource(game.iconMin)
        })

        // Order matters: a loading state only starts the refresh animation and returns early.
        // Every other state first ends both the refresh and load-more animations, and only then
        // checks login and data.
        sellViewModel.listData.observe(viewLifecycleOwner, {
            Log.e(TAG, "SellFragment  sellViewModel.listData.observe observe")
            if (it == null) return@observe

            // 显示refresh
            if (it.showLoading) {
                binding.smartRefresh.autoRefreshAnimationOnly()
                return@observe
            }
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()

            // 未登录时显示空页面
            if (!LoginNetUtils.isLogin()) {
                binding.emptyLoginLinear.visibility = View.VISIBLE
                binding.emptyPageBtn.visibility = View.VISIBLE
                return@observe
            }

            // An empty load-more page keeps the loaded rows; an empty first page clears them
            // before the empty view is shown.
            if (it.dataList == null || it.dataList!!.size == 0) {
                if (it.loaderMore) return@observe
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                binding.emptyLoginLinear.visibility = View.VISIBLE
                binding.emptyPageBtn.visibility = View.GONE
                return@observe
            } else {
                binding.emptyLoginLinear.visibility = View.GONE
            }

            // A first page (loaderMore false) replaces the rows and scrolls to the top. A
            // load-more page is appended under the rows already shown.
            if (!it.loaderMore) {
                adapter.data.clear()
                binding.rv.scrollToPosition(0)
            }
            it.dataList?.let { it ->
                adapter.data.addAll(it)
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun initView() {
        initTabLayout()
        initRv()

        /**
         * 切换游戏
         */
        binding.gameIv.setOnClickListener {
            binding.gameSelView.show(game)
        }

        // 游戏切换
        binding.gameSelView.setCallBack(object : GameChangeAction {
            // The view model is told first, then the local game used by later requests and the
            // filter screen is updated.
            override fun call(gam: GameEnum) {
                sellViewModel.gameTypeChange(gam)
                game = gam
            }
        })

        /**
         * 其他筛选
         */
        binding.otherFilterIv.setOnClickListener {
            val intent = Intent(context, MarketFilterActivity::class.java)
            intent.putExtra(GameEnum::class.java.simpleName, game.index)
            filter?.let { it1 -> intent.putExtra(MarketListFilter::class.java.simpleName, it1) }
            startActivityForResult(intent, 0)
        }
        /**
         * 全选/反选
         */
        binding.selAllTv.setOnClickListener {
            val list = adapter.data
            if (list.size <= 0) return@setOnClickListener
            // The toggled state is applied only to rows whose status is 5, the rows a single tap
            // can check.
            binding.selAllTv.isSelected = !binding.selAllTv.isSelected

            // Rows that are not status 5 are always set unchecked. Example: select-all on with
            // rows of status 5, 3 and 5 checks the first and third rows only; select-all off
            // unchecks every row.
            list.forEach {
                it.isCheck = binding.selAllTv.isSelected && it.orderItemsStatus == 5
            }
            adapter.notifyDataSetChanged()
        }
        /**
         * 下架
         */
        binding.soldOutBtn.setOnClickListener {

            val list = getCheckedList()

            // 1.必须选一个
            if (list.isEmpty()) {
                SnackbarUtils.Short(binding.tabLayout, "请点选需要下架的商品")
                    .gravityFrameLayoutTop(DisplayUtils.dp2px(requireContext(), 50f)).danger()
                    .show()
                return@setOnClickListener
            }

            // 确认取消
            val orderNoList = list.mapNotNull { it.orderNumber }.toCollection(ArrayList())

            val built = XPopup.Builder(activity)
                .asConfirm("提示", "是否下架" + list.size + "件商品？", {
                    // The request uses game.appId as it is when the user confirms. A successful
                    // reply shows a message and reloads the list through refresh().
                    Net.userApi
                        .saleOffSelf(SaleOffReq(game.appId, orderNoList))
                        .compose(RespHelper.handleStatusWithEmptyResp())
                        .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                            override fun onNext(detail: EmptyResp) {
                                SnackbarUtils.Long(binding.tabLayout, "下架商品成功~")
                                    .gravityFrameLayoutTop(DisplayUtils.dp2px(requireContext(), 50f))
                                    .info()
                                    .show()
                                sellViewModel.refresh()
                            }
                        }.snakbarView(binding.tabLayout))

                }, {
                    // cancel
                })
            built.show()
        }
        // 修改价格
        binding.modifyPriceBtn.setOnClickListener {
            // 先检查用户信息
            if (checkUserInfo()) return@setOnClickListener

            val list = getCheckedList()

            // 1. 必须选一个
            if (list.isEmpty()) {
                SnackbarUtils.Short(binding.tabLayout, "请点选需要改价的商品").messageCenter()
                    .danger()
                    .show()
                return@setOnClickListener
            }

            // 2. 跳页
            val intent = Intent(activity, ChangePriceActivity::class.java)
            // The checked rows go to ChangePriceActivity as a serializable ArrayList. An OK result
            // with REQ_CODE_CHANGE_PRICE triggers a refresh.
            intent.putExtra(SellItemResp::class.java.simpleName, list)
            startActivityForResult(intent, REQ_CODE_CHANGE_PRICE)
        }
        // 查看店铺
        binding.onlineStatusTv.setOnClickListener {
            // 先检查用户信息
            if (checkUserInfo()) return@setOnClickListener
            // On an OK result, onActivityResult reloads user info, which updates the online status
            // label through the userInfo observer.
            startActivityForResult(
                Intent(requireActivity(), ShopManagerActivity::class.java),
                REQ_CODE_SHOP_MANAGER
            )
        }
        binding.priceFilterTv.setOnClickListener {
            if (filter == null) {
                filter = MarketListFilter()
            }

            // The sort value is whatever the helper returns after updating priceFilterTv. It is
            // stored in the shared filter, which is created on first use, so it is kept when the
            // filter screen is opened later.
            filter?.priceSort = TextViewUtils.priceSortClick(binding.priceFilterTv)

            sellViewModel.filterChange(filter)
        }

        binding.searchEt.setOnEditorActionListener { _, actionId, event ->

            when {
                // Fires on the keyboard's send action or on an Enter key event. Returning true
                // consumes it, and any other action falls through with false.
                actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER -> {
                    var msg = binding.searchEt.text.toString()
                    // Guards a null or empty text, so the view model receives an empty string
                    // rather than null.
                    if (TextUtils.isEmpty(msg)) {
                        msg = ""
                    }
                    sellViewModel.searchTextChange(msg)
                    true
                }
                else -> false
            }
        }
        /**
         * 切换行数显示
         */
        binding.selModeIv.setOnClickListener {
            // The icon shows the state before the toggle. Example: with twoItem true, the icon
            // becomes selected, the span count becomes 3 and twoItem becomes false; the next tap
            // sets span 2 and twoItem true.
            binding.selModeIv.isSelected = twoItem
            val type = if (twoItem) 3 else 2
            twoItem = !twoItem

            // The adapter is told the new mode and the grid's span count is changed before the
            // full redraw.
            adapter.twoItem(twoItem)
            // 设置LayoutManager
            val layoutManager = binding.rv.layoutManager as GridLayoutManager
            layoutManager.spanCount = type
            adapter.notifyDataSetChanged()
        }

        //////以下初始化空界面
        if (!LoginNetUtils.isLogin()) {
            binding.emptyLoginLinear.visibility = View.VISIBLE
        }
        binding.emptyPageBtn.setOnClickListener {
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    // 获取点选的子项
    private fun getCheckedList(): ArrayList<SellItemResp> {
        val list = adapter.data

        val ret = arrayListOf<SellItemResp>()
        if (list.size <= 0) return ret

        list.forEach {
            if (it.isCheck) {
                ret.add(it)
            }
        }
        return ret
    }

    /**
     * 初始化tabLayout
     */
    private fun initTabLayout() {

        // 适配状态栏
        val params = binding.tabLayout.layoutParams as ConstraintLayout.LayoutParams
        // The tab bar's top margin equals the status bar height, so the tabs sit below the status
        // bar.
        params.topMargin = StatusBarUtil.getStatusBarHeight(resources)
        binding.tabLayout.layoutParams = params

        //在售
        var tab = binding.tabLayout.newTab()
        // TabLayout selects the first tab added to an empty layout. That happens before the
        // selection listener is attached, so this tab is given the selected style by hand here.
        val tabView =
            LayoutInflater.from(context).inflate(R.layout.layout_me_sell_record_tab, null)
        val tabTitle = tabView.findViewById<TextView>(R.id.tab_item_textview)
        tabTitle.text = "在售"
        tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        tabTitle.setPadding(0, 0, 0, DpUtils.dp2px(resources, 10f))
        tabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tabTitle.setTextColor(
            ContextCompat.getColor(
                tabTitle.context,
                R.color.black_222222
            )
        )
        tab.setCustomView(tabView)
        binding.tabLayout.addTab(tab)


        // 待发货
        toSendTab = binding.tabLayout.newTab()
        // Cleared so that, after the view is rebuilt, the listener adds a fresh ToSendFragment
        // into the new container.
        toSendFragment = null
        tabLayout = binding.tabLayout
        val toSendTabView =
            LayoutInflater.from(context).inflate(R.layout.layout_me_sell_record_tab, null)
        val toSendtabTitle = toSendTabView.findViewById<TextView>(R.id.tab_item_textview)
        toSendtabTitle.text = "待发货"
        toSendTab?.customView = toSendTabView
        if (tabSelIndex == 1)
            // Added unselected; it is selected once the listener is attached when a
            // ToSendListEvent came in before this tab existed.
            binding.tabLayout.addTab(toSendTab!!, false)
        else
            binding.tabLayout.addTab(toSendTab!!)

        // 还价管理
        tab = binding.tabLayout.newTab()
        val tabSaleManagerView =
            LayoutInflater.from(context).inflate(R.layout.layout_me_sell_record_tab, null)
        val tabSaleManagerTitle = tabSaleManagerView.findViewById<TextView>(R.id.tab_item_textview)
        tabSaleManagerTitle.text = "还价管理";
        tab.customView = tabSaleManagerView

        // Listener for all tabs: the selected title is enlarged, bolded and darkened, and the
        // unselected one is shrunk and greyed.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                val title = tab.customView!!.findViewById<TextView>(R.id.tab_item_textview)
                // 放大
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                title.setPadding(0, 0, 0, DpUtils.dp2px(resources, 10f))
                title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                title.setTextColor(
                    ContextCompat.getColor(
                        title.context,
                        R.color.black_222222
                    )
                )

                // The choice is made by the tab's title text. Only the first tab's title counts as
                // the on-sale list; any other selected tab shows toSendFl.
                val string = title.text.toString()
                val equals = TextUtils.equals("在售", string)
                sellViewModel.titleChange(equals)
                if (equals) {
                    binding.toSendFl.visibility = View.GONE
                } else {
                    binding.toSendFl.visibility = View.VISIBLE
                    // The to-send fragment is added only once per view. Any fragment already
                    // registered under its tag in parentFragmentManager is removed first, so only
                    // one stays attached to toSendFl.
                    if (toSendFragment == null) {
                        var frag: Fragment? =
                            parentFragmentManager.findFragmentByTag(ToSendFragment::class.java.simpleName)
                        if (frag != null) {
                            parentFragmentManager.beginTransaction().remove(frag)
                                .commitAllowingStateLoss()
                        }
                        toSendFragment = ToSendFragment()
                        parentFragmentManager.beginTransaction().add(
                            R.id.toSendFl,
                            toSendFragment!!,
                            ToSendFragment::class.java.simpleName
                        ).commitAllowingStateLoss()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val title = tab.customView!!.findViewById<TextView>(R.id.tab_item_textview)

                // 放小
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                title.setPadding(0, 0, 0, DpUtils.dp2px(resources, 14f))
                title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                title.setTextColor(
                    ContextCompat.getColor(
                        title.context,
                        R.color.black_999999
                    )
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Selecting after the listener is attached makes onTabSelected run, which styles the tab
        // and creates the to-send fragment.
        if (tabSelIndex == 1)
            binding.tabLayout.selectTab(toSendTab)
    }


    private fun initRv() {
        val this_ = requireContext()
        // The callback remembers the tapped row in goDetailItem and opens its detail page for
        // result. The page is built from the row's order number, the current game's appId and the
        // row's market name.
        adapter = MySellAdaptor(this_) {
            if (it == null) return@MySellAdaptor
            goDetailItem = it
            startActivityForResult(
                BaseWebViewActivity.startForResult(
                    context,
                    "https://www.market.example/mid/?orderNumber=" + it.orderNumber + "&appid=" + game.appId + "&is_my=1",
                    it.market_name
                ), REQ_CODE_GOODS_DETAIL
            )
        }
        binding.rv.adapter = adapter
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()

        // Only rows with status 5 toggle their check on tap. Any such toggle turns off the
        // select-all indicator, since the selection is no longer uniform.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as SellItemResp
            if (item.orderItemsStatus == 5) {
                item.isCheck = !item.isCheck
                adapter.notifyItemChanged(position)
                binding.selAllTv.isSelected = false
            }
        }
    }

    private fun initRefresh() {
        // Pull-down reloads from the first page; pull-up asks the view model for the next page.
        // Both end through the listData observer.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                sellViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                sellViewModel.loadMore()
            }
        })
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(
                MobiApplication.context(),
                R.color.theme_green
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a cancelled screen, is ignored for every
        // request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // 筛选
            0 -> {
                if (data == null) {
                    sellViewModel.filterChange(null)
                    binding.otherFilterIv.isSelected = false
                    return
                }

                // The filter screen returns the whole MarketListFilter. The price sort label and
                // the filter icon are synced to it before the view model gets it.
                val value =
                    data.getSerializableExtra(MarketListFilter::class.java.simpleName) as MarketListFilter
                filter = value

                TextViewUtils.changePriceSortImg(binding.priceFilterTv, filter?.priceSort)
                // The filter icon is marked selected only when the returned filter is not
                // unlimited.
                binding.otherFilterIv.isSelected = filter?.isUnlimited() == false

                sellViewModel.filterChange(filter)
            }
            // 改价成功后刷新
            REQ_CODE_CHANGE_PRICE -> {
                sellViewModel.refresh()
            }
            // 店主管理
            REQ_CODE_SHOP_MANAGER -> {
                meViewModel.reqUserInfo()
            }
            REQ_CODE_GOODS_DETAIL -> {
                // 读取缓存的点击历史
                val item = goDetailItem ?: return
                val type = data?.getIntExtra("type", 1)
                when (type) {
                    2 -> {//改价
                        goChangePriceView(item)
                    }
                    3 -> {//下架
                        showSoldOutHint(item)
                    }
                }
            }
        }
    }

    /**
     * Last row opened from the grid. It is kept so the detail result can act on that row, and it
     * is replaced on each tap.
     */
    private var goDetailItem: SellItemResp? = null

    /**
     * Reuses the price-change screen with a one-item list, so the later refresh goes through
     * REQ_CODE_CHANGE_PRICE as for bulk edits.
     */
    private fun goChangePriceView(item: SellItemResp) {
        val list = arrayListOf(item)

        // 跳页
        val intent = Intent(activity, ChangePriceActivity::class.java)
        intent.putExtra(SellItemResp::class.java.simpleName, list)
        startActivityForResult(intent, REQ_CODE_CHANGE_PRICE)
    }

    private fun showSoldOutHint(onSalePutItemCsgo: SellItemResp) {
        // 确认取消
        val orderNoList = arrayListOf(onSalePutItemCsgo.orderNumber ?: "")

        val built = XPopup.Builder(activity)
            .asConfirm("提示", "是否确认下架" + onSalePutItemCsgo.market_name + "？", {
                Net.userApi
                    .saleOffSelf(SaleOffReq(game.appId, orderNoList))
                    .compose(RespHelper.handleStatusWithEmptyResp())
                    .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                        override fun onNext(detail: EmptyResp) {
                            SnackbarUtils.Long(binding.rv, "下架商品成功~")
                                .gravityFrameLayoutTop(DisplayUtils.dp2px(requireContext(), 50f))
                                .info()
                                .show()
                            sellViewModel.refresh()
                        }
                    }.snakbarView(binding.rv))

            }, {
                // cancel
            })
        built.show()
    }

    /**
     * Registered for the fragment's whole life rather than the view's, so events can arrive while
     * no tabs exist; tabEvent covers that case through tabSelIndex.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * If the to-send tab exists it is selected now. Otherwise the request is saved in tabSelIndex
     * for initTabLayout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabEvent(status: ToSendListEvent) {
        if (toSendTab != null) {
            tabLayout?.selectTab(toSendTab!!)
        } else {
            tabSelIndex = 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(status: LoginStatusEvent) {
        when (status.type) {
            1 -> {
                binding.emptyLoginLinear.visibility = View.GONE
            }
            3,
            4 -> {
                binding.emptyLoginLinear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns true when the caller must stop: the user is not logged in, or the cached profile
     * lacks a required binding. It returns false when no profile is cached.
     */
    private fun checkUserInfo(): Boolean {
        // 先判断是否登录
        if (!LoginNetUtils.isLogin()) {
            startActivityForResult(Intent(activity, LoginActivity::class.java), REQ_CODE_CHANGE_PRICE)
            return true
        }

        // The profile is read from the JSON cached under user_info. Gson returns null for a
        // missing or empty value, in which case every binding check is skipped.
        val sp = SpUtils.getString(MobiApplication.context(), "user_info")
        val userInfo = Gson().fromJson(sp,UserInfo::class.java)
        // 判断个人信息完善没
        if (userInfo != null) {
            // Checks run in a fixed order: Steam ID, then trade link, then API key. Only the first
            // missing item gets a dialog, and each dialog's button opens DealInfoActivity.
            if (!userInfo.hasBindSteamId()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_id_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_id_title))
                    .sureText("前往绑定").sureAction {
                        startActivity(Intent(context, DealInfoActivity::class.java))
                    }
                    .show(parentFragmentManager, "steamId")
                return true
            }
            else if (!userInfo.hasTransactionLink()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_link_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_link_title))
                    .sureText("前往绑定").sureAction {
                        startActivity(Intent(context, DealInfoActivity::class.java))
                    }
                    .show(parentFragmentManager, "link")
                return true
            } else if (!userInfo.hasApiKey()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_api_key_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_api_key_title))
                    .sureText("前往绑定").sureAction {
                        startActivity(Intent(context, DealInfoActivity::class.java))
                    }
                    .show(parentFragmentManager, "apikey")
                return true
            }
        }
        return false
    }
}
