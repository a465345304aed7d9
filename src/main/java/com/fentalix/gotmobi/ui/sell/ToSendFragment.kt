/*
 * Shows the user's orders awaiting shipment for the game chosen on the sell page, loaded page by
 * page into a RecyclerView. onCreateView builds the list and adapter, reads the current game from
 * the activity-scoped SellViewModel and makes the first request. Later requests come from
 * pull-to-refresh, load-more, a change of game, or an OrderDetailChangeEvent posted on EventBus.
 * Every request goes through reqData, which tracks the last loaded page in curPage and either
 * replaces or extends the adapter's data. Loading and errors are shown through the ILoading
 * callbacks, which also stop the refresh layout's spinners on failure.
 */
package com.fentalix.gotmobi.ui.sell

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
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.databinding.FragmentToSendBinding
import com.fentalix.gotmobi.event.OrderDetailChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.order.OnSellRecordClickLisener
import com.fentalix.gotmobi.ui.order.OrderListAdaptor
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import maqj.com.lib.network.login.LoginType

/**待发货订单列表*/
class ToSendFragment : Fragment(), ILoading {

    /**
     * Last page that loaded successfully. Load-more asks for the page after it, and it changes
     * only in onNext, so a failed request leaves it as it was.
     */
    private var curPage = 1
    /** The game picked on the sell page (SellViewModel); its orders are listed. */
    private var game = GameEnum.CSGO
    private lateinit var adaptor: OrderListAdaptor
    private lateinit var binding: FragmentToSendBinding
    /**
     * Empty starting list handed to the adapter before any response arrives; responses later go to
     * the adapter through setNewData or addData, not through this list.
     */
    private val dataList: ArrayList<BuyOrderListResp> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentToSendBinding.inflate(layoutInflater)
        val rv = binding.rv
        rv.layoutManager = LinearLayoutManager(context)
        adaptor = OrderListAdaptor(requireActivity(), false, lifecycle)
        rv.adapter = adaptor
        adaptor.setNewData(dataList)
        registerEvent()
        // The SellViewModel is scoped to the activity, so it is shared with the sell page. The
        // game is taken from its current filter when one is set; otherwise the CSGO default stays.
        val sellViewModel = ViewModelProvider(requireActivity())[SellViewModel::class.java]
        game = sellViewModel.filterState.value?.game ?: game
        sellViewModel.filterState.observe(viewLifecycleOwner) {
            // Only a real change of game reloads page 1. LiveData passes its current value to a
            // new observer, and game was just set from that value, so the guard keeps that first
            // delivery from adding a second request to the one below.
            if (it != null && it.game != game) {
                game = it.game
                reqData(false)
            }
        }
        reqData(false)

        initRefresh()
        return binding.root
    }

    private fun registerEvent() {
        adaptor.setOnSellRecordClickLisener(object : OnSellRecordClickLisener {
            override fun cancelTask(type: String) {

            }

            override fun pay(type: String) {

            }

            override fun showFailDetails(detail: BuyOrderListResp) {

            }

            override fun turn2Details(detail: BuyOrderListResp) {

            }

        })
    }

    private fun initRefresh() {
        // Pulling down reloads from page 1, and pulling up asks for curPage + 1.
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


    /**待发货订单*/
    private fun reqData(isLoadMore: Boolean) {
        // Example: after pages 1 and 2 have loaded, curPage is 2, so load-more asks for page 3
        // while a refresh asks for page 1 again.
        val page = if (isLoadMore) curPage + 1 else 1

        // Orders of the picked game are requested, 50 per page, in the page order set above.
        Net.userApi.toSendOrders(game.appId, page, 50)
            .compose(RespHelper.handleLogin(requireContext(),LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(
                object :
                    AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>() {
                    override fun onNext(resp: BaseOrderDataListResp<BuyOrderListResp>) {
                        // Both the refresh and load-more indicators are stopped, whichever of them
                        // started this request.
                        binding.smartRefresh.finishRefresh()
                        binding.smartRefresh.finishLoadMore()
                        // Set only once a page has arrived, so a failed load-more asks for the
                        // same page next time.
                        curPage = page
                        // A refresh replaces the adapter's list; a load-more page is added to it.
                        if (isLoadMore) adaptor.addData(resp.orderData) else adaptor.setNewData(resp.orderData)
                    }
                }.handleLoading(this).snakbarView(binding.rv)
            )


    }


    /**
     * The fragment passes itself to handleLoading, so each request shows and hides the loading
     * view through these callbacks.
     */
    override fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility = View.GONE
        // A message is shown only when one is given; with null or empty text the loading view is
        // just hidden.
        if (!TextUtils.isEmpty(successStr)) {
            SnackbarUtils.Short(binding.loading, successStr!!).show()
        }
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility = View.GONE
        // The refresh layout is stopped here too, so a failed request does not leave its spinner
        // running.
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        if (!TextUtils.isEmpty(errorStr)) {
            SnackbarUtils.Long(binding.loading, errorStr).danger().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so events are received for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any order-detail change, delivered on the main thread, reloads the list from page 1. The
     * event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(status: OrderDetailChangeEvent) {
        reqData(false)
    }

}
