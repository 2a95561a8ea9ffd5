/*
 * Tracks connection state from toggle callbacks. Each new state is copied into a plain field for
 * isConnected and pushed into a replaying subject for observeConnected.
 */
package app.connection;

import io.reactivex.Observable;
import listeners.ToggleListener;

public final class ConnectionStatusProvider implements ConnectionStatus, ToggleListener {
    private final io.reactivex.subjects.BehaviorSubject<Boolean> connectedSubject;
    private final Observable<Boolean> connectedStream;

    private boolean connected;

    public ConnectionStatusProvider() {
        // Seeded with false so new subscribers get a value at once; this matches the field's
        // default before any toggle arrives.
        connectedSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Boolean.FALSE);
        connectedStream = connectedSubject;
    }

    @Override
    public void onStateChanged(boolean newState) {
        // The field is set before emitting, so a subscriber that reads isConnected while handling
        // the emission sees the new state.
        connected = newState;
        connectedSubject.onNext(newState);
    }

    @Override
    public Observable<Boolean> observeConnected() {
        return connectedStream;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }
}
