/*
 * Shows the buy requests for one market item inside a detail screen, with data shared through an
 * activity-scoped MarketDetailViewModel. When the item detail first arrives, the fragment sets up
 * the list and pull-to-refresh. After that, each BUYING update from the sell-data stream either
 * replaces the list or appends to it. Row actions open the supply screen or confirm and send a
 * stop request, and the button opens the buy-request screen or login. Results from launched
 * screens are told apart by request code: they re-request assets, refresh the list or close the
 * activity.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.MarketType
import com.fentalix.gotmobi.databinding.FragmentMarketDetailNeedBuyBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemDetailResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.StopWant2BuyReq
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.market.supply.SupplyListActivity
import com.fentalix.gotmobi.ui.market.wanttobuy.Want2buyActivity
import com.fentalix.gotmobi.ui.view.dialog.NormalFragmentDialog
import com.fentalix.gotmobi.ui.view.dialog.TipFragmentDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.io.Serializable
import maqj.com.lib.network.loading.ILoading
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe

private const val TYPE_PARAM = "TYPE_PARAM"

/**
 * A simple [Fragment] subclass.
 * Use the [MarketDetailBuyingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MarketDetailBuyingFragment : Fragment(), ILoading {

    private lateinit var binding: FragmentMarketDetailNeedBuyBinding
    private lateinit var detailViewModel: MarketDetailViewModel
    /**
     * Set by the item-detail observer; initRv dereferences it with !!, so setup waits until it is
     * non-null.
     */
    private var item: MarketItemResp? = null
    private lateinit var adapter: MarketDetailBuyingAdaptor
    private var data: MarketItemDetailResp? = null
    /**
     * Row last clicked in the list; read only when request code 1 returns RESULT_OK.
     */
    private var goDetailItem: OnSalePutItemCsgo?=null
    /**
     * Chooses which list of the response is shown; it stays CSGO until the item detail supplies a
     * game.
     */
    private var game = GameEnum.CSGO
    /**
     * Makes initRv and initRefresh run once per created view; onCreateView resets it so a
     * recreated view sets up again.
     */
    private var first = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(TYPE_PARAM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentMarketDetailNeedBuyBinding.inflate(layoutInflater)
        first = true

        // Scoped to the activity, so this fragment observes the same detail and sell data as the
        // activity's other users of the view model.
        detailViewModel = ViewModelProvider(requireActivity()).get(MarketDetailViewModel::class.java)
        detailViewModel.itemDetailData.observe(viewLifecycleOwner) {
            item = it.item
            game =it.game
            if (item != null&&first) {
                initRv()
                initRefresh()
                first=false
            }

        }

        binding.needBuyBtn.setOnClickListener{
            // Logged-out users go to login; otherwise request code 3 makes a successful buy
            // request refresh this list.
            if(LoginNetUtils.isLogin().not()){
                startActivity(Intent(context, LoginActivity::class.java))
            }else{
                activity?.let {
                    startActivityForResult(Want2buyActivity.startWithWant2Buy(it, item),3)
                }
            }
        }

        return binding.root
    }
    private fun initRv() {
        adapter = MarketDetailBuyingAdaptor(requireActivity(), item!!, detailViewModel)
        binding.rv.adapter = adapter
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            goDetailItem=adapter.getItem(position) as OnSalePutItemCsgo
        }
        // Goods and row travel as Serializable extras; request code 2 with RESULT_OK finishes the
        // whole activity.
        adapter.supplyAction { goods, item ->
            val intent = Intent(context, SupplyListActivity::class.java)
            intent.putExtra(MarketItemResp::class.java.simpleName, goods as Serializable)
            intent.putExtra(OnSalePutItemCsgo::class.java.simpleName, item as Serializable?)
            startActivityForResult(intent,2)
        }

        // Asks for confirmation only when a row is given; confirming sends the stop request for
        // that row's id.
        adapter.stopSupplyAction { goods, item ->
            if(item!=null){
                NormalFragmentDialog("是否确认终止求购？")
                    .cancelText("暂不终止")
                    .sureText("终止求购")
                    .sureAction {
                        reqStopBuy(item.id)
                    }
                    .show(parentFragmentManager,"stopBuy")

            }
        }

        detailViewModel.sellData.observe(viewLifecycleOwner) {

            // The stream also carries loading, error and other market types, so only finished
            // BUYING data with a list reaches the adapter.
            if (it.showLoading ||!TextUtils.isEmpty(it.showError) ||it.dataList==null){
                return@observe
            }
            if(it.marketType!=MarketType.BUYING){
                return@observe
            }

            // Both indicators are stopped because the update may answer either a refresh or a
            // load-more.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()

            data =it.dataList
            if(data ==null){
                adapter.data.clear()
                adapter.notifyDataSetChanged()
                return@observe
            }

            // For example, if the game is DOTA2, the dota2 list is shown even when the csgo list
            // also has rows.
            val onSales: List<OnSalePutItemCsgo> = if(game==GameEnum.CSGO){
                data!!.onSale_putItem_csgos
            }else{
                data!!.onSale_putItem_dota2s
            }

            // A refresh or first page clears the rows and scrolls to the top, while load-more
            // appends; for example, a second page of 10 after 10 gives 20 rows.
            if (!it.loaderMore){
                adapter.data.clear()
                binding.rv.scrollToPosition(0)
            }

            if (onSales.isNotEmpty()) {
                adapter.data.addAll(onSales)
            }
            adapter.notifyDataSetChanged()
        }

    }

    private fun initRefresh(){
        binding.smartRefresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                detailViewModel.loadMoreSellData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                detailViewModel.refreshSellData()
            }

        })

        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        // Throws if the application context is null.
        binding.smartRefreshFooter.setAnimatingColor(ContextCompat.getColor(MobiApplication.context()!!, R.color.theme_green))
    }

    /**
     * 1：重新请求所点击物品的资产；2：供应完成，关闭页面；3：求购完成，刷新求购列表
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if(resultCode!= Activity.RESULT_OK){
            return
        }
        if(requestCode==1){
            if(goDetailItem!=null){
                detailViewModel.reqAssets(goDetailItem!!)
            }

        }else if(requestCode==2){
            activity?.finish()
        }else if(requestCode==3){
            detailViewModel.refreshSellData()
        }
    }

    /**
     * The response status is checked by RespHelper. On success a tip dialog appears, and the list
     * refreshes only after the user confirms it. This fragment is passed as the ILoading for the
     * overlay, and binding.loading anchors the snackbar.
     */
    internal fun reqStopBuy(id:Int){
        Net.userApi.stopWant2Buy(StopWant2BuyReq(id))
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object :AbstractNextSubscribe<EmptyResp>(){
                override fun onNext(t: EmptyResp) {
                    TipFragmentDialog("终止求购成功")
                        .sureAction {
                            detailViewModel.refreshSellData()
                        }
                        .show(parentFragmentManager,"stopSuccess")
                }
            }
                .snakbarView(binding.loading)
                .handleLoading(this)
            )
    }
    /**
     * ILoading callbacks only show or hide the overlay; the success and error texts are not
     * displayed here.
     */
    override fun showLoading() {
        binding.loading.visibility=View.VISIBLE
    }

    override fun successWithLoading(successStr: String?) {
        binding.loading.visibility=View.GONE
    }

    override fun errorWithLoading(errorStr: String) {
        binding.loading.visibility=View.GONE
    }

    companion object {
        fun newInstance(): MarketDetailBuyingFragment {
            return MarketDetailBuyingFragment()
        }
    }


}
