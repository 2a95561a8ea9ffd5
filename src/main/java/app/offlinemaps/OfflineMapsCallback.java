/*
 * Five offline-map events; three handlers here forward them to a next instance, and
 * OfflineMapsForwarder ends the chain.
 */
package app.offlinemaps;

import app.map.offline2.MapPackage2;

public interface OfflineMapsCallback {
    void onStart();

    void onStop();

    void onPending(final MapPackage2 mapPackage);

    void onReady(final MapPackage2 mapPackage);

    void onDelete(final MapPackage2 mapPackage);
}
