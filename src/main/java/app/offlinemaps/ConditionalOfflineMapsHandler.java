/*
 * Links a chain of offline-map callbacks and passes every call on to the next one. The exception
 * is a delete made on a mobile network, which is stored as a task under the package name instead.
 */
package app.offlinemaps;

import app.actions2.DispatchTask;
import app.map.offline2.MapPackage2;
import app.network3.NetworkStateMonitor;
import app.settings3.SettingsEditor;

public final class ConditionalOfflineMapsHandler implements OfflineMapsCallback {
    private OfflineMapsCallback next;
    private NetworkStateMonitor networkState;
    private SettingsEditor store;

    public ConditionalOfflineMapsHandler(OfflineMapsCallback nextCallback, NetworkStateMonitor networkStateMonitor, SettingsEditor store) {
        this.next = nextCallback;
        this.networkState = networkStateMonitor;
        this.store = store;
    }

    @Override
    public final void onDelete(MapPackage2 mapPackage) {
        if (networkState.isMobile()) {
            // On a mobile network the delete is not forwarded now; the stored DispatchTask keeps
            // this handler and the package.
            store.put(mapPackage.getName(), new DispatchTask(this, mapPackage, 1));
        } else {
            next.onDelete(mapPackage);
        }
    }

    /**
     * Forwards straight to the next callback, skipping the network check that onDelete applies.
     */
    public static void forwardDelete(ConditionalOfflineMapsHandler handler, MapPackage2 mapPackage) {
        handler.next.onDelete(mapPackage);
    }

    @Override
    public final void onStart() {
        next.onStart();
    }

    @Override
    public final void onStop() {
        next.onStop();
    }

    @Override
    public final void onPending(MapPackage2 mapPackage) {
        next.onPending(mapPackage);
    }

    @Override
    public final void onReady(MapPackage2 mapPackage) {
        next.onReady(mapPackage);
    }
}
