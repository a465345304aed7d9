package com.fentalix.gotmobi.ui.me.charge

//金额 是否选中
data class ChargeSelBean(val name: String, val amount: Int, var sel: Boolean)
