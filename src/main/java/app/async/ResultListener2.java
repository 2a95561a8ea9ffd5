/*
 * Callback that receives a Result carrying type T through onResult.
 */
package app.async;

public interface ResultListener2<T> {
    void onResult(Result<T> result);
}
