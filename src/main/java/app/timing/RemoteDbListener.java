/*
 * Receives connection and sync callbacks for an AlertTypeProvider, and exposes connection and
 * disconnection as RxJava Observable streams of that provider.
 */
package app.timing;

import alert2.AlertTypeProvider;
import io.reactivex.Observable;

public interface RemoteDbListener {
    public void onConnected(AlertTypeProvider anAlert);

    public void onDisconnected(AlertTypeProvider anAlert);

    public Observable<AlertTypeProvider> connectedEvents();

    Observable<AlertTypeProvider> disconnectedEvents();

    public void onSyncStarted(AlertTypeProvider anAlert);

    public void onSyncFinished(AlertTypeProvider anAlert);
}
