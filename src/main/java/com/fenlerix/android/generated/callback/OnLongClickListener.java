/*
 * Forwards platform long clicks to onCallbackLongClick with the stored view id and returns its
 * boolean result. Under the View.OnLongClickListener contract, that result tells the platform
 * whether the long click was consumed.
 */
package com.fenlerix.android.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final com.fenlerix.android.generated.callback.OnLongClickListener.Listener listener;
    final int viewId;

    public OnLongClickListener(com.fenlerix.android.generated.callback.OnLongClickListener.Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return listener.onCallbackLongClick(viewId, callbackArg_0);
    }

    public interface Listener {

        boolean onCallbackLongClick(int viewId, android.view.View callbackArg_0);
    }
}
