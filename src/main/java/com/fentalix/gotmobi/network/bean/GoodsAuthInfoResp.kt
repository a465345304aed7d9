package com.fentalix.gotmobi.network.bean

/**
 *Description: 商品权限信息
 */
data class GoodsAuthInfoResp(
    var result: MutableMap<String, GoodsAuthInfoBean>
)
