/*
 * Holds the market list query and loads pages of market items from the network. Each public entry
 * point updates part of the query (tab, game, search text or filter) and calls getData. getData
 * publishes a loading state, cancels any request still in flight and subscribes a new one. Results
 * are published through listData, and tab and game choices through filterState; MarketFragment
 * reads both.
 */
package com.fentalix.gotmobi.ui.market

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseListResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.MarketListReq
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe

class MarketViewModel : ViewModel() {

    /**
     * Emitted on tab and game changes; the search and time-order fields take their defaults.
     */
    private val _filter = MutableLiveData<MarketFilterState>()
    val filterState : LiveData<MarketFilterState> = _filter

    private val _data = MutableLiveData<MarketListState>()
    val listData : LiveData<MarketListState> = _data
    /**
     * The one request in flight, kept so the next getData and onCleared can cancel it and a stale
     * response cannot overwrite a newer one.
     */
    private var dispose: AbstractNextSubscribe<BaseListResp<MarketItemResp>>? = null

    private var sellTitle = true
    private var game = GameEnum.CSGO
    /**
     * Cleared only after a successful response, so start tries again if the first load failed.
     */
    private var firstLoadData = true

    private var listCount = 20
    /**
     * Page of the last successful load; getData commits a new page only in onNext. Example: at
     * page 3, loadMore requests page 4, and curPage becomes 4 on success but stays 3 on error, so
     * the next loadMore asks for 4 again.
     */
    private var curPage = 1
    private var filter :MarketListFilter?=null
    // The keyword of the last search, sent with every page until the title or game changes
    private var searchStr: String? = null



    /**
     * Switching tabs reloads from page one with the current game and filter.
     */
    fun titleChange(sellTitle:Boolean){
        this.sellTitle = sellTitle
        _filter.value= MarketFilterState(sellTitle,game)
        // Drops any active search text; the stored filter is kept.
        searchStr = null
        getData(false,"")

    }

    fun start(){
        if (firstLoadData)refresh()
    }

    fun gameTypeChange(game :GameEnum){
        curPage = 1
        this.game = game
        _filter.value = MarketFilterState(this.sellTitle, game)
        searchStr = null
        refresh()
    }

    fun searchTextChange(searchStr: String){
        curPage = 1
        this.searchStr = searchStr
        getData(false, searchStr)
    }

    fun filterChange(filter: MarketListFilter?){
        this.filter = filter
        curPage =1
        getData(false, searchStr)
    }

    fun refresh(){
        curPage = 1
        getData(false,searchStr)
    }

    // getData advances the page itself when loading more
    fun loadMore(){
        getData(true,searchStr)
    }

    private fun getData(loadMoreDate:Boolean, searchStr: String?) {
        if (!loadMoreDate) curPage = 1
        val page = if (loadMoreDate) curPage + 1 else 1
        // The fragment shows the refresh animation for this state.
        _data.value = MarketListState(true)
        if (dispose!= null)
            if (!dispose!!.isDisposed)dispose!!.dispose()
        dispose = object : AbstractNextSubscribe<BaseListResp<MarketItemResp>>(){
            override fun onNext(t: BaseListResp<MarketItemResp>) {
                listCount = t.total
                curPage = page
                // loaderMore tells the fragment whether to append to the list or replace it.
                _data.value = MarketListState(
                        showLoading = false,
                        loaderMore = loadMoreDate,
                        dataList = t.items
                )
                firstLoadData = false

            }

            override fun otherError(exception: ApiException?) {
                super.otherError(exception)
                // An error state carries no list, so the fragment stops its animations and keeps
                // the current items.
                _data.value = MarketListState(showLoading = false)
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                _data.value = MarketListState(showLoading = false)
            }
        }
        val marketListReq = MarketListReq(
                appid = game.appId,
                curPage = page,
                searchContent = if (TextUtils.isEmpty(searchStr)) null else searchStr
        )
        marketListReq.setFilter(filter)
        // The market type is set only for the buy tab; for the sell tab the request keeps its own
        // default.
        if (!this.sellTitle){
            marketListReq.marketType = "buying"
        }
        Net.api.market(marketListReq).compose(RespHelper.handleStatus()).subscribe(dispose!!)
    }


    override fun onCleared() {
        super.onCleared()
        Log.e("MarketViewModel", "onCleared----------------------------------------------" )
        // Cancels the pending request when the view model is destroyed.
        dispose?.dispose()
    }


}
