/*
 * Passes overspeed state changes from an OverspeedStateSource to
 * SpeedPanelViewModel.onOverspeedStateChanged, along with the view model given at construction.
 */
package com.fenlerix.android.viewmodels.speed;

import app.overspeed.OverspeedStateSource;

import com.fenlerix.coyote.model.overspeed.OverspeedState;

public final class OverspeedStateListener implements OverspeedStateSource.OverspeedStateListener {
    public final SpeedPanelViewModel viewModel;

    public OverspeedStateListener(SpeedPanelViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onOverspeedStateChanged(OverspeedState overspeedState) {
        // The handler is static, so the view model must be passed in explicitly.
        SpeedPanelViewModel.onOverspeedStateChanged(this.viewModel, overspeedState);
    }
}
