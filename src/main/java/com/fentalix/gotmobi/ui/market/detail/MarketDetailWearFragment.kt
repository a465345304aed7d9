/*
 * Shows the on-sale list for the WEAR market type, fed by a MarketDetailViewModel scoped to the
 * host activity. The view model's first itemDetailData emission with an item, after each view
 * creation, builds the adapter, its sellData observer and the refresh listeners. Pull-to-refresh
 * and load-more call back into the view model, and its sellData emissions then replace or append
 * the adapter's rows. A clicked row is remembered, and an OK result for request code 1 asks the
 * view model for that row's assets.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.MarketType
import com.fentalix.gotmobi.databinding.FragmentMarketDetailDealBinding
import com.fentalix.gotmobi.network.bean.MarketItemDetailResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MarketDetailWearFragment : Fragment() {
    private lateinit var binding: FragmentMarketDetailDealBinding
    private lateinit var detailViewModel: MarketDetailViewModel
    private lateinit var adapter: MarketDetailWearAdaptor
    private var item: MarketItemResp? = null
    /**
     * The last WEAR sell-data response; game picks its CSGO or Dota2 list.
     */
    private var data: MarketItemDetailResp? = null
    /**
     * Updated on every itemDetailData emission, so later emissions can switch which list the sell
     * data feeds in.
     */
    private var game = GameEnum.CSGO
    /**
     * The row last clicked, read only in onActivityResult.
     */
    private var goDetailItem: OnSalePutItemCsgo? = null

    companion object {
        fun newInstance(): MarketDetailWearFragment {
            return MarketDetailWearFragment()
        }
    }

    /**
     * Set back to true on every onCreateView, so each new view wires its adapter and listeners
     * exactly once.
     */
    private var first = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketDetailDealBinding.inflate(layoutInflater)
        first = true
        // Obtained from the activity, so this fragment shares one view model instance with
        // anything else in the same activity that asks for it.
        detailViewModel = ViewModelProvider(requireActivity())[MarketDetailViewModel::class.java]
        detailViewModel.itemDetailData.observe(viewLifecycleOwner) {
            item = it.item
            game = it.game
            if (item != null && first) {
                initRv()
                initRefresh()
                first = false
            }
        }
        return binding.root
    }

    private fun initRv() {
        // item!! cannot fail here, because initRv is called only after item has been checked as
        // non-null.
        adapter = MarketDetailWearAdaptor(requireContext(), item!!, detailViewModel)
        binding.rv.adapter = adapter
        // A click only records the row; it starts nothing by itself.
        adapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
                goDetailItem =
                    baseAdapter.getItem(position) as OnSalePutItemCsgo
            }
        // Emissions still loading, carrying an error, having no list, or for a market type other
        // than WEAR are ignored. The refresh and load-more indicators are finished once loading
        // is over.
        detailViewModel.sellData.observe(viewLifecycleOwner) {
            if (it.showLoading) return@observe
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            if (!TextUtils.isEmpty(it.showError)) return@observe
            if (it.dataList == null) {
                return@observe
            }
            if (it.marketType != MarketType.WEAR) return@observe
            data = it.dataList
            if (data == null) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                return@observe
            }
            // Any game other than CSGO uses the Dota2 list.
            val list: List<OnSalePutItemCsgo> = if (game == GameEnum.CSGO) {
                data!!.onSale_putItem_csgos
            } else {
                data!!.onSale_putItem_dota2s
            }
            // A refresh replaces the rows and scrolls to the top. Load-more keeps them and
            // appends, so 20 rows plus a page of 10 gives 30.
            if (!it.loaderMore) {
                adapter.data.clear()
                binding.rv.scrollToPosition(0)
            }
            if (list.isNotEmpty()) {
                adapter.data.addAll(list)
            }
            // This runs even for an empty list, so a refresh that returns nothing leaves the list
            // visibly cleared.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initRefresh() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                detailViewModel.refreshSellData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                detailViewModel.loadMoreSellData()
            }
        })
        // Load-more is switched off here, so the footer does not call onLoadMore while it stays
        // off.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        // The footer color is resolved through the application context rather than the fragment's.
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(
                MobiApplication.context(),
                R.color.theme_green
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK, and a row clicked earlier, lead to reqAssets for
        // that row.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (goDetailItem != null) {
                detailViewModel.reqAssets(goDetailItem!!)
            }
        }
    }
}
