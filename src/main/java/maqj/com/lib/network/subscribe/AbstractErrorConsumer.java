/*
 * RxJava error Consumer that hands every Throwable to error as an ApiException, wrapping any other
 * type through ApiException's Throwable constructor.
 */
package maqj.com.lib.network.subscribe;

import io.reactivex.functions.Consumer;

import maqj.com.lib.network.exception.ApiException;

public abstract class AbstractErrorConsumer implements Consumer<Throwable> {
    protected abstract void error(ApiException exception);

    @Override
    public void accept(Throwable throwable) throws Exception {
        if(throwable instanceof ApiException){
            error((ApiException) throwable);
        }else{
            error(new ApiException(throwable));
        }
    }
}
