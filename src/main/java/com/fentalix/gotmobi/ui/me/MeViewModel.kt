/*
 * Holds the signed-in user's login flag, profile, assets and favorites as LiveData that only this
 * class writes. Calling start() registers with EventBus once and loads the login state. The change
 * events for login, profile, favorites and assets each trigger a fresh request, posted to the main
 * looper. The login check against the server loads the profile and assets on success and marks the
 * user logged out on a 401. Responses are also saved as JSON through SpUtils, and onCleared
 * unregisters from EventBus.
 */
package com.fentalix.gotmobi.ui.me

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.fentalix.gotmobi.event.AsseteChangeEvent
import com.fentalix.gotmobi.event.FavoriteChangeEvent
import com.fentalix.gotmobi.event.UserInfoChangeEvent
import com.fentalix.gotmobi.network.Net
import com.fentalix.gotmobi.network.bean.AssetsResp
import com.fentalix.gotmobi.network.bean.FavoritesBean
import com.fentalix.gotmobi.network.bean.UserInfo
import maqj.com.lib.network.exception.ApiException
import maqj.com.lib.network.login.LoginNetUtils
import maqj.com.lib.network.login.LoginStatusEvent
import maqj.com.lib.network.resp.EmptyResp
import maqj.com.lib.network.resp.RespHelper
import maqj.com.lib.network.subscribe.AbstractNextSubscribe
import maqj.com.lib.network.utils.SpUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MeViewModel(application: Application) : AndroidViewModel(application) {

    private val _isLogin: MutableLiveData<Boolean> = MutableLiveData()
    val isLogin: LiveData<Boolean> = _isLogin

    private val _userInfo = MutableLiveData<UserInfo>()
    val userInfo: LiveData<UserInfo> = _userInfo

    private val _assets: MutableLiveData<AssetsResp> = MutableLiveData()
    val assets: LiveData<AssetsResp> = _assets

    private val _favorites: MutableLiveData<List<FavoritesBean>> = MutableLiveData()
    val favorites: LiveData<List<FavoritesBean>> = _favorites

    /**
     * This guards start() so the view model registers with EventBus only once. EventBus throws if
     * the same subscriber registers twice.
     */
    private var first = true

    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        if (first) {
            EventBus.getDefault().register(this)
            refreshLoginState()
            first = false
        }
    }

    @Subscribe
    fun onEvent(event: LoginStatusEvent?) {
        // Subscribers run on the posting thread by default. Posting to the main looper lets the
        // LiveData value setters run there.
        handler.post {
            refreshLoginState()
        }
    }

    @Subscribe
    fun onEvent(userInfo: UserInfo) {
        // reqUserInfo posts each fetched UserInfo on EventBus, so this instance also receives its
        // own result here.
        _userInfo.value = userInfo
    }

    @Subscribe
    fun onEvent(event: UserInfoChangeEvent?) {
        handler.post {
            reqUserInfo()
        }

    }

    @Subscribe
    fun onEvent(event: FavoriteChangeEvent?) {
        handler.post {
            reqFavorites()
        }

    }

    @Subscribe
    fun onEvent(event: AsseteChangeEvent?) {
        handler.post {
            reqAssets()
        }

    }


    private fun refreshLoginState() {
        // The locally saved flag is published first. A logged-in state is then confirmed with the
        // server.
        _isLogin.value = LoginNetUtils.isLogin()
        if (LoginNetUtils.isLogin()) {
            reqCheckLogin()
            // Cached profile JSON is shown straight away, so the screen has data before the
            // network answers.
            val ju = SpUtils.getString(getApplication(), "user_info")
            if (!TextUtils.isEmpty(ju)) {
                val userInfo = Gson().fromJson(ju, UserInfo::class.java)
                if (userInfo != null) {
                    _userInfo.value = userInfo
                }

            }

        }
    }

    private fun reqCheckLogin() {
        if (!LoginNetUtils.isLogin()) {
            return
        }
        Net.userApi.checkLogin()
            .compose(RespHelper.handleStatusWithEmptyResp())
            .subscribe(object : AbstractNextSubscribe<EmptyResp>() {
                override fun onNext(resp: EmptyResp) {
                    reqUserInfo()
                    reqAssets()
                }

                // Only a 401 clears the saved login and flips isLogin to false. Other API errors
                // just get the base handling.
                override fun apiError(exception: ApiException) {
                    super.apiError(exception)
                    if (exception.code == 401) {
                        LoginNetUtils.saveLogin(false)
                        _isLogin.value = false
                    }
                }

            })
    }


    fun reqUserInfo() {
        Net.userApi.userInfo()
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<UserInfo>() {
                override fun onNext(resp: UserInfo) {
                    _userInfo.value = resp
                    // The push alias is set to the user's uid with sequence 1, and the profile is
                    // cached and broadcast to other subscribers.
                    JPushInterface.setAlias(getApplication(), 1, resp.uid)
                    SpUtils.put(getApplication(), "user_info", Gson().toJson(resp))
                    EventBus.getDefault().post(resp)
                }
            })
        // Favorites are requested right away, in parallel with the profile request rather than
        // after it.
        reqFavorites()
    }

    private fun reqFavorites() {
        Net.userApi.favorites()
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<List<FavoritesBean>>() {
                override fun onNext(resp: List<FavoritesBean>) {

                    if (resp.isEmpty()) {
                        // An empty response is replaced with a new list, so observers get a fresh
                        // empty value.
                        _favorites.value = ArrayList()
                    } else {
                        _favorites.value = resp
                    }
                    val json = Gson().toJson(resp)
                    // The cache key includes the phone number, so each account keeps its own
                    // favorites.
                    SpUtils.put(getApplication(), "favorites" + LoginNetUtils.getPhoneNum(), json)
                }
            })
    }

    fun reqAssets() {
        // Unlike reqUserInfo, this returns early when logged out, so no assets request is made.
        if (!LoginNetUtils.isLogin()) {
            return
        }
        Net.userApi.assets()
            .compose(RespHelper.handleStatus())
            .subscribe(object : AbstractNextSubscribe<AssetsResp>() {
                override fun onNext(resp: AssetsResp) {
                    _assets.value = resp
                    SpUtils.put(getApplication(), "account", Gson().toJson(resp))

                }
            })
    }


    override fun onCleared() {
        super.onCleared()
        Log.e("MeViewModel", "MeViewModel  onCleared ==============")
        // This releases the EventBus registration made in start().
        EventBus.getDefault().unregister(this)
    }

}
