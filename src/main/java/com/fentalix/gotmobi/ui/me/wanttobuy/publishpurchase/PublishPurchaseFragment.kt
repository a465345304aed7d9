/*
 * Shows a refreshable, paged list of market items driven by a shared PublishPurchaseViewModel,
 * with price sorting, text search and a separate filter screen. onCreateView gets the
 * activity-scoped view models and inflates the binding, then wires the views, the observers and
 * the refresh layout, and onActivityCreated calls start(). User actions (price tap, search submit,
 * filter result, game change, pull to refresh, load more) go to the view model, and the listData
 * observer applies each emitted list state to the adapter. The filter object is kept here between
 * sort taps and filter-screen visits, so each change sends the combined criteria.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy.publishpurchase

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
import android.widget.TextView.OnEditorActionListener
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentPublishpurchaseBinding
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.market.detail.MarketDetailActivity
import com.fentalix.gotmobi.ui.me.MeViewModel
import com.fentalix.gotmobi.uitls.DpUtils
import com.fentalix.gotmobi.uitls.TextViewUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable

class PublishPurchaseFragment : Fragment() {
    companion object {
        private const val TAG = "SellFragment"
    }

    private lateinit var binding: FragmentPublishpurchaseBinding
    private lateinit var publishPurchaseViewModel: PublishPurchaseViewModel
    private lateinit var meViewModel: MeViewModel
    private lateinit var adapter: MyPulishPurchaseAdaptor
    /**
     * Created on the first price-sort tap or replaced by the filter screen's result; null means no
     * filter has been set yet.
     */
    private var filter: MarketListFilter? = null
    /**
     * Updated only by the filterState observer, then passed to the filter screen and to the detail
     * screen on item click.
     */
    private var game = GameEnum.CSGO
    private val data: MutableList<MarketItemResp> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the activity, so these view model instances are shared with whatever else in
        // that activity asks for them and outlive this fragment's view.
        publishPurchaseViewModel =
            ViewModelProvider(requireActivity()).get(PublishPurchaseViewModel::class.java)
        meViewModel = ViewModelProvider(requireActivity()).get(MeViewModel::class.java)
        binding = FragmentPublishpurchaseBinding.inflate(inflater)
        // Views are set up before the observers because the listData observer writes into the
        // adapter that initRv creates.
        initView()
        initDataObserve()
        initRefresh()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so the adapter and observers already exist when loading begins.
        publishPurchaseViewModel.start()
    }

    private fun initDataObserve() {
        publishPurchaseViewModel.filterState.observe(viewLifecycleOwner) {
            Log.e(TAG, "SellFragment  sellViewModel.filterState.observe observe")
            if (it == null) {
                return@observe
            }
            game = it.game
        }
        publishPurchaseViewModel.listData.observe(viewLifecycleOwner) {
            Log.e(TAG, "SellFragment  sellViewModel.listData.observe observe")
            if (it == null) {
                return@observe
            }
            // A loading state only plays the refresh animation and leaves the current list as it
            // is.
            if (it.showLoading) {
                binding.smartRefresh.autoRefreshAnimationOnly()
                return@observe
            }
            // Both indicators stop for every non-loading state, including one without data, so no
            // spinner keeps running.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            if (it.dataList == null) {
                return@observe
            }
            // A refresh state replaces the list and scrolls to the top, while a load-more state
            // appends, e.g. 20 shown plus 20 new gives 40.
            if (!it.loaderMore) {
                adapter.data.clear()
                binding.rv.scrollToPosition(0)
            }
            adapter.data.addAll(it.dataList!!)
            adapter.notifyDataSetChanged()
        }
    }

    private fun initView() {
        initTabLayout()
        initRv()
        binding.priceFilterTv.setOnClickListener {
            if (filter == null) {
                filter = MarketListFilter()
            }
            // priceSortClick updates the label's sort indicator and returns the new sort value,
            // which is written into the existing filter so its other criteria are kept.
            filter?.priceSort = TextViewUtils.priceSortClick(binding.priceFilterTv)
            publishPurchaseViewModel.filterChange(filter)
        }
        // Reacts to the send action or an Enter key event and returns true to consume it.
        binding.searchEt.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                var itemName = binding.searchEt.text.toString()
                // An empty field becomes an empty string, so a blank submission is still forwarded
                // to the view model.
                if (TextUtils.isEmpty(itemName)) {
                    itemName = ""
                }
                publishPurchaseViewModel.searchTextChange(itemName)
                return@OnEditorActionListener true
            }
            false
        })
        binding.otherFilterIv.setOnClickListener {
            val intent = Intent(context, MarketFilterActivity::class.java)
            // The filter screen gets the current game index and, if set, the current filter, both
            // keyed by class simple names; request code 0 is checked in onActivityResult.
            intent.putExtra(GameEnum::class.java.simpleName, game.index)
            if (filter != null) {
                intent.putExtra(MarketListFilter::class.java.simpleName, filter as Serializable?)
            }
            startActivityForResult(intent, 0)
        }
    }

    private fun initTabLayout() {
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.layout_me_sell_record_tab, null)
        val textView = inflate.findViewById<TextView>(R.id.tab_item_textview)
        textView.text = "在售"
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
        textView.setPadding(0, 0, 0, DpUtils.dp2px(resources, 10.0f))
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.black_222222))
    }

    private fun initRv() {
        adapter = MyPulishPurchaseAdaptor(requireContext())
        binding.rv.adapter = adapter
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        // The clicked item is cast to MarketItemResp and opened together with the current game.
        adapter.setOnItemClickListener { adapter, view, position ->
            MarketDetailActivity.start(requireContext(), adapter.data[position] as MarketItemResp,game,false)
        }
    }

    private fun initRefresh() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                publishPurchaseViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                publishPurchaseViewModel.loadMore()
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
        // Any result other than OK leaves the filter and the icon state unchanged.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return
        }
        if (requestCode == 0) {
            // An OK result without data clears the filter in the view model and unselects the
            // icon, but the local filter field keeps its old value.
            if (data == null) {
                publishPurchaseViewModel.filterChange(null)
                binding.otherFilterIv.isSelected = false
            } else {
                filter =
                    data.getSerializableExtra(MarketListFilter::class.java.simpleName) as MarketListFilter
                TextViewUtils.changePriceSortImg(binding.priceFilterTv, filter!!.priceSort)
                // The icon shows as selected only when isUnlimited reports that the returned
                // filter restricts something.
                binding.otherFilterIv.isSelected = filter != null && !filter!!.isUnlimited()
                publishPurchaseViewModel.filterChange(filter)
            }
        }
    }

    /**
     * Lets the hosting screen switch games; only the view model is told here, and the game field
     * changes only through filterState.
     */
    fun gameChange(g: GameEnum) {
        publishPurchaseViewModel.gameTypeChange(g)
    }
}
