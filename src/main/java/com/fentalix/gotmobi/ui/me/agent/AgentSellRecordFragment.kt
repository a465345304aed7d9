/*
 * Shows a paged list of orders from Net.userApi.intermediarySellList for the selected game, and
 * reloads it on pull-to-refresh, on gameChange and on OrderDetailChangeEvent. Every load goes
 * through reqData: a refresh asks for page 1 and replaces the list, and a load-more asks for the
 * page after pageIndex and appends to it. pageIndex and game are the state these paths share, and
 * pageIndex only moves when a response arrives. View setup in onActivityCreated must come before
 * the first reqData, because each request uses binding and adaptor.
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
import com.fentalix.gotmobi.databinding.FragmentAgentManagerContentBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.order.OrderListAdaptor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import maqj.com.lib.network.login.LoginType

/**
 * Bundle key under which newInstance stores the type string and onCreate reads it back.
 */
private const val TYPE_PARAM = "TYPE_PARAM"

class AgentSellRecordFragment : Fragment() {

    private var type: String? = null
    private lateinit var binding: FragmentAgentManagerContentBinding
    private lateinit var adaptor: OrderListAdaptor

    /**
     * Last page number that loaded successfully; it starts at 1 and any successful refresh sets it
     * back to 1.
     */
    private var pageIndex = 1
    /**
     * Game whose appId is sent with every request; gameChange replaces it.
     */
    private var game = GameEnum.CSGO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(TYPE_PARAM)
        }
        // Paired with the unregister in onDestroy; without this, the @Subscribe method event is
        // never called.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAgentManagerContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Order matters: the adaptor and refresh listeners must exist before reqData(false) loads
        // page 1 into them.
        initialView()
        initRefresh()
        reqData(false)
    }

    private fun initialView() {
        adaptor = OrderListAdaptor(requireActivity(), false, lifecycle)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adaptor
    }

    private fun initRefresh() {
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                reqData(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                reqData(true)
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

    /**
     * A loaderMore of true appends the next page, and false reloads from page 1. For example,
     * after pages 1 to 3 have loaded, pageIndex is 3, so load-more asks for page 4 and onNext sets
     * pageIndex to 4. A refresh asks for page 1 and sets it back to 1. This must only run while
     * the fragment is hosted by MyAgentActivity, because the subscriber's handleLoading casts the
     * activity to that type.
     */
    private fun reqData(loaderMore: Boolean) {
        val page = if (loaderMore) {
            pageIndex + 1
        } else {
            1
        }
        // Asks for the chosen page with game.appId and 50 on every call, and passes the response
        // through RespHelper.handleLogin before it reaches the subscriber.
        Net.userApi.intermediarySellList(game.appId, page, 50)
            .compose(RespHelper.handleLogin<BaseOrderDataListResp<BuyOrderListResp>>(requireActivity(), LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .doOnError {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }
            .subscribe(
                object : AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>() {
                    override fun onNext(data: BaseOrderDataListResp<BuyOrderListResp>) {
                        // pageIndex moves only here, after a response, so a failed load-more asks
                        // for the same page again next time.
                        pageIndex = page
                        binding.smartRefresh.finishRefresh()
                        binding.smartRefresh.finishLoadMore()
                        // A refresh empties the list and scrolls to the top before the new rows
                        // are added; a load-more keeps the existing rows and appends.
                        if (!loaderMore) {
                            adaptor.data.clear()
                            adaptor.notifyDataSetChanged()
                            binding.recyclerView.scrollToPosition(0)
                        }
                        data.orderData.apply {
                            // An empty page adds nothing, so a refresh that returns no orders
                            // leaves the list empty.
                            if (isNotEmpty()) {
                                adaptor.addData(this)
                            }
                        }
                    }
                }.snakbarView(binding.recyclerView).handleLoading(requireActivity() as MyAgentActivity)
            )
    }

    /**
     * Switches the game and always reloads from page 1, so pages of the old game are not mixed
     * with pages of the new one.
     */
    fun gameChange(g: GameEnum) {
        this.game = g
        reqData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any order detail change triggers a full reload from page 1. It runs on the main thread
     * because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(status: OrderDetailChangeEvent) {
        reqData(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String) =
            AgentSellRecordFragment().apply {
                // Storing type in arguments lets it survive fragment recreation; onCreate reads it
                // back.
                arguments = Bundle().apply {
                    putString(TYPE_PARAM, type)
                }
            }
    }

}
