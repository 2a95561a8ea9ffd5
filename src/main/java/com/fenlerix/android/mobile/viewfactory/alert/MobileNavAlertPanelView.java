package com.fenlerix.android.mobile.viewfactory.alert;

import com.fenlerix.android.databinding.AlertPanelContainerNavMobileBinding;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelView;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel;

/**
 * MobileNavAlertPanelView is an AlertPanelView implementation for mobile version of the app.
 */

class MobileNavAlertPanelView implements AlertPanelView {

    /**
     * Every setter forwards straight to this binding; the layout expressions react to the values.
     */
    private AlertPanelContainerNavMobileBinding binding;

    /**
     * Creates a MobileNavAlertPanelView with its mobile view {@code AlertPanelContainerNav} root binding.
     * @param binding The root binding containing alert panel view.
     */
    MobileNavAlertPanelView(AlertPanelContainerNavMobileBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setAlertContainerViewModel(AlertContainerViewModel alertContainer) {
        binding.setAlertContainerViewModel(alertContainer);
    }

    @Override
    public void setDisplayHelper(AlertDisplayHelper displayHelper) {
        binding.setAlertDisplayHelper(displayHelper);
    }

    @Override
    public void setMuteModel(AlertMuteViewModel muteModel) {
        binding.setAlertMuteViewModel(muteModel);
    }

    /**
     * The scale is passed unchanged to the layout binding, which decides how it is applied.
     */
    @Override
    public void setPanelScale(float scale) {
        binding.setPanelScale(scale);
    }
}
