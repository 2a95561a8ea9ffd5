package com.fenlerix.android.mobile.viewfactory.alert;

import android.view.View;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.AlertThumbnailPanelMobileBinding;
import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.viewfactory.main.alert.AlertThumbnailsPanelView;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

/**
 * MobileAlertThumbnailPanelView is an AlertThumbnailsPanelView implementation for mobile version of the app.
 */

class MobileAlertThumbnailPanelView implements AlertThumbnailsPanelView{

    /**
     * All setters forward to this binding; the layout's expressions read the values set here.
     */
    private AlertThumbnailPanelMobileBinding binding;

    /**
     * Creates a MobileAlertThumbnailPanelView with its mobile view {@code AlertThumbnailPanel} root binding.
     * @param binding The root binding containing alert panel view.
     */
    MobileAlertThumbnailPanelView(AlertThumbnailPanelMobileBinding binding) {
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

    /**
     * Always returns exactly three views in fixed slot order; findViewById gives null for a slot
     * missing from the layout.
     */
    @Override
    public View[] getInactiveThumbnailViews() {
        // TODO Make this dynamically able to support more than 3 inactive thumbnails.
        return new View[]{
                binding.getRoot().findViewById(R.id.alert_thumbnail_inactive_1),
                binding.getRoot().findViewById(R.id.alert_thumbnail_inactive_2),
                binding.getRoot().findViewById(R.id.alert_thumbnail_inactive_3)
        };
    }

    @Override
    public View getThumbnailLayout() {
        // Looked up on every call rather than cached; the id spelling must match the layout's id.
        return binding.getRoot().findViewById(R.id.alert_thumnbnail_linearlayout);
    }
}
