package com.fentalix.gotmobi.uitls;

/**
 * 封装一个无参无返回值的接口类<br>
 * 其内部方法无参无返回值<br>
 * See also {@link Action1}。
 */
public interface Action0 {
    /**
     * 回调方法
     */
    void call();
}
