// Stand-in for JPush's CustomMessage: a custom (in-app) message pushed to the device.
package cn.jpush.android.api;

public class CustomMessage {

    public String title = "";
    public String message = "";
    /** The message's extras, as JSON text. */
    public String extra = "";

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "', extra='" + extra + "'}";
    }
}
