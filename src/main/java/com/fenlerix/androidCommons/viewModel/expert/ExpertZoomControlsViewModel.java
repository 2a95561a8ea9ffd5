package com.fenlerix.androidCommons.viewModel.expert;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.commons.Zoom;
import com.fenlerix.coyote.model.zoom.Zoomable;
import com.fenlerix.coyote.services.tasks.DelayedTask;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

import tools.netsense.com.offlineMaps.BR;

/**
 * {@link BaseObservable} zoom control for expert mode.
 */

public class ExpertZoomControlsViewModel extends BaseObservable implements Zoomable.ZoomableListener {

    private Zoomable zoomable;
    private DelayedTaskService taskService;

    private boolean controlsEnabled;
    /**
     * Null until the first onZoomChanged, so zoomInEnabled and zoomOutEnabled must not be read
     * before then.
     */
    private Zoom zoom;

    private boolean zoomActive;
    private DelayedTask hideTask;

    /**
     * Controls hide 5 seconds after activation or after the last zoom change while active.
     */
    private static final Duration hideDelay = Duration.ofSeconds(5L);

    /**
     * Creates a new instance of {@link ExpertZoomControlsViewModel} with
     * given parameters.
     *
     * @param zoomable a {@link Zoomable} instance to modify zoom level.
     * @param taskService a {@link DelayedTaskService} to schedule zoom controls
     *                    auto hide delay task.
     * @param controlsEnable true, if zoom controls must be enabled, false otherwise.
     */
    public ExpertZoomControlsViewModel(@NonNull Zoomable zoomable,
                                       @NonNull DelayedTaskService taskService,
                                       boolean controlsEnable) {
        this.zoomable = zoomable;
        this.taskService = taskService;
        // Fixed at construction and never notified.
        this.controlsEnabled = controlsEnable;
    }

    /**
     * Callers cancel any previous task first, so at most one hide task is pending.
     */
    private void scheduleHide() {
        hideTask = taskService.scheduleTask(() -> {
            // Notifies only when the state actually changes from active to inactive.
            if (zoomActive) {
                zoomActive = false;
                notifyPropertyChanged(BR.zoomActive);
            }
        }, hideDelay);
    }

    private void cancelHide() {
        if (hideTask != null) {
            // cancel() stops the pending hide; clearing the reference keeps a later cancel from
            // reaching the same task.
            hideTask.cancel();
            hideTask = null;
        }
    }

    /**
     * Register current instance as a listener for given
     * {@link Zoomable} instance zoom changes.
     */
    public final void register() {
        zoomable.addZoomListener(this);
    }

    /**
     * Unregister current instance from given
     * {@link Zoomable} instance zoom changes.
     */
    public final void unregister() {
        zoomable.removeZoomListener(this);
    }

    public final void zoomIn() {
        zoomable.zoomIn();
    }

    public final void zoomOut() {
        zoomable.zoomOut();
    }

    @Bindable
    public final boolean isControlsEnabled() {
        return controlsEnabled;
    }

    @Bindable
    public final boolean isZoomActive() {
        return zoomActive;
    }

    @Bindable
    public final boolean isZoomInEnabled() {
        return zoom.canZoomIn();
    }

    @Bindable
    public final boolean isZoomOutEnabled() {
        return zoom.canZoomOut();
    }

    @Override
    public final void onZoomChanged(Zoom zoom) {
        // A zoom change while active restarts the hide countdown; while inactive it does not show
        // the controls.
        this.zoom = zoom;
        cancelHide();
        if (zoomActive) {
            scheduleHide();
        }
        notifyPropertyChanged(BR.zoomInEnabled);
        notifyPropertyChanged(BR.zoomOutEnabled);
    }

    /**
     * Activates zoom controls with automatic hide delay.
     */
    public final void activate() {
        // Activating restarts the countdown even when already active; the property change fires
        // only on the switch from inactive.
        cancelHide();
        if (!zoomActive) {
            zoomActive = true;
            notifyPropertyChanged(BR.zoomActive);
        }
        scheduleHide();
    }
}
