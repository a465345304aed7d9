/*
 * Shows the signed-in user's agent buy orders for the selected game as a paged list with
 * pull-to-refresh and load-more. Each request goes through reqData, which asks
 * Net.userApi.intermediaryBuyList for 50 rows. A refresh asks for page 1 and replaces the list; a
 * load-more asks for the next page and appends. The page counter moves only after a successful
 * response. The list reloads from page 1 on gameChange and on any OrderDetailChangeEvent. The
 * fragment is registered with EventBus from onCreate until onDestroy.
 */
package com.fentalix.gotmobi.ui.me.agent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentBoughtAgentManagerContentBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import maqj.com.lib.network.login.LoginType

private const val TYPE_PARAM = "TYPE_PARAM"

class AgentBuyRecordFragment : Fragment() {
    /**
     * Read from the arguments in onCreate under TYPE_PARAM, as written by newInstance.
     */
    private var type: String? = null

    /**
     * Last page loaded successfully. Load-more asks for pageIndex + 1.
     */
    private var pageIndex = 1
    private lateinit var binding: FragmentBoughtAgentManagerContentBinding
    /**
     * Its appId is sent with every request. gameChange replaces it.
     */
    private var game = GameEnum.CSGO

    private lateinit var adaptor: AgentBuyRecordAdaptor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(TYPE_PARAM)
        }
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and without the container, so the view
        // is not attached here.
        binding = FragmentBoughtAgentManagerContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initialView must run first, because it creates the lateinit adaptor that registerEvent
        // and reqData use. Reordering these calls throws an UninitializedPropertyAccessException.
        initialView()
        initRefresh()
        registerEvent()
        reqData(false)
    }


    private fun registerEvent() {
        adaptor.setAgentClickLisener(object : AgentBuyRecordAdaptor.OnAgentClickLisener {
            override fun turn2Details(type: String) {

            }
        })
    }

    private fun initialView() {
        adaptor = AgentBuyRecordAdaptor(requireContext(), lifecycle)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = adaptor
    }

    //下拉刷新和上滑刷新相关
    private fun initRefresh() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reqData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                reqData(true)
            }
        })
        binding.smartRefreshHeader?.setColorSchemeResources(R.color.theme_green)
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(
                MobiApplication.context(),
                R.color.theme_green
            )
        )
    }

    /**
     * cpType true means load-more. With pageIndex 3, load-more requests page 4 and refresh
     * requests page 1. Because pageIndex is written only in onNext, a failed load-more retries the
     * same page. handleLoading casts the host to MyAgentActivity, so the fragment must live in
     * that activity.
     */
    private fun reqData(cpType: Boolean) {
        val page = if (cpType) {
            pageIndex + 1
        } else {
            1
        }
        Net.userApi.intermediaryBuyList(game.appId,page,50)
            .compose(RespHelper.handleLogin<BaseOrderDataListResp<BuyOrderListResp>>(requireActivity(),LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .doOnError {
                // Stops both indicators on failure so neither keeps spinning.
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }
            .subscribe(object :
                AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>() {
                override fun onNext(resp: BaseOrderDataListResp<BuyOrderListResp>) {
                    pageIndex = page
                    binding.smartRefresh.finishRefresh()
                    binding.smartRefresh.finishLoadMore()
                    // A refresh empties the list and scrolls to the top before new rows arrive, so
                    // stale rows never mix with page 1.
                    if (!cpType) {
                        adaptor.data.clear()
                        adaptor.notifyDataSetChanged()
                        binding.recyclerView.scrollToPosition(0)
                    }
                    // A null or empty orderData leaves the adapter as it is after the clearing
                    // above. A load-more page is appended.
                    if (!resp.orderData.isNullOrEmpty()) {
                        if (cpType) adaptor.addData(resp.orderData) else adaptor.setNewData(resp.orderData)
                    }
                }
            }.snakbarView(binding.recyclerView).handleLoading(this.requireActivity() as MyAgentActivity))
    }

    //切换游戏时重新加载数据
    fun gameChange(g: GameEnum) {
        // A game switch always restarts from page 1 for the new appId.
        game = g
        reqData(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String) =
            AgentBuyRecordFragment().apply {
                // The type travels in the arguments bundle, so it survives fragment recreation.
                arguments = Bundle().apply {
                    putString(TYPE_PARAM, type)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread, so reqData can touch views. The event's content is ignored; any
     * detail change reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(status: OrderDetailChangeEvent) {
        reqData(false)
    }

}
