/*
 * Maps a failure from a network call to an ApiException whose second argument marks it as a parse,
 * network or unknown error, and passes the throwable's message along.
 */
package maqj.com.lib.network.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Description:自定义处理异常
 */

public class CustomException {

    public static final int UNKNOWN = -1;
    public static final int PARSE_ERROR = -2;
    public static final int NETWORK_ERROR = -3;
    public static final int HTTP_ERROR = -4;

    /**
     * Every branch passes 0 as the first ApiException argument, and the message can be null.
     */
    public static ApiException handleException(Throwable e) {
        // This ParseException is the Android runtime exception from android.net, not the one from
        // java.text.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(0, PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {
            return new ApiException(0, NETWORK_ERROR, e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(0, NETWORK_ERROR, e.getMessage());
        } else {
            return new ApiException(0, UNKNOWN, e.getMessage());
        }
    }

}
