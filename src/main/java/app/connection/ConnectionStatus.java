/*
 * Exposes connection state as an observable stream and as a direct boolean check.
 */
package app.connection;

import io.reactivex.Observable;

public interface ConnectionStatus {
    Observable<Boolean> observeConnected();
    boolean isConnected();
}
