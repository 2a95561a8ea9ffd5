package app.watchdog;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the watched looper, so handling any message proves that looper is still responsive.
 */
final class WatchdogCallback implements Handler.Callback {
    final WatchdogThread watchdog;

    WatchdogCallback(WatchdogThread watchdog) {
        this.watchdog = watchdog;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // The looper answered the ping: clear the pending marker.
        this.watchdog.pendingCount.getAndSet(0);
        return true;
    }
}
