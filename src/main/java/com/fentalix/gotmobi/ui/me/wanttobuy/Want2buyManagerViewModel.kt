/*
 * Loads a paged want-to-buy list and publishes each state as a Want2BuyData through LiveData.
 * refresh and loadMore set curPage and call a single loader. The loader posts a loading state,
 * cancels any request still running, then subscribes a new subscriber to the paged API call.
 * Success posts the page with a has-more flag, while an error posts a non-loading state and undoes
 * the page step of a loadMore. onCleared disposes the last subscriber.
 */
package com.fentalix.gotmobi.ui.me.wanttobuy

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fentalix.gotmobi.data.MeRepository
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.BaseOrderListResp
import com.fentalix.gotmobi.network.bean.Want2buyResp
import io.reactivex.Observer
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

class Want2buyManagerViewModel(
    private val meRepository: MeRepository,
    application: Application,
) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "Want2buyManagerViewModel"
    }


    // 求购中列表
    private val _want2buyListData = MutableLiveData<Want2BuyData>()
    val want2BuyListData: LiveData<Want2BuyData> = _want2buyListData


    /**
     * The single live subscriber, which also serves as the handle used to cancel it.
     */
    private var dispose: AbstractNextSubscribe<BaseOrderListResp<Want2buyResp>>? = null

    // 当前页
    private var curPage = 1
    fun refresh() {
        // Resets to the first page; the result is posted with loaderMore false.
        curPage = 1
        getWant2BuyData(false)
    }

    fun loadMore() {
        // Steps the page before the request; an error rolls it back so the next loadMore asks for
        // the same page again.
        curPage++
        getWant2BuyData(true)
    }

    private fun getWant2BuyData(loadMoreDate: Boolean) {
        // The loading state carries no data list, so observers see a null dataList until a
        // response arrives.
        _want2buyListData.value = Want2BuyData().apply {
            showLoading = true
        }
        // Disposes an unfinished earlier request so its late result cannot overwrite this one.
        if (dispose != null && !dispose!!.isDisposed) {
            dispose!!.dispose()
        }
        dispose = object : AbstractNextSubscribe<BaseOrderListResp<Want2buyResp>>() {
            override fun onNext(resp: BaseOrderListResp<Want2buyResp>) {
                // hasMoreData assumes 30 items per page and reads curPage when the response
                // arrives: a total of 65 gives true on page 2 (65 > 60) and false on page 3 (65 >
                // 90 fails).
                _want2buyListData.value = Want2BuyData(
                    showLoading = false,
                    showError = "",
                    loaderMore = loadMoreDate,
                    hasMoreData = resp.total > 30 * curPage,
                    dataList = resp
                )
            }

            // Both error paths post a plain non-loading state, which leaves showError null and
            // dataList null.
            override fun otherError(exception: ApiException?) {
                super.otherError(exception)
                if (loadMoreDate) curPage--
                _want2buyListData.value = Want2BuyData(
                    showLoading = false
                )
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                if (loadMoreDate) curPage--
                _want2buyListData.value = Want2BuyData(
                    showLoading = false
                )
            }
        }
        // The paged request passes through the login handler, given the application context,
        // before the subscriber is attached.
        Net.userApi.want2Buying(curPage)
            .compose(
                RespHelper.handleLogin(
                    getApplication(),
                    LoginType.LOGIN_TYPE_START_AND_FINISHED
                )
            )
            .subscribe((dispose as Observer<in BaseOrderListResp<Want2buyResp>>))

    }


    /**
     * Disposes the last subscriber so that no result is posted after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        Log.e(TAG, "onCleared----------------------------------------------")
        if (dispose != null) {
            dispose!!.dispose()
        }
    }

}
