/*
 * Shows one paged order list and picks, from its type argument (default "1"), which of two
 * MyBoughtViewModel request methods and LiveData streams it uses. The view model comes from the
 * activity's ViewModelProvider. onActivityCreated builds the adapter first and then wires the
 * refresh layout, the click listener and the observer. Only after that does it request the first
 * page. Pull-down, pull-up and each OrderDetailChangeEvent all go through loadData. The view model
 * then publishes a result that the observer turns into replaced or appended rows.
 */
package com.fentalix.gotmobi.ui.me.mybought

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.FragmentBoughtSellManagerContentBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.order.OnSellRecordClickLisener
import com.fentalix.gotmobi.ui.order.OrderListAdaptor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TYPE_PARAM = "TYPE_PARAM"

class BoughtSellManagerContentFragment : Fragment() {
    /**
     * Any value other than "1" selects orderListData and reqOrderRecordList. A missing argument,
     * or a null string in it, leaves "1".
     */
    private var type: String = "1"
    /**
     * Activity-scoped, so every fragment of this activity that asks for it with the same factory
     * and class gets this same instance and its LiveData.
     */
    private lateinit var sellRecordViewModel: MyBoughtViewModel
    private lateinit var binding: FragmentBoughtSellManagerContentBinding
    private lateinit var adaptor: OrderListAdaptor
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(TYPE_PARAM) ?: "1"
        }
        // Paired with the unregister in onDestroy, so events keep arriving between onDestroyView
        // and onDestroy too.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentBoughtSellManagerContentBinding.inflate(layoutInflater)
        sellRecordViewModel =
            ViewModelProvider(
                requireActivity(),
                MyBoughtViewModelFactory(requireActivity().application)
            )
                .get(MyBoughtViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order matters: initialView creates adaptor, which registerEvent and initObserver
        // use. Observing starts before loadData(true), so the first result already has a listener.
        initialView()
        initRefresh()
        registerEvent()
        initObserver()
        loadData(true)
    }

    private fun initObserver() {
        // Only one stream is observed per fragment. Because the owner is viewLifecycleOwner, the
        // observer is removed when the view is destroyed.
        if ("1" == type) {
            sellRecordViewModel.listData.observe(viewLifecycleOwner) {
                // The refresh or load-more indicator stops on every result, error or not.
                if (!it.showLoading) {
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                }
                // Updates still loading or carrying an error are skipped, leaving the rows as they
                // were.
                if (!it.showLoading && TextUtils.isEmpty(it.showError)) {
                    if (it.dataList != null) {
                        // A zero total or a null or empty orderData clears the rows on a refresh;
                        // an empty load-more page (the end of the list) keeps them.
                        if (it.dataList!!.total != 0 && !it.dataList!!.orderData.isNullOrEmpty()) {
                            // A refresh result replaces the rows: it clears them, scrolls to the
                            // top, then appends. A load-more result only appends. For example, a
                            // refresh with 10 orders leaves 10 rows, and a following load-more
                            // page of 10 leaves 20.
                            if (!it.loaderMore) {
                                adaptor.data.clear()
                                adaptor.notifyDataSetChanged()
                                binding.recyclerView.scrollToPosition(0)
                            }
                            adaptor.addData(it.dataList!!.orderData!!)
                        } else if (!it.loaderMore) adaptor.setNewData(null)
                    } else adaptor.setNewData(null)
                }
            }
        } else {
            // Handled exactly like listData above, for the record-list requests.
            sellRecordViewModel.orderListData.observe(viewLifecycleOwner) {
                if (!it.showLoading) {
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                }
                if (!it.showLoading && TextUtils.isEmpty(it.showError)) {
                    if (it.dataList != null) {
                        if (it.dataList!!.total != 0 && !it.dataList!!.orderData.isNullOrEmpty()) {
                            if (!it.loaderMore) {
                                adaptor.data.clear()
                                adaptor.notifyDataSetChanged()
                                binding.recyclerView.scrollToPosition(0)
                            }
                            adaptor.addData(it.dataList!!.orderData!!)
                        } else if (!it.loaderMore) adaptor.setNewData(null)
                    } else adaptor.setNewData(null)
                }
            }
        }
    }

    private fun registerEvent() {
        adaptor.setOnSellRecordClickLisener(object : OnSellRecordClickLisener {
            override fun turn2Details(detail: BuyOrderListResp) {
            }

            override fun showFailDetails(detail: BuyOrderListResp) {
            }

            override fun pay(type: String) {
            }

            override fun cancelTask(type: String) {
            }
        })
    }

    private fun initialView() {
        // Must exist before registerEvent and initObserver run, as both dereference it.
        adaptor = OrderListAdaptor(requireContext(), true, lifecycle)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
    }

    private fun initRefresh() {
        // One listener maps pull-down to a first-page request and pull-up to the next page. The
        // observer ends both indicators once a non-loading result arrives.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
        // The header takes a colour resource id, while the footer takes an already resolved colour
        // int from the application context.
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(
                MobiApplication.context(),
                R.color.theme_green
            )
        )
    }


    /**
     * 加载数据
     * @param resetPage 是否为刷新（false 为加载更多）
     */
    private fun loadData(resetPage: Boolean) {
        // The same type test as in initObserver, so requests go to the stream being observed.
        if ("1" == type) {
            sellRecordViewModel.reqOrders(resetPage)
        } else {
            sellRecordViewModel.reqOrderRecordList(resetPage)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    companion object {
        /**
         * Storing type in the arguments bundle lets it survive fragment recreation, and onCreate
         * reads it back.
         */
        @JvmStatic
        fun newInstance(type: String) =
            BoughtSellManagerContentFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE_PARAM, type)
                }
            }
    }

    /**
     * Delivered on the main thread, and any OrderDetailChangeEvent reloads the first page whatever
     * its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(status: OrderDetailChangeEvent) {
        loadData(true)
    }

}
