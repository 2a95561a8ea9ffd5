package app.dordetor;

/**
 * Asynchronous operation that reports a single success or failure flag to the callback it is
 * given.
 */
public interface DordeTorRequest {

    void request(ResultCallback callback);

    interface ResultCallback {

        void onResult(boolean success);
    }
}
