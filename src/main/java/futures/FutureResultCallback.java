/*
 * Success and error callbacks for a future's result.
 */
package futures;

public interface FutureResultCallback {
    void onSuccess(Object result);

    void handleError(Throwable throwable);
}
