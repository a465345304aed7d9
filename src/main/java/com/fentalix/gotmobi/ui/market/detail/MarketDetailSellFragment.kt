/*
 * Hosts the list of items on sale for a market good, inside a swipe-to-refresh layout. initView
 * reads its sort type and hideWantBuy from arguments and takes MarketDetailViewModel from the
 * hosting activity. initData builds the adapter and starts the first load, and the sellLiveData
 * observer fills the list or shows the error. The change-price callback stores the chosen item in
 * the view model and switches the activity's top tab.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalix.gotmobi.databinding.FragmentMarketDetailSellBinding

/**
 * Argument keys for newInstance and initView.
 */
private const val TYPE_HIDE_WANT_BUY = "TYPE_HIDE_WANT_BUY"

/**
 * A simple [Fragment] subclass.
 * Use the [MarketDetailSellFragment.newInstance] factory method to
 * create an instance of this fragment.
 */

private const val TYPE_PARAM = "TYPE_PARAM"

class MarketDetailSellFragment : BaseFragment<FragmentMarketDetailSellBinding>() {

    private lateinit var detailViewModel: MarketDetailViewModel
    /**
     * Picks the sort order applied when results arrive.
     */
    private var typeName = TYPE_NORMAL

    private var hideWantBuy = false

    companion object {
        @JvmStatic
        fun newInstance(typeName: String, hideWantBuy: Boolean) = MarketDetailSellFragment().apply {
            arguments = Bundle().apply {
                putString(TYPE_PARAM, typeName)
                putBoolean(TYPE_HIDE_WANT_BUY, hideWantBuy)
            }
        }

    }

    /**
     * detailViewModel is only assigned here when the activity is present, and the later steps rely
     * on it.
     */
    override fun initView() {
        arguments?.let {
            typeName = it.getString(TYPE_PARAM) ?: TYPE_NORMAL
            hideWantBuy = it.getBoolean(TYPE_HIDE_WANT_BUY, false)
        }

        activity?.let {
            // The view model is scoped to the activity, so its state is shared with anything else
            // that requests it from the same activity.
            detailViewModel = ViewModelProvider(it).get(MarketDetailViewModel::class.java)
        }
    }

    private lateinit var adaptor: MarketDetailSellAdaptor

    override fun initViewModel() {
        // Loading emissions are skipped; any finished result stops the refresh spinner.
        detailViewModel.sellLiveData.observe(viewLifecycleOwner) { response ->
            if (!response.isLoading) {
                vb.swipeLayout.isRefreshing = false
            } else {
                return@observe
            }
            if (response.isSuccess) {
                // The observer uses adaptor, which is assigned only in initData.
                val it = response.data
                vb.swipeLayout.visibility = View.VISIBLE
                adaptor.setData(it, 1, Comparator { o1, o2 ->
                    when (typeName) {
                        TYPE_NORMAL -> o1.sellingPriceToDouble.compareTo(o2.sellingPriceToDouble)
                        // TYPE_UP sorts by price descending, so prices 5 and 8 list 8 first.
                        TYPE_UP -> o2.sellingPriceToDouble.compareTo(o1.sellingPriceToDouble)
                        TYPE_DOWN -> o1.sellingPriceToDouble.compareTo(o2.sellingPriceToDouble)
                        else -> -1
                    }
                })
            } else {
                // On failure the list is hidden and the response message is shown.
                vb.swipeLayout.visibility = View.GONE
                if (vb.swipeLayout.isRefreshing) {
                    vb.swipeLayout.isRefreshing = false
                }
                ToastUtils.show(response.msg)
            }
        }
        detailViewModel.assetResp.observe(viewLifecycleOwner, {
            it.none {

            }
        })
    }

    override fun initData() {
        // The adapter takes the good currently held in detailInfo.
        adaptor = MarketDetailSellAdaptor(requireContext(), detailViewModel.detailInfo.get(), detailViewModel, hideWantBuy, parentFragmentManager,
            { item ->
                detailViewModel.fitToPriceItem?.value = item
                (requireContext() as MarketDetailActivity).onChangeTop(1, false)
            })
        vb.recycler.apply {
            layoutManager = LinearLayoutManager(this@MarketDetailSellFragment.requireContext())
            adapter = this@MarketDetailSellFragment.adaptor
        }

        // Pulling to refresh and opening the page both reload through reqList.
        vb.swipeLayout.setOnRefreshListener {
            reqList()
        }
        reqList()
    }

    private fun reqList() {
        // Results come back through the sellLiveData observer.
        detailViewModel.sellLiveData.load(detailViewModel.keyWord)
    }

}
