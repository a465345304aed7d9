/*
 * Builds Retrofit API proxies over OkHttp clients and keeps the shared setup in a single enum
 * instance. init must run first: it stores the context, reads the app's version code and name from
 * its BuildConfig class by reflection, and creates the cookie jar and logging interceptors that
 * later clients reuse. Each getApi, getNotRetryApi or getDownloadApi call builds a fresh
 * OkHttpClient and Retrofit, which differ in timeout, retry, interceptors and converter.
 * DefInterceptor reads the public static version, channel and device id fields on every request,
 * so requests carry whatever values init last set.
 */
package maqj.com.lib.network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import maqj.com.lib.network.converter.DecodeConverterFactory;
import maqj.com.lib.network.interceptor.DefInterceptor;
import maqj.com.lib.network.interceptor.LoginHeadInterceptor;
import maqj.com.lib.network.login.LoginNetUtils;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public enum Network {
    INSTANCE;

    /**
     * Generated when the class loads, so each process start gets a new id; nothing here persists
     * it.
     */
    public static String UTDID = UUID.randomUUID().toString();
    /**
     * getVersionName and getVersionCode return these defaults when init cannot read them from
     * BuildConfig.
     */
    public static String VERSION_NAME = "1.0.0";
    public static int VERSION_CODE = 1;
    public static String channel = "website";
    private static final String TAG = Network.class.getSimpleName();
    private static final int DEFAULT_TIMEOUT = 20;
    /**
     * Connect timeout in seconds for download clients; normal clients use 20.
     */
    private static final int DOWNLOAD_PIC_TIMEOUT = 300;
    private Context mContext;
    private PersistentCookieJar cookieJar;
    private ChuckInterceptor ci;
    private HttpLoggingInterceptor logging;

    /**
     * Call this before building any normal API, because getNormalRetrofit passes cookieJar to
     * OkHttp and cookieJar stays null until this runs. Calling it again replaces the cookie jar
     * and interceptors and adds another logger adapter.
     */
    public void init(Application mContext, String channel) {
        this.mContext = mContext;
        LoginNetUtils.INSTANCE.init(mContext);
        // This adapter reports every priority as not loggable, so Logger does not print messages
        // sent through it.
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
        VERSION_CODE = getVersionCode(mContext);
        VERSION_NAME = getVersionName(mContext);
        Network.channel = channel;
        cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(mContext));
        ci = new ChuckInterceptor(mContext);
        // Collects the log lines of one HTTP exchange into a buffer, then prints them together
        // with the JSON body when the end line arrives.
        logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            private StringBuilder mMessage = new StringBuilder();
            private String jsonMessage = "";

            @Override
            public void log(String message) {
                // A line that is a whole JSON object is kept aside instead of buffered, so only
                // the last such line is printed as JSON.
                if (message.startsWith("{") && message.endsWith("}")) {
                    jsonMessage = message;
                    return;
                }
                // The buffer and the saved JSON are cleared only when a POST starts; lines from
                // other methods are appended to what came before.
                if (message.startsWith("--> POST")) {
                    mMessage.setLength(0);
                    jsonMessage = "";
                }
                mMessage.append(message.concat("\n"));
                if (message.startsWith("<-- END HTTP")) {
                    Logger.t(TAG).d(mMessage.toString());
                    Logger.t(TAG).json(jsonMessage);
                }
            }
        });
        // The BODY level makes the logger emit headers and bodies, and the JSON check above
        // depends on that.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Returns a Retrofit proxy whose client retries on connection failure; getNotRetryApi does the
     * same with retries turned off.
     */
    public <T> T getApi(String baseUrl, Class<T> tClass, boolean needLogin) {
        return getNormalRetrofit(baseUrl, true, needLogin).create(tClass);
    }

    public <T> T getNotRetryApi(String baseUrl, Class<T> tClass, boolean needLogin) {
        return getNormalRetrofit(baseUrl, false, needLogin).create(tClass);
    }

    public <T> T getDownloadApi(String baseUrl, Class<T> tClass, boolean needLogin) {
        return getDownloadRetrofit(baseUrl,needLogin).create(tClass);
    }

    /**
     * Interceptors run in the order they are added, so the login header is applied before the
     * default headers. Only the connect timeout is set here; read and write timeouts stay at
     * OkHttp's defaults.
     */
    public Retrofit getNormalRetrofit(String baseUrl, boolean retryOnConnectionFailure, boolean needLogin) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure);
        if (needLogin) {
            builder.addInterceptor(new LoginHeadInterceptor());
        }
        if (!TextUtils.equals("online", "online")) {
            builder.addNetworkInterceptor(logging);
            builder.addInterceptor(ci);
        }
        builder.addInterceptor(new DefInterceptor());
        builder.cookieJar(cookieJar);
        OkHttpClient client = builder.build();
        // Responses are converted by DecodeConverterFactory, and calls can be returned as RxJava 2
        // types.
        Retrofit retrofit = new Retrofit.Builder().client(client)
                .addConverterFactory(DecodeConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit;
    }

    /**
     * Uses none of the fields that init sets: there is no cookie jar and no default headers, and
     * Gson replaces the decoding converter. Retries are always on.
     */
    public Retrofit getDownloadRetrofit(String baseUrl, boolean needLogin) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DOWNLOAD_PIC_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        if (needLogin) {
            builder.addInterceptor(new LoginHeadInterceptor());
        }
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit;
    }

    private static void trustSsl(OkHttpClient.Builder builder) {
        X509TrustManager trustManager = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {

            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        TrustManager[] ms = new TrustManager[]{trustManager};
        SSLContext sc = null;

        try {
            sc = SSLContext.getInstance("SSL");
            sc.init(null, ms, new SecureRandom());
            builder.sslSocketFactory(sc.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        HostnameVerifier allHostsValid = (hostname, session) -> true;
        builder.hostnameVerifier(allHostsValid);
    }

    /**
     * Reads the static VERSION_NAME field of the class that getClass finds; any failure or a null
     * value returns the current default.
     */
    private String getVersionName(Context mContext) {
        try {
            Class aClass = getClass(mContext);
            if (aClass == null) {
                return VERSION_NAME;
            }
            // For a static field, the argument passed to get is ignored.
            Object object = aClass.getField("VERSION_NAME").get(aClass);
            if (object != null) {
                return object.toString();
            } else {
                return VERSION_NAME;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return VERSION_NAME;
        }
    }

    /**
     * Same lookup for VERSION_CODE; a missing field or one that is not an int lands in the catch
     * block and keeps the current value.
     */
    private int getVersionCode(Context mContext) {
        try {
            Class aClass = getClass(mContext);
            if (aClass == null) {
                return VERSION_CODE;
            }
            return aClass.getField("VERSION_CODE").getInt(aClass);
        } catch (Exception e) {
            e.printStackTrace();
            return VERSION_CODE;
        }
    }

    /**
     * Tries the BuildConfig class in the context's package first, then one fixed class name, and
     * returns null if neither loads.
     */
    private Class getClass(Context mContext) {
        try {
            return Class.forName(mContext.getPackageName() + ".BuildConfig");
        } catch (Exception e) {
            try {
                return Class.forName("com.fentalix.gotmobi.BuildConfig");
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
                return null;
            }
        }
    }
}
