package maqj.com.lib.network.resp;

/**
 * The backend's envelope without a payload: {status, message}. Status 200 is a success.
 */
public class EmptyResp {
    private int status;
    private String message;

    public boolean isSuccess() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
