/*
 * Adds headers for app version, device id, channel, platform and a device description to every
 * request that passes through. The values are read from Network's static fields each time a
 * request is made.
 */
package maqj.com.lib.network.interceptor;

import android.os.Build;

import java.io.IOException;

import maqj.com.lib.network.Network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DefInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a header the request already has ends up with two values.
        builder.addHeader("versionCode", Network.VERSION_CODE + "");
        builder.addHeader("versionName", Network.VERSION_NAME);
        builder.addHeader("deviceId", Network.UTDID);
        builder.addHeader("channel", Network.channel);
        builder.addHeader("platform", "android");
        // Builds a value such as android10-Brand-Model from the OS release, the brand and the
        // model.
        builder.addHeader("UserAgent", "android" + Build.VERSION.RELEASE + "-" + Build.BRAND + "-" + Build.MODEL);
        request.body();
        Request build = builder.build();
        return chain.proceed(build);
    }
}
