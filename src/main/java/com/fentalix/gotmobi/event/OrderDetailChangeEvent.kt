package com.fentalix.gotmobi.event

/**
 *
 * 交易详情界面数据刷新
 */
class OrderDetailChangeEvent
