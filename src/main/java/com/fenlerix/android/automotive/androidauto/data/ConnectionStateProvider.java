/*
 * Exposes connection state as an RxJava Observable of ConnectionState values.
 */
package com.fenlerix.android.automotive.androidauto.data;

import io.reactivex.Observable;

public interface ConnectionStateProvider {
    Observable<ConnectionState> getConnectionState();
}
