/*
 * Offline-map callback in a chain that passes start, stop and delete straight on. Pending and
 * ready events instead go through the package store, keyed by package name.
 */
package app.offlinemaps;

import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;

import app.map.offline2.MapPackage2;
import app.settings3.SettingsEditor;

public final class OfflineMapsCallbackRouter implements OfflineMapsCallback {
    private SettingsEditor packageStore;
    private OfflineMapsCallback next;

    public OfflineMapsCallbackRouter(SettingsEditor packageStore, OfflineMapsCallback nextCallback) {
        this.packageStore = packageStore;
        next = nextCallback;
    }

    @Override
    public final void onPending(MapPackage2 mapPackage) {
        // Packages whose operation is DOWNLOAD_PENDING are forwarded at once. For any other
        // operation the store is first asked to remove the name, with a callback that forwards.
        if (mapPackage.getOperation() == MapPackageOperation.DOWNLOAD_PENDING) {
            next.onPending(mapPackage);
        } else {
            packageStore.remove(mapPackage.getName(), () -> forwardPending(this, mapPackage));
        }
    }

    public static void forwardPending(OfflineMapsCallbackRouter router, MapPackage2 mapPackage) {
        router.next.onPending(mapPackage);
    }

    public static void forwardReady(OfflineMapsCallbackRouter router, MapPackage2 mapPackage) {
        router.next.onReady(mapPackage);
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
    public final void onReady(MapPackage2 mapPackage) {
        // The ready event is forwarded only through the callback given to observe; DeferredAction
        // type 0 reaches the same forwardReady.
        packageStore.observe(mapPackage.getName(), () -> forwardReady(this, mapPackage));
    }

    @Override
    public final void onDelete(MapPackage2 mapPackage) {
        next.onDelete(mapPackage);
    }
}
