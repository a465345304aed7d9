package maqj.com.lib.network.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Calls run on the io scheduler and deliver on the Android main thread.
 */
public class SchedulerProvider {
    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
