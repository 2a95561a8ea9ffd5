/*
 * Drives one loading overlay through its steps. start adds a MobileLoadingView bound to the view
 * model as an overlay, marks the state IN_PROGRESS and then runs the start action. complete and
 * fail only change the view model's state, and fail also swaps its completion action for the
 * dismiss action. dismiss removes the overlay and clears both the controller and the view model,
 * so it relies on start having run first.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.view.MobileLoadingView;
import com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel;
import com.fenlerix.androidCommons.services.dialog.OverlayDisplayController;
import com.fenlerix.androidCommons.services.dialog.OverlayService;
import com.fenlerix.utils.VoidAction;

public class DefaultDataUserLoadingRequest implements DataUserLoadingRequest {

    private LoadingViewModel viewModel;
    private OverlayDisplayController displayController;
    private final OverlayService overlayService;
    private final VoidAction startAction;

    public DefaultDataUserLoadingRequest(LoadingViewModel viewModel, OverlayService overlayService, VoidAction startAction) {
        this.viewModel = viewModel;
        this.overlayService = overlayService;
        this.startAction = startAction;
    }

    @Override
    public void start() {
        MobileLoadingView view = new MobileLoadingView(viewModel);
        // The returned controller is kept so that dismiss can remove this exact overlay later.
        displayController = overlayService.addOverlayWithFlags(view, false, true);
        viewModel.setState(RequestState.IN_PROGRESS);
        startAction.execute();
    }

    @Override
    public void complete() {
        viewModel.setState(RequestState.DONE);
    }

    @Override
    public void fail(VoidAction dismissAction) {
        viewModel.setStateWithAction(RequestState.FAILED, dismissAction);
    }

    @Override
    public void dismiss() {
        displayController.dismiss();
        displayController = null;
        viewModel = null;
    }
}
