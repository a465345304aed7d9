/*
 * Drives the sell page: it fetches listed items page by page, keeps them in allData, and posts a
 * filtered SellListState through listData, plus the title and game choice through filterState.
 * start, refresh, loadMore and gameTypeChange go through getData, which resets or extends allData
 * and then calls filterResult. Filter and search changes only re-run filterResult over what is
 * already cached. One pending request is kept in dispose and is replaced by each new request.
 */
package com.fentalix.gotmobi.ui.sell

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.InventoryListResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.SellItemResp
import com.fentalix.gotmobi.uitls.FilterDataHelper

import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

class SellViewModel(application: Application) : AndroidViewModel(application) {

    private val _text = MutableLiveData<String>().apply {
        value = "我是在售页面"
    }
    val text: LiveData<String> = _text

    private val _filter = MutableLiveData<SellFilterState>()
    val filterState: LiveData<SellFilterState> = _filter

    private val _data = MutableLiveData<SellListState>()
    val listData: LiveData<SellListState> = _data


    private var sellTitle: Boolean = true

    private var game: GameEnum = GameEnum.CSGO
    private var filter: MarketListFilter? = null
    private var searchStr: String? = null

    /**
     * Stays true until a response with a non-zero total arrives, so start keeps refetching while
     * results are empty or failing.
     */
    private var firstLoadData:Boolean = true

    /*----------------------  分页  ------------------------------------------*/
    private var listCount: Int = 20
    /**
     * Counts from 1; loadMore raises it before the request and the error handlers lower it again,
     * so a failed page is retried on the next loadMore.
     */
    private var curPage: Int = 1
    /*从接口返回的数据*/
    private var allData = arrayListOf<SellItemResp>()

    fun  titleChange(sellTitle: Boolean){
        this.sellTitle = sellTitle
        // Only sellTitle and game are passed, so timeFilterOrder and searchStr in the posted state
        // always hold their defaults here.
        _filter.value = SellFilterState(sellTitle,game)
    }

    fun start() {
        if (firstLoadData) {
            refresh()
        }
    }

    fun gameTypeChange(game: GameEnum){
        this.game = game
        _filter.value = SellFilterState(sellTitle,game)
        refresh()
    }

    fun filterChange(filter: MarketListFilter?){
        this.filter = filter
        // Works locally only: nothing is fetched, and filterResult posts nothing while allData is
        // empty.
        filterResult()
    }

    fun searchTextChange(searchStr:String){
        this.searchStr = searchStr
        filterResult()
    }

    fun refresh(){
        curPage = 1
        getData(false)
    }

    fun loadMore(){
        curPage++
        getData(true)
    }

    private var dispose: AbstractNextSubscribe<InventoryListResp<SellItemResp>>? = null

    /**
     * When not logged in, only an empty state is posted (it ends a refresh or load-more). A newer
     * request disposes the pending one, so a stale page cannot overwrite it.
     */
    private fun getData(loadMoreDate:Boolean) {
        if (!LoginNetUtils.isLogin()) {
            _data.value = SellListState()
            return
        }
        _data.value = SellListState(showLoading = true)
        if (dispose != null) {
            if (!dispose!!.isDisposed) {
                dispose!!.dispose()
            }
        }
        dispose = object : AbstractNextSubscribe<InventoryListResp<SellItemResp>>() {
            override fun onNext(resp: InventoryListResp<SellItemResp>) {
                // The server total overwrites listCount; a refresh clears allData before the zero
                // check, so an empty result wipes the old list and posts an empty state.
                listCount = resp.total
                if (!loadMoreDate) {
                    allData.clear()
                }
                if (listCount == 0) {
                    _data.value = SellListState()
                    return
                }
                allData.addAll(resp.orderData)
                filterResult()
                firstLoadData = false
            }

            override fun otherError(exception: ApiException?) {
                super.otherError(exception)
                // The posted state has showLoading false and no list, which replaces the loading
                // state; allData keeps its earlier pages.
                if (loadMoreDate) curPage--
                _data.value = SellListState()
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                if (loadMoreDate) curPage--
                _data.value = SellListState()
            }

        }
        // searchStr is sent to the server here and is also applied locally by filterResult.
        Net.userApi.sellList(
            "50",
            "onSale",
            "sale",
            game.appId,
            "$curPage",
            searchStr
        )
            .compose(
                RespHelper.handleLogin<InventoryListResp<SellItemResp>>(
                    getApplication<Application>(), LoginType.LOGIN_TYPE_START
                )
            )
            .subscribe(dispose!!)
    }

    private fun filterResult(){
        if (allData.isEmpty()) {
            return
        }
        val list: List<SellItemResp> =
            FilterDataHelper.filterSell(allData, searchStr, filter)
        _data.value  = SellListState(dataList = list)

    }

    override fun onCleared() {
        super.onCleared()
        Log.e("SellViewModel", "onCleared----------------------------------------------")
        // Stops the pending request so its callbacks cannot post into LiveData after the ViewModel
        // is cleared.
        dispose?.dispose()
    }
}
