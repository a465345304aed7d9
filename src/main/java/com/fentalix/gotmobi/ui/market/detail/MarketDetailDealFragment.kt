/*
 * Shows the deal list for the market item selected in the shared MarketDetailViewModel, which is
 * scoped to the activity. Once the view model first publishes a non-null item, the list adapter
 * and the pull-to-refresh handlers are wired up. Pulling down or up calls back into the view
 * model, and its sellData results come back through an observer. That observer replaces or extends
 * the list. A tapped row is remembered so that a later successful activity result with request
 * code 1 can request assets for it.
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

class MarketDetailDealFragment : Fragment() {
    private lateinit var binding: FragmentMarketDetailDealBinding
    private lateinit var adapter: MarketDetailDealAdaptor
    private var data: MarketItemDetailResp? = null
    private var goDetailItem: OnSalePutItemCsgo? = null
    private lateinit var detailViewModel: MarketDetailViewModel
    private var item: MarketItemResp? = null
    private var game: GameEnum = GameEnum.CSGO

    companion object {
        fun newInstance() = MarketDetailDealFragment()
    }

    // Ensures the list and refresh setup run only once per view, after the item is first available
    private var first = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketDetailDealBinding.inflate(layoutInflater)
        // The fragment instance can outlive its view, so the flag is reset for each new binding
        // and the setup runs again against it.
        first = true
        // Using the activity as the owner makes this fragment share one view model instance with
        // the other detail tabs.
        detailViewModel = ViewModelProvider(requireActivity())[MarketDetailViewModel::class.java]
        detailViewModel.itemDetailData.observe(viewLifecycleOwner) {
            item = it.item
            game = it.game
            // A null item skips setup and leaves first true, so a later emission with an item
            // still triggers it.
            item?.apply {
                if (first) {
                    initRv()
                    initRefresh()
                    first = false
                }
            }
        }
        return binding.root
    }

    private fun initRv() {
        // The non-null assertion holds because initRv is only called inside item?.apply.
        adapter = MarketDetailDealAdaptor(requireContext(), item!!, detailViewModel)
        binding.rv.adapter = adapter
        // The click stores the row for onActivityResult; it starts nothing itself.
        adapter.setOnItemClickListener { adapter, view, position ->
            goDetailItem = adapter.getItem(position) as OnSalePutItemCsgo
        }
        detailViewModel.sellData.observe(viewLifecycleOwner) {
            // Emissions that are still loading, carry an error text or have no data are ignored
            // entirely.
            if (!it.showLoading && TextUtils.isEmpty(it.showError) && it.dataList != null) {
                // sellData is shared by several market types, so only DEAL results are applied
                // here.
                if (it.marketType != MarketType.DEAL) return@observe
                // Both indicators are stopped, since the same observer answers both refresh and
                // load-more.
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                data = it.dataList
                if (data == null) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    return@observe
                }
                // CSGO items come from the csgo list, and every other game uses the dota2 list.
                val list = if (game == GameEnum.CSGO)
                    data!!.onSale_putItem_csgos
                else
                    data!!.onSale_putItem_dota2s
                // A plain refresh replaces the rows and scrolls to the top, while load-more
                // appends to the existing rows.
                if (!it.loaderMore) {
                    adapter.data.clear()
                    binding.rv.scrollToPosition(0)
                }
                if (!list.isNullOrEmpty()) adapter.data.addAll(list)
                adapter.notifyDataSetChanged()
            }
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
        // Only request code 1 with RESULT_OK acts, and only if a row was tapped beforehand.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            goDetailItem?.apply {
                detailViewModel.reqAssets(this)
            }
        }
    }
}
