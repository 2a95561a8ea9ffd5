/*
 * Gives the current remote database state and an RxJava Observable of RemoteDbState values.
 */
package app.remotedb;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;

import io.reactivex.Observable;

public interface RemoteDbStatusProvider {

    RemoteDbState getState();

    Observable<RemoteDbState> getStateObservable();
}
