/*
 * Adapts one handleClick callback to the platform View.OnClickListener. Each instance stores a
 * listener and a fixed id, and forwards every click with that id and the clicked view, so one
 * object can serve several views.
 */
package com.fenlerix.android.frontend.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener listener;
    final int viewId;

    public OnClickListener(com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener.handleClick(viewId, callbackArg_0);
    }

    public interface Listener {

        void handleClick(int viewId, android.view.View callbackArg_0);
    }
}
