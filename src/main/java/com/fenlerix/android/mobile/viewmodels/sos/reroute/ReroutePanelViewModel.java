/*
 * Holds a pending reroute for the panel and resolves it either by user action or automatically
 * after ten seconds. After startListening registers with the navigation service, onReroute stores
 * the reroute, notifies bindings and schedules a delayed finish(true). accept cancels the reroute
 * and finish enables or disables it; both then clear it and cancel the scheduled task.
 */
package com.fenlerix.android.mobile.viewmodels.sos.reroute;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationService$NavigationListener;
import com.fenlerix.coyote.services.map.Reroute;
import com.fenlerix.coyote.services.tasks.DelayedTask;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

/**
 * This view model handles user confirmation to reroute him
 */
public class ReroutePanelViewModel extends BaseObservable implements NavigationService$NavigationListener {

    private static final Duration REROUTE_DELAY = Duration.ofSeconds(10L);

    private NavigationService navigationService;
    private DelayedTaskService delayedTaskService;
    private Reroute reroute;
    private DelayedTask rerouteTask;

    public ReroutePanelViewModel(NavigationService navigationService,
                                 DelayedTaskService delayedTaskService) {
        this.navigationService = navigationService;
        this.delayedTaskService = delayedTaskService;
    }

    @Bindable
    public final Duration getRemainingTime() {
        // Zero when no reroute is pending; otherwise the reroute's own duration.
        if (reroute == null) {
            return Duration.ZERO;
        }

        return reroute.getDuration();
    }

    public final void accept() {
        if (reroute != null) {
            // Accepting cancels the reroute object itself before clearing panel state.
            reroute.cancel();
        }

        clearReroute();
    }

    /**
     * Requires onReroute to have run at least once so that rerouteTask is set. The reroute is
     * cleared before the task is cancelled.
     */
    private void clearReroute() {
        setReroute(null);
        rerouteTask.cancel();
    }

    public final void finish(boolean autoCancel) {
        if (reroute != null) {
            // finish(true), which the timeout sends, enables the reroute; finish(false) disables
            // it.
            reroute.setEnabled(autoCancel);
        }

        clearReroute();
    }

    public final boolean hasReroute() {
        return reroute != null;
    }

    @Override
    public final void onReroute(Reroute reroute) {
        setReroute(reroute);
        // Each reroute gets its own task. The identity check stops an older reroute's timeout from
        // finishing a newer one: if B arrives 4 s after A, A's task firing at 10 s does nothing.
        rerouteTask = delayedTaskService.scheduleTask(() -> {
            if (this.reroute == reroute) {
                finish(true);
            }
        }, REROUTE_DELAY);
    }

    private void setReroute(Reroute reroute) {
        this.reroute = reroute;
        notifyPropertyChanged(179);
    }

    /**
     * Pair with stopListening to unregister from the navigation service.
     */
    public final void startListening() {
        navigationService.addNavigationListener(this);
    }

    public final void stopListening() {
        navigationService.removeNavigationListener(this);
    }
}
