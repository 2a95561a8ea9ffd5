package com.fenlerix.android.jump.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.LibAlertingService;
import com.fenlerix.coyote.services.valrilin.AlertMapDisplayProfileDispatcher;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.utils.CoyoteFuture;
import com.fenlerix.utils.collections.ListenerList;

/**
 * AlertMapDisplayProfileDispatcher implementation :
 * AlertMapDisplayConfig update event is trigged throw ValriLin profile mechanism.
 */
public class DefaultAlertMapDisplayProfileDispatcher implements AlertMapDisplayProfileDispatcher<AlertMapDisplayProfile>, CoyoteFuture.CoyoteFutureListener, UpdateProfileConfigListener {

    private ListenerList<AlertMapDisplayProfileUpdaterListener> updaterListeners = new ListenerList<AlertMapDisplayProfileUpdaterListener>();

    private final LibAlertingService alertingService;
    private ValriLin valriLin;

    public DefaultAlertMapDisplayProfileDispatcher(CoyoteApplication coyoteApplication) {
        // valriLin stays null until the engine is handed to onValueReady.
        coyoteApplication.addServiceBindingListener(this::onValueReady);
        // The repository must be a MutableServiceRepository, or this cast throws
        // ClassCastException.
        alertingService = ((MutableServiceRepository) coyoteApplication.getServiceRepository()).get(LibAlertingService.class);
    }

    @Override
    public void onValueReady(Object result) {
        // result must be the ValriLin; any other type throws ClassCastException here.
        valriLin = (ValriLin) result;
    }

    /**
     * Notify updaterListener when the AlertMapDisplayConfig profile is updated.
     * @param configSubType type of the configuration updated
     */
    @Override
    public void onProfilesUpdated(String configSubType) {
        // Match is case-insensitive and other sub-types are ignored; listeners get only the
        // signal, not the new profile.
        if ("AlertMapDisplayConfig".equalsIgnoreCase(configSubType)) {
            for (AlertMapDisplayProfileUpdaterListener updaterListener : updaterListeners) {
                updaterListener.onProfileUpdated();
            }
        }
    }
}
