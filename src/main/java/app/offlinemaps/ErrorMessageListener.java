/*
 * Receives the mapped message of each error reported to OfflineMapsErrorHandler while it is
 * registered.
 */
package app.offlinemaps;

public interface ErrorMessageListener {
    void onErrorMessage(final String message);
}
