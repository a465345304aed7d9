/*
 * Shows the on-sale listings for one market item, fed by a MarketDetailViewModel that is shared at
 * activity scope. The first time itemDetailData delivers an item, the adapter, the refresh
 * listeners and the sellData observer are wired up. List pages then arrive through sellData and
 * are kept only when their marketType matches this fragment's. The sort popup, the wear popup and
 * the filter screen all edit one lazily created MarketListFilter and push it back with
 * filterChange. Listing taps, buy requests and price changes open other screens for a result, and
 * onActivityResult sends request codes 1, 2 and 3 to their follow-up actions.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fentalix.gotmobi.MobiApplication
import com.fentalix.gotmobi.R
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.MarketType
import com.fentalix.gotmobi.common.MarketTypeEnumUtils
import com.fentalix.gotmobi.databinding.FragmentMarketDetailSellBinding
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.MarketItemDetailResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.network.bean.SaleOffReq
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.network.bean.UserInfo
import com.fentalix.gotmobi.ui.filter.MarketFilterActivity
import com.fentalix.gotmobi.ui.login.LoginActivity
import com.fentalix.gotmobi.ui.market.wanttobuy.Want2buyActivity
import com.fentalix.gotmobi.ui.sell.detail.ChangePriceActivity
import com.fentalix.gotmobi.ui.view.BaseWebViewActivity
import com.fentalix.gotmobi.ui.view.dialog.TypeDegreeFragmentDialog
import com.fentalix.gotmobi.uitls.DisplayUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SnackbarUtils
import maqj.com.lib.network.utils.SpUtils

class MarketDetailSellFragment : Fragment() {
    private lateinit var binding: FragmentMarketDetailSellBinding
    private lateinit var detailViewModel: MarketDetailViewModel
    private lateinit var adapter: MarketDetailSellAdaptor

    /**
     * Defaults to SELLING and changes only when the fragment was built through the String overload
     * of newInstance.
     */
    private var marketType: MarketType = MarketType.SELLING

    /**
     * Holds the last non-null page taken from sellData, which is then split by game into the list
     * shown.
     */
    private var data: MarketItemDetailResp? = null

    /**
     * Comes from itemDetailData; initRv relies on it being non-null when the adapter is created.
     */
    private var item: MarketItemResp? = null

    private var game = GameEnum.CSGO

    /**
     * Stays null until a sort or wear choice calls restSort or restDegree, or until the filter
     * screen returns a filter; a null filter means no filtering.
     */
    private var filter: MarketListFilter? = null

    /**
     * Guards initRv and initRefresh so the adapter, click handlers and the sellData observer are
     * set up only once per view, even though itemDetailData can emit many times.
     */
    private var first = true

    private var hideWantBuy = false

    /**
     * Keeps the listing last opened in the web page so onActivityResult for request 1 knows which
     * order to act on.
     */
    private var goDetailItem: OnSalePutItemCsgo? = null

    companion object {

        /**
         * 默认在售
         */
        fun newInstance(hideWantBuy: Boolean): MarketDetailSellFragment {
            // Only TYPE_HIDE_WANT_BUY is set here, so marketType keeps its SELLING default.
            val fragment = MarketDetailSellFragment()
            val bundle = Bundle()
            bundle.putBoolean("TYPE_HIDE_WANT_BUY", hideWantBuy)
            fragment.arguments = bundle
            return fragment
        }

        fun newInstance(marketType: String): MarketDetailSellFragment {
            val fragment = MarketDetailSellFragment()
            val bundle = Bundle()
            bundle.putString("TYPE_PARAM", marketType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing TYPE_PARAM leaves marketType unchanged, and a missing TYPE_HIDE_WANT_BUY
            // reads as false.
            it.getString("TYPE_PARAM")?.let {
                marketType = MarketTypeEnumUtils.valueOfType(it)
            }
            hideWantBuy = it.getBoolean("TYPE_HIDE_WANT_BUY")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMarketDetailSellBinding.inflate(layoutInflater)
        // Reset on every new view, so a recreated binding gets its own adapter and listeners
        // instead of the old view's.
        first = true
        // Scoped to the activity, so sibling fragments share this ViewModel and its LiveData. This
        // is why sellData emissions are checked against marketType.
        detailViewModel =
            ViewModelProvider(requireActivity()).get(MarketDetailViewModel::class.java)

        detailViewModel.itemDetailData.observe(viewLifecycleOwner) {
            item = it.item
            game = it.game
            // While no item has arrived, nothing is wired, and the lateinit adapter stays unset.
            if (item != null) {
                if (first) {
                    initRv()
                    initRefresh()
                    first = false
                }
            }
            if (game == GameEnum.DOTA2) {
                //只有csgo显示
                binding.degreeAroundTv.visibility = View.GONE
            }
        }
        if (hideWantBuy) {
            //隐藏求购按钮
            binding.needBuyBtn.visibility = View.GONE
            binding.bottom.visibility = View.GONE
        } else {
            binding.needBuyBtn.setOnClickListener {
                // Users who are not logged in are sent to login and no buy request is opened.
                if (!LoginNetUtils.isLogin()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                    return@setOnClickListener
                }
                activity?.let { activity ->
                    startActivityForResult(
                        Want2buyActivity.startWithWant2Buy(
                            activity,
                            item,
                        ),
                        3
                    )
                }
            }
        }

        binding.otherFilterTv.setOnClickListener {
            val intent = Intent(context, MarketFilterActivity::class.java)
            // Passes the game index and any current filter so the filter screen can start from the
            // present state. Its result comes back as request code 2.
            intent.putExtra(GameEnum::class.java.simpleName, game.index)
            filter?.let {
                intent.putExtra(MarketListFilter::class.java.simpleName, it)
            }
            startActivityForResult(
                intent,
                2
            )
        }

        binding.orderTv.setOnClickListener {
            showSortPop()
        }

        binding.degreeAroundTv.setOnClickListener {
            showDegreePop()
        }

        return binding.root
    }

    private fun initRv() {
        val ctx = this.requireContext()
        // item!! holds because the itemDetailData observer calls initRv only after checking that
        // item is not null. The callback runs when a row asks for a price change.
        adapter = MarketDetailSellAdaptor(
            ctx, item!!, detailViewModel,
            hideWantBuy, parentFragmentManager
        ) { mItem ->
            //跳转到上架商品，更改价格
            goChangePriceView(mItem)
        }
        binding.rv.adapter = adapter

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OnSalePutItemCsgo
            // Saved before leaving so the web page's result can later be applied to this exact
            // listing.
            goDetailItem = item
            // The page gets the order number, the game's appId and is_my as 1 or 0 from
            // isMyselfGoods.
            var url = "https://www.market.example/mid/?orderNumber=${item.orderNumber}&appid=${game.appId}&is_my=${if (isMyselfGoods(item)) 1 else 0}"
            var title = item.market_name

            startActivityForResult(BaseWebViewActivity.startForResult(context, url, title),
                1)

        }

        detailViewModel.sellData.observe(viewLifecycleOwner) {
            // A finished load with no list, for example an empty or failed one, must still stop
            // both refresh animations, or the spinner keeps running.
            if (!it.showLoading && it.dataList == null && it.marketType == marketType) {
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
            }
            if (!it.showLoading && TextUtils.isEmpty(it.showError) && it.dataList != null) {
                // Emissions for another market type come from a sibling fragment using the same
                // ViewModel and are ignored.
                if (it.marketType != marketType) {
                    return@observe
                }
                binding.smartRefresh.finishRefresh()
                binding.smartRefresh.finishLoadMore()
                data = it.dataList
                if (data == null) {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                    return@observe
                }
                // CSGO reads the csgo list and any other game reads the dota2 list.
                val list = if (game == GameEnum.CSGO) data!!.onSale_putItem_csgos else data!!.onSale_putItem_dota2s
                // A refresh replaces the rows and scrolls to the top, while a load-more appends.
                // For example, with 20 rows shown, a load-more of 10 leaves 30 rows.
                if (!it.loaderMore) {
                    adapter.data.clear()
                    binding.rv.scrollToPosition(0)
                }
                if (list.isNotEmpty()) {
                    adapter.data.addAll(list)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun goChangePriceView(mItem: OnSalePutItemCsgo) {
        //改价
        val sellItem = mItem.parseSellItem()
        val list = ArrayList<SellItemResp>()
        list.add(sellItem)
        var intent = Intent(activity, ChangePriceActivity::class.java)
        //序列化
        intent.putExtra(SellItemResp::class.java.simpleName, list)
        startActivityForResult(intent, 3)
    }

    private fun initRefresh() {
        // Pull-down and load-more only ask the ViewModel; new rows come back through the sellData
        // observer set up in initRv.
        binding.smartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                detailViewModel.refreshSellData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                detailViewModel.loadMoreSellData()
            }
        })
        binding.smartRefreshHeader.setColorSchemeResources(R.color.theme_green)
        binding.smartRefreshFooter.setAnimatingColor(
            ContextCompat.getColor(MobiApplication.context(), R.color.theme_green)
        )
    }

    private fun showSortPop() {
        val inflater = LayoutInflater.from(requireContext())
        val popView = inflater.inflate(R.layout.layout_sell_pop_sort, null)
        // The popup is focusable, so a tap outside it dismisses it.
        val window = PopupWindow(
            popView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        window.showAsDropDown(binding.orderTv)
        // The "unlimited" option clears both sort fields and turns the button's selected state
        // back off after restSort set it on.
        popView.findViewById<TextView>(R.id.unlimitedTv).setOnClickListener {
            restSort()
            binding.orderTv.isSelected = false
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.timeUpTv).setOnClickListener {
            // Because restSort clears sort and priceSort first, only one ordering is ever active.
            // Picking priceUp (priceSort 3) and then timeDown leaves sort 2 with priceSort null.
            restSort()
            filter!!.sort = 1
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.timeDownTv).setOnClickListener {
            restSort()
            filter!!.sort = 2
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.priceUpTv).setOnClickListener {
            restSort()
            filter!!.priceSort = 3
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.priceDownTv).setOnClickListener {
            restSort()
            filter!!.priceSort = 4
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        //磨损
        popView.findViewById<TextView>(R.id.degreeUpTv).setOnClickListener {
            restSort()
            filter!!.sort = 5
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.degreeDownTv).setOnClickListener {
            restSort()
            filter!!.sort = 6
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

    }

    /**
     * Lazily creates the filter so the sort handlers can use filter!!. It clears sort and
     * priceSort and marks the sort button active.
     */
    private fun restSort() {
        // Creating the filter here lets every sort handler use filter!! right after this call.
        if (filter == null) {
            filter = MarketListFilter()
        }
        filter!!.sort = null
        filter!!.priceSort = null
        binding.orderTv.isSelected = true
    }

    private fun showDegreePop() {
        val inflater = LayoutInflater.from(requireContext())
        val popView = inflater.inflate(R.layout.layout_sell_pop_degree, null)
        val window = PopupWindow(
            popView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        window.showAsDropDown(binding.degreeAroundTv)
        // Clears both wear bounds, so the request no longer limits wear, and unmarks the wear
        // button.
        popView.findViewById<TextView>(R.id.unlimitedTv).setOnClickListener {
            restDegree()
            binding.degreeAroundTv.isSelected = false
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.around1Tv).setOnClickListener {
            restDegree()
            // Each preset sets a fixed pair of wear bounds as strings, such as 0.15 to 0.18.
            // Adjacent presets share their edge values.
            filter!!.minfloatval = "0.15"
            filter!!.maxfloatval = "0.18"
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.around2Tv).setOnClickListener {
            restDegree()
            filter!!.minfloatval = "0.18"
            filter!!.maxfloatval = "0.21"
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.around3Tv).setOnClickListener {
            restDegree()
            filter!!.minfloatval = "0.21"
            filter!!.maxfloatval = "0.24"
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.around4Tv).setOnClickListener {
            restDegree()
            filter!!.minfloatval = "0.24"
            filter!!.maxfloatval = "0.27"
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.around5Tv).setOnClickListener {
            restDegree()
            filter!!.minfloatval = "0.27"
            filter!!.maxfloatval = "0.38"
            detailViewModel.filterChange(filter)
            window.dismiss()
        }

        popView.findViewById<TextView>(R.id.customTv).setOnClickListener {
            // The popup is closed at once, and the filter changes only if the dialog later calls
            // back with a min and max. Both values are stored as their string form.
            val dialog = TypeDegreeFragmentDialog() { minValue, maxValue ->
                restDegree()
                filter!!.minfloatval = "${minValue}"
                filter!!.maxfloatval = "${maxValue}"
                detailViewModel.filterChange(filter)
            }
            dialog.show(parentFragmentManager, "TypeDegreeFragmentDialog")
            window.dismiss()
        }
    }

    /**
     * Lazily creates the filter, clears only the wear bounds and leaves any sort choice in place.
     * It marks the wear button as active.
     */
    public fun restDegree() {
        if (filter == null) {
            filter = MarketListFilter()
        }
        filter!!.minfloatval = null
        filter!!.maxfloatval = null
        binding.degreeAroundTv.isSelected = true
    }

    /**
     * 是自己商品：true改价下架
     * 别人商品：false跳转链接
     */
    private fun isMyselfGoods(resp: OnSalePutItemCsgo): Boolean {
        // Stays false when logged out, when no stored user info can be parsed or when the uids
        // differ.
        var isMy = false
        if (LoginNetUtils.isLogin()) {
            // Rebuilds the current user from the JSON saved under user_info instead of calling the
            // network.
            var userInfo: UserInfo? = Gson().fromJson(
                SpUtils.getString(
                    MobiApplication.context(),
                    "user_info"
                ), UserInfo::class.java
            )
            if (userInfo != null) {
                //获取用户信息成功
                if (TextUtils.equals(resp.userInfo?.uid ?: "", userInfo.uid)) {
                    isMy = true
                    //uid相同
                }
            }
        }
        return isMy
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    1 -> {
                        //webview请求成功, 改价更新，下架
                        var type = data?.getIntExtra("type", 1)?:1
                        goDetailItem?.let {
                            when(type) {
                                1 -> {
                                    detailViewModel.reqAssets(it)
                                }
                                2 -> {
                                    //改价更新
                                    goChangePriceView(it)
                                }
                                3 -> {
                                    //下架
                                    showSoldOutHint(it)
                                }
                            }
                        }
                    }
                    2 -> {
                        // A null result resets all filtering: the filter is dropped, the list
                        // reloads without it and the filter button is unmarked.
                        if (data == null) {
                            //重置筛选
                            filter = null
                            detailViewModel.filterChange(null)
                            binding.otherFilterTv.isSelected = false
                            return
                        }
                        filter = data.getSerializableExtra(MarketListFilter::class.java.simpleName) as MarketListFilter

                        // The button is marked only when the returned filter actually limits
                        // something.
                        binding.otherFilterTv.isSelected = filter != null && !filter!!.isUnlimited()
                        detailViewModel.filterChange(filter)
                    }
                    3 -> {
                        // Code 3 is shared by the buy screen and the price change screen, and both
                        // just reload the list.
                        detailViewModel.refreshSellData()
                    }
                }
            }
        }
    }


    private fun showSoldOutHint(onSaleItem: OnSalePutItemCsgo) {
        // saleOffSelf takes a list of order numbers, so this single order is wrapped in one.
        var orderNumber: ArrayList<String> = ArrayList<String>()
        orderNumber.add(onSaleItem.orderNumber)
        XPopup.Builder(activity)
            .asConfirm(
                "提示",
                "是否确认下架${onSaleItem.market_name}？",
                {
                    // The request is sent only after the user confirms. Cancel does nothing.
                    Net.userApi
                        .saleOffSelf(SaleOffReq(game.appId, orderNumber))
                        .compose(RespHelper.handleStatusWithEmptyResp())
                        .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                            override fun onNext(detail: EmptyResp) {
                                // The success message is shown 50dp below the top of the layout.
                                // The list then reloads so the removed listing disappears.
                                SnackbarUtils.Long(
                                    binding.buyAllBtn,
                                    "下架商品成功~"
                                ).gravityFrameLayoutTop(
                                    DisplayUtils.dp2px(requireContext(), 50f)
                                ).info().show()
                                // 下架成功之后，通知列表更新
                                detailViewModel.refreshSellData()
                            }
                        }.snakbarView(binding.orderTv))
                }, {
                })
            .show()
    }
}
