/*
 * Builds RxJava transformers that turn a stream of server envelopes into either their payload or
 * an ApiException, with optional login handling. Each transformer may first move work onto the
 * default schedulers. It then maps upstream failures through handleError via an error-resume
 * function, and finally unwraps each envelope with a response function. The error path and the
 * response path share one rule: a matching fixed message opens the SMS check page, and a 401 whose
 * message starts with a fixed prefix marks the user logged out and, given an Activity, hands it to
 * LoginNetUtils.handleLogin. Login-aware variants read the stored login flag once, when the
 * transformer is created.
 */
package maqj.com.lib.network.resp;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import maqj.com.lib.network.exception.ApiException;
import maqj.com.lib.network.exception.CustomException;
import maqj.com.lib.network.login.LoginNetUtils;
import maqj.com.lib.network.login.LoginType;
import maqj.com.lib.network.scheduler.SchedulerProvider;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class RespHelper {
    /**
     * Order matters: onErrorResumeNext sits before flatMap, so handleError rewrites only upstream
     * failures, such as transport or HTTP errors. The ApiException that ResponseFunction raises
     * reaches the subscriber unchanged. The no-arg functions carry a null context and loginType 0,
     * so a token-expiry 401 still clears the login flag but opens no page.
     */
    public static <T> ObservableTransformer<Resp<T>, T> handleStatus() {

        return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers())
                .onErrorResumeNext(new ErrorResumeFunction<T>())
                .flatMap(new ResponseFunction());
    }

    /**
     * Login is checked when this method is called, not when the stream is subscribed, so a
     * transformer built while logged out keeps mapping results to nothing even after the user
     * signs in.
     */
    public static <T> ObservableTransformer<Resp<T>, T> handleLogin(Context mContext,@LoginType int loginType) {
        if(!LoginNetUtils.INSTANCE.isLogin()){
            LoginNetUtils.showLoginPage(mContext,loginType);
            // Not logged in: the login page is shown up front and every envelope is mapped to an
            // empty Observable. The subscriber therefore sees no items and only completion. An
            // upstream error is not caught here and reaches the subscriber as-is.
            return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers()).flatMap(respEmpty -> Observable.empty());
        }else{
            return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers())
                    .onErrorResumeNext(new ErrorResumeFunction<T>(mContext,loginType))
                    .flatMap(new ResponseFunction(mContext,loginType));
        }
    }

    /**
     * Same chain without a scheduler switch, for callers that choose their own threads.
     */
    public static <T> ObservableTransformer<Resp<T>, T> handleStatusWithoutScheduler() {

        return upstream -> upstream.onErrorResumeNext(new ErrorResumeFunction<T>())
                .flatMap(new ResponseFunction());
    }

    /**
     * The not-logged-in branch mirrors handleLogin, including its scheduler switch.
     */
    public static <T> ObservableTransformer<Resp<T>, T> handleLoginWithoutScheduler(Context mContext,@LoginType int loginType) {
        if(!LoginNetUtils.INSTANCE.isLogin()){
            LoginNetUtils.showLoginPage(mContext,loginType);
            return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers()).flatMap(respEmpty -> Observable.empty());
        }else{
            return upstream ->  upstream.onErrorResumeNext(new ErrorResumeFunction<T>(mContext,loginType))
                    .flatMap(new ResponseFunction(mContext,loginType));
        }

    }

    //----------empty----------
    public static <T extends EmptyResp> ObservableTransformer<T, T> handleStatusWithEmptyResp() {

        // Variant for EmptyResp envelopes: on success the envelope itself is emitted rather than a
        // data field.
        return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers())
                .onErrorResumeNext(new ErrorResumeFunctionWithEmptyResp())
                .flatMap(new ResponseFunctionWithEmptyResp());
    }

    public static <T extends EmptyResp> ObservableTransformer<T, T> handleLoginWithEmptyResp(Context mContext,@LoginType int loginType) {
        if(!LoginNetUtils.INSTANCE.isLogin()){
            LoginNetUtils.showLoginPage(mContext,loginType);
            return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers()).flatMap(respEmpty -> Observable.empty());
        }else{
            return upstream -> upstream.compose(SchedulerProvider.defaultSchedulers())
                    .onErrorResumeNext(new ErrorResumeFunctionWithEmptyResp(mContext,loginType))
                    .flatMap(new ResponseFunctionWithEmptyResp(mContext,loginType));
        }
    }

    /**
     * Converts any upstream Throwable into an error Observable. Non-HTTP failures, and HTTP
     * failures without a readable error body, go to CustomException.handleException. An HTTP error
     * body that parses as JSON becomes an ApiException with errorType 1, carrying the body's
     * status and message.
     */
    private static Observable handleError(Throwable throwable, @LoginType int loginType, Context mContext) {
        if (!(throwable instanceof HttpException)) {
            return Observable.error(CustomException.handleException(throwable));
        }
        Response response = ((HttpException) throwable).response();
        if (response != null) {
            ResponseBody body = response.errorBody();
            if (body != null) {
                try {
                    // OkHttp lets a response body be read only once, so the text is taken here and
                    // parsed from the string.
                    String json = body.string();
                    if(TextUtils.isEmpty(json)){
                        return Observable.error(CustomException.handleException(throwable));
                    }
                    JSONObject responseBody = new JSONObject(json);
                    // optInt and optString do not throw on missing keys. A body of {} yields
                    // status 0 and message "", which still produces an ApiException rather than
                    // the fallback.
                    int status = responseBody.optInt("status");
                    String msg = responseBody.optString("message");
                    // The fixed-message check runs first, so a matching message opens the SMS
                    // check page whatever the status is; only otherwise is a 401 examined.
                    if(TextUtils.equals("code lognin",msg)){
                        LoginNetUtils.showCheckSmsPage();
                    }else if (status==401){
                        if(msg!=null && msg.startsWith("令牌过期")){
                            LoginNetUtils.INSTANCE.saveLogin(false);
                            // The redirect needs an Activity; with a plain Context or null, only
                            // the login flag is cleared.
                            if(mContext!=null && mContext instanceof Activity){
                                LoginNetUtils.handleLogin((Activity) mContext,loginType);
                            }
                        }
                    }
                    ApiException exception = new ApiException();
                    exception.setErrorType(1);
                    exception.setCode(status);
                    exception.setMsg(msg);
                    return Observable.error(exception);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return Observable.error(CustomException.handleException(throwable));
                }
            }
        }
        return Observable.error(CustomException.handleException(throwable));
    }

    /**
     * Error-resume step for the EmptyResp chains; it delegates to handleError with its stored
     * context and mode.
     */
    private static class ErrorResumeFunctionWithEmptyResp<T extends EmptyResp> implements Function<Throwable, ObservableSource<? extends T>> {

        private boolean handleLogin;

        private Context mContext;
        private @LoginType int loginType;
        /**
         * The no-arg form leaves mContext null and loginType 0, so handleError performs no
         * Activity redirect.
         */
        public ErrorResumeFunctionWithEmptyResp() {
        }

        public ErrorResumeFunctionWithEmptyResp(Context mContext, @LoginType int loginType) {
            this.mContext = mContext;
            this.handleLogin = true;
            this.loginType = loginType;
        }

        @Override
        public Observable<? extends T> apply(Throwable throwable) throws Exception {
            return handleError(throwable,loginType,mContext);
        }
    }

    /**
     * Same as the EmptyResp variant, but typed for Resp<T> envelopes.
     */
    private static class ErrorResumeFunction<T> implements Function<Throwable, ObservableSource<? extends Resp<T>>> {

        private boolean handleLogin;

        private Context mContext;
        private @LoginType int loginType;
        public ErrorResumeFunction() {
        }

        public ErrorResumeFunction(Context mContext, @LoginType int loginType) {
            this.mContext = mContext;
            this.handleLogin = true;
            this.loginType = loginType;
        }

        @Override
        public Observable<? extends Resp<T>> apply(Throwable throwable) throws Exception {
            return handleError(throwable,loginType,mContext);
        }
    }

    //---------------empty------------------
    private static class ResponseFunctionWithEmptyResp<T extends EmptyResp> implements Function<T, ObservableSource<T>> {
        private boolean handleLogin;

        private Context mContext;
        private @LoginType int loginType;
        public ResponseFunctionWithEmptyResp() {
        }

        public ResponseFunctionWithEmptyResp(Context mContext, @LoginType int loginType) {
            this.mContext = mContext;
            this.handleLogin = true;
            this.loginType = loginType;
        }

        @Override
        public ObservableSource apply(T resp) throws Exception {
            // A successful envelope is passed through whole, and EmptyResp callers read its status
            // or message themselves.
            if (resp.isSuccess()) {
                return Observable.just(resp);
            } else {

                // A failure with a message runs the same SMS-check and token-expiry handling as
                // handleError, then errors with ApiException(1, status, message).
                if (!TextUtils.isEmpty(resp.getMessage())) {
                    ApiException exception = new ApiException();
                    exception.setErrorType(1);

                    int status = resp.getStatus();
                    String msg = resp.getMessage();
                    if(TextUtils.equals("code lognin",resp.getMessage())){
                        LoginNetUtils.showCheckSmsPage();
                    }else if (status==401){
                        if(msg!=null && msg.startsWith("令牌过期")){
                            LoginNetUtils.INSTANCE.saveLogin(false);
                            if(mContext!=null && mContext instanceof Activity){
                                LoginNetUtils.handleLogin((Activity) mContext,loginType);
                            }
                        }
                    }
                    exception.setCode(status);
                    exception.setMsg(resp.getMessage());
                    return Observable.error(new ApiException(1, resp.getStatus(), resp.getMessage()));
                } else {
                    // A failure with an empty or null message becomes a generic ApiException with
                    // code -1, so subscribers still see errorType 1.
                    return Observable.error(new ApiException(1, -1, "api error"));
                }
            }
        }
    }

    /**
     * Unwraps Resp<T>: success emits getData(), and failure becomes an ApiException as in the
     * EmptyResp version.
     */
    private static class ResponseFunction<T> implements Function<Resp<T>, ObservableSource<T>> {
        private boolean handleLogin;

        private Context mContext;
        private @LoginType int loginType;
        public ResponseFunction() {
        }

        public ResponseFunction(Context mContext, @LoginType int loginType) {
            this.mContext = mContext;
            this.handleLogin = true;
            this.loginType = loginType;
        }

        @Override
        public ObservableSource<T> apply(Resp<T> resp) throws Exception {
            if (resp.isSuccess()) {
                if (resp.getData() != null) {
                    return Observable.just(resp.getData());
                } else {
                    // RxJava 2 takes no null item: a success without data completes with no onNext.
                    return Observable.empty();
                }
            } else {
                // Example: status 401 with a message starting with the fixed prefix clears the
                // login flag and redirects an Activity per loginType. The subscriber still
                // receives ApiException(1, 401, message).
                if (!TextUtils.isEmpty(resp.getMessage())) {
                    ApiException exception = new ApiException();
                    exception.setErrorType(1);
                    int status = resp.getStatus();
                    String msg = resp.getMessage();
                    if(TextUtils.equals("code lognin",resp.getMessage())){
                        LoginNetUtils.showCheckSmsPage();
                    }else if (status==401){
                        if(msg!=null && msg.startsWith("令牌过期")){
                            LoginNetUtils.INSTANCE.saveLogin(false);
                            if(mContext!=null && mContext instanceof Activity){
                                LoginNetUtils.handleLogin((Activity) mContext,loginType);
                            }
                        }
                    }
                    exception.setCode(status);
                    exception.setMsg(resp.getMessage());
                    return Observable.error(new ApiException(1, resp.getStatus(), resp.getMessage()));
                } else {
                    return Observable.error(new ApiException(1, -1, "api error"));
                }
            }
        }
    }

}
