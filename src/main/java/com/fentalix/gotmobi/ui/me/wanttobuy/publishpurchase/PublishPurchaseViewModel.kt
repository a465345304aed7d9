/*
 * Drives the paged "buying" market list for the publish-purchase screen. Changes to search text,
 * filter or game each reset to page one and reload, while loadMore fetches the next page. Every
 * load goes through getData, which cancels any request still running, sends a MarketListReq and
 * turns the response or error into a MarketListState on listData.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy.publishpurchase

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
import com.fentalix.gotmobi.ui.market.MarketListState

import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe

class PublishPurchaseViewModel : ViewModel() {
    /**
     * Holds the one live request. getData disposes it before replacing it and onCleared disposes
     * it, so a late response from an older query cannot overwrite newer results.
     */
    private var dispose: AbstractNextSubscribe<BaseListResp<MarketItemResp>>? = null
    private var searchStr: String? = null
    private var filter: MarketListFilter? = null

    private val _text = MutableLiveData<String>()
    val text: LiveData<String> = _text

    private val _filter = MutableLiveData<PublishPurchaseFilterState>()
    val filterState: LiveData<PublishPurchaseFilterState> = _filter

    private val _data = MutableLiveData<MarketListState>()
    val listData: LiveData<MarketListState> = _data

    init {
        _text.value = "我是发布求购页面"
    }


    private var game: GameEnum = GameEnum.CSGO
    /**
     * Stays true until a response arrives, so start only triggers a load while no load has yet
     * succeeded.
     */
    private var firstLoadData: Boolean = true
    private var listCount = 20
    /**
     * The 1-based page number sent with each request.
     */
    private var curPage: Int = 1

    fun start() {
        if (firstLoadData) {
            refresh()
        }
    }


    fun filterChange(filter: MarketListFilter?) {
        this.filter = filter
        curPage = 1
        getData(false)
    }

    fun searchTextChange(searchStr: String?) {
        curPage = 1
        this.searchStr = searchStr
        getData(false)
    }

    fun gameTypeChange(game: GameEnum) {
        curPage = 1
        this.game = game
        // Emits the new game to filterState before the list reloads.
        _filter.value = PublishPurchaseFilterState(game, false)
        refresh()
    }

    fun refresh() {
        curPage = 1
        getData(false)
    }

    // getData advances the page itself when loading more
    fun loadMore() {
        getData(true)
    }

    private fun getData(loadMoreDate: Boolean) {
        // Example: on page 3, loadMore requests page 4, while any other caller requests page 1.
        curPage = if (loadMoreDate) curPage + 1 else 1
        // Observers receive this state before the request is sent, and every outcome below
        // replaces it with one whose first argument is false.
        _data.value = MarketListState(true, false)

        if (dispose != null && !dispose!!.isDisposed) {
            dispose!!.dispose()
        }

        dispose = object : AbstractNextSubscribe<BaseListResp<MarketItemResp>>() {
            override fun onNext(resp: BaseListResp<MarketItemResp>) {
                listCount = resp.total
                _data.value = MarketListState(false, loadMoreDate, resp.items)
                //断言为非首次加载
                firstLoadData = false
            }

            override fun otherError(exception: ApiException?) {
                super.otherError(exception)
                // Rolls the failed page back, for example from 4 to 3, so the next loadMore
                // retries the same page.
                if (loadMoreDate) curPage--
                _data.value = MarketListState(false, false)
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                if (loadMoreDate) curPage--
                _data.value = MarketListState(false, false)
            }
        }
        val req = MarketListReq(game.appId, curPage, searchStr)
        // The filter is optional, but marketType is always "buying" whatever filter or search text
        // is set.
        if (filter != null) {
            req.setFilter(filter)
        }
        req.marketType = "buying"

        Net.api
            .market(req)
            .compose(RespHelper.handleStatus())
            .subscribe(dispose!!)
    }

    override fun onCleared() {
        super.onCleared()
        Log.e("PublishPurchaseVM", "onCleared----------------------------------------------")
        if (dispose != null) {
            dispose!!.dispose()
        }

    }
}
