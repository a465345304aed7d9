/*
 * Shows the signed-in user's inventory as a selectable grid and starts the two put-on-shelf flows
 * from it. Data comes from a StockViewModel scoped to the host activity: its filterState and
 * listData LiveData drive the game label, the list and the empty/login panel. Refresh, load-more,
 * search, game, price-sort and filter changes are only forwarded to the view model, and the list
 * comes back through the listData observer. Both shelf buttons first pass checkUserInfo, then
 * collect checked items and open PutShelfActivity for a result; an OK result triggers a refresh.
 * EventBus login events, registered from onCreate to onDestroy, toggle the login panel.
 */
package com.fentalix.gotmobi.ui.stock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentStockBinding
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.me.info.DealInfoActivity
import com.fentalix.gotmobi.ui.stock.putshelf.PutShelfActivity
import com.fentalix.gotmobi.ui.view.GameChangeAction
import com.fentalix.gotmobi.ui.view.dialog.GuideFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.PayTipsZjFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.PayTipsZsFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.fentalix.gotmobi.uitls.StatusBarUtil
import com.fentalix.gotmobi.uitls.TextViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.login.LoginStatusEvent
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StockFragment : Fragment() {
    companion object {
        private const val TAG = "StockFragment"
        /**
         * Request code for PutShelfActivity; the filter screen uses request code 0, and
         * onActivityResult tells the two apart by these values.
         */
        private const val REQ_CODE_PUTAWAY = 1
    }

    /**
     * Current game; set by the filterState observer and the game selector, and sent as game.index
     * in every intent this fragment starts.
     */
    private var game = GameEnum.CSGO
    private lateinit var binding: FragmentStockBinding
    private lateinit var adapter: StockAdaptor
    /**
     * The one list handed to every StockAdaptor built here; the listData observer changes it in
     * place and then notifies the adapter.
     */
    private val data = ArrayList<InventoryItemResp>()
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var stockViewModel: StockViewModel

    /**
     * Stays null until the price sort is tapped or the filter screen returns one; it is then kept
     * and sent back to the filter screen to prefill it.
     */
    private var filter: MarketListFilter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to requireActivity(), so other fragments of the same activity get this same
        // instance; it must be set before initView, whose observers and listeners use it.
        stockViewModel = ViewModelProvider(requireActivity()).get(StockViewModel::class.java)
        binding = FragmentStockBinding.inflate(inflater)
        initView()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks the view model to load once the host activity exists; the observers registered in
        // initView then receive the result.
        stockViewModel.start()
    }

    private fun initRefresh() {
        // A pull-down calls refresh and a scroll to the bottom calls loadMore; both animations are
        // stopped in the listData observer, not here.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                stockViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                stockViewModel.loadMore()
            }
        })
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)//背景
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(MobiApplication.context(), R.color.theme_green)
        )//小圆圈颜色
    }

    private fun initView() {
        binding.countTv.setOnClickListener {
            // Static help text about the two kinds of listing, shown as a dialog.
            TipFragmentDialog("关于自售上架和中介交易上架\n自售上架会上架你的饰品到交易市场等待买家购买后发货\n中介交易上架需要买卖双方私下达成协议，网站提供中介人使用个人支付宝手动提供中介服务，减少支付宝通道成本")
                .show(parentFragmentManager, TAG)
        }
        binding.btnSaleOnSelf.setOnClickListener {
            // checkUserInfo returns true once it has shown a binding prompt, so the listing is
            // stopped until the account is complete.
            if (checkUserInfo()) return@setOnClickListener
            val items = getCheckedList()
            if (items.isEmpty()) {
                SnackbarUtils.Long(binding.rv, "请选择一个商品进行上架").danger().show()
                return@setOnClickListener
            }
            // The listing screen only opens after the user confirms the tip dialog; items were
            // captured before it, so later checks in the grid are not included.
            PayTipsZsFragmentDialog().setOnKnowListener {
                val putShelfIntent =
                    Intent(context, PutShelfActivity::class.java).apply {
                        putExtra("isSelling", items)
                        // The only value that differs from the zjBtn flow, which sends 2 instead
                        // of 1.
                        putExtra("putShelfType", 1)
                        putExtra(GameEnum::class.java.simpleName, game.index)
                    }
                startActivityForResult(putShelfIntent, REQ_CODE_PUTAWAY)
            }.show(parentFragmentManager, "TipsFragment")
        }
        binding.zjBtn.setOnClickListener {
            if (checkUserInfo()) return@setOnClickListener
            val items = getCheckedList()
            if (items.isEmpty()) {
                SnackbarUtils.Long(binding.rv, "请选择一个商品进行上架").danger().show()
                return@setOnClickListener
            }
            PayTipsZjFragmentDialog().setOnKnowListener {
                val putShelfIntent =
                    Intent(context, PutShelfActivity::class.java).apply {
                        putExtra("isSelling", items)
                        putExtra("putShelfType", 2)
                        putExtra(GameEnum::class.java.simpleName, game.index)
                    }
                startActivityForResult(putShelfIntent, REQ_CODE_PUTAWAY)
            }.show(parentFragmentManager, "TipsFragment")

        }
        // Checked gives 3 columns, unchecked 2; a new adapter is built because the column count is
        // passed to its constructor. It reuses data, so items and their isCheck flags stay.
        binding.selAllIv.setOnCheckedChangeListener { _, state ->
            val num = if (state) 3 else 2
            binding.rv.layoutManager = GridLayoutManager(requireContext(), num)
            adapter = StockAdaptor(requireContext(), num, data)
            binding.rv.adapter = adapter
            adapter.notifyDataSetChanged()
        }

        val params = binding.titleTv.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the title below the status bar by the status bar's height.
        params.topMargin = StatusBarUtil.getStatusBarHeight(resources)
        binding.titleTv.layoutParams = params
        initGameSel()
        initRv()
        initRefresh()
        initDataObserve()
        binding.otherFilterTv.setOnClickListener {
            val intent = Intent(context, MarketFilterActivity::class.java).apply {
                putExtra(GameEnum::class.java.simpleName, game.index)
                filter?.let {
                    putExtra(
                        MarketListFilter::class.java.simpleName,
                        filter as Serializable
                    )
                }
            }
            // Request code 0 is handled in onActivityResult, which reads the returned filter.
            startActivityForResult(intent, 0)
        }
        binding.priceFilterTv.setOnClickListener {
            // Creates the filter on first use so price sorting works without opening the filter
            // screen; whatever priceSortClick returns becomes the new sort.
            if (filter == null) filter = MarketListFilter()
            filter?.priceSort = TextViewUtils.priceSortClick(binding.priceFilterTv)
            stockViewModel.filterChange(filter)
        }
        binding.searchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == 66) {
                val searchText = binding.searchEt.text.toString()
                stockViewModel.searchTextChange(searchText)
                return@setOnEditorActionListener true
            }
            false
        }
        // For a signed-out user the panel is shown right away, before any list result arrives.
        if (!LoginNetUtils.isLogin()) binding.emptyLoginLinear.visibility = View.VISIBLE
        binding.emptyPageBtn.setOnClickListener {
            startActivity(Intent(context, LoginActivity::class.java))
        }

        if (LoginNetUtils.isLogin()) {
            val strUserInfo =
                SpUtils.getString(MobiApplication.context(), "user_info")
            // The user info is stored as JSON in shared preferences and parsed here; a null result
            // skips the prompt.
            val userInfo = Gson().fromJson(strUserInfo, UserInfo::class.java)
            if (userInfo != null && !userInfo.hasBindSteamId()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_id_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_id_title))
                    .sureText("前往绑定")
                    .sureAction {
                        startActivity(
                            Intent(
                                context,
                                DealInfoActivity::class.java
                            )
                        )
                    }
                    .show(parentFragmentManager, "steamId")
                // Ends initView after queuing the prompt; it is already the last step, so nothing
                // is skipped.
                return
            }
        }
    }

    /**
     * Checks the stored user in a fixed order, Steam ID, then transaction link, then API key, and
     * shows a dialog for only the first one missing. Returns true when a dialog was shown, false
     * when all three are present or the stored user parses to null. Every dialog button opens
     * DealInfoActivity.
     */
    private fun checkUserInfo(): Boolean {
        val strUserInfo =
            SpUtils.getString(MobiApplication.context(), "user_info")
        val userInfo = Gson().fromJson(strUserInfo, UserInfo::class.java)
        if (userInfo != null) {
            if (!userInfo.hasBindSteamId()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_id_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_id_title))
                    .sureText("前往绑定")
                    .sureAction {
                        startActivity(
                            Intent(
                                context,
                                DealInfoActivity::class.java
                            )
                        )
                    }
                    .show(parentFragmentManager, "steamId")
                return true
            }
            if (!userInfo.hasTransactionLink()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_steam_link_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_steam_link_title))
                    .sureText("前往绑定")
                    .sureAction {
                        startActivity(
                            Intent(
                                context,
                                DealInfoActivity::class.java
                            )
                        )
                    }
                    .show(parentFragmentManager, "link")
                return true
            }
            if (!userInfo.hasApiKey()) {
                GuideFragmentDialog(MobiApplication.context().getString(R.string.hint_bind_api_key_content))
                    .tip(MobiApplication.context().getString(R.string.hint_bind_api_key_title))
                    .sureText("前往绑定")
                    .sureAction {
                        startActivity(
                            Intent(
                                context,
                                DealInfoActivity::class.java
                            )
                        )
                    }
                    .show(parentFragmentManager, "apikey")
                return true
            }
        }
        return false
    }


    private fun initDataObserve() {
        // Keeps game and the game label's icon and text in line with the view model's state; null
        // states are ignored.
        stockViewModel.filterState.observe(viewLifecycleOwner) { state ->
            Log.e(TAG, "StockFragment  marketViewModel.filterState.observe observe")
            val s = state ?: return@observe
            game = s.game
            val boit = ContextCompat.getDrawable(requireContext(), s.game.iconMin)
            TextViewUtils.setTvStartIcon(boit, binding.gameFilterTv)
            binding.gameFilterTv.text = s.game.name
        }
        stockViewModel.listData.observe(viewLifecycleOwner) { state ->
            Log.e(TAG, "StockFragment  marketViewModel.listData.observe observe")
            val s = state ?: return@observe
            // A loading state only plays the refresh animation and leaves the list and panels as
            // they are.
            if (s.showLoading) {
                binding.smartRefresh.autoRefreshAnimationOnly()
                return@observe
            }
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()

            // Signed out: shows the panel with its login button and keeps the current rows.
            if (!LoginNetUtils.isLogin()) {
                binding.emptyLoginLinear.visibility = View.VISIBLE
                binding.emptyPageBtn.visibility = View.VISIBLE
                return@observe
            }
            // An empty first page clears the grid, shows the panel without the login button and
            // updates the count. An empty load-more page changes nothing, so rows already loaded
            // stay.
            if (s.dataList.isNullOrEmpty()) {
                if (!s.loaderMore) {
                    binding.emptyLoginLinear.visibility = View.VISIBLE
                    binding.emptyPageBtn.visibility = View.GONE
                    data.clear()
                    adapter.notifyDataSetChanged()
                    binding.countTv.text = "共${s.listCount}件商品"
                }
                return@observe
            }
            binding.emptyLoginLinear.visibility = View.GONE
            // A first page replaces the rows and scrolls to the top; a load-more page is appended.
            // For example, 20 rows then a 20-row page gives 40 rows.
            if (!s.loaderMore) {
                data.clear()
                binding.rv.scrollToPosition(0)
            }
            s.dataList?.let {
                data.addAll(it)
                adapter.notifyDataSetChanged()
            }

            // The count comes from listCount in the state, not data.size, so it can exceed the
            // rows loaded.
            binding.countTv.text = "共${s.listCount}件商品"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy so loginEvent receives events for the
        // whole fragment lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Drops anything still queued on the main-thread handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * 监听登录状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(status: LoginStatusEvent) {
        // Types 3 and 4 show the login panel, type 1 hides it, and any other type is ignored.
        when (status.type) {
            3,
            4,
            -> {
                binding.emptyLoginLinear.visibility = View.VISIBLE
            }
            1 -> {
                binding.emptyLoginLinear.visibility = View.GONE
            }
        }
    }


    private fun getCheckedList(): ArrayList<InventoryItemResp> {
        // Reads the current adapter, which the column toggle may have replaced. Returns a new list
        // of the rows whose isCheck is set, in list order, or an empty list when nothing is loaded
        // or checked.
        val dataList = adapter.dataList
        val list = arrayListOf<InventoryItemResp>()
        if (dataList.isNullOrEmpty()) {
            return list
        }
        for (item in dataList) {
            if (item.isCheck) list.add(item)
        }
        return list
    }

    private fun initGameSel() {
        binding.gameFilterTv.setOnClickListener {
            // Opens the selector with the current game marked.
            binding.gameSelView.show(game)
        }
        binding.gameSelView.setCallBack(object : GameChangeAction {
            override fun call(ge: GameEnum) {
                // The view model reloads for the new game; game is also set here so intents use it
                // before filterState arrives.
                stockViewModel.gameTypeChange(ge)
                game = ge
            }
        })
    }

    private fun initRv() {
        // Starts with 2 columns, matching the unchecked state of selAllIv.
        binding.rv.layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = StockAdaptor(requireContext(), 2, data)
        binding.rv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results from either screen are ignored, so the list and filter stay as they
        // were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQ_CODE_PUTAWAY -> {
                // Reloads the inventory after items were sent to the listing screen.
                stockViewModel.refresh()
            }
            0 -> {
                // An OK result without an intent clears the filter in the view model and unmarks
                // the filter button.
                if (data == null) {
                    stockViewModel.filterChange(null)
                    binding.otherFilterTv.isSelected = false
                    return
                }
                filter = data.getSerializableExtra(MarketListFilter::class.java.simpleName)
                        as MarketListFilter
                TextViewUtils.changePriceSortImg(binding.priceFilterTv, filter?.priceSort)
                // The filter button stays marked only while the returned filter sets some limit,
                // as decided by isUnlimited.
                binding.otherFilterTv.isSelected = filter != null && !filter!!.isUnlimited()
                stockViewModel.filterChange(filter)
            }
        }
    }
}
