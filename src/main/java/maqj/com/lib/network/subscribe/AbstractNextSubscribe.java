/*
 * Subscriber base that supplies a default apiError. It shows the server message as a danger-styled
 * Snackbar at the top of a view, and falls back to a Toast if the Snackbar call throws. Subclasses
 * still implement onNext.
 */
package maqj.com.lib.network.subscribe;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import maqj.com.lib.network.exception.ApiException;
import maqj.com.lib.network.utils.ScreenUtil;
import maqj.com.lib.network.utils.SnackbarUtils;

public abstract class AbstractNextSubscribe<T> extends AbstractSubscribe<T> {
    private static final String TAG ="AbstractNextSubscribe";
    public AbstractNextSubscribe() {
        super();
    }

    public AbstractNextSubscribe(Activity mContext) {
        super(mContext);
    }

    @Override
    protected void apiError(ApiException exception) {
        boolean isActDialog = false;
        // Without a view set through snakbarView, the Activity's decor view is used and offset
        // 25dp from the top. Because that view is stored in the field, later calls on this
        // subscriber take the Gravity.TOP branch.
        if(view==null && mContext!=null && mContext.getWindow()!=null){
            view =  mContext.getWindow().getDecorView();
            isActDialog = true;
        }
        if(view==null){
            return;
        }
        // Errors with no message show nothing, so the code-as-text default below is always
        // replaced by the message.
        if(TextUtils.isEmpty(exception.getMsg())){
            return;
        }
        String msg =exception.getCode()+"";
        Log.e("apiError",msg);
        if (exception.getMsg() != null) {
            msg = exception.getMsg();
        }
        // A message of "0" is treated as missing and replaced with a fixed text.
        if(TextUtils.isEmpty(msg) || TextUtils.equals("0",msg)){
            msg = "网络数据异常~";
        }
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
            // Toast needs only a Context, so the view's own context serves when no Activity was
            // given.
            Context context = mContext!=null? mContext:view.getContext();
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }
    }

}
