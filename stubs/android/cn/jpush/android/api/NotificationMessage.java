// Stand-in for JPush's NotificationMessage: a notification pushed to the device.
package cn.jpush.android.api;

public class NotificationMessage {

    public String notificationTitle = "";
    public String notificationContent = "";
    /** The notification's extras, as JSON text. */
    public String notificationExtras = "";

    @Override
    public String toString() {
        return "NotificationMessage{notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
