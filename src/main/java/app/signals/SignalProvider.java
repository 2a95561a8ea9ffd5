/*
 * Supplies a signal as an RxJava Completable, which only completes or fails.
 */
package app.signals;

public interface SignalProvider {
    io.reactivex.Completable getSignal();
}
