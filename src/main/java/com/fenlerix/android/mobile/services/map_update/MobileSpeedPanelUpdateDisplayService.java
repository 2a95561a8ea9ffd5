/*
 * Shows and hides a speed panel update indicator from offline map update checks, and opens a
 * dialog that links to the maps update details. checkForUpdates asks the offline maps service for
 * a fresh operator on each call, and one reused inner UpdateCheckListener receives every result. A
 * negative result clears the shared updateAvailable flag and pushes it to each registered
 * listener. A positive result does not set the flag here; the decision is handed to the automatic
 * update condition. Listeners receive the current flag as soon as they register.
 */
package com.fenlerix.android.mobile.services.map_update;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.controllers.offlineMaps.OfflineMapsUpdateAvailableAutomaticUpdateCondition;
import com.fenlerix.android.service.update.SpeedPanelUpdateDisplayService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListenerAdapter;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsService;
import com.fenlerix.utils.collections.ListenerList;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mobile implementation of SpeedPanelUpdateDisplayService, notify if maps updates are available
 * with offline maps feature.
 */
public class MobileSpeedPanelUpdateDisplayService implements SpeedPanelUpdateDisplayService {
    static Logger LOG = LoggerFactory.getLogger("MobileSpeedPanelUpdateDisplayService");

    private ListenerList<SpeedPanelUpdateDisplayServiceListener> listeners = new ListenerList<>();

    /**
     * Starts false, so a listener that registers before any check completes is told to hide the
     * indicator.
     */
    boolean updateAvailable = false;

    private ActivityHelper activityHelper;
    private DialogService dialogService;
    private OfflineMapsService offlineMapsService;
    private AsyncActivityOperationService asyncActivityOperationService;

    private UpdateCheckListener updateCheckListener;
    private OfflineMapsUpdateAvailableAutomaticUpdateCondition automaticUpdateCondition;


    public MobileSpeedPanelUpdateDisplayService(ActivityHelper activityHelper, AsyncActivityOperationService asyncActivityOperationService, DialogService dialogService, OfflineMapsService offlineMapsService, OfflineMapsUpdateAvailableAutomaticUpdateCondition automaticUpdateCondition) {
        this.activityHelper = activityHelper;
        this.dialogService = dialogService;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.offlineMapsService = offlineMapsService;
        this.automaticUpdateCondition = automaticUpdateCondition;
    }

    /**
     * Reads the flag from the given service, which the inner listener supplies as its enclosing
     * instance, and sends it to each registered listener.
     */
    static void notifyListeners(MobileSpeedPanelUpdateDisplayService service) {
        Iterator<SpeedPanelUpdateDisplayServiceListener> iterator = service.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onVisibilityChanged(service.updateAvailable);
        }
    }

    @Override
    public void showUpdateAvailableDialog() {
        AsyncActivityOperationService asyncOperationService = asyncActivityOperationService;
        DialogBuilder builder = dialogService.createBuilder();
        builder.setTitle(R.string.speedlimit_update_available_dialog_title);
        // The negative button's action opens the maps update details through the activity helper.
        builder.setNegativeButton(R.string.speedlimit_update_available_dialog_details_button,
                (DialogModel dialogModel) -> activityHelper.openMapsUpdateDetails());
        builder.setNegativeButtonTextRes(R.string.speedlimit_update_available_dialog_close_button);


        builder.clearTimeout();

        asyncOperationService.showDialog(builder.create());
    }

    @Override
    public void checkForUpdates() {
        LOG.debug("Start checking for updates");
        // The listener is created once and reused, so repeated checks all report to the same
        // instance, while each call still creates a new operator.
        if (updateCheckListener == null) {
            updateCheckListener = new UpdateCheckListener();
        }
        offlineMapsService.createOperator(updateCheckListener).checkForUpdates();
    }

    @Override
    public void removeListener(SpeedPanelUpdateDisplayServiceListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(SpeedPanelUpdateDisplayServiceListener listener) {
        listeners.add(listener);
        // Sends the current flag at once, so a new listener does not wait for the next check
        // result.
        listener.onVisibilityChanged(updateAvailable);
    }

    class UpdateCheckListener extends OfflineMapsOperatorListenerAdapter {

        @Override
        public void onCheckForUpdatesResult(boolean updateAvailable, String currentVersion, String latestVersion) {
            LOG.debug("Update result received, update available = " + updateAvailable);
            if(updateAvailable) {
                // The flag is left unchanged here; the availability request receives a new
                // UpdateAvailabilityListener built around this listener.
                automaticUpdateCondition.requestUpdateAvailability(new UpdateAvailabilityListener(this));
            } else {
                // Qualified with the outer class because the callback parameter of the same name
                // shadows the field.
                MobileSpeedPanelUpdateDisplayService.this.updateAvailable = false;
                notifyListeners(MobileSpeedPanelUpdateDisplayService.this);
            }

        }
    }
}
