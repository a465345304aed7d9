package com.fentalix.gotmobi.common

/**
 *
 * 市场界面的类型
 */
enum class MarketType(val typeName: String) {
    /**
     * typeName strings must match those checked in MarketTypeEnumUtils.valueOfType.
     */
    SELLING("selling"), // 出售中
    BUYING("buying"), // 求购中
    DEAL("deal"), // 成交记录
    WEAR("wear")
}
