/*
 * Runnable that registers the telemetry thread with its scout source.
 */
package app.bridge;

final class ServiceStartTask implements Runnable {
    final TelemetryThread outer;

    @Override
    public final void run() {
        // Calls register, then attach, then subscribe, each passing the thread itself.
        this.outer.scoutSource.register(this.outer);
        this.outer.scoutSource.attach(this.outer);
        this.outer.scoutSource.subscribe(this.outer);
    }

    ServiceStartTask(TelemetryThread thread) {
        this.outer = thread;
    }
}
