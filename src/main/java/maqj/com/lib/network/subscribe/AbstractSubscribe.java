/*
 * DisposableObserver base that ties a request's lifecycle to an optional ILoading and reports
 * errors on screen. onStart shows loading, and onComplete reports success with an optional text.
 * onError turns the failure into an ApiException, dispatches it by errorType, then reports it to
 * the loading UI. The fluent setters return this, so they are meant to be chained before
 * subscribing.
 */
package maqj.com.lib.network.subscribe;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import io.reactivex.observers.DisposableObserver;

import maqj.com.lib.network.exception.ApiException;
import maqj.com.lib.network.loading.ILoading;
import maqj.com.lib.network.utils.ScreenUtil;
import maqj.com.lib.network.utils.SnackbarUtils;

public abstract class AbstractSubscribe<T> extends DisposableObserver<T> {
    private static final String TAG = "AbstractSubscribe";

    /**
     * Snackbar anchor, package-private so AbstractNextSubscribe can read and fill it; mContext is
     * shared the same way.
     */
    View view;

    Activity mContext;

    private ILoading iLoading;
    private String successStr;

    public AbstractSubscribe() {
    }

    public AbstractSubscribe(Activity mContext) {
        this.mContext = mContext;
    }

    public AbstractSubscribe<T> snakbarView(View view){
        this.view = view;
        return this;
    }

    public AbstractSubscribe<T> handleLoading(ILoading iLoading){
        this.iLoading = iLoading;
        return this;
    }

    public AbstractSubscribe<T> handleLoading(ILoading iLoading,String successStr){
        this.iLoading = iLoading;
        this.successStr = successStr;
        return this;
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = null;
        if(e instanceof ApiException){
            exception = (ApiException) e;
        }else{
            exception = new ApiException(e);
        }
        // errorType 0 goes to otherError and any other value to the subclass's apiError, before
        // the loading UI is told.
        if (exception.getErrorType() == 0) {
            otherError(exception);
        } else {
            apiError(exception);
        }
        // The loading reference is dropped after reporting the error, so onComplete on this
        // subscriber does not notify it again.
        if(iLoading!=null){
            if(exception!=null && exception.getMsg()!=null){
                iLoading.errorWithLoading(exception.getMsg());
            }else{
                iLoading.errorWithLoading("");
            }
            iLoading = null;
        }
    }

    protected void otherError(ApiException exception) {
        boolean isActDialog = false;
        if(view==null && mContext!=null && mContext.getWindow()!=null){
            view =  mContext.getWindow().getDecorView();
            isActDialog = true;
        }
        if(view==null){
            return;
        }
        // Defaults to the code as text: code 500 with a null message shows "500". A non-null
        // message replaces it, and an empty one shows nothing.
        String msg =exception.getCode()+"";
        if (exception.getMsg() != null) {
            msg = exception.getMsg();
        }
        Log.e("otherError",msg);
        if(!TextUtils.isEmpty(msg)) {
            try {

                if(isActDialog){
                    SnackbarUtils.Short(view, msg)
                            .gravityFrameLayoutTop(ScreenUtil.dp2px(mContext,25))
                            .danger()
                            .show();
                }else{
                    SnackbarUtils.Short(view, msg)
                            .gravityFrameLayout(Gravity.TOP)
                            .danger()
                            .show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    protected abstract void apiError(ApiException exception);

    @Override
    protected void onStart() {
        // Errors from the loading UI are caught so they cannot break the start of the
        // subscription.
        try {
            if(iLoading!=null){
                iLoading.showLoading();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        try {
            if(iLoading!=null){
                // successStr is null unless the two-argument handleLoading was used.
                iLoading.successWithLoading(successStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
