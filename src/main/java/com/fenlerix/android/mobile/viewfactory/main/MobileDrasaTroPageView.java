/*
 * Thin wrapper over an inflated page binding: it exposes the page root and lets the caller swap
 * the list of user event alerts after the page is created.
 */
package com.fenlerix.android.mobile.viewfactory.main;

import android.view.View;

import com.fenlerix.android.databinding.MainDrasaTroPageItemMobileBinding;
import com.fenlerix.android.viewfactory.main.DrasaTroPageView;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;

import java.util.List;

public class MobileDrasaTroPageView implements DrasaTroPageView {

    private MainDrasaTroPageItemMobileBinding binding;

    public MobileDrasaTroPageView(MainDrasaTroPageItemMobileBinding binding) {
        this.binding = binding;
    }

    @Override
    public void setAlerts(List<UserEventAlertViewModel> alerts) {
        // Replaces the whole list at once; the layout picks up the new list on its next binding
        // pass.
        binding.setUserEventAlerts(alerts);
    }

    @Override
    public View getRoot() {
        return binding.getRoot();
    }

}
