// Stand-in for the app's backend: one signed-in device of an account (its token and where it came from).
package stubs.backend;

public class Session {
    public final String token;
    /** Key the device list shows (uidval) and commonDeviceLogout sends back. */
    public final String key;
    /** "password" or "code": how this device signed in. */
    public final String type;
    public final String ip;
    public final String device;
    public final String province;
    public final String city;
    public final String signInTime;

    Session(String token, String key, String type, String ip, String device, String province, String city,
            String signInTime) {
        this.token = token;
        this.key = key;
        this.type = type;
        this.ip = ip;
        this.device = device;
        this.province = province;
        this.city = city;
        this.signInTime = signInTime;
    }
}
