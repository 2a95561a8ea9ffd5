package app.positioning.provider;

import android.os.HandlerThread;

/**
 * Override some methods from HandlerThread to handle initialization and cleanup of location service.
 */
final class ProviderThread extends HandlerThread {
    final AndroidLocationProvider owner;

    ProviderThread(AndroidLocationProvider owner) {
        super("LocationProvider");
        this.owner = owner;
    }

    @Override
    public final void run() {
        // super.run returns only once the looper has quit, so the provider is then stopped on this
        // thread.
        super.run();
        if (owner.provider != null) {
            owner.provider.stop();
        }
    }

    @Override
    protected final void onLooperPrepared() {
        // The threshold is applied before start so the first fixes are judged against it.
        if (owner.provider == null) {
            // no provider yet: use the location source
            owner.provider = owner.locationSource;
        }
        owner.provider.setAccuracyThreshold(owner.threshold);
        owner.provider.start();
    }
}
