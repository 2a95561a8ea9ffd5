/*
 * Passes alert map display profile updates on to registered listeners. The constructor subscribes
 * to the application's service binding, and onServiceBound keeps the service it is given. An
 * update whose name is AlertMapDisplayConfig calls onCallback on each listener in the list.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.utils.collections.ListenerList;

import java.util.Iterator;

import asset.copy.ScoutSourceProvider;
import callbacks.Callback;

public final class AlertMapDisplayNotifier implements Callback<AlertMapDisplayProfile>,
        ScoutSourceProvider.ServiceBindingListener<ValriLin>, UpdateProfileConfigListener {
    /**
     * Created empty by the constructor. Every entry is notified on each matching update.
     */
    private ListenerList<Callback.Listener> listeners;
    private ValriLin valriLin;

    public AlertMapDisplayNotifier(CoyoteApplication coyoteApplication) {
        this.listeners = new ListenerList<>();
        coyoteApplication.addServiceBindingListener(this);
    }

    @Override
    public final void onServiceBound(ValriLin service) {
        valriLin = service;
    }

    @Override
    public final void onProfilesUpdated(String name) {
        // The name is compared ignoring case, so alertmapdisplayconfig also triggers listeners.
        // Any other config name is ignored.
        if ("AlertMapDisplayConfig".equalsIgnoreCase(name)) {
            Iterator<Callback.Listener> iter = listeners.iterator();
            while (iter.hasNext()) {
                iter.next().onCallback();
            }
        }
    }
}
