/*
 * Runs the market list screen: a sell/buy tab pair, a search box, price and extra filter buttons,
 * a game picker and a pull-to-refresh list. Each user action is forwarded to the activity-scoped
 * MarketViewModel, which reloads and publishes two LiveData streams. The fragment observes these
 * streams to redraw the tabs and game label and to fill or extend the adapter. Views must be built
 * before observers are attached, because the filter-state observer selects tabs and the list
 * observer writes into the adapter. The extra filter screen returns its choice through
 * onActivityResult, which hands it back to the view model.
 */
package com.fentalix.gotmobi.ui.market

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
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
import com.google.android.material.tabs.TabLayout
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentMarketBinding
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity
import com.fentalix.gotmobi.ui.view.GameChangeAction
import com.fentalix.gotmobi.uitls.DpUtils
import com.fentalix.gotmobi.uitls.StatusBarUtil
import com.fentalix.gotmobi.uitls.TextViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList

/**
 * Request code for the filter screen; the literal 0 passed to startActivityForResult and checked
 * in onActivityResult has the same value.
 */
const val REQ_FILTER = 0

class MarketFragment : Fragment() {
    private lateinit var adapter: MarketMainAdaptor
    private lateinit var binding: FragmentMarketBinding
    private lateinit var marketViewModel: MarketViewModel
    /**
     * Updated from the selected tab's tag; the first tab is the sell tab.
     */
    private var isSellTab = true
    private val data: MutableList<MarketItemResp> = ArrayList()
    /**
     * Local copy of the selected game, kept in step with the view model by the filter-state
     * observer and the game picker callback, and passed to the filter and detail screens.
     */
    private var game = GameEnum.CSGO
    /**
     * The filter currently applied, or null for none; created on the first price-sort tap or
     * returned by the filter screen, and sent to the view model on each change.
     */
    private var filter: MarketListFilter? = null

    companion object {
        private const val TAG = "MarketFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.e(TAG, "MarketFragment  onCreateView")
        // Scoped to the activity, so the view model and its loaded list outlive this fragment's
        // view.
        marketViewModel = ViewModelProvider(requireActivity())[MarketViewModel::class.java]
        binding = FragmentMarketBinding.inflate(inflater)
        initView()
        // Observers come after initView because they select tabs and fill the adapter created
        // there.
        initDataObserve()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // start only loads while no page has loaded successfully yet, so a recreated view reuses
        // the existing list.
        marketViewModel.start()
    }

