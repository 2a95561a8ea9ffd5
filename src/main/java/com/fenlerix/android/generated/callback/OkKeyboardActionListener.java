/*
 * Forwards an OK key press to onOkAction with the index fixed at construction. One Listener can
 * then handle several OK actions and tell them apart by that index.
 */
package com.fenlerix.android.generated.callback;

public final class OkKeyboardActionListener implements com.fenlerix.android.mobile.onboarding.OkKeyboardActionListener {
    final com.fenlerix.android.generated.callback.OkKeyboardActionListener.Listener listener;
    final int index;

    public OkKeyboardActionListener(com.fenlerix.android.generated.callback.OkKeyboardActionListener.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onOkPressed() {
        listener.onOkAction(index);
    }

    public interface Listener {

        void onOkAction(int index);
    }
}
