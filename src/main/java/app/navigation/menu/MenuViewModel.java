/*
 * Data-bound view model for the navigation menu. It reads flags from AlertingCore's current view
 * state and forwards menu actions back to AlertingCore. subscribeAlerts listens for state changes
 * on the background scheduler and calls notifyChange through refreshMute, so bound views re-read
 * their properties; disposeSubscription ends that. toggleMute also records a MuteEvent with
 * TrackingService.
 */
package app.navigation.menu;

import androidx.databinding.BaseObservable;

import io.reactivex.disposables.Disposable;

import analytics.MuteEvent;
import app.audio2.AlertingCore;
import schedulers.BackgroundExecutor;
import tracking.TrackingService;
import viewstate.ReadableViewState;

public final class MenuViewModel extends BaseObservable {

    private final AlertingCore state;

    private Disposable subscription;

    private final TrackingService eventSink;

    public MenuViewModel(AlertingCore alertingCore, TrackingService trackingService) {
        state = alertingCore;
        eventSink = trackingService;
    }

    public final boolean isReady() {
        ReadableViewState viewState = state.getState();
        viewState.reset();
        return !viewState.isEmpty();
    }

    /**
     * Must follow subscribeAlerts: with no live subscription, the dispose call throws
     * NullPointerException. Clearing the field lets subscribeAlerts subscribe again.
     */
    public final void disposeSubscription() {
        subscription.dispose();
        subscription = null;
    }

    public final void subscribeAlerts() {
        // Prevents a second subscription while one is live.
        if (subscription == null) {
            state.getState().getLevel();
            subscription = state.observeState()
                    .observeOn(BackgroundExecutor.scheduler())
                    .observeOn(BackgroundExecutor.scheduler())
                    .subscribe(viewState -> refreshMute(this), ErrorLogger.INSTANCE);
        }
    }

    public final void toggleMute() {
        state.toggleMute();
        // The label is read after toggling, so a state that is now active is tracked as "mute",
        // and an inactive one as "unmute".
        eventSink.track(new MuteEvent(
                state.getState().isActive() ? "mute" : "unmute",
                "navigation_menu"));
    }

    public final boolean isNavigating() {
        return state.getState().isEnabled();
    }

    public final boolean isMuted() {
        return state.getState().isActive();
    }

    public final boolean isEnabled() {
        return state.getState().isFull();
    }

    public final boolean isPaused() {
        return state.getState().isEmpty();
    }

    public final void restart() {
        state.toggleGuidance();
    }

    public final void resume() {
        state.volumeDown();
    }

    public final void pause() {
        state.volumeUp();
    }

    /**
     * notifyChange with no property id signals that every bound property may have changed.
     */
    public static void refreshMute(MenuViewModel viewModel) {
        viewModel.state.getState().getLevel();
        viewModel.notifyChange();
    }
}
