package com.fentalix.gotmobi.network

import android.app.Application
import maqj.com.lib.network.Network

object Net {
  val URL_IMAGE = "https://steamcommunity-a.akamaihd.net/economy/image/"
  /**
   * Reading api or userApi before init has run throws UninitializedPropertyAccessException.
   */
  lateinit var api: Api
  lateinit var userApi: UserApi

  fun init(
      mContext: Application,
      channel: String
  ) {
    Network.init(mContext, channel)
    api = Network.getApi(
        "https://www.shop-backend.example/", Api::class.java, false
    ) as Api
    // Same base URL as api; only the final flag differs.
    userApi = Network.getApi(
        "https://www.shop-backend.example/", UserApi::class.java, true
    ) as UserApi
  }

}
