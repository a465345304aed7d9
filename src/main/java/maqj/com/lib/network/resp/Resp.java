package maqj.com.lib.network.resp;

/**
 * The backend's envelope with a payload: {status, message, data}.
 */
public class Resp<T> extends EmptyResp {
    private T data;

    public T getData() {
        return data;
    }
}
