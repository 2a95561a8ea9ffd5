package com.fenlerix.android.mobile.external;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.n3.app.OverlayStartupActivity;

/**
 * Receives the requests to run the app in the background with its overlay: the widget's overlay
 * button and the com.fenlerix.android.LAUNCH_BACKGROUND broadcast that the application registers
 * it for. Each one starts {@link OverlayStartupActivity}, which starts the app behind the current
 * screen (or opens the overlay when it is already started) and asks for the permissions the
 * overlay needs.
 */
public class ExternalIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent startIntent = new Intent(context, OverlayStartupActivity.class);
        // Started from a receiver, outside any activity, so it needs a task of its own.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startIntent);
    }
}
