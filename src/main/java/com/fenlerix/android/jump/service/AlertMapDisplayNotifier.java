package com.fenlerix.android.jump.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.utils.collections.ListenerList;

import java.util.Iterator;

import asset.copy.ScoutSourceProvider;
import callbacks.Callback;

/**
 * Tells registered change listeners when the alert map display profile is updated.
 */
public final class AlertMapDisplayNotifier implements Callback<AlertMapDisplayProfile>,
        ScoutSourceProvider.ServiceBindingListener, UpdateProfileConfigListener {
    private ListenerList<Callback.Listener> listeners;
    private ValriLin valriLin;

    public AlertMapDisplayNotifier(CoyoteApplication coyoteApplication) {
        this.listeners = new ListenerList<>();
        coyoteApplication.n(this);
    }

    @Override
    public final void setService(Object object) {
        // The bound object must be a ValriLin, or the cast throws ClassCastException.
        valriLin = (ValriLin)object;
    }

    @Override
    public final void onProfilesUpdated(String name) {
        // Only this profile name notifies listeners, matched ignoring case. Any other name is
        // ignored.
        if ("AlertMapDisplayConfig".equalsIgnoreCase(name)) {
            Iterator<Callback.Listener> iter = listeners.iterator();
            while (iter.hasNext()) {
                iter.next().onChanged();
            }
        }
    }
}
