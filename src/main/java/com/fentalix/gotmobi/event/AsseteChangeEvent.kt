package com.fentalix.gotmobi.event

/**
 *
 * 资产变化 Event
 */
class AsseteChangeEvent
