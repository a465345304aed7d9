/*
 * Loads the signed-in user's inventory for the selected game one page at a time and publishes each
 * page only after two follow-up requests fill in its details. The inventory response calls
 * getDegree, which sets authInfo on each item and then calls getUnlockTimes, which sets unlockTime
 * on items that are not tradable and publishes the page to listData. allData keeps every enriched
 * item so search and filter can run locally. inventorys counts the loaded items against listCount
 * to decide whether loadMore should fetch again. Each stage keeps its subscriber in a field so
 * refresh and onCleared can dispose of pending requests.
 */
package com.fentalix.gotmobi.ui.stock

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AuthInfoResp
import com.fentalix.gotmobi.network.bean.GoodsAuthInfoReq
import com.fentalix.gotmobi.network.bean.InventoryItemResp
import com.fentalix.gotmobi.network.bean.InventoryListResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.TarData
import com.fentalix.gotmobi.network.bean.UnlockTimeReq
import com.fentalix.gotmobi.network.bean.GoodsAuthInfoResp
import com.fentalix.gotmobi.uitls.FilterDataHelper
import com.fentalix.gotmobi.uitls.GsonUtils

import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

class StockViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every emission pairs the current sellTitle with the current game, so changing one re-emits
     * the other unchanged.
     */
    private val _filter = MutableLiveData<StockFilterState>()
    val filterState: LiveData<StockFilterState>
        get() = _filter
    /**
     * Every stage writes a complete StockListState here, and the last write wins, so a late
     * response from an earlier stage can replace a newer state.
     */
    internal val _data = MutableLiveData<StockListState>()
    val listData: LiveData<StockListState>
        get() = _data
    private var sellTitle = true
    private var game: GameEnum =
        GameEnum.CSGO
    private var inventoryDispose: AbstractNextSubscribe<InventoryListResp<InventoryItemResp>>? = null
    private var degreeDispose: AbstractNextSubscribe<HashMap<String, AuthInfoResp>>? = null

    private var unlockDispose: AbstractNextSubscribe<JsonObject>? = null
    /**
     * Holds the assetid of the last item of the most recent non-empty page and is sent as the
     * cursor only when loading more.
     */
    private var lastAssetId: String? = null
    /**
     * Cleared only when a non-empty page arrives, so start() keeps refreshing until the inventory
     * returns items.
     */
    private var firstLoadData = true
    /**
     * Overwritten with resp.total on every inventory response, so 50 only applies before the first
     * response arrives.
     */
    internal var listCount: Int = 50
    internal var filter: MarketListFilter? = null
    private var searchStr: String? = null

    /**
     * allData grows only in getUnlockTimes, after the degree request succeeds, while inventorys
     * grows as soon as the inventory page arrives.
     */
    private val allData = ArrayList<InventoryItemResp>() // 已请求的所有数据
    private val inventorys = ArrayList<InventoryItemResp>() // 页面展示数据

    fun titleChange(sellTitle: Boolean) {
        this.sellTitle = sellTitle
        _filter.value = StockFilterState(sellTitle, game)
    }

    /**
     * Fetches again on every call until a non-empty page has loaded once.
     */
    fun start() {
        if (firstLoadData) {
            refresh()
        }
    }

    fun gameTypeChange(game: GameEnum) {
        this.game = game
        _filter.value = StockFilterState(sellTitle, game)
        refresh()
    }

    /**
     * Filters allData locally and sends no request.
     */
    fun searchTextChange(searchStr: String) {
        this.searchStr = searchStr
        filterResult()
    }
    fun refresh() {
        getData(false)
    }

    fun loadMore() {
        getData(true)
    }

    fun filterChange(filter: MarketListFilter?) {
        this.filter = filter
        filterResult()
    }

    /**
     * When the user is not logged in, clears the loading state and sends no request.
     */
    private fun getData(loadMoreDate: Boolean) {
        if (!LoginNetUtils.isLogin()) {
            _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate)
            return
        }
        // With total 120 and 120 items already loaded, load more only ends loading and makes no
        // request.
        if (loadMoreDate && inventorys.size >= listCount) {
            // 已全部加载
            _data.value = StockListState(showLoading = false, loaderMore = true)
            return
        }
        _data.value = StockListState(true)
        // Disposes the pending inventory request so its response cannot append to a list that a
        // newer request is rebuilding.
        if (inventoryDispose != null && !inventoryDispose!!.isDisposed) {
            inventoryDispose!!.dispose()
        }
        // Only a refresh cancels the enrichment chain; during load more, the previous page's
        // degree and unlock requests keep running.
        if (!loadMoreDate) {
            degreeDispose?.dispose()
            unlockDispose?.dispose()
        }
        inventoryDispose = object : AbstractNextSubscribe<InventoryListResp<InventoryItemResp>>() {
            override fun onNext(resp: InventoryListResp<InventoryItemResp>) {
                listCount = resp.total
                val result = resp.result
                // On refresh the visible list restarts here, before any branch is chosen.
                if (!loadMoreDate) inventorys.clear()
                if (result.isNullOrEmpty()) {
                    // An empty refresh clears allData and publishes an empty list, while an empty
                    // load more republishes the pages already loaded.
                    if (!loadMoreDate) {
                        allData.clear()
                        // 首次空态
                        _data.value = StockListState(
                            showLoading = false,
                            loaderMore = false,
                            dataList = ArrayList(),
                            listCount = listCount
                        )
                    } else {
                        _data.value = StockListState(
                            showLoading = false,
                            loaderMore = false,
                            dataList = inventorys,
                            listCount = listCount
                        )
                    }
                } else {
                    // The items are counted at once, but they are published only at the end of the
                    // enrichment chain.
                    inventorys.addAll(result)
                    // 请求磨损值
                    getDegree(result, loadMoreDate)

                    firstLoadData = false
                    if (result.isNotEmpty()) lastAssetId = result[result.size - 1].assetid
                }
            }

            override fun otherError(exception: ApiException) {
                super.otherError(exception)
                _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate)
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate)
            }
        }
        // On refresh the cursor is null, which requests the first page.
        Net.userApi.inventory(
            game.appId, "8", if (loadMoreDate) lastAssetId else null
        ).compose(RespHelper.handleLogin(getApplication(), LoginType.LOGIN_TYPE_START)).subscribe(inventoryDispose!!)
    }

    // 请求磨损值
    private fun getDegree(result: List<InventoryItemResp>, loadMoreDate: Boolean) {
        if (result.isEmpty()) return
        // Only items with at least one action are sent, paired as the first action's link with the
        // item's assetid.
        val assetids = ArrayList<TarData>()
        for (resp in result) {
            if (resp.actions != null && resp.actions?.isNotEmpty() == true) {
                assetids.add(TarData(resp.actions!![0].link, resp.assetid.toString()))
            }

        }
        degreeDispose = object : AbstractNextSubscribe<HashMap<String, AuthInfoResp>>() {
            override fun onNext(resp: HashMap<String, AuthInfoResp>) {
                // These are the same objects held in inventorys, so setting a field here also
                // changes them there; items with no entry in the response get a null authInfo.
                for (res in result) {
                    val authInfoResp = resp[res.assetid]
                    res.authInfo = authInfoResp?.msg
                }
                // 请求解锁时间
                getUnlockTimes(result, loadMoreDate)
            }

            // If this request fails, getUnlockTimes never runs, so this page never reaches allData
            // and is not shown.
            override fun otherError(exception: ApiException) {
                super.otherError(exception)
                _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate)
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate)
            }
        }
        Net.userApi.goodsAuthInfo(GoodsAuthInfoReq(assetids)).compose(RespHelper.handleStatus()).subscribe(degreeDispose!!)
    }


    // 请求解锁时间
    internal fun getUnlockTimes(result: List<InventoryItemResp>, loadMoreDate: Boolean) {
        // A refresh restarts allData here, so filtering only covers pages that have reached this
        // step.
        if (!loadMoreDate) allData.clear()
        allData.addAll(result)
        if (result.isEmpty()) {
            // Published state carries only this page, not the accumulated list.
            if (this.filter == null && searchStr.isNullOrEmpty()) {
                // With a filter or search set, the filtered allData is published instead of this page.
                _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate, result, listCount = listCount)
            } else filterResult()
            return
        }
        val builder = StringBuilder()
        var count = 0
        // The index is the item's position in the whole page, so untradable items at 0 and 2
        // produce "classid0=a&classid2=b&" with count 2.
        for ((index, item) in result.withIndex()) {
            if (item.tradable != 1) {
                count++
                builder.append("classid").append(index).append("=").append(item.classid).append("&")
            }
        }
        // If every item is tradable, the page is published without an unlock-time request.
        if (count == 0) {
            if (this.filter == null && searchStr.isNullOrEmpty()) _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate, result, listCount = listCount)
            else filterResult()
            return
        }

        val req = UnlockTimeReq(count.toString(), builder.toString(), game.appId)
        unlockDispose = object : AbstractNextSubscribe<JsonObject>() {
            override fun onNext(resp: JsonObject) {
                // The "success" entry is removed so that only classid keys are left when "result"
                // is parsed into nResp.result.
                val jsonObject = resp.getAsJsonObject("result")
                jsonObject.remove("success")
                val nResp = GsonUtils.get().fromJson(resp, GoodsAuthInfoResp::class.java)
                if (!(nResp == null || nResp.result.size <= 0)) {
                    for (res in result) {
                        val info = nResp.result[res.classid]
                        res.unlockTime = info?.time
                    }
                }
                if (filter == null && searchStr.isNullOrEmpty()) _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate, result, listCount = listCount)
                else filterResult()
            }

            // On failure the page is still published, with authInfo set and unlockTime left
            // unchanged.
            override fun onError(e: Throwable) {
                super.onError(e)
                if (filter == null && searchStr.isNullOrEmpty()) _data.value = StockListState(showLoading = false, loaderMore = loadMoreDate, result, listCount = listCount)
                else filterResult()
            }
        }
        Net.userApi.unlockTime(req).compose(RespHelper.handleStatus()).subscribe(unlockDispose!!)

    }

    /**
     * Emits nothing while allData is empty, so a search typed before any data arrives has no
     * effect until a page loads.
     */
    internal fun filterResult() {
        if (allData.isEmpty()) return
        val list = FilterDataHelper.filterStock(allData, searchStr, filter)
        // loaderMore is always false here, whether or not more pages remain.
        _data.value = StockListState(showLoading = false, loaderMore = false, list, listCount = listCount)
    }

    override fun onCleared() {
        super.onCleared()
        Log.e("StockViewModel", "onCleared----------------------------------------------")
        // Disposes all three stages, so no response writes to _data after the ViewModel is
        // cleared.
        if (inventoryDispose != null) inventoryDispose?.dispose()
        degreeDispose?.dispose()
        unlockDispose?.dispose()

    }
}
