package com.fentalix.gotmobi.event

/**
 * 待发货列表
 */
class ToSendListEvent
