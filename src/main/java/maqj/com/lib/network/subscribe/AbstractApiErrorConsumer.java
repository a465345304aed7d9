/*
 * Error consumer that splits mapped ApiExceptions by type. errorType 1 goes to the subclass's
 * apiError, while null or errorType 0 shows a fixed short Snackbar on the stored view.
 */
package maqj.com.lib.network.subscribe;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import maqj.com.lib.network.exception.ApiException;

public abstract class AbstractApiErrorConsumer extends AbstractErrorConsumer {
    private View view;
    public AbstractApiErrorConsumer() {
    }

    public AbstractApiErrorConsumer(View view) {
        this.view = view;
    }

    /**
     * Uses the Activity's decor view; with no Activity or window, the view stays null and
     * otherError shows nothing.
     */
    public AbstractApiErrorConsumer(Activity mContext) {
        if(mContext!=null && mContext.getWindow()!=null){
            view =  mContext.getWindow().getDecorView();
        }
    }

    protected abstract void apiError(ApiException exception);
    @Override
    public void error(ApiException exception) {
        if (exception == null || exception.getErrorType() == 0) {
            otherError(exception);
        } else {
            apiError(exception);
        }
    }

    protected void otherError(ApiException exception){
        if(view!=null){
            Snackbar.make(view, "退出app后重试~", Snackbar.LENGTH_SHORT).show();
        }
    }
}
