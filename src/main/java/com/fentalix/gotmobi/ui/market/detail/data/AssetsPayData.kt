package com.fentalix.gotmobi.ui.market.detail.data

import com.fentalix.gotmobi.network.bean.AssetsResp
import com.fentalix.gotmobi.network.bean.OnSalePutItemCsgo

//跳转到支付的参数
class AssetsPayData(
    val assets: AssetsResp,
    val item: OnSalePutItemCsgo,
)
