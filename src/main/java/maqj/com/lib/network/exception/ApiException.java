package maqj.com.lib.network.exception;

/**
 * A failed call: errorType 1 for an answer of the backend (code and msg are its status and
 * message), 0 for anything else (code from CustomException).
 */
public class ApiException extends RuntimeException {
    private int errorType;
    private int code;
    private String msg;

    public ApiException() {
    }

    public ApiException(int errorType, int code, String msg) {
        super(msg);
        this.errorType = errorType;
        this.code = code;
        this.msg = msg;
    }

    public ApiException(Throwable e) {
        super(e);
        ApiException mapped = CustomException.handleException(e);
        this.errorType = mapped.errorType;
        this.code = mapped.code;
        this.msg = mapped.msg;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
