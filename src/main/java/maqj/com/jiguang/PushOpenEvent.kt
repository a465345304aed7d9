/*
 * Carries an opened notification's extras string from MyPushReceiver to EventBus subscribers.
 */
package maqj.com.jiguang

data class PushOpenEvent(val extra: String)
