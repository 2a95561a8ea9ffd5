/*
 * Keeps the home-screen widgets in step with profile changes. While the service runs, it listens
 * for updates under the "UnlockConfig" key. On each update it broadcasts an APPWIDGET_UPDATE
 * intent aimed at CoyoteWidgetProvider, carrying the ids of every placed widget of that provider.
 * The registered flag pairs onServiceStarted with onServiceStopped, so the listener is added at
 * most once and removed only if it was added.
 */
package com.fenlerix.android.mobile.controllers.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.mobile.widget.CoyoteWidgetProvider;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

/**
 * Controller between widgets and the application
 */
public class WidgetController implements ValriLinLifecycleListenerController, UpdateProfileConfigListener {

    private boolean registered = false;


    /**
     * Called every time profile is updated
     */
    @Override
    public void onProfilesUpdated(String profileId) {
        // called when the unlock status changed, ask the widgets to refresh
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(CoyoteApplication.getInstance());
        Intent intent = new Intent(CoyoteApplication.getInstance(), CoyoteWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // The ids go under a custom extra key rather than AppWidgetManager.EXTRA_APPWIDGET_IDS, so
        // the receiving provider has to read this same key.
        intent.putExtra("CoyoteWidgetProvider_ids", appWidgetManager.getAppWidgetIds(new ComponentName(CoyoteApplication.getInstance(), CoyoteWidgetProvider.class)));

        // The intent names the provider class, so the broadcast reaches that receiver explicitly.
        CoyoteApplication.getInstance().sendBroadcast(intent);
    }

    @Override
    public void onServiceStarted(ValriLin serviceInstance) {
        if (!registered) {
            // This key must match the one passed to removeUpdateProfileListener in onServiceStopped.
            serviceInstance.addUpdateProfileListener("UnlockConfig", this);
            registered = true;
        }
    }

    @Override
    public void onServiceStopped(ValriLin serviceInstance) {
        if (registered) {
            serviceInstance.removeUpdateProfileListener("UnlockConfig", this);
            registered = false;
        }
    }

    /**
     * Registration follows service start and stop, so creation and destruction need no action.
     */
    @Override
    public void onServiceCreated(ValriLin service) {
        // ignored event
    }
    @Override
    public void onServiceDestroyed() {
    }
}
