/*
 * Builds loading requests that share one overlay service. Each call wraps the completion action in
 * a fresh LoadingViewModel and hands it, with the start action, to a new
 * DefaultDataUserLoadingRequest, which shows nothing until its start method runs.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel;
import com.fenlerix.androidCommons.services.dialog.OverlayService;
import com.fenlerix.utils.VoidAction;

public class DefaultDataUserLoadingController implements DataUserLoadingController {

    private final OverlayService overlayService;

    public DefaultDataUserLoadingController(OverlayService overlayService) {
        this.overlayService = overlayService;
    }

    @Override
    public DataUserLoadingRequest createRequest(VoidAction startAction, VoidAction completionAction) {
        LoadingViewModel viewModel  = new LoadingViewModel(completionAction);
        return new DefaultDataUserLoadingRequest(viewModel, overlayService, startAction);
    }
}
