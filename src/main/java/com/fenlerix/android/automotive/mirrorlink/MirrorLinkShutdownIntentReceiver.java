/*
 * Reacts to each broadcast it receives, without checking the action, by looking up the
 * application's ShutdownService and calling prepareShutdown.
 */
package com.fenlerix.android.automotive.mirrorlink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;

/**
 * Class intercepting mirrorlink shutdown
 */
public class MirrorLinkShutdownIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast requires the application context to be a CoyoteApplication.
        CoyoteApplication application = (CoyoteApplication) context.getApplicationContext();
        ShutdownService shutdownService = application.getServiceRepository().get(ShutdownService.class);
        shutdownService.prepareShutdown();
    }
}
