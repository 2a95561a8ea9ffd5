package app.events;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Passes bundles on and waits briefly until the matching "_ae" event has been seen.
 */
public final class SyncEventDispatcher implements EventCallback, BundleListener {

    private final AppMeasurementBridge delegate;
    private CountDownLatch latch;
    private final Object lock;
    private final TimeUnit timeUnit;

    public SyncEventDispatcher(AppMeasurementBridge appMeasurementBridge) {
        this.timeUnit   = TimeUnit.MILLISECONDS;
        this.lock       = new Object();
        this.delegate   = appMeasurementBridge;
    }

    @Override
    public final void onBundle(Bundle bundle) {
        // The lock lets bundles pass one at a time, so a second caller waits through the first
        // caller's whole wait.
        synchronized (this.lock) {
            Objects.toString(bundle);
            // Created before the delegate call, so an "_ae" event reported during that call still
            // releases the wait.
            this.latch = new CountDownLatch(1);

            this.delegate.onBundle(bundle);

            // Blocks for up to 500 ms until onEvent reports the "_ae" event
            try {
                this.latch.await(500L, this.timeUnit);
            } catch (InterruptedException ignored) {
            }

            // Cleared so that events arriving after the wait find no one waiting.
            this.latch = null;
        }
    }

    @Override
    public final void onEvent(String string, Bundle bundle) {
        CountDownLatch countDownLatch = this.latch;

        // Nobody is waiting
        if (countDownLatch == null) {
            return;
        }

        // The "_ae" event releases the waiting onBundle call
        if ("_ae".equals(string)) {
            countDownLatch.countDown();
        }
    }
}
