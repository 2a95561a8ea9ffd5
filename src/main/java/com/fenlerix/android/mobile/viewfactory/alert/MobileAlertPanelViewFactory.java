/*
 * Inflates the mobile alert layouts through data binding and wraps each binding in a view object
 * that the rest of the app drives through the alert panel interfaces. Both methods follow the same
 * steps: get a LayoutInflater from the parent's context, inflate the layout attached to the
 * parent, set the theme view model and lifecycle owner on the binding, then return the wrapper.
 */
package com.fenlerix.android.mobile.viewfactory.alert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.AlertPanelContainerExpertMobileBinding;
import com.fenlerix.android.databinding.AlertPanelContainerNavMobileBinding;
import com.fenlerix.android.databinding.AlertThumbnailPanelMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelView;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelViewFactory;
import com.fenlerix.android.viewfactory.main.alert.AlertThumbnailsPanelView;

public class MobileAlertPanelViewFactory implements AlertPanelViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobileAlertPanelViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public AlertThumbnailsPanelView createThumbnailsPanelView(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        // The inflater is taken from the parent's context, so the inflated layout uses that
        // context's theme and configuration.
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated layout to parent at once, so the panel is already in
        // the view hierarchy when the wrapper is returned.
        AlertThumbnailPanelMobileBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.alert_thumbnail_panel_mobile, parent, true);
        binding.setThemeViewModel(themeViewModel);
        // Data binding needs a lifecycle owner before LiveData used in the layout's expressions
        // can update the views.
        binding.setLifecycleOwner(lifecycleOwner);
        return new MobileAlertThumbnailsPanelView(binding);
    }

    @Override
    public AlertPanelView createAlertPanelView(ViewGroup parent, LifecycleOwner lifecycleOwner, boolean isExpertModeActive) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Expert mode gets the expert container layout and wrapper, and any other case gets the
        // navigation container. Both branches return an AlertPanelView, so callers never see which
        // layout was chosen.
        if (isExpertModeActive) {
            // Create Expert Alert view
            AlertPanelContainerExpertMobileBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.alert_panel_container_expert_mobile, parent, true);
            binding.setThemeViewModel(themeViewModel);
            binding.setLifecycleOwner(lifecycleOwner);
            return new MobileExpertAlertPanelView(binding);

        } else {
            // Create Nav Alert view
            AlertPanelContainerNavMobileBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.alert_panel_container_nav_mobile, parent, true);
            binding.setThemeViewModel(themeViewModel);
            binding.setLifecycleOwner(lifecycleOwner);
            return new MobileNavAlertPanelView(binding);
        }
    }
}
