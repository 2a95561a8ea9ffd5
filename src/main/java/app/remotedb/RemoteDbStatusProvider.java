package app.remotedb;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;

import io.reactivex.m_2;

/**
 * Current remote database state, plus an observable of state changes.
 */
public interface RemoteDbStatusProvider {

    RemoteDbState getState();

    m_2<RemoteDbState> getStateObservable();
}
