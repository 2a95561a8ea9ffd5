/*
 * Runs on the watchdog timer. While the thread is watching, each run marks a ping pending and
 * posts an empty message. If the previous ping is still unanswered, it instead calls reportHang,
 * which throws, passing whether that ping was queued.
 */
package app.watchdog;

import java.util.TimerTask;

final class WatchdogTask extends TimerTask {
    final WatchdogThread watchdog;
    private boolean lastSendResult = true;

    WatchdogTask(WatchdogThread watchdog) {
        this.watchdog = watchdog;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        WatchdogThread watchdog = this.watchdog;
        if (WatchdogThread.isWatching(watchdog)) {
            if (watchdog.pendingCount.getAndSet(1) > 0) {
                WatchdogThread.reportHang(watchdog, this.lastSendResult);
                throw null;
            }
            this.lastSendResult = this.watchdog.handler.sendEmptyMessage(0);
        }
    }
}
