package app.navigation.menu;

import androidx.databinding.BaseObservable;

import io.reactivex.disposables.Disposable;

import analytics.MuteEvent;
import app.audio2.AlertingCore;
import app.dispatch.CallbackAdapter;
import schedulers.BackgroundExecutor;
import tracking.TrackingService;
import viewstate.ReadableViewState;

/**
 * Bindable menu model. Every getter reads the alerting core's view state live. Getter names differ
 * from what they read: isEnabled reads isFull, and isPaused reads isEmpty.
 */
public final class MenuViewModel extends BaseObservable {

    private final AlertingCore state;

    private Disposable subscription;

    private final TrackingService eventSink;

    public MenuViewModel(AlertingCore alertingCore, TrackingService trackingService) {
        state = alertingCore;
        eventSink = trackingService;
    }

    /**
     * Resets the shared view state before reading it, so calling this has a side effect.
     */
    public final boolean isReady() {
        ReadableViewState viewState = state.getViewState();
        viewState.reset();
        return !viewState.isEmpty();
    }

    /**
     * Only valid after subscribeAlerts; otherwise subscription is null. Clearing it lets
     * subscribeAlerts subscribe again.
     */
    public final void disposeSubscription() {
        subscription.dispose();
        subscription = null;
    }

    public final void subscribeAlerts() {
        // The guard keeps repeated calls from stacking subscriptions.
        if (subscription == null) {
            state.getViewState().getLevel();
            subscription = state.observeAlerts()
                    .observeOn(BackgroundExecutor.scheduler())
                    .observeOn(BackgroundExecutor.scheduler())
                    .subscribe(new CallbackAdapter(this, 14), ErrorLogger.INSTANCE);
        }
    }

    /**
     * The label is read after the toggle, so it records the new state: "mute" when muting is now
     * active.
     */
    public final void toggleMute() {
        state.toggleMute();
        eventSink.track(new MuteEvent(
                state.getViewState().isActive() ? "mute" : "unmute",
                "navigation_menu"));
    }

    public final boolean isNavigating() {
        return state.getViewState().isEnabled();
    }

    public final boolean isMuted() {
        return state.getViewState().isActive();
    }

    public final boolean isEnabled() {
        return state.getViewState().isFull();
    }

    public final boolean isPaused() {
        return state.getViewState().isEmpty();
    }

    public final void restart() {
        state.restart();
    }

    public final void resume() {
        state.resume();
    }

    public final void pause() {
        state.pause();
    }

    /**
     * notifyChange makes bound views re-read every getter.
     */
    public static void refreshMute(MenuViewModel viewModel) {
        viewModel.state.getViewState().getLevel();
        viewModel.notifyChange();
    }
}
