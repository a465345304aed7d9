// Stand-in for the app's backend: a failed call, answered as {status, message}.
package stubs.backend;

public class ApiError extends RuntimeException {
    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static ApiError bad(String message) {
        return new ApiError(400, message);
    }
}
