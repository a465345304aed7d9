/*
 * Loads the want-to-buy record list page by page and publishes loading, success and failure states
 * through LiveData. refresh resets the page to 1 and loadMore advances it; both go through one
 * request method that first cancels any running subscription. The page counter is shared state and
 * is rolled back when a load-more request fails.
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
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.login.LoginType

class Want2buyRecordManagerViewModel(
    private val meRepository: MeRepository,
    application: Application
) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "Want2buyManagerViewModel"
    }

    /**
     * Kept so that a newer request or onCleared can cancel the subscriber. It is null until the
     * first request.
     */
    private var dispose: AbstractNextSubscribe<BaseOrderListResp<Want2buyResp>>? = null

    private var curPage: Int = 1
    private var listCount = 20
    private val _want2buyListData = MutableLiveData<Want2BuyData>()
    val want2BuyListData: LiveData<Want2BuyData> = _want2buyListData


    fun refresh() {
        curPage = 1;
        getWant2BuyData(false)
    }

    fun loadMore() {
        curPage++
        getWant2BuyData(true);
    }

    /**
     * Emits a loading state first, then one final state from a subscriber callback. loadMoreDate
     * is carried into that result so observers know whether to append or replace.
     */
    private fun getWant2BuyData(loadMoreDate: Boolean) {
        _want2buyListData.value = Want2BuyData(true)
        // Cancel a request that is still running before starting a new one
        if (dispose != null && !dispose!!.isDisposed) {
            dispose!!.dispose()
        }
        dispose = object : AbstractNextSubscribe<BaseOrderListResp<Want2buyResp>>() {
            override fun onNext(resp: BaseOrderListResp<Want2buyResp>) {
                listCount = resp.total;
                // More pages are reported while total exceeds curPage * 30. For example, total 45
                // on page 1 gives 45 > 30, which is true; on page 2 it gives 45 > 60, which is
                // false.
                _want2buyListData.value = Want2BuyData(
                    false,
                    "",
                    loadMoreDate,
                    resp.total > curPage * 30,
                    resp
                )
            }

            override fun otherError(exception: ApiException) {
                super.otherError(exception)
                // Undoes the increment made by loadMore, so the next loadMore asks for the failed
                // page again. A refresh already sits on page 1.
                if (loadMoreDate) curPage--
                _want2buyListData.value = Want2BuyData(false);
            }

            override fun apiError(exception: ApiException) {
                super.apiError(exception)
                if (loadMoreDate) curPage--
                _want2buyListData.value = Want2BuyData(false);
            }
        }
        Net.userApi.wantBuyingRecord(curPage)
            .compose(RespHelper.handleLogin(getApplication<Application>(), LoginType.LOGIN_TYPE_START_AND_FINISHED))
            .subscribe(dispose!!)
    }

    override fun onCleared() {
        super.onCleared()
        Log.e(TAG, "onCleared----------------------------------------------");
        // Cancels any outstanding request, so no callback writes to the LiveData after the view
        // model is cleared.
        dispose?.dispose()
    }
}
