/*
 * Keeps the signed-in user's state: a login flag, phone number, cookie, token and JSON cookie
 * string are cached in memory and written through to SpUtils. init must receive the Application
 * before any store method runs, because those methods use the saved context with !!. Each getter
 * reads the store only when its cached value is null or empty. Login screens open through
 * deep-link intents limited to this app's package. loginSuccess and clearLogin change the stored
 * flag and then post a LoginStatusEvent so listeners can react.
 */
package maqj.com.lib.network.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import kotlin.jvm.JvmStatic

import maqj.com.lib.network.utils.SpUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

object LoginNetUtils {
    /**
     * These strings are the storage keys, so renaming one leaves values saved under the old name
     * unreachable.
     */
    const val SP_KEY_IS_LOGIN = "isLoginonline"
    const val SP_KEY_PHONE_NUM = "phoneonline"
    const val SP_KEY_COOKIE = "cookieonline"
    const val SP_KEY_TOKEN = "tokenonline"
    const val SP_KEY_COOKIE_STEAM = "cookie_steamonline"
    const val SP_KEY_LOGIN_TIME = "login_timeonline"
    const val SP_KEY_USER_INFO = "user_infoonline"

    /**
     * Added only to the type-3 main-page intent, carrying the login URI along with it.
     */
    const val EXTRA_ACTIVITY_URI = "EXTRA_ACTIVITY_URI"
    /**
     * Placeholders until init rebuilds all three from the running package name.
     */
    private var loginUriStr = "gotmobi://com.fentalix.gotmobi/gologin"
    private var mainUriStr = "gotmobi://com.fentalix.gotmobi/main"
    private var checkSmsCodeStr = "gotmobi://com.fentalix.gotmobi/goCheckSmsCode"

    /**
     * Assigned only in init. Every SpUtils call dereferences it with !!, so using those methods
     * before init throws NullPointerException.
     */
    private var mContext: Context? = null
    /**
     * In-memory caches. An empty cached string counts as unset and triggers a reread from the
     * store.
     */
    private var phone: String? = null
    private var token: String? = null
    private var cookie: String? = null
    private var steamCookieJsonStr: String? = null

