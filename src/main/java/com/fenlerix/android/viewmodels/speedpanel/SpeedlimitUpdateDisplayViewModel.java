/*
 * Binds the visibility of the speed-limit update notice to SpeedPanelUpdateDisplayService. After
 * registerListener, the service pushes visibility through onVisibilityChanged, which stores it and
 * notifies bindings. accept asks the service to show the update dialog, and dismiss reports the
 * dismissal, then detaches.
 */
package com.fenlerix.android.viewmodels.speedpanel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.service.update.SpeedPanelUpdateDisplayService;

public class SpeedlimitUpdateDisplayViewModel extends BaseObservable implements SpeedPanelUpdateDisplayService.SpeedPanelUpdateDisplayServiceListener {

    private final SpeedPanelUpdateDisplayService updateDisplayService;

    /**
     * Stays hidden until the service reports a visibility.
     */
    private boolean visible = false;

    public SpeedlimitUpdateDisplayViewModel(SpeedPanelUpdateDisplayService updateDisplayService) {
        this.updateDisplayService = updateDisplayService;
    }

    @Bindable
    public boolean isVisible() {
        return visible;
    }

    public void accept() {
        updateDisplayService.showUpdateAvailableDialog();
    }

    public void registerListener() {
        updateDisplayService.addListener(this);
    }

    public void dismiss() {
        // The dismissal is reported before the listener is removed, so a visibility change caused
        // by the dismissal still reaches this view model.
        updateDisplayService.onUpdateDismissed();
        updateDisplayService.removeListener(this);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Bindings then re-read isVisible.
        this.visible = visible;
        notifyPropertyChanged(65);
    }
}
