package app.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.fenlerix.controller.Controller;
import app.service.ServiceListener;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.mobile.widget.CoyoteWidgetProvider;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;

/**
 * Controller which is called when a widget should be updated (i.e: a profile configuration changed)
 */
public final class WidgetUpdater implements Controller, ServiceListener, UpdateProfileConfigListener {

    /**
     * Broadcasts a widget update to all Coyote widgets
     */
    @Override
    public void onProfilesUpdated(final String changedProfileKey) {
        // Every profile change refreshes all widgets, whichever key changed.
        Intent intent = new Intent(CoyoteApplication.getContext(), CoyoteWidgetProvider.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Collects the ids of every placed instance of the widget provider; the array is empty
        // when none are placed.
        int[] appWidgetIds = AppWidgetManager.getInstance(CoyoteApplication.getContext()).getAppWidgetIds(new ComponentName(CoyoteApplication.getContext(), CoyoteWidgetProvider.class));
        // Receivers must read the ids under this custom key, not the standard widget ids extra.
        intent.putExtra("CoyoteWidgetProvider_ids", appWidgetIds);
        CoyoteApplication.getContext().sendBroadcast(intent);
    }

    /**
     * Indicates if the listener is registered
     */
    private boolean registered = false;

    @Override
    public void onServiceCreated(ValriLin service) {

    }

    /**
     * Listen the service lifecycle to register listener
     * @param service the service
     */
    @Override
    public void onServiceStarted(ValriLin service) {
        // The flag stops a second start from registering this listener twice.
        if (!registered){
            service.addUpdateProfileListener("UnlockConfig", this);
            registered = true;
        }

    }

    @Override
    public void onServiceStopped(ValriLin service) {
        // Removes only after a matching add, so a stop without a start does nothing.
        if (registered){
            service.removeUpdateProfileListener("UnlockConfig", this);
            registered = false;
        }
    }

    @Override
    public void onServiceDestroyed() {

    }
}
