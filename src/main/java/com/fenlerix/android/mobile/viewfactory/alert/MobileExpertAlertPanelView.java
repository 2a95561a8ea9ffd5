/*
 * Adapts the AlertPanelView interface to the expert-mode alert panel binding. Each call stores the
 * given view model, helper or value in a binding variable, and the layout's binding expressions
 * render it from there.
 */
package com.fenlerix.android.mobile.viewfactory.alert;

import com.fenlerix.android.databinding.AlertPanelContainerExpertMobileBinding;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public class MobileExpertAlertPanelView implements AlertPanelView {

    private final AlertPanelContainerExpertMobileBinding binding;

    MobileExpertAlertPanelView(AlertPanelContainerExpertMobileBinding binding) {
        this.binding = binding;
    }

    @Override
    public void bindAlerts(AlertContainerViewModel containerViewModel) {
        binding.setContainerViewModel(containerViewModel);
    }

    @Override
    public void setMuteViewModel(AlertMuteViewModel muteViewModel) {
        binding.setMuteViewModel(muteViewModel);
    }

    @Override
    public void setAlertDisplayHelper(AlertDisplayHelper alertDisplayHelper) {
        binding.setDisplayHelper(alertDisplayHelper);
    }

    @Override
    public void setPanelOpacity(float opacity) {
        // The opacity value is stored in the binding's scale variable, so the layout reads it
        // under that name.
        binding.setScale(opacity);
    }
}
