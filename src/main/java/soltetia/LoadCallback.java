/*
 * Callback reporting completion, or an error as a key and a message.
 */
package soltetia;

public interface LoadCallback {
    void onComplete();
    void onError(String key, String message);
}
