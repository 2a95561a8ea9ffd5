package com.fenlerix.android.viewmodels.speedpanel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.service.update.SpeedPanelUpdateDisplayService;

/**
 * Exposes the visibility of the speed limit update prompt as a bindable flag that the service
 * drives.
 */
public class SpeedlimitUpdateDisplayViewModel extends BaseObservable implements SpeedPanelUpdateDisplayService.SpeedPanelUpdateDisplayServiceListener {

    private final SpeedPanelUpdateDisplayService updateDisplayService;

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
        // The listener is removed before the dismissal is reported, so a visibility change caused
        // by the dismissal no longer reaches this view model.
        updateDisplayService.removeListener(this);
        updateDisplayService.onUpdateDismissed();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(65);
    }
}