    /**
     * loginType 登录处理方式
     * 0:不打开页面
     * 1:打开登录页面
     * 2:打开登录页面并关闭当前页面
     * 3:回到主页面并打开登录页面，关闭当前页面
     */
    @JvmStatic
    fun handleLogin(mContext: Activity?, loginType: Int): Boolean {
        // Returns true only after an activity was started. An unknown type, a null activity, or an
        // exception such as no activity matching the URI returns false.
        if (loginType == 0) return false
        if (mContext == null) return false
        try {
            if (loginType == 1) {
                val intent = Intent()
                intent.data = Uri.parse(loginUriStr)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Limiting the intent to this package keeps the deep link from resolving to
                // another app.
                intent.`package` = mContext.packageName
                mContext.startActivity(intent)
                return true
            }
            if (loginType == 2) {
                val intent = Intent()
                intent.data = Uri.parse(loginUriStr)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.`package` = mContext.packageName
                mContext.startActivity(intent)
                // The login page is started before the caller finishes, so the task is never left
                // without a new activity.
                mContext.finish()
                return true
            }
            if (loginType == 3) {
                val intent = Intent()
                intent.data = Uri.parse(mainUriStr)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // CLEAR_TOP removes activities above an existing main page instead of stacking
                // another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.`package` = mContext.packageName
                intent.putExtra(EXTRA_ACTIVITY_URI, loginUriStr)
                mContext.startActivity(intent)
                mContext.finish()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 展示登录页面
     * loginType 登录处理方式
     * 0:不打开页面
     * 1:打开登录页面
     * 2:打开登录页面(没有可关闭的页面)
     * 3:回到主页面并打开登录页面
     */
    @JvmStatic
    fun showLoginPage(mContext: Context, loginType: Int): Boolean {
        // Takes any Context, so nothing is finished: type 2 opens the login page like type 1.
        if (loginType == 0) return false
        try {
            if (loginType == 1 || loginType == 2) {
                val intent = Intent()
                intent.data = Uri.parse(loginUriStr)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.`package` = mContext.packageName
                mContext.startActivity(intent)
                return true
            }
            if (loginType == 3) {
                val intent = Intent()
                intent.data = Uri.parse(mainUriStr)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.`package` = mContext.packageName
                intent.putExtra(EXTRA_ACTIVITY_URI, loginUriStr)
                mContext.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 校验验证码
     */
    @JvmStatic
    fun showCheckSmsPage(): Boolean {
        // Uses the Application context saved by init, which is why NEW_TASK is needed. If init
        // never ran, mContext is null and nothing starts. The result is false in every case.
        try {
            val intent = Intent()
            intent.data = Uri.parse(checkSmsCodeStr)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.`package` = mContext?.packageName
            mContext?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun init(mContext: Application) {
        this.mContext = mContext
        loginUriStr = "gotmobi://${mContext.packageName}/gologin"
        mainUriStr = "gotmobi://${mContext.packageName}/main"
        checkSmsCodeStr =
            "gotmobi://${mContext.packageName}/goCheckSmsCode"
        if (!TextUtils.equals("qa", "online")) {
            TextUtils.equals("dev", "online")
        }
    }

    fun saveLogin(isLogin: Boolean) {
        // Logging out stores an empty string rather than deleting the key. isLogin treats anything
        // other than "1" as logged out.
        SpUtils.put(mContext!!, SP_KEY_IS_LOGIN, if (isLogin) "1" else "")
    }

    fun isLogin(): Boolean {
        val str = SpUtils.getString(mContext!!, SP_KEY_IS_LOGIN)
        return TextUtils.equals("1", str)
    }

    fun savePhoneNum(phone: String) {
        LoginNetUtils.phone = phone
        SpUtils.put(mContext!!, SP_KEY_PHONE_NUM, phone)
    }

    fun getPhoneNum(): String? {
        // Because empty counts as unset, a saved empty phone makes every call read the store
        // again.
        if (TextUtils.isEmpty(phone)) {
            phone = SpUtils.getString(mContext!!, SP_KEY_PHONE_NUM)
        }
        return phone
    }

    fun getCookie(): String? {
        if (TextUtils.isEmpty(this.cookie)) {
            this.cookie = SpUtils.getString(mContext!!, SP_KEY_COOKIE)
        }
        return this.cookie
    }

    fun saveCookie(cookie: String) {
        this.cookie = cookie
        SpUtils.put(mContext!!, SP_KEY_COOKIE, cookie)
    }

    fun getToken(): String? {
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString(mContext!!, SP_KEY_TOKEN)
        }
        return token
    }

    fun saveToken(token: String) {
        this.token = token
        SpUtils.put(mContext!!, SP_KEY_TOKEN, token)
    }


    fun getSteamCookie(): String? {
        if (TextUtils.isEmpty(this.steamCookieJsonStr)) {
            this.steamCookieJsonStr = SpUtils.getString(mContext!!, SP_KEY_COOKIE_STEAM)
        }
        return this.steamCookieJsonStr
    }

    fun saveSteamCookie(steamCookieJsonStr: String) {
        this.steamCookieJsonStr = steamCookieJsonStr
        SpUtils.put(mContext!!, SP_KEY_COOKIE_STEAM, steamCookieJsonStr)
    }

    @Throws(JSONException::class)
    fun getSteamCookieSteamId(): String? {
        if (TextUtils.isEmpty(this.steamCookieJsonStr)) {
            this.steamCookieJsonStr = SpUtils.getString(mContext!!, SP_KEY_COOKIE_STEAM)
        }
        if (TextUtils.isEmpty(this.steamCookieJsonStr)) return null
        // A missing "sessionid" key gives an empty string. Stored text that is not valid JSON
        // throws JSONException to the caller.
        return JSONObject(this.steamCookieJsonStr).optString("sessionid")
    }

    /**
     * 登录成功处理，保存登录时间，广播通知个界面登录成功
     */
    fun loginSuccess(phone: String, loginType: Int) {
        // The phone, flag and login time are saved before the event is posted, so subscribers that
        // read state see the new login.
        savePhoneNum(phone)
        saveLogin(true)
        SpUtils.put(mContext!!, SP_KEY_LOGIN_TIME, System.currentTimeMillis().toString())
        EventBus.getDefault().post(LoginStatusEvent(loginType))
    }


    /**
     * 清除登录，通知登录状态变化
     */
    fun clearLogin() {
        saveLogin(false)
        // Posts type 3 after the flag and user info are cleared, so listeners observe the
        // logged-out state.
        SpUtils.removeUserInfo(mContext!!)
        EventBus.getDefault().post(LoginStatusEvent(3))
    }
}