    private fun initView() {
        initTabLayout()
        initRv()
        initRefresh()
        initGameSel()

        // Reacts to the keyboard send action or a hardware Enter key; a blank keyword is ignored
        // but the event is still consumed, so the previous search stays in effect.
        binding.searchEt.setOnEditorActionListener { _, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                val keyword: String = binding.searchEt.text.toString()
                if (!TextUtils.isEmpty(keyword)) {
                    marketViewModel.searchTextChange(keyword)
                }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.priceFilterTv.setOnClickListener {
            if (filter == null) {
                filter = MarketListFilter()
            }
            // Stores the sort value returned by TextViewUtils.priceSortClick for this view, then
            // the view model reloads from page one with the updated filter.
            filter?.priceSort = TextViewUtils.priceSortClick(binding.priceFilterTv)
            marketViewModel.filterChange(filter)
        }
        binding.otherFilterTv.setOnClickListener {
            val intent = Intent(context, MarketFilterActivity::class.java)
            // The game index and current filter are keyed by class simple names; onActivityResult
            // reads the filter back with the same key.
            intent.putExtra(GameEnum::class.java.simpleName, game.index)
            filter?.run {
                intent.putExtra(MarketListFilter::class.java.simpleName, this)
            }
            startActivityForResult(intent, 0)
        }
    }

    private fun initDataObserve() {
        marketViewModel.filterState.observe(viewLifecycleOwner) { filterState: MarketFilterState? ->
            Log.e(TAG, "MarketFragment  marketViewModel.filterState.observe observe")
            if (filterState == null) {
                return@observe
            }
            // Selecting the tab that is already selected only reaches onTabReselected, which does
            // nothing, so this does not call titleChange again and loop.
            if (filterState.sellTitle) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
            } else {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            }
            game = filterState.game
            // A game change arrives here after gameTypeChange, so the picker is closed once the
            // choice is applied.
            binding.gameSelView.visibility = View.GONE
            setTvStartIcon(ContextCompat.getDrawable(requireContext(), game.iconMin),
                binding.gameFilterTv)
            binding.gameFilterTv.text = game.name
        }
        marketViewModel.listData.observe(viewLifecycleOwner) { listData: MarketListState? ->
            Log.e(TAG, "MarketFragment  marketViewModel.listData.observe observe")
            if (listData == null) {
                return@observe
            }
            // While loading, only the header animation runs; the list is left as it is until a
            // result or error arrives.
            if (listData.showLoading) {
                binding.smartRefresh.autoRefreshAnimationOnly()
                return@observe
            } else {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }
            // Errors publish a state with no list, so after the animations end the current items
            // stay on screen.
            if (listData.dataList == null) {
                return@observe
            }
            // A first-page result replaces the list and scrolls to the top; a load-more result is
            // appended.
            if (!listData.loaderMore) {
                adapter.data.clear()
                binding.rv.scrollToPosition(0)
            }
            if (listData.dataList != null) {
                adapter.data.addAll(listData.dataList!!)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initTabLayout() {
        val filterState = marketViewModel.filterState.value
        var layoutParams =
            binding.tabLayout.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the tabs below the status bar.
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(resources)
        binding.tabLayout.layoutParams = layoutParams
        var tab: TabLayout.Tab = binding.tabLayout.newTab()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_me_sell_record_tab, null)
        var textView = view.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = "出售"
        tab.customView = view
        // Only the sell tab has a tag; the buy tab's tag stays null, which onTabSelected reads as
        // not the sell tab.
        tab.tag = "1"
        binding.tabLayout.addTab(tab)

        tab = binding.tabLayout.newTab()
        val view2 = LayoutInflater.from(context).inflate(R.layout.layout_me_sell_record_tab, null)
        textView = view2.findViewById(R.id.tab_item_textview)
        textView.text = "求购"
        tab.customView = view2
        binding.tabLayout.addTab(tab)
        // The listener is attached only after both tabs are added, so the selection made when the
        // first tab is added fires no callback. The tab matching the stored state is therefore
        // styled as selected here by hand, and with no stored state the sell tab gets that style.
        if (filterState != null && !filterState.sellTitle) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            textView.setPadding(0, 0, 0, DpUtils.dp2px(resources, 10f))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black_222222))
        } else {
            textView = view.findViewById(R.id.tab_item_textview)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            textView.setPadding(0, 0, 0, DpUtils.dp2px(resources, 10f))
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black_222222))
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabTx = tab.customView!!
                    .findViewById<TextView>(R.id.tab_item_textview)
                tabTx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tabTx.setPadding(0, 0, 0, DpUtils.dp2px(resources, 10f))
                tabTx.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tabTx.setTextColor(
                    ContextCompat.getColor(tabTx.context,
                        R.color.black_222222))
                // Reloads the list for the new tab and switches the adapter's count label; tab
                // events only arrive after initRv has run, so the adapter exists by then.
                isSellTab = TextUtils.equals("1", tab.tag as String?)
                marketViewModel.titleChange(isSellTab)
                adapter.sellTab(isSellTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabTx = tab.customView!!
                    .findViewById<TextView>(R.id.tab_item_textview)
                tabTx.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tabTx.setPadding(0, 0, 0, DpUtils.dp2px(resources, 14f))
                tabTx.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabTx.setTextColor(
                    ContextCompat.getColor(tabTx.context,
                        R.color.black_999999))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun initRv() {
        adapter = MarketMainAdaptor(requireContext())
        binding.rv.adapter = adapter
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        // The detail screen gets the tapped item, the current game and whether the sell tab at
        // position 0 is selected.
        adapter.setOnItemClickListener { adapter, _, position ->
            MarketDetailActivity.start(requireContext(),
                adapter.data[position] as MarketItemResp,
                game,
                binding.tabLayout.selectedTabPosition == 0)
        }
    }

    private fun initRefresh() {
        // Pulling down restarts from page one; reaching the bottom asks the view model for the
        // next page.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                marketViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                marketViewModel.loadMore()
            }
        })
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        binding.smartRefreshFooter.setAnimatingColor(ContextCompat.getColor(MobiApplication.context(),
            R.color.theme_green))
    }

    private fun initGameSel() {
        binding.gameFilterTv.setOnClickListener {
            // Opens the picker with the current game.
            binding.gameSelView.show(game)
        }
        binding.gameSelView.setCallBack(object : GameChangeAction {
            override fun call(gam: GameEnum) {
                // The view model publishes a new filter state and reloads from page one; the
                // observer then updates the label and hides the picker.
                marketViewModel.gameTypeChange(gam)
                game = gam
            }
        })
    }

    private fun setTvStartIcon(drw: Drawable?, tv: TextView) {
        if (drw == null) {
            return
        }
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum size first; a null drawable leaves the view unchanged.
        drw.setBounds(0, 0, drw.minimumWidth, drw.minimumHeight)
        tv.setCompoundDrawables(drw, null, null, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with no intent clears the filter and reloads; any other result code leaves the
        // current filter untouched.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                filter = null
                marketViewModel.filterChange(null)
                binding.otherFilterTv.isSelected = false
                return
            }
            filter =
                data.getSerializableExtra(MarketListFilter::class.java.simpleName) as MarketListFilter
            // Syncs the price button's sort icon with the returned filter, and marks the
            // extra-filter button selected only when the filter is not unlimited.
            TextViewUtils.changePriceSortImg(binding.priceFilterTv, filter?.priceSort)
            binding.otherFilterTv.isSelected = filter != null && !filter!!.isUnlimited()
            marketViewModel.filterChange(filter)
        }
    }
}
