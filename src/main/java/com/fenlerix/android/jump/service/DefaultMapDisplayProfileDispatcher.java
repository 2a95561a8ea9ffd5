/*
 * Relays profile updates tagged HereDisplayConfig to map display listeners. On construction it
 * registers itself for service events. When the service starts while a pending listener is set, it
 * subscribes to HereDisplayConfig updates and clears that pending listener.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.coyote.services.valrilin.MapDisplayProfileDispatcher;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import app.service.NoOpServiceListener;
import com.fenlerix.utils.collections.ListenerList;

public class DefaultMapDisplayProfileDispatcher extends NoOpServiceListener implements MapDisplayProfileDispatcher, UpdateProfileConfigListener {
    // listeners for profile changed notification
    private ListenerList<MapDisplayProfileListener> listeners = new ListenerList<>();

    // pending listener; when set, profile updates are registered once the service is available
    private MapDisplayProfileListener listener;

    public DefaultMapDisplayProfileDispatcher(CoyoteApplication services) {
        services.addServiceListener(this);
        LibAlertingService profileService = services.getServiceRepository().get(LibAlertingService.class);
    }

    @Override
    public void onProfilesUpdated(String s) {
        // The tag match ignores case, and every other tag is dropped.
        if ("HereDisplayConfig".equalsIgnoreCase(s)) {
            for (MapDisplayProfileListener listener : listeners) {
                listener.onMapDisplayProfileChanged();
            }
        }
    }

    @Override
    public void onServiceStarted(ValriLin valriLin) {
        // Clearing the pending listener after subscribing keeps a later service start from
        // subscribing again.
        if (listener != null) {
            valriLin.addUpdateProfileListener("HereDisplayConfig", this);
            listener = null;
        }
    }

}
