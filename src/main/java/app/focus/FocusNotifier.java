/*
 * Turns lifecycle start and stop events into debounced focus notifications for registered
 * listeners. Each event cancels any pending notification and schedules a new one to run 500 ms
 * later on the task runner's observe scheduler, so only a state that holds for the whole delay is
 * reported. The notifier registers itself with the lifecycle manager on construction, and
 * dispatchFocus checks both flags again when the delayed task fires.
 */
package app.focus;

import com.fenlerix.logger.LogCategory;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableDelay;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import schedulers.BackgroundExecutor;
import log.LogDelegate;
import observable.Listener;
import observable.Observable2;
import tasks.TaskRunner;
/**
 * Observes the application lifecycle and notifies listeners of focus changes after a delay.
 */
public final class FocusNotifier implements FocusSource, Listener {

    /**
     * Set to the opposite of the last scheduled value: false after a start and true after a stop.
     * It starts false, so a start that comes before any stop schedules nothing.
     */
    private boolean foreground;
    /**
     * Holds the value the next notification must carry; it flips after each one, so listeners hear
     * false, then true, alternating.
     */
    private boolean lastForeground = false;
    /**
     * How long a lifecycle change must stand before listeners hear of it.
     */
    private static final long FOCUS_CHANGE_DELAY_MS = 500L;
    private final ArrayList<FocusChangeListener> listeners = new ArrayList<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FocusNotifier(Observable2 lifecycleManager) {
        lifecycleManager.addListener(this);
    }

    private Disposable scheduleFocusChange(boolean foreground) {
        Completable source = Completable.complete().subscribeOn(BackgroundExecutor.scheduler());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler delayScheduler = BackgroundExecutor.scheduler();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(delayScheduler, "scheduler is null");
        CompletableDelay delay = new CompletableDelay(source, FOCUS_CHANGE_DELAY_MS, unit, delayScheduler, false);
        Scheduler observeScheduler = TaskRunner.observeScheduler();
        return new CompletableObserveOn(delay, observeScheduler)
            .doOnComplete(() -> dispatchFocus(this, foreground))
            .subscribe();
    }

    @Override
    public final void addListener(FocusChangeListener focusChangeListener) {
        listeners.add(focusChangeListener);
    }

    @Override
    public final void setType(Class aClass) { }

    @Override
    public final void onStarted() {
        if (foreground) {
            foreground = false;
            // Disposes a still-pending notification, so a stop followed by a start within 500 ms
            // never delivers the stop.
            disposables.clear();
            disposables.add(scheduleFocusChange(true));
        }
    }

    @Override
    public final void onStopped() {
        if (!foreground) {
            foreground = true;
            disposables.clear();
            disposables.add(scheduleFocusChange(false));
        }
    }

    public static void dispatchFocus(FocusNotifier focusNotifier, boolean foreground) {
        // Runs only if no later event has reversed the field and the value is the one that
        // lastForeground expects.
        if (focusNotifier.foreground != foreground) {
            if (foreground == focusNotifier.lastForeground) {
                LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "Focus changed : foreground=" + foreground);
                Iterator<FocusChangeListener> iterator = focusNotifier.listeners.iterator();
                while (iterator.hasNext()) {
                    FocusChangeListener listener = iterator.next();
                    listener.onFocusChanged(foreground);
                }

                focusNotifier.lastForeground = !foreground;
            }
        }
    }
}
