package com.fenlerix.android.app.broadcast;

import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.android.ui.intent.DeclarationOverlayStateIntent;

/**
 * Tells the overlay views, on the main thread, each DeclarationOverlayStateIntent: true asks them
 * to show the declaration details, false to hide them.
 */
public class DeclarationOverlayStateBroadcastReceiver extends CustomBroadcastReceiver {

    public interface DeclarationStateListener {
        void showDetailsPanel();

        void hideDetailsPanel();
    }

    private final DeclarationStateListener listener;

    public DeclarationOverlayStateBroadcastReceiver(DeclarationStateListener listener) {
        super(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD);
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getBooleanExtra(DeclarationOverlayStateIntent.STATE, false)) {
            listener.showDetailsPanel();
        } else {
            listener.hideDetailsPanel();
        }
    }
}
