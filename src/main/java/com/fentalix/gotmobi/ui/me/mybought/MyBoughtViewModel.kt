/*
 * Loads two paged order lists for the CSGO app id and publishes each request's state through
 * LiveData: listData for orders and orderListData for order records. Each request first posts a
 * loading state, then replaces it with the response or an error message. The refresh flag resets
 * the page to 1, otherwise it advances by one, and the page size is 50. Responses pass through
 * RespHelper.handleLogin before the subscriber sees them.
 */
package com.fentalix.gotmobi.ui.me.mybought

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fentalix.gotmobi.common.GameEnum
import com.fentalix.gotmobi.data.MeRepository
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseOrderDataListResp
import com.fentalix.gotmobi.network.bean.BuyOrderListResp
import com.fentalix.gotmobi.ui.me.mybought.data.BoughtListNetData
import com.fentalix.gotmobi.ui.me.mybought.data.BoughtNetData
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

class MyBoughtViewModel(private val meRepository : MeRepository,application:Application):AndroidViewModel(application) {

    companion object{
        private const val TAG = "MyBoughtViewModel"
    }

    private val _listData = MutableLiveData<BoughtNetData>()

    val listData : LiveData<BoughtNetData> = _listData

    private val _orderListData = MutableLiveData<BoughtListNetData>()

    val orderListData : LiveData<BoughtListNetData> = _orderListData

    /**
     * Guards start() so only its first call on this instance requests orders.
     */
    private var first = true

    private var hasReqList = false

    /**
     * Page of the orders request; a call with refresh = false increments it first, so the first
     * such call after a refresh asks for page 2.
     */
    private var orderPageIndex = 1

    /**
     * Same scheme for order records: it starts at 1, so a first call with refresh = false requests
     * page 2.
     */
    private var recordPageIndex = 1

    fun start(){
        if(first){
            reqOrders(true)
            first = false
        }
    }

    /**
     * The page index is changed before the call and kept whatever the outcome.
     */
    fun reqOrders(refresh:Boolean){
        if(refresh){
            orderPageIndex = 1
        }else{
            orderPageIndex ++
        }
        // Assigning value directly means this method must be called on the main thread.
        _listData.value = BoughtNetData(showLoading = true)
        Net.userApi
            .orders(GameEnum.CSGO.appId, orderPageIndex, 50, 1)
            .compose(RespHelper.handleLogin(getApplication(), LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>() {
                override fun onNext(resp: BaseOrderDataListResp<BuyOrderListResp>) {
                    // loaderMore carries !refresh: true for a page after a non-refresh call and false
                    // after a reset.
                    _listData.value = BoughtNetData(false, "", loaderMore = !refresh, dataList = resp)
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    // Replaces the loading state with showLoading false and the exception message,
                    // which the activity shows if it is non-empty.
                    _listData.value = BoughtNetData(false, exception.msg)
                }

                override fun otherError(exception: ApiException?) {
                    super.otherError(exception)
                    // A null exception gives an empty message, which the activity's observer
                    // handles as success.
                    _listData.value = BoughtNetData(false, exception?.msg ?: "")
                }
            })
    }

    /**
     * Reached from the activity's page-change callback; each call posts a loading state, then a
     * result or an error.
     */
    fun reqOrderRecordList(refresh:Boolean){
        if(refresh){
            recordPageIndex = 1
        }else{
            recordPageIndex++
        }
        // The loading state always carries loaderMore = false, as do both error states below.
        _orderListData.value = BoughtListNetData(true, loaderMore = false)
        Net.userApi
            .ordersList(GameEnum.CSGO.appId, recordPageIndex, 50, 1)
            .compose(RespHelper.handleLogin(getApplication(), LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(object : AbstractNextSubscribe<BaseOrderDataListResp<BuyOrderListResp>>() {
                override fun onNext(resp: BaseOrderDataListResp<BuyOrderListResp>) {
                    hasReqList = true
                    _orderListData.value = BoughtListNetData(false, "", dataList = resp, loaderMore = !refresh)
                }

                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    _orderListData.value = BoughtListNetData(false, exception.msg, loaderMore = false)
                }

                override fun otherError(exception: ApiException?) {
                    super.otherError(exception)
                    // As with orders, a null exception gives an empty message and the observer
                    // reports success.
                    _orderListData.value = BoughtListNetData(false, exception?.msg ?: "", loaderMore = false)
                }
            })
    }
}
