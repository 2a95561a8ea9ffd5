/*
 * Bundles the alert container view model, the mute view model and the display helper into one
 * holder. All three are final and set once at construction, for code that wires up an alert panel.
 */
package com.fenlerix.android.icoyote.view.alert;

import androidx.annotation.NonNull;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public class AlertGlobalPanelViewModel {
    private final AlertDisplayHelper displayHelper;
    private final AlertMuteViewModel muteViewModel;
    private final AlertContainerViewModel containerViewModel;

    public AlertGlobalPanelViewModel(AlertContainerViewModel containerViewModel, AlertMuteViewModel muteViewModel, AlertDisplayHelper displayHelper) {
        this.containerViewModel = containerViewModel;
        this.muteViewModel = muteViewModel;
        this.displayHelper = displayHelper;
    }

    /**
     * The display helper and the mute view model are annotated non-null. The container view model
     * getter carries no annotation.
     */
    public @NonNull
    AlertDisplayHelper getDisplayHelper() {
        return displayHelper;
    }

    public AlertContainerViewModel getContainerViewModel() {
        return containerViewModel;
    }

    public @NonNull AlertMuteViewModel getMuteViewModel() {
        return muteViewModel;
    }
}
