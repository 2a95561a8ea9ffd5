/*
 * Offline-map callback that passes every event on to the next one. The exception is a delete while
 * a map update is available or in progress, which clears the store instead.
 */
package app.offlinemaps;

import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

import app.map.offline2.MapPackage2;
import app.settings3.SettingsEditor;

public final class UpdateAvailabilityHandler implements OfflineMapsCallback {
    private OfflineMapsCallback next;
    private UpdateMapsService updateService;
    private SettingsEditor store;

    public UpdateAvailabilityHandler(OfflineMapsCallback nextCallback, UpdateMapsService updateService, SettingsEditor store) {
        this.next = nextCallback;
        this.updateService = updateService;
        this.store = store;
    }

    @Override
    public final void onDelete(MapPackage2 mapPackage) {
        // The delete is forwarded only when both checks are false. For example, no update
        // available but one running clears the store and drops the delete.
        if (!updateService.isUpdateAvailable() && !updateService.isUpdating()) {
            next.onDelete(mapPackage);
        } else {
            store.clear();
        }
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
