/*
 * Receives push-library callbacks and logs each one. Only a notification being opened has an
 * effect beyond logging: its extras string is posted as a PushOpenEvent on the default EventBus,
 * but only when both the message and the context are non-null. Every override calls super first,
 * so the library's own handling still runs.
 */
package maqj.com.jiguang

import android.content.Context
import android.util.Log

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import org.greenrobot.eventbus.EventBus

class MyPushReceiver : JPushMessageReceiver() {
    companion object {
        private const val TAG = "MyPushReceiver"
    }

    override fun onMessage(context: Context?, cm: CustomMessage?) {
        super.onMessage(context, cm)
        Log.e(TAG, "onMessage CustomMessage = $cm")
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        Log.e(TAG, "onConnected isConnected = $isConnected")
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        Log.e(TAG, "onRegister registrationId = $registrationId")
    }

    override fun onNotifyMessageArrived(context: Context?, nm: NotificationMessage?) {
        super.onNotifyMessageArrived(context, nm)
        Log.e(TAG, "onNotifyMessageArrived NotificationMessage= $nm")
    }

    override fun onNotifyMessageOpened(context: Context?, nm: NotificationMessage?) {
        super.onNotifyMessageOpened(context, nm)
        Log.e("haha", "onNotifyMessageOpened NotificationMessage = $nm")
        // Without a message there are no extras to forward, so no event is posted.
        if (nm == null || context == null) return
        val extra = nm.notificationExtras
        EventBus.getDefault().post(PushOpenEvent(extra))
    }
}
