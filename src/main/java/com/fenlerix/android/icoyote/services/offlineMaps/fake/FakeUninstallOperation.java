/*
 * Fake uninstall that waits out its duration on the DurationOperation timer, then marks the map
 * package NOT_INSTALLED and tells the listener; it cannot be cancelled and reports no progress.
 */
package com.fenlerix.android.icoyote.services.offlineMaps.fake;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.provider.UninstallMapPackageListener;

/**
 * This class acts as the uninstall operation
 */
class FakeUninstallOperation extends DurationOperation implements FakeOperation {
    private final MapPackage mapPackage;
    private UninstallMapPackageListener listener;

    public FakeUninstallOperation(long duration, UninstallMapPackageListener listener, MapPackage mapPackage) {
        super(duration);
        this.listener = listener;
        this.mapPackage = mapPackage;
    }

    @Override
    protected boolean shouldCancel() {
        // Returning false makes cancel() a no-op, so the uninstall always runs to completion once
        // started.
        return false;
    }

    @Override
    protected void onFinished() {
        mapPackage.setStatus(MapPackageStatus.NOT_INSTALLED);
        listener.onUninstalled();
    }

    @Override
    protected void onProgress(int progress) {}
}
