/*
 * Simulates offline-map operations with timers instead of real work: uninstall and download start
 * fake operations whose length is fixed or derived from the package size, and the update check
 * answers after a delay. Only the most recently started operation is kept in pendingOperation, and
 * starting another replaces that reference without cancelling the previous one.
 */
package com.fenlerix.android.icoyote.services.offlineMaps.fake;

import android.os.Handler;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.provider.CancelUpdateMapsListener;
import com.fenlerix.coyote.services.offlineMaps.provider.CheckForUpdatesListener;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;
import com.fenlerix.coyote.services.offlineMaps.provider.GetAvailablePackageListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;
import com.fenlerix.coyote.services.offlineMaps.provider.UninstallMapPackageListener;

import java.util.Objects;

public class FakeOfflineMapsProvider implements OfflineMapsProvider {

    private PendingOperation pendingOperation;
    private MapPackage mapPackage;

    @Override
    public void getAvailablePackages(GetAvailablePackageListener listener) {
        // Throws NullPointerException while no package is set; otherwise reports that single
        // package.
        Objects.requireNonNull(mapPackage);
        listener.onPackageAvailable(mapPackage);
    }

    @Override
    public void uninstallPackage(MapPackage mp, UninstallMapPackageListener listener) {
        pendingOperation = new UninstallOperation(1000, listener, mp);
        ((FakeOperation) pendingOperation).start();
    }

    @Override
    public void downloadPackage(MapPackage mapPackage, DownloadOperationListener listener) {
        // Compute total operation duration based on the package size
        MemorySize packageSize = mapPackage.getSize();
        // Seventy per megabyte, truncated by the cast: a 100 MB package gives 7000, a 0.5 MB
        // package gives 35.
        long totalDuration = (long) (packageSize.valueIn(MemorySize.Unit.MB) * 70);

        pendingOperation = new DownloadOperation("Download " + mapPackage.getName(), totalDuration, listener, packageSize, packageSize.scaledBy(0.75f));
        ((FakeOperation) pendingOperation).start();
    }

    @Override
    public void cancelOperations() {
        // Only a download is cancelled and forgotten; a pending uninstall keeps running and stays
        // referenced.
        if(pendingOperation instanceof DownloadOperation) {
            ((DownloadOperation)pendingOperation).cancel();
            this.pendingOperation = null;
        }
    }

    @Override
    public void cancelMapUpdates(CancelUpdateMapsListener listener) {
        // nothing is cancelled in the fake implementation
        if(pendingOperation instanceof DownloadOperation) {
        }
    }

    @Override
    public void checkForUpdates(CheckForUpdatesListener listener) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one; the task runs there after 4000 ms.
        Handler handler = new Handler();
        handler.postDelayed(new CheckForUpdatesTask(listener), 4000);
    }

    @Override
    public void updateInstalledMaps(DownloadOperationListener listener) {
        // not supported in fake implementation
        throw new NullPointerException();
    }

}
