/*
 * Backs an item detail screen in the market: start reads the item and game from the arguments,
 * posts the first detail state, loads the wear list when it applies, loads page 1 of listings and
 * checks the locally stored favorites. Every listing request is built from shared fields
 * (degreeTabId, marketType, filter, pageIndex), so each tab, filter or paging call only changes
 * those fields and calls reqSellList. Results reach the view only through the LiveData pairs, each
 * with a loading flag set before the request. Buying is a two-step flow: reqAssets loads the
 * balance for the chosen listing, then reqBuy places the order and clears the balance.
 */
package com.fentalix.gotmobi.ui.market.detail

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.common.GameEnumUtils
import com.fentalix.gotmobi.common.MarketType
import com.fentalix.gotmobi.event.FavoriteChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AssetsResp
import com.fentalix.gotmobi.network.bean.EmptyBean
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.network.bean.FavoritesCancelReq
import com.fentalix.gotmobi.network.bean.MarketBuyReq
import com.fentalix.gotmobi.network.bean.MarketItemDetailResp
import com.fentalix.gotmobi.network.bean.MarketItemResp
import com.fentalix.gotmobi.network.bean.MarketListFilter
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo
import com.fentalix.gotmobi.ui.market.detail.data.AssetsPayData
import com.fentalix.gotmobi.ui.market.detail.data.MarketBuyData
import com.fentalix.gotmobi.ui.market.detail.data.MarketDegreeListState
import com.fentalix.gotmobi.ui.market.detail.data.MarketDetailState
import com.fentalix.gotmobi.ui.market.detail.data.MarketFavoriteState
import com.fentalix.gotmobi.ui.market.detail.data.MarketSellListState
import com.fentalix.gotmobi.uitls.DegreeUtils
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import maqj.com.lib.network.login.LoginType

class MarketDetailViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set only by start when a bundle is given; every request method reads item or game, so start
     * must run first or they throw.
     */
    private lateinit var item: MarketItemResp
    private lateinit var game: GameEnum

    private var filter: MarketListFilter? = null
    private var first: Boolean = true
    private var showDegreeInfo = true
    private var degreeList: List<MarketItemResp>? = null
    /**
     * Wear variants split by name: StatTrak™ entries go to degreeStackList, all others to
     * degreeNormalList; both are rebuilt on each wear-list response.
     */
    private var degreeNormalList = ArrayList<MarketItemResp>()
    private var degreeStackList = ArrayList<MarketItemResp>()
    /**
     * Stays -1 until start copies item.id into it; it is sent as the "id" of each listing request
     * and switched by degreeTabChange.
     */
    private var degreeTabId = -1
    private var marketType = MarketType.SELLING
    private var collected = false
    /**
     * One-based page of the listing request; reset to 1 on refresh and raised by one on load-more.
     */
    private var pageIndex = 1
    /**
     * Stored favorite entry matched in start; its id, when present, is what favoritesCancel sends.
     */
    private var collectBean: FavoritesBean? = null

    private val _itemDetailData = MutableLiveData<MarketDetailState>()
    val itemDetailData: LiveData<MarketDetailState> = _itemDetailData

    private val _degreeListData = MutableLiveData<MarketDegreeListState>()
    val degreeListData: LiveData<MarketDegreeListState> = _degreeListData

    private val _sellData = MutableLiveData<MarketSellListState>()
    val sellData: LiveData<MarketSellListState> = _sellData

    private val _favorite = MutableLiveData<MarketFavoriteState>()
    val favorite: LiveData<MarketFavoriteState> = _favorite

    private val _assetsPay = MutableLiveData<AssetsPayData>()
    val assetsPay: LiveData<AssetsPayData> = _assetsPay

    private val _buy = MutableLiveData<MarketBuyData>()
    val buy: LiveData<MarketBuyData> = _buy


    fun start(bundle: Bundle?) {
        if (first && bundle != null) {
            item = bundle.getSerializable("item") as MarketItemResp
            game = GameEnumUtils.valueOfIndex(bundle.getInt("appId", 0))
            val showRanking = DegreeUtils.showRanking(item.type)
            // The wear list is requested only for CSGO items whose type DegreeUtils.showRanking
            // accepts.
            showDegreeInfo = showRanking && game == GameEnum.CSGO
            // A missing "isSelling" key defaults to true, so marketType stays SELLING unless the
            // caller passes false.
            if (!bundle.getBoolean("isSelling", true)) {
                marketType = MarketType.BUYING
            }
            _itemDetailData.value = MarketDetailState(game, item)
            if (showDegreeInfo) {
                reqDegreeList()
            }
            // Must be set before reqSellList below, which reads it as the request id;
            // reqDegreeList is asynchronous, so its order here does not matter.
            degreeTabId = item.id
            //初始化数据
            reqSellList(false)

            // Favorites are cached as a JSON list in shared preferences under a key built from
            // "favorites" plus the logged-in phone number; an empty string skips the check.
            val collect = SpUtils.getString(getApplication(), "favorites" + LoginNetUtils.getPhoneNum())
            if (!TextUtils.isEmpty(collect)) {
                val type = object : TypeToken<ArrayList<FavoritesBean>>() {}.type
                val favorites = Gson().fromJson<ArrayList<FavoritesBean>>(collect, type)
                favorites.forEach {
                    // A favorite matches only when both its itemid string and its appid equal this
                    // item's; the first match marks the item collected and the return ends start.
                    if (TextUtils.equals(item.id.toString(), it.itemid) && game.appId.toInt() == it.appid) {
                        collected = true
                        _favorite.value = MarketFavoriteState(false, "", true)
                        collectBean = it
                        return
                    }
                }
            }
        }
    }


    private fun reqDegreeList() {
        // Posts the loading state before the request so the view can show progress.
        _degreeListData.value = MarketDegreeListState(true)
        Net.api
            .marketItemDegreeList(game.appId, item.market_hash_name)
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<List<MarketItemResp>>() {
                override fun onNext(resp: List<MarketItemResp>) {
                    degreeList = resp
                    degreeNormalList.clear()
                    degreeStackList.clear()
                    resp.forEach lit@{
                        // Null entries or entries with an empty market_name are dropped from both
                        // lists.
                        if (it == null || TextUtils.isEmpty(it.market_name)) {
                            return@lit
                        }
                        if (it.market_name != null && it.market_name.contains("StatTrak™")) {
                            degreeStackList.add(it)
                        }else{
                            degreeNormalList.add(it)
                        }
                    }
                    // The fourth argument is true only when both lists have entries: 3 normal and
                    // 0 StatTrak™ gives false, 3 and 2 gives true, and 0 normal gives false with
                    // the empty normal list shown.
                    if (degreeNormalList.size > 0) {
                        _degreeListData.value =
                            MarketDegreeListState(false, null, false, degreeStackList.size > 0, degreeNormalList)
                    }else {
                        _degreeListData.value =
                            MarketDegreeListState(false, null, false, false, degreeNormalList)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    _degreeListData.value = MarketDegreeListState(false)
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    _degreeListData.value = MarketDegreeListState(false, exception.msg)
                }
            })
    }


    /**
     * Switches the shown wear list between StatTrak™ (stat true) and normal variants from the
     * cached lists, with no request; the fourth argument is always true here.
     */
    fun changeStat(stat: Boolean) {
        _degreeListData.value =
            MarketDegreeListState(false, null, stat, true, if (stat) degreeStackList else degreeNormalList)
    }

    /**
     * A null tab is ignored; otherwise listings restart at page 1 for the chosen wear variant.
     */
    fun degreeTabChange(tabItem: MarketItemResp?) {
        tabItem?.let {
            degreeTabId = it.id
            reqSellList(false)
        }
    }

    fun marketTypeTabChange(marketType: MarketType) {
        // Before start has set degreeTabId there is nothing to load, so the type is only stored
        // for the first request.
        if (degreeTabId < 0) {
            this.marketType = marketType
            return
        }
        // Choosing the current type again does not reload.
        if (marketType == this@MarketDetailViewModel.marketType) {
            return
        }
        this@MarketDetailViewModel.marketType = marketType
        reqSellList(false)
    }

    /**
     * Replaces the filter (null clears it) and reloads from page 1; the filter is only applied
     * while marketType is SELLING.
     */
    fun filterChange(filter: MarketListFilter?) {
        this.filter = filter
        reqSellList(false)
    }

    fun refreshSellData() {
        reqSellList(false)
    }

    fun loadMoreSellData() {
        reqSellList(true)
    }

    private fun reqSellList(loadMore: Boolean) {
        // For example, with pageIndex 2 a load-more asks for page 3, and a refresh asks for page
        // 1.
        if (loadMore) {
            pageIndex++
        } else {
            pageIndex = 1
        }
        _sellData.value = MarketSellListState(true)
        // Captured so the error handlers can tell whether a later call has already changed
        // pageIndex.
        val requestedPage = pageIndex
        val map = HashMap<String, Any>()
        map["appid"] = game.appId
        map["id"] = degreeTabId
        map["sort"] = 3
        map["curPage"] = pageIndex
        map["pageSize"] = 50
        // the market type at request time is reported with the result
        val currentMarketType = marketType
        // SELLING requests carry the filter's map, which can overwrite keys set above; other types
        // carry only their typeName as "type".
        currentMarketType.let {
            if (it == MarketType.SELLING) {
                if (filter != null) {
                    map.putAll(filter!!.getMap())
                }
            } else {
                map["type"] = it.typeName
            }
        }

        Net.api
            .marketItemDetail(map)
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<MarketItemDetailResp>() {
                override fun onNext(detail: MarketItemDetailResp) {
                    // The state carries the market type captured at request time, not the field's
                    // current value.
                    _sellData.value = MarketSellListState(false, null, currentMarketType, detail, loadMore)
                    // Merges the response into the item held in the current detail state, which
                    // start must have set or the !! throws.
                    _itemDetailData.value = MarketDetailState(game, detail.parseList(_itemDetailData.value!!.item))
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed load-more rolls back one page only if no other call moved pageIndex
                    // meanwhile: page 3 fails and returns to 2, but if a refresh has since set it
                    // to 1 it stays 1.
                    if (loadMore && pageIndex == requestedPage) {
                        pageIndex = requestedPage - 1
                    }
                    _sellData.value = MarketSellListState(false, null, currentMarketType, null, loadMore)
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    if (loadMore && pageIndex == requestedPage) {
                        pageIndex = requestedPage - 1
                    }
                    _sellData.value = MarketSellListState(false, exception.msg, currentMarketType, null, loadMore)
                }
            })
    }

    /**
     * Posts a loading state, then removes the favorite if collected is true and adds it otherwise.
     */
    fun favorite() {
        _favorite.value = MarketFavoriteState(true, "")
        if (collected) {
            // Uses the stored entry's id when start found one, otherwise the item id.
            Net.userApi.favoritesCancel(FavoritesCancelReq(collectBean?.id?.toString() ?: item.id.toString()))
                .compose(RespHelper.handleStatus())
                .subscribe(object : AbstractNextSubscribe<EmptyBean>() {
                    override fun onNext(detail: EmptyBean) {
                        collected = false
                        collectBean = null
                        // The event is posted only after the server confirms, so other listeners
                        // see the changed favorites.
                        EventBus.getDefault().post(FavoriteChangeEvent())
                        _favorite.value = MarketFavoriteState(false, null, false)
                    }

                    override fun otherError(exception: ApiException?) {
                        super.otherError(exception)
                        _favorite.value = MarketFavoriteState(false, exception?.msg ?: "")
                    }

                    override fun apiError(exception: ApiException) {
                        super.apiError(exception)
                        _favorite.value = MarketFavoriteState(false, exception.msg)
                    }
                })
        } else {
            // The add request sends the item id as a string with the game's appId as an Int.
            Net.userApi.favoritesAdd(FavoritesBean(item.id.toString(), game.appId.toInt()))
                .compose(RespHelper.handleStatus())
                .subscribe(object : AbstractNextSubscribe<EmptyBean>() {
                    override fun onNext(detail: EmptyBean) {
                        // collectBean is not set here, so a later cancel in this session sends
                        // item.id.
                        collected = true
                        EventBus.getDefault().post(FavoriteChangeEvent())
                        _favorite.value = MarketFavoriteState(false, null, true)
                    }

                    override fun otherError(exception: ApiException?) {
                        super.otherError(exception)
                        _favorite.value = MarketFavoriteState(false, exception?.msg ?: "")
                    }

                    override fun apiError(exception: ApiException) {
                        super.apiError(exception)
                        _favorite.value = MarketFavoriteState(false, exception.msg)
                    }
                })
        }
    }


    /**
     * Without a login this opens the login page and posts nothing.
     */
    fun reqAssets(item: OnSalePutItemCsgo) {
        if (!LoginNetUtils.isLogin()) {
            LoginNetUtils.showLoginPage(getApplication(), LoginType.LOGIN_TYPE_START)
            return
        }
        // Once assets are loaded they are reused, and only the chosen item is swapped in, so the
        // balance is not refetched until a purchase changes it.
        if (_assetsPay.value != null && _assetsPay.value?.assets != null) {
            // Reuses the cached balance and only swaps in the newly chosen listing.
            val assets = _assetsPay.value!!.assets
            _assetsPay.value = AssetsPayData(assets, item)
            return
        }
        Net.userApi.assets()
            .compose(RespHelper.handleLogin(getApplication(), LoginType.LOGIN_TYPE_START))
            .subscribe(object : AbstractNextSubscribe<AssetsResp>() {
                override fun onNext(resp: AssetsResp) {
                    _assetsPay.value = AssetsPayData(resp, item)
                    // Also stores the assets response as JSON under "account" in shared
                    // preferences.
                    SpUtils.put(getApplication(), "account", Gson().toJson(resp))
                }
            })
    }

    /**
     * Places the order for the listing's orderNumber with the given payMethod; the same login
     * check as reqAssets applies.
     */
    fun reqBuy(payMethod: String, csgo: OnSalePutItemCsgo) {
        if (!LoginNetUtils.isLogin()) {
            LoginNetUtils.showLoginPage(getApplication(), LoginType.LOGIN_TYPE_START)
            return
        }
        // Loading state with empty strings and a false flag, reset on each call.
        _buy.value = MarketBuyData(true, "", false, "", "")
        Net.userApi.marketBuy(MarketBuyReq(game.appId, payMethod, csgo.orderNumber))
            .compose(RespHelper.handleLoginWithEmptyResp(getApplication(), LoginType.LOGIN_TYPE_START))
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(resp: EmptyResp) {
                    // The balance has changed, so the next purchase loads it again.
                    _assetsPay.value = null
                    // The third argument is true only when the listing's userInfo has
                    // onlyBuyerSendoffer equal to 0; a null userInfo gives false.
                    _buy.value = MarketBuyData(false, null, csgo.userInfo?.onlyBuyerSendoffer == 0, csgo.orderNumber, csgo.assetid)
                }

                override fun otherError(exception: ApiException?) {
                    super.otherError(exception)
                    // Failures outside API errors post an empty message, so the view gets no error
                    // text.
                    _buy.value = MarketBuyData(false, "", false, "", "")
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    // API errors pass the server's message through with empty order and asset
                    // values.
                    _buy.value = MarketBuyData(false, exception.msg, false, "", "")
                }
            })
    }

}
