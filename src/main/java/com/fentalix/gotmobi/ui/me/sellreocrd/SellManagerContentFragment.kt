/*
 * Shows one tab of sell records as a pull-to-refresh list. The fragment reads its type from
 * arguments and gets a fragment-scoped SellRecordViewModel. Once the activity exists, it builds
 * the adapter, sets its click listener, observes listData and requests an "onSale" refresh. Each
 * listData emission either plays the loading animation or ends refresh and load-more, then
 * replaces or appends the orders. An OrderDetailChangeEvent from EventBus, delivered on the main
 * thread while the fragment is registered, triggers the same refresh.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentalix.gotmobi.databinding.FragmentSellManagerContentBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.order.OnSellRecordClickLisener
import com.fentalix.gotmobi.ui.order.OrderListAdaptor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle key shared by newInstance, which writes the type, and onCreate, which reads it back.
 */
private const val TYPE_PARAM = "TYPE_PARAM"

/**
 * A fragment representing a list of Items.
 */
class SellManagerContentFragment : Fragment() {

    private lateinit var binding: FragmentSellManagerContentBinding
    private lateinit var sellRecordViewModel: SellRecordViewModel
    private var type: String? = null
    private lateinit var adaptor: OrderListAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(TYPE_PARAM)

        }
        // Paired with unregister in onDestroy, so the subscription covers the whole fragment life
        // rather than only the view's.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSellManagerContentBinding.inflate(layoutInflater)

        val application = requireActivity().application
        val factory = SellReocrdViewModelFactory(application)

        // Scoped to this fragment, so every SellManagerContentFragment has its own view model and
        // its own listData.
        sellRecordViewModel = ViewModelProvider(
            this,
            factory
        )[SellRecordViewModel::class.java]
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initialView must run first, because registerEvent and the observer in initObserver both
        // use the adaptor it creates.
        initialView()
        registerEvent()
        initObserver()

        // The template "$type" turns a null type into the text "null" instead of passing null.
        sellRecordViewModel.refresh("$type","onSale")

    }

    private fun initObserver() {
        sellRecordViewModel.listData.observe(viewLifecycleOwner) {
            Log.e(
                "SellManagerContentFragment",
                "SellRecordListFragment  sellRecordViewModel.listData.observe observe"
            )
            it ?: return@observe
            // While loading, only the refresh animation runs, and the list stays untouched until a
            // non-loading emission arrives.
            if (it.showLoading) {
                binding.smartRefresh.autoRefreshAnimationOnly()
                return@observe
            }
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            it.dataList ?: return@observe
            // A result that is not a load-more replaces the list and scrolls back to the top; with
            // loaderMore set, the new orders are appended after the current ones.
            if (!it.loaderMore) {
                adaptor.data.clear()
                binding.recyclerView.scrollToPosition(0)
            }
            it.dataList?.let { list ->
                adaptor.data.addAll(list.orderData)
                adaptor.notifyDataSetChanged()
            }
        }
    }

    private fun registerEvent() {
        adaptor.setOnSellRecordClickLisener(object : OnSellRecordClickLisener {
            override fun turn2Details(type: BuyOrderListResp) {
            }

            override fun cancelTask(type: String) {

            }

            override fun pay(type: String) {
            }

            override fun showFailDetails(msg: BuyOrderListResp) {

            }
        })
    }

    private fun initialView() {
        adaptor = OrderListAdaptor(requireActivity(), false,lifecycle)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so this refresh starts from the UI thread, like the one in
     * onActivityCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(status: OrderDetailChangeEvent) {
        sellRecordViewModel.refresh("$type","onSale")
    }

    companion object {
        private const val TAG = "SellManagerContentFragment"

        @JvmStatic
        fun newInstance(type: String) =
            SellManagerContentFragment().apply {
                // The type is stored in arguments so it survives fragment recreation and is read
                // again in onCreate.
                arguments = Bundle().apply {
                    putString(TYPE_PARAM, type)

                }
            }
    }
}
