package com.fentalix.gotmobi.network

import android.app.Application
import maqj.com.lib.network.Network

object Net {
  /**
   * The image prefix and the backend base URL come from the system properties gotmobi.image.url and
   * gotmobi.api.url when set (the start and the tests point them at the local backend stand-in).
   */
  val URL_IMAGE = System.getProperty("gotmobi.image.url", "https://steamcommunity-a.akamaihd.net/economy/image/")
  private val URL_API = System.getProperty("gotmobi.api.url", "https://www.shop-backend.example/")
  /**
   * Reading api or userApi before init has run throws UninitializedPropertyAccessException.
   */
  lateinit var api: Api
  lateinit var userApi: UserApi

  fun init(
      mContext: Application,
      channel: String
  ) {
    Network.INSTANCE.init(mContext, channel)
    api = Network.INSTANCE.getApi(
        URL_API, Api::class.java, false
    ) as Api
    // Same base URL as api; only the final flag differs.
    userApi = Network.INSTANCE.getApi(
        URL_API, UserApi::class.java, true
    ) as UserApi
  }

}
