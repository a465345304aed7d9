package com.fentalix.gotmobi.uitls;

/**
 * 封装一个带参无返回值的接口类<br>
 * 其内部方法带参无返回值<br>
 * See also {@link Action0}。
 */

public interface Action1<T> {
    /**
     * 回调方法
     */
    void call(T value);
}
