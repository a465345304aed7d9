/*
 * Shows the user's sale records as a paged list with pull-to-refresh and load-more, backed by a
 * SellRecordViewModel held in the host activity's ViewModelStore. The view model's listData drives
 * the list: loading states are skipped, both refresh indicators are stopped, and a page either
 * replaces or extends the adaptor's rows. The first page is requested when the activity is
 * created, on each onStart, on a pull-down, and whenever an OrderDetailChangeEvent is posted on
 * the default EventBus. initialView must run before registerEvent and initObserver, because both
 * use the adaptor it creates.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.databinding.FragmentBoughtAgentManagerContentBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.order.OnSellRecordClickLisener
import com.fentalix.gotmobi.ui.order.OrderListAdaptor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmStatic

class SellRecordListFragment : Fragment() {

    /**
     * Inflated in onCreateView, so it can only be read from that point on.
     */
    private lateinit var binding: FragmentBoughtAgentManagerContentBinding

    /**
     * Taken from the activity's store, so any fragment of the same activity that asks for
     * SellRecordViewModel gets this same instance, and it outlives this fragment's view.
     */
    private lateinit var sellRecordViewModel: SellRecordViewModel

    /**
     * Created in initialView; its data list is cleared and refilled in place by the listData
     * observer.
     */
    private lateinit var adaptor: OrderListAdaptor

    companion object {
        private const val TAG = "SellRecordListFragment"

        @JvmStatic
        fun newInstance() = SellRecordListFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

        // Paired with the unregister in onDestroy, so events are received for the whole fragment
        // lifetime, not only while the view exists.
        EventBus.getDefault().register(this)


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Uses the fragment's own layoutInflater and does not attach to container; the fragment
        // manager adds the returned root.
        binding = FragmentBoughtAgentManagerContentBinding.inflate(layoutInflater)

        sellRecordViewModel =
            ViewModelProvider(
                requireActivity() as ViewModelStoreOwner,
                SellReocrdViewModelFactory(requireActivity().application)
            ).get(SellRecordViewModel::class.java)

        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Adaptor first, then the refresh listeners, the click listener and the observer, which
        // all need the adaptor or the binding.
        initialView()

        initRefresh()

        registerEvent()

        initObserver()

        // "sale" and "record" are passed through as type and orderType of the list request.
        sellRecordViewModel.refresh("sale", "record")
    }


    private fun initRefresh() {

        // Load-more asks the view model for the next page; refresh restarts at the first page and
        // replaces the rows.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载下一页
                sellRecordViewModel.loadMore("sale", "record")
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                sellRecordViewModel.refresh("sale", "record")
            }

        })

        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)

        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(MobiApplication.context(), R.color.theme_green)
        )




    }

    override fun onStart() {
        super.onStart()
        // On the first start this follows the refresh from onActivityCreated; the view model
        // disposes the earlier request, so only the later response reaches the list.
        sellRecordViewModel.refresh("sale", "record")
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and re-added when
        // a new view is created.
        sellRecordViewModel.listData.observe(viewLifecycleOwner) { netData ->
            Log.e("SellRecordListFragment", "SellRecordListFragment  sellRecordViewModel.listData.observe observe")
            if (netData == null) return@observe

            // The loading state is posted before each request; returning here keeps the refresh
            // spinner or the load-more footer running.
            if (netData.showLoading) {
                return@observe
            }

            // Both are finished because the result may answer either a refresh or a load-more.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            // Error states carry no dataList, so the indicators stop but the rows already shown
            // are kept.
            if (netData.dataList == null) {
                return@observe
            }


            // A refresh result replaces the list and jumps back to the top; a load-more result is
            // appended below.
            if (!netData.loaderMore) {
                adaptor.getData().clear()
                binding.recyclerView.scrollToPosition(0)
            }



            netData.dataList?.let { data ->
                adaptor.getData().addAll(data.orderData)
                adaptor.notifyDataSetChanged()
            }
        }

    }

    private fun registerEvent() {

        adaptor.setOnSellRecordClickLisener(object : OnSellRecordClickLisener {
            override fun cancelTask(type: String) {

            }

            override fun pay(type: String) {}

            override fun turn2Details(type: BuyOrderListResp) {
            }

            override fun showFailDetails(msg: BuyOrderListResp) {
            }


        })
    }


    private fun initialView() {
        adaptor = OrderListAdaptor(
            requireActivity(),
            false,
            lifecycle
        )



        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    //注意：sticky = true代表事件处理可以先放松后订阅，既先产生事件，再注册订阅者。否则需要先注册订阅者再发布事件。
    //默认为false。
    //threadMode 默认为 ThreadMode.POSTING ，在哪个线程发送事件就在哪个线程处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(status: OrderDetailChangeEvent) {
        // Runs on the main thread; any change to an order detail reloads the first page.
        sellRecordViewModel.refresh("sale", "record")

    }


}
