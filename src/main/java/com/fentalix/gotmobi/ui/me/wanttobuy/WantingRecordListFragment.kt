/*
 * Shows a paged list of want-to-buy records. The data comes from Want2buyRecordManagerViewModel,
 * and SmartRefreshLayout handles pull-to-refresh and load-more. onCreateView inflates the binding
 * and gets the view model. onActivityCreated then builds the adapter, wires the refresh listeners,
 * starts observing and asks for the first page. The observer sets the refresh layout's state and
 * either replaces or appends rows. Tapping a row opens WantBuyOrderDetailsActivity, and an OK
 * result reloads the list.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentWantingrecordBinding
import com.fentalix.gotmobi.network.bean.Want2buyResp
import com.fentalix.gotmobi.ui.order.WantBuyOrderDetailsActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WantingRecordListFragment : Fragment() {
    companion object {
        private val TAG = "WantingRecordListFragment"

        @JvmStatic
        fun newInstance() =
            WantingRecordListFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    /**
     * Assigned in initialView. The observer uses it, so initialView has to run before
     * initObserver.
     */
    private lateinit var adaptor: WantingRecordListRecylviewAdaptor
    /**
     * Scoped to the host activity by ViewModelProvider, so the same instance survives when this
     * fragment's view is recreated.
     */
    private lateinit var want2buyManagerViewModel: Want2buyRecordManagerViewModel
    private lateinit var binding: FragmentWantingrecordBinding
    fun gameChange(g: GameEnum) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and not attached to container. The
        // returned root is the fragment's view.
        binding = FragmentWantingrecordBinding.inflate(layoutInflater)

        val activity: FragmentActivity = requireActivity()
        val app = requireActivity().application
        val want2buyManagerFactory = Want2buyRecordMangerViewModelFactory(app)
        want2buyManagerViewModel =
            ViewModelProvider(activity, want2buyManagerFactory)[Want2buyRecordManagerViewModel::class.java]
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The order matters: the adapter must exist before the observer can deliver data, and
        // refresh is called only once the observer is attached.
        initialView()
        registerEvent()
        initObserver()
        want2buyManagerViewModel.refresh()
    }


    private fun initObserver() {
        // Tied to viewLifecycleOwner, so no updates touch the binding after the view is destroyed.
        want2buyManagerViewModel.want2BuyListData.observe(viewLifecycleOwner) { dataWrapper ->
            if (null == dataWrapper) return@observe
            if (dataWrapper.showLoading) {
                // Plays only the header animation. It does not call onRefresh, so the view model
                // is not asked to load a second time.
                binding.smartRefresh.autoRefreshAnimationOnly()
            } else {
                // Both indicators are ended, because the wrapper does not say whether a refresh or
                // a load-more was running.
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                if (null == dataWrapper.dataList) {
                    // A null list turns off load-more and keeps the rows already shown.
                    binding.smartRefresh.setEnableLoadMore(false)
                    return@observe
                }
                binding.smartRefresh.setEnableLoadMore(dataWrapper.hasMoreData)
                // A refresh result clears the old rows and jumps back to the top before the new
                // page is set.
                if (!dataWrapper.loaderMore) {
                    adaptor.data.clear()
                    binding.recyclerView.scrollToPosition(0)
                }
                // A load-more page is appended to the rows already shown.
                dataWrapper.dataList?.let { list -> if (dataWrapper.loaderMore) adaptor.addData(list.order) else adaptor.setNewData(list.order) }
            }
        }
    }

    private fun registerEvent() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                want2buyManagerViewModel.refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                want2buyManagerViewModel.loadMore()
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

    private fun initialView() {
        adaptor = WantingRecordListRecylviewAdaptor()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
        // The tapped record is put in the Intent under its class's simple name, so the details
        // screen must read it with that same key.
        adaptor.setOnItemClickListener(OnItemClickListener { baseQuickAdapter, view, i ->
            val intentTrade =
                Intent(requireContext(), WantBuyOrderDetailsActivity::class.java)
            val className: String = Want2buyResp::class.java.simpleName
            intentTrade.putExtra(
                className,
                baseQuickAdapter.getItem(i) as Want2buyResp
            )
            // Request code 1 is the one onActivityResult checks for before reloading.
            startActivityForResult(intentTrade, 1)
        })
    }

    /**
     * 返回
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 1 reloads the list; any other result leaves the current
        // rows in place.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            want2buyManagerViewModel.refresh()
        }
    }

}
