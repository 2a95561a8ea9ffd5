/*
 * Builds a GalreRioViewModel2 on each create call. Every model it returns shares the one
 * DialogProvider passed to the constructor.
 */
package com.fenlerix.android.mobile.viewmodels.galrerio;

import asset.copy.Command;
import dialog.DialogProvider;
import app.request.RequestStateViewModel;

/**
 * Simple factory implementation that always returns a new {@link GalreRioViewModel2}
 */
public final class DefaultGalreRioViewModelFactory implements GalreRioViewModelFactory {
    private final DialogProvider repository;

    @Override
    public final GalreRioViewModel2 create(Command navigationAction, Command retryTapAction) {
        // Each call gets a new request-state model holding its own retry action, so models from
        // this factory never share request state.
        RequestStateViewModel requestStateViewModel = new RequestStateViewModel(retryTapAction);
        return new GalreRioViewModel2(requestStateViewModel, this.repository, navigationAction);
    }

    public DefaultGalreRioViewModelFactory(DialogProvider dialogProvider) {
        this.repository = dialogProvider;
    }
}
