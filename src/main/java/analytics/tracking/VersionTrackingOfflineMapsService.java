/*
 * Wraps another offline maps manager and forwards every call to it, while remembering the package
 * version most recently reported to a result listener. Each listener passed in is wrapped in a new
 * anonymous listener that hands every callback on to the caller's listener with the same
 * arguments, so callers see the delegate's events unchanged. Only the result wrapper adds
 * behaviour: before forwarding onResult it stores the reported version, which getName then
 * returns. The version is tracked only after addResultListener has been called on this wrapper;
 * results from listeners registered directly on the delegate never reach it.
 */
package analytics.tracking;

import asset.copy.Command;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import app.map.offline2.MapPackage2;
import offlinemaps.OfflineMapsCallback;
import offlinemaps.OfflineMapsDeleteListener;
import offlinemaps.OfflineMapsInstallListener;
import offlinemaps.OfflineMapsManager;
import offlinemaps.OfflineMapsUpdateListener;

public final class VersionTrackingOfflineMapsService implements OfflineMapsManager {

    private final OfflineMapsManager delegate;
    /**
     * Overwritten by every onResult that passes through a wrapper from addResultListener, whatever
     * its success flag; with several result listeners registered, the last wrapper called wins.
     */
    private String currentVersion = "";

    public VersionTrackingOfflineMapsService(OfflineMapsManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return currentVersion;
    }

    @Override
    public void setListener(Command startupCallback) {
        delegate.setListener(startupCallback);
    }

    @Override
    public void download(MapPackage2 mapPackage, final OfflineMapsCallback offlineMapsCallback) {
        // The caller's callback is wrapped, not passed directly; the wrapper adds nothing and
        // forwards errors and completion one to one.
        delegate.download(mapPackage, new OfflineMapsCallback() {
            @Override
            public void onError(OfflineMapsServiceError offlineMapsServiceError) {
                offlineMapsCallback.onError(offlineMapsServiceError);
            }

            @Override
            public void onCompleted() {
                offlineMapsCallback.onCompleted();
            }
        });
    }

    @Override
    public void update(MapPackage2 mapPackage, final OfflineMapsInstallListener offlineMapsProgressListener) {
        // Same pass-through wrapping as download, covering error, progress, space check and
        // completion.
        delegate.update(mapPackage, new OfflineMapsInstallListener() {
            @Override
            public void onError(OfflineMapsServiceError offlineMapsServiceError) {
                offlineMapsProgressListener.onError(offlineMapsServiceError);
            }

            @Override
            public void onProgress(int i) {
                offlineMapsProgressListener.onProgress(i);
            }

            @Override
            public void onSpaceChecked(MemorySize memorySize, MemorySize memorySize1) {
                offlineMapsProgressListener.onSpaceChecked(memorySize, memorySize1);
            }

            @Override
            public void onCompleted() {
                offlineMapsProgressListener.onCompleted();
            }
        });
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public void addProgressListener(final OfflineMapsInstallListener offlineMapsProgressListener) {
        delegate.addProgressListener(new OfflineMapsInstallListener() {
            @Override
            public void onError(OfflineMapsServiceError offlineMapsServiceError) {
                offlineMapsProgressListener.onError(offlineMapsServiceError);
            }

            @Override
            public void onProgress(int i) {
                offlineMapsProgressListener.onProgress(i);
            }

            @Override
            public void onSpaceChecked(MemorySize memorySize, MemorySize memorySize1) {
                offlineMapsProgressListener.onSpaceChecked(memorySize, memorySize1);
            }

            @Override
            public void onCompleted() {
                offlineMapsProgressListener.onCompleted();
            }
        });
    }

    @Override
    public void addResultListener(final OfflineMapsUpdateListener offlineMapsUpdateListener) {
        delegate.addResultListener(new OfflineMapsUpdateListener() {
            @Override
            public void onResult(boolean isSuccess, String packageVersion, String hexSignature) {
                // Stored before forwarding so that a caller's onResult that calls getName already
                // sees the new version.
                currentVersion = packageVersion;
                offlineMapsUpdateListener.onResult(isSuccess, packageVersion, hexSignature);
            }

            @Override
            public void onError(OfflineMapsServiceError offlineMapsServiceError) {
                offlineMapsUpdateListener.onError(offlineMapsServiceError);
            }
        });
    }

    @Override
    public void addDeleteListener(final OfflineMapsDeleteListener offlineMapsDeleteListener) {
        delegate.addDeleteListener(new OfflineMapsDeleteListener() {
            @Override
            public void onError(OfflineMapsServiceError offlineMapsServiceError) {
                offlineMapsDeleteListener.onError(offlineMapsServiceError);
            }

            @Override
            public void onSuccess(MapPackage2 mapPackage) {
                offlineMapsDeleteListener.onSuccess(mapPackage);
            }
        });
    }
}
