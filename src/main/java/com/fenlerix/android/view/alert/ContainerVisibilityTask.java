/*
 * Runs on the container's UI thread after a watched change, showing the container when its list
 * model has a selected alert and hiding it otherwise.
 */
package com.fenlerix.android.view.alert;

import log.LogDelegate;

public final class ContainerVisibilityTask implements Runnable {
    public final AlertContainerCallback listener;

    public ContainerVisibilityTask(final AlertContainerCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        AlertContainerCallback callback = this.listener;
        if (callback.container.viewModel.hasSelectedAlert()) {
            LogDelegate.INSTANCE.warn("show");
            callback.container.show();
            return;
        }
        LogDelegate.INSTANCE.warn("hide");
        callback.container.hide();
    }
}
