/*
 * Drives a loading overlay for one request in the order start, then markDone or fail, then stop.
 * start opens an overlay built from the request-state model, marks the request in progress, and
 * only then runs the navigation action. markDone and fail change that same model's state, and fail
 * also attaches a retry action. stop dismisses the overlay and nulls both references, so it must
 * come last: any later call on this model meets null.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.androidCommons.services.dialog.OverlayActivityLifeCycleListener;

import asset.copy.Command;
import dialog.DialogProvider;
import dialog.OverlayHandle;
import app.loading.LoadingViewFactory;
import app.request.RequestStateViewModel;

public final class GalreRioViewModel2 {
    private final Command navigationAction;
    private final DialogProvider repository;
    private OverlayHandle subscription;
    private RequestStateViewModel view;

    public final void stop() {
        ((OverlayActivityLifeCycleListener) this.subscription).dismiss();
        // Calling stop before start also fails, because the handle is still null at that point.
        this.subscription = null;
        this.view = null;
    }

    public final void markDone() {
        this.view.setRequestState(RequestState.DONE);
    }

    public GalreRioViewModel2(RequestStateViewModel requestStateViewModel, DialogProvider dialogProvider, Command command) {
        this.view = requestStateViewModel;
        this.repository = dialogProvider;
        this.navigationAction = command;
    }

    public final void start() {
        LoadingViewFactory factory = new LoadingViewFactory(this.view);
        this.subscription = this.repository.createDialogWithOptions(factory, false, true);
        this.view.setRequestState(RequestState.IN_PROGRESS);
        this.navigationAction.execute();
    }

    public final void fail(Command retryTapAction) {
        this.view.setRequestStateWithAction(RequestState.FAILED, retryTapAction);
    }
}
