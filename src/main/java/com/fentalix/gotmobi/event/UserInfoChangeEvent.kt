package com.fentalix.gotmobi.event

/**
 *
 * 用户信息变化 Event
 */
class UserInfoChangeEvent
