/*
 * Forwards platform clicks to onCallbackClick, passing the view id given at construction and the
 * clicked view. A single Listener can then handle many views by id.
 */
package com.fenlerix.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final com.fenlerix.android.generated.callback.OnClickListener.Listener listener;
    final int viewId;

    public OnClickListener(com.fenlerix.android.generated.callback.OnClickListener.Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener.onCallbackClick(viewId, callbackArg_0);
    }

    public interface Listener {

        void onCallbackClick(int viewId, android.view.View callbackArg_0);
    }
}
