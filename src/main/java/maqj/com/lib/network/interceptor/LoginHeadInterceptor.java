package maqj.com.lib.network.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import maqj.com.lib.network.login.LoginNetUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved login token in the Authorization header of every call that needs a login.
 */
public class LoginHeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = LoginNetUtils.INSTANCE.getToken();
        if (TextUtils.isEmpty(token)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
