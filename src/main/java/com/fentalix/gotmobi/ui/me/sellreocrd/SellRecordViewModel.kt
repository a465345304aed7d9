/*
 * Loads the user's sale-record orders page by page from Net.userApi and publishes each state as
 * BoughtNetData on listData. Both refresh and loadMore go through getData, which posts a loading
 * state, disposes the request still in flight and subscribes a new AbstractNextSubscribe. That
 * subscriber's callbacks post either the response or an error message. pageIndex holds the page
 * that is asked for, and refreshing blocks load-more while a first-page load runs; the callbacks
 * clear the flag and step back the page when a load-more fails.
 */
package com.fentalix.gotmobi.ui.me.sellreocrd

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.data.MeRepository
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.me.mybought.data.BoughtNetData

import io.reactivex.Observable

import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

class SellRecordViewModel constructor(
        private val loginRepository: MeRepository,
        application: Application
) : AndroidViewModel(application) {

    companion object {
        private val TAG = SellRecordViewModel::class.java.simpleName
    }

    /**
     * The one request in flight; replaced on each getData call and disposed in onCleared.
     */
    private var dispose: AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>? = null

    private var curPage = 1
    private var listCount = 20

    private val _listData = MutableLiveData<BoughtNetData>()
    val listData: LiveData<BoughtNetData> = _listData
    /**
     * Page sent to the server: 1 on refresh, one higher on load-more. Example: after pages 1 and
     * 2, a load-more asks for 3; if it fails this drops back to 2, so the next load-more asks for
     * 3 again.
     */
    private var pageIndex = 1
    /**
     * True from the start of a refresh until one of its callbacks runs.
     */
    private var refreshing = false

    fun refresh(type: String, orderType: String) {
        curPage = 1
        getData(false, type, orderType)
    }

    fun loadMore(type: String, orderType: String) {
        curPage++
        getData(true, type, orderType)
    }

    private fun getData(loadMoreDate: Boolean, type: String, orderType: String) {
        // A load-more is ignored while a refresh is still running.
        if (loadMoreDate && refreshing) {
            return
        }
        refreshing = !loadMoreDate
        if (loadMoreDate) {
            pageIndex++
        } else {
            pageIndex = 1
        }
        // Posted with value, so getData must be called on the main thread; the fragment ignores
        // this state except to keep its indicators running.
        _listData.value =
                BoughtNetData(
                        true
                )
        // Cancelling the older subscription stops a late response for an outdated page from
        // overwriting newer data.
        if (dispose != null && !dispose!!.isDisposed()) {
            dispose?.dispose()
        }

        dispose =
                object : AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>() {
                    override fun onNext(
                            resp: BaseOrderDataListResp<BuyOrderListResp>
                    ) {
                        listCount = resp.total
                        refreshing = false


                        // Carries loadMoreDate so the observer knows whether to append the rows or
                        // replace them.
                        _listData.value =
                                BoughtNetData(
                                        false,
                                        null,
                                        loadMoreDate,
                                        resp
                                )
                    }

                    // Posts only a message (empty when none) with no data, so the observer keeps
                    // the current rows.
                    override fun otherError(exception: ApiException?) {
                        super.otherError(exception)
                        refreshing = false
                        if (loadMoreDate) {
                            pageIndex--
                        }
                        _listData.value =
                                BoughtNetData(
                                        false,
                                        exception?.msg ?: ""
                                )
                    }

                    override fun apiError(error: ApiException) {
                        super.apiError(error)
                        refreshing = false
                        if (loadMoreDate) {
                            pageIndex--
                        }
                        _listData.value =
                                BoughtNetData(
                                        false,
                                        error.msg ?: ""
                                )
                    }
                }

        // Page size is fixed at 50, and the request is for the GameEnum.CSGO appId; the stream
        // goes through RespHelper.handleLogin before it is subscribed.
        val observable =
                Net.userApi
                        .selfSalingordersList(
                                GameEnum.CSGO.appId,
                                pageIndex,
                                50,
                                type,
                                orderType
                        )
                        .compose(
                                RespHelper.handleLogin(
                                        getApplication<Application>(),
                                        LoginType.LOGIN_TYPE_START_AND_FINISHED
                                )
                        ) as Observable<BaseOrderDataListResp<BuyOrderListResp>>
        observable.subscribe(dispose!!)
    }




    /**
     * Disposing here stops a pending response from posting to listData after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        Log.e(TAG, "onCleared----------------------------------------------")
        dispose?.dispose()
    }
}
