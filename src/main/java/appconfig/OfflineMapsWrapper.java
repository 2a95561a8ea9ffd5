/*
 * Wraps another OfflineMapsManager and forwards calls to it unchanged, except result listeners.
 * Each result listener is wrapped so that a success reaches it only when the filter accepts the
 * reported map version. The wrapper also records the country code of the latest result and returns
 * it from getName.
 */
package appconfig;

import asset.copy.Command;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageFilter;
import app.util.Version;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import offlinemaps.OfflineMapsCallback;
import offlinemaps.OfflineMapsDeleteListener;
import offlinemaps.OfflineMapsInstallListener;
import offlinemaps.OfflineMapsManager;
import offlinemaps.OfflineMapsUpdateListener;

/**
 * Decorator for implementations of the OfflineMapsManager.
 *
 * Results are reported as successful only when the reported map version
 * is accepted by the given {@link MapPackageFilter}.
 */
public final class OfflineMapsWrapper implements OfflineMapsManager {

    /**
     * Empty until the first result arrives through a wrapped listener. After that it holds the
     * last reported country code, whether or not that result was a success.
     */
    private String countryCode = "";

    private final OfflineMapsManager delegate;

    private final MapPackageFilter validator;

    public OfflineMapsWrapper(OfflineMapsManager delegate, MapPackageFilter validator) {
        this.delegate = delegate;
        this.validator = validator;
    }

    @Override
    public final String getName() {
        return countryCode;
    }

    @Override
    public final void setListener(Command listener) {
        delegate.setListener(listener);
    }

    @Override
    public final void download(MapPackage2 mapPackage, OfflineMapsCallback callback) {
        delegate.download(mapPackage, callback);
    }

    @Override
    public final void update(MapPackage2 mapPackage,OfflineMapsInstallListener listener) {
        delegate.update(mapPackage, listener);
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }

    @Override
    public final void addProgressListener(OfflineMapsInstallListener listener) {
        delegate.addProgressListener(listener);
    }

    @Override
    public final void addResultListener(final OfflineMapsUpdateListener listener) {
        // The delegate receives a separate wrapper on each call, so every registered listener gets
        // its own filtered result.
        delegate.addResultListener(new OfflineMapsUpdateListener() {
            @Override
            public final void onResult(boolean success, String countryCode, String version) {
                OfflineMapsWrapper.this.countryCode = countryCode;
                // A failed result stays a failure without parsing the version. A success becomes
                // false when the filter rejects the parsed version, and the caller still receives
                // the original country code and version string.
                boolean ok = false;
                if (success) {
                    Version vmap = Version.parse(version);
                    ok = validator.matches(vmap);
                }

                listener.onResult(ok, countryCode, version);
            }

            @Override
            public final void onError(OfflineMapsServiceError error) {
                // Errors pass through unchanged and leave the recorded country code as it was.
                listener.onError(error);
            }
        });
    }

    @Override
    public final void addDeleteListener(OfflineMapsDeleteListener listener) {
        delegate.addDeleteListener(listener);
    }
}
