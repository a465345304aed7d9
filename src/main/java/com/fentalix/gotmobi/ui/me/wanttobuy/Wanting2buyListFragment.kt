/*
 * Shows the user's ongoing want-to-buy requests in a pull-to-refresh list backed by an
 * activity-scoped view model. Once the view exists, the fragment wires the adapter, the refresh
 * callbacks and a LiveData observer, then requests the first page. The observer turns each emitted
 * state into refresh animations, load-more enabling, and replacing or appending list items.
 * Stopping a request goes through a confirmation dialog and a direct API call. Both a successful
 * stop and an OK result from the details screen trigger a reload from page 1.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentWanting2buyBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.StopWant2BuyReq
import com.fentalix.gotmobi.network.bean.Want2buyResp
import com.fentalix.gotmobi.ui.order.WantBuyOrderDetailsActivity
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils

class Wanting2buyListFragment : Fragment() {
    private lateinit var binding: FragmentWanting2buyBinding
    private lateinit var want2buyManagerViewModel: Want2buyManagerViewModel
    private lateinit var adaptor: Wanting2buyListRecylviewAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWanting2buyBinding.inflate(layoutInflater)
        // Uses the activity as the ViewModelProvider owner, so any fragment of this activity
        // asking for this class gets the same instance and its page state.
        want2buyManagerViewModel =
            ViewModelProvider(
                requireActivity(), Want2buyMangerViewModelFactory(requireActivity().application)
            ).get(Want2buyManagerViewModel::class.java)
        return binding.root
    }

    /**
     * initialView must run before initObserver, because the observer uses the lateinit adaptor and
     * an activity-scoped LiveData may already hold a value to deliver. refresh is called last,
     * after the observer is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initialView()
        registerEvent()
        initObserver()
        want2buyManagerViewModel.refresh()
    }

    private fun initObserver() {
        want2buyManagerViewModel.want2BuyListData.observe(viewLifecycleOwner) { listData ->
            if (listData == null) return@observe
            // A loading state only plays the header animation. Any other state ends both the
            // refresh and the load-more indicators.
            if (listData.showLoading) {
                binding.smartRefresh.autoRefreshAnimationOnly()
            } else {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                // A state without a list turns load-more off. Paging stays off until a later state
                // carries a list and sets it from hasMoreData.
                if (listData.dataList == null) {
                    binding.smartRefresh.setEnableLoadMore(false)
                } else {
                    binding.smartRefresh.setEnableLoadMore(listData.hasMoreData)
                    // A refresh result clears the list and scrolls to the top. A load-more result
                    // keeps the existing items and appends its page.
                    if (!listData.loaderMore) {
                        adaptor.data.clear()
                        binding.recyclerView.scrollToPosition(0)
                    }
                    // Both branches take the order list from the response. addData appends the
                    // next page, and setNewData replaces the content after the clear above.
                    if (listData.loaderMore) adaptor.addData(listData.dataList!!.order) else adaptor.setNewData(listData.dataList!!.order)
                }
            }
        }
    }

    private fun registerEvent() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) { //下拉刷新回调
                want2buyManagerViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) { //上拉加载更多回调
                want2buyManagerViewModel.loadMore()
            }
        })
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(
                MobiApplication.context(), R.color.theme_green
            )
        )
    }

    private fun initialView() {
        // The lambda receives the item whose stop action was tapped. It shows a confirmation
        // dialog that includes the item's unit price, and only the confirm button calls
        // reqStopBuy.
        adaptor = Wanting2buyListRecylviewAdaptor(){
            NormalFragmentDialog("是否终止当前进度为0/1的求购，￥"+it.unitPrice+"将退回你的账号余额")
                .cancelText("暂不终止")
                .sureText("终止求购")
                .sureAction { reqStopBuy(it) }
                .show(parentFragmentManager, "stopBuy")
        }
        // Passes the tapped item as an extra keyed by the simple name of the Want2buyResp class.
        // Request code 1 is matched again in onActivityResult.
        adaptor.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(requireContext(), WantBuyOrderDetailsActivity::class.java)
            intent.putExtra(Want2buyResp::class.java.simpleName, adapter.getItem(position) as Want2buyResp)
            startActivityForResult(intent, 1);
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
    }

    /**
     * Sends a stop request for the item's id. On success it reloads the list from page 1 and shows
     * a short snackbar over the refresh layout. The loading hooks reuse the refresh header
     * animation, and both success and error end it.
     */
    internal fun reqStopBuy(item: Want2buyResp) {
        Net.userApi.stopWant2Buy(StopWant2BuyReq(item.id))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(
                object : AbstractNextSubscribe<EmptyResp>() {
                    override fun onNext(t: EmptyResp) {
                        want2buyManagerViewModel.refresh()
                        SnackbarUtils.Short(binding.smartRefresh, "终止求购成功~").show()
                    }
                }.snakbarView(binding.recyclerView)
                    .handleLoading(object : ILoading {
                        override fun showLoading() {
                            binding.smartRefresh.autoRefreshAnimationOnly()
                        }

                        override fun successWithLoading(successStr: String?) {
                            binding.smartRefresh.finishRefresh()
                        }

                        override fun errorWithLoading(errorStr: String) {
                            binding.smartRefresh.finishRefresh()
                        }
                    })
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from the details screen, request code 1, that comes back with RESULT_OK
        // reloads the list; cancelled returns leave it as it is.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            want2buyManagerViewModel.refresh()
        }
    }

    fun gameChange(g: GameEnum) {
    }

    companion object {
        private const val TAG = "Wanting2buyListFragment"

        @JvmStatic
        fun newInstance(): Wanting2buyListFragment {
            val fragment = Wanting2buyListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
