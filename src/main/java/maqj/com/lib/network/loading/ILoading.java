/*
 * Contract for showing a loading indicator and ending it with success or error.
 */
package maqj.com.lib.network.loading;

public interface ILoading {
    void showLoading();
    void successWithLoading(String msg);
    void errorWithLoading(String msg);
}
