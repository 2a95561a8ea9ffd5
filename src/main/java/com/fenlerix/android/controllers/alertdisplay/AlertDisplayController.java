/*
 * Tracks alerts arriving as local broadcasts and decides which one is shown, either as an
 * auto-displayed current alert or as a user-chosen one, posting a 20-second timeout on the main
 * looper when display conditions allow. alertsById, reasonsById and alertOrder are updated
 * together on add and remove, and alertOrder's positions drive next and previous navigation.
 * Service start and stop register and unregister the alert and display receivers and the
 * navigation listener, while each alert gets its own update receiver on add, dropped on remove.
 */
package com.fenlerix.android.controllers.alertdisplay;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.AlertBroadcastReceiver;
import com.fenlerix.android.app.broadcast.AlertBroadcastReceiver$IAlertChanged;
import com.fenlerix.android.app.core.ValriLinLifecycleListenerController;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.ui.broadcast.AlertDisplayBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.AlertDisplayBroadcastReceiver$IAlertDisplayChanged;
import com.fenlerix.android.ui.broadcast.UpdateAlertBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.UpdateAlertBroadcastReceiver$IAlertUpdated;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class AlertDisplayController implements AlertBroadcastReceiver$IAlertChanged,
        ValriLinLifecycleListenerController,
        AlertDisplayBroadcastReceiver$IAlertDisplayChanged,
        UpdateAlertBroadcastReceiver$IAlertUpdated,
        NavigationStateListener {
    /**
     * Keyed by alert id so each alert registers at most one update receiver, and removal can find
     * the one to unregister.
     */
    private final ConcurrentHashMap<String, UpdateAlertBroadcastReceiver> updateReceivers = new ConcurrentHashMap<>();

    /**
     * Latest model per alert id; its size is the modulus for next and previous navigation.
     */
    private final ConcurrentHashMap<String, AlertModelOld> alertsById = new ConcurrentHashMap<>();
    /**
     * AUTO for alerts added or activated automatically, USER for ones picked through
     * onAlertUserSelected; onAlertRemoved searches the AUTO entries.
     */
    private final ConcurrentHashMap<String, AlertDisplayController$DisplayReason> reasonsById = new ConcurrentHashMap<>();
    /**
     * Ids in first-arrival order with no duplicates; displayAlert and showAlert ignore any alert
     * whose id is not listed.
     */
    private final List<String> alertOrder = new ArrayList<>();

    private final ConcurrentLinkedQueue<AlertDisplayController$AlertDisplayListener> listeners = new ConcurrentLinkedQueue<>();

    /**
     * Alert shown automatically; displayAlert and showAlert each clear the other of currentAlert
     * and userAlert, so at most one of them is set.
     */
    AlertModelOld currentAlert;
    private AlertModelOld userAlert;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean navigationActive;

    /**
     * One shared instance, so removeCallbacks can drop a pending timeout before a new one is
     * posted.
     */
    private final Runnable timeoutRunnable = new AlertTimeoutRunnable(this);

    private final AlertBroadcastReceiver alertReceiver = new AlertBroadcastReceiver(this);
    private final AlertDisplayBroadcastReceiver displayReceiver = new AlertDisplayBroadcastReceiver(this);

    private boolean started;
    /**
     * Set once an alert is activated by selection or navigation; while true canDisplay is false,
     * until every alert is removed or a fresh onServiceStarted resets it.
     */
    private boolean autoDisplayed;


    @Override
    public void onServiceCreated(ValriLin service) {

    }

    @Override
    public void onServiceStarted(ValriLin service) {
        if(!started) {
            started = true;
            autoDisplayed = false;
            CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
            manager.registerReceiver(alertReceiver, AlertBroadcastReceiver.createIntentFilter());
            manager.registerReceiver(displayReceiver, AlertDisplayBroadcastReceiver.createIntentFilter());
            ICoyoteNewApplication.getInstance().getNavigationStateNotifier().addListener(this);
        }
    }

    @Override
    public void onServiceStopped(ValriLin service) {
        if(started) {

            started = false;
            CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
            manager.unregisterReceiver(alertReceiver);
            manager.unregisterReceiver(displayReceiver);
            ICoyoteNewApplication.getInstance().getNavigationStateNotifier().removeListener(this);
        }
    }

    @Override
    public void onServiceDestroyed() {
    }

    /**
     * Lower getPriority values win: with priorities 3, 1 and 2 the alert with 1 is returned. An
     * empty map gives null.
     */
    private AlertModelOld findHighestPriorityAlert(){
        AlertModelOld result = null;
        for(Map.Entry<String, AlertModelOld> entry: alertsById.entrySet()){
            AlertModelOld alert = entry.getValue();
            if(result == null || alert.getPriority() < result.getPriority()){
                result = alert;
            }
        }
        return result;
    }

    /**
     * Makes a still-tracked alert the current auto-displayed one and starts the timeout only when
     * canDisplay allows; a pending timeout is otherwise left as it is.
     */
    private void displayAlert(AlertModelOld alert){
        if(alertOrder.contains(alert.getUniqueId())) {
            currentAlert = alert;
            userAlert = null;
            // listeners are not notified of display changes
            for (AlertDisplayController$AlertDisplayListener listener : listeners) {
            }
            if(canDisplay()) {
                startTimeout();
            }
        }
    }

    /**
     * Makes a still-tracked alert the user alert, records why, and cancels any pending timeout.
     * onAlertRemoved also calls it with AUTO for its fallback alert.
     */
    final void showAlert(AlertModelOld alert, AlertDisplayController$DisplayReason reason){
        if(alertOrder.contains(alert.getUniqueId())) {
            currentAlert = null;
            userAlert = alert;
            reasonsById.put(alert.getUniqueId(), reason);
            // listeners are not notified of display changes
            for (AlertDisplayController$AlertDisplayListener listener : listeners) {
            }
            cancelTimeout();
        }
    }

    private void notifyAlertRemoved(AlertModelOld alert){
        for (AlertDisplayController$AlertDisplayListener listener : listeners ){
            listener.onAlertRemoved(alert);
        }
    }

    /**
     * Adding an id already known replaces its model and resets its reason to AUTO but keeps its
     * position in alertOrder.
     */
    @Override
    public final void onAlertAdded(AlertModelOld alert) {
        String alertId = alert.getUniqueId();
        alertsById.put(alertId, alert);
        reasonsById.put(alertId, AlertDisplayController$DisplayReason.AUTO);
        if(!alertOrder.contains(alertId)) {
            alertOrder.add(alertId);
        }
        for (AlertDisplayController$AlertDisplayListener listener : listeners) {
            listener.onAlertAdded(alert);
        }
        // The <= lets a newer equal-priority alert take over: with a current priority of 2, a new
        // alert at 2 is displayed while one at 3 is only listed. With a user alert shown,
        // currentAlert is null, so any new alert is displayed.
        if (currentAlert == null || alert.getPriority() <= currentAlert.getPriority()) {
            AlertDisplayController$DisplayType displayType = (currentAlert != null)
                    ? AlertDisplayController$DisplayType.NEXT
                    : AlertDisplayController$DisplayType.NORMAL;
            displayAlert(alert);
        }
        // Registered once per id, with a filter built from this alert.
        if(!updateReceivers.containsKey(alertId)) {
            UpdateAlertBroadcastReceiver updateReceiver = new UpdateAlertBroadcastReceiver(this);
            CustomLocalBroadcastManager.getInstance().registerReceiver(updateReceiver, UpdateAlertBroadcastReceiver.createIntentFilter(alert));
            updateReceivers.put(alertId, updateReceiver);
        }
    }

    /**
     * Keeps currentAlert pointing at the newest model for the same id; an unknown id is stored in
     * alertsById without entries in alertOrder or reasonsById.
     */
    @Override
    public final void onAlertChanged(AlertModelOld alert) {
        String alertId = alert.getUniqueId();
        if(currentAlert != null && alertId.equals(currentAlert.getUniqueId())){
            currentAlert = alert;
        }
        alertsById.put(alertId, alert);
    }

    @Override
    public final void onAlertRemoved(AlertModelOld alert) {
        String alertId = alert.getUniqueId();
        AlertModelOld foundAlert;
        AlertModelOld closedAlert = null;
        AlertModelOld visibleAlert = null;
        alertsById.remove(alertId);
        reasonsById.remove(alertId);
        alertOrder.remove(alertId);
        // The best remaining AUTO alert is preferred, even over a higher-priority USER one.
        // Example: removing current B leaves C (priority 3, AUTO) and A (priority 1, USER), so C
        // is chosen; if only A remained, findHighestPriorityAlert would pick it.
        if(currentAlert != null && currentAlert.getUniqueId().equals(alertId)) {
            currentAlert = null;

            // look for the highest priority auto-displayed alert to show again
            if(!reasonsById.isEmpty()){
                for(Map.Entry<String, AlertDisplayController$DisplayReason> entry: reasonsById.entrySet()){
                    if(entry.getValue() == AlertDisplayController$DisplayReason.AUTO) {
                        foundAlert = alertsById.get(entry.getKey());
                        if(foundAlert != null){
                            if(closedAlert == null || foundAlert.getPriority() < closedAlert.getPriority()){
                                closedAlert = foundAlert;
                            }
                        }
                    }
                }
            }

            if(closedAlert == null) {
                visibleAlert = findHighestPriorityAlert();
            }
        }
        // A removed user alert is replaced by the highest-priority alert left.
        if(userAlert != null && userAlert.getUniqueId().equals(alertId)){
            userAlert = null;
            visibleAlert = findHighestPriorityAlert();
        }

        new StringBuilder().append("remove alert, will show closed alert = ").append((closedAlert == null ? "false" : "true"));

        boolean showClosedAlert = closedAlert != null;
        boolean showVisibleAlert = visibleAlert != null;
        AlertDisplayController$DisplayType type = (showClosedAlert)
                ? AlertDisplayController$DisplayType.NEXT
                : AlertDisplayController$DisplayType.NORMAL;

        notifyAlertRemoved(alert);

        // visibleAlert goes through showAlert, becoming userAlert with reason AUTO and no timeout,
        // whereas closedAlert goes through displayAlert and becomes currentAlert.
        if (showVisibleAlert) {
            showAlert(visibleAlert, AlertDisplayController$DisplayReason.AUTO);
        } else if (showClosedAlert) {
            displayAlert(closedAlert);
        }
        // Clearing autoDisplayed once no alerts remain lets canDisplay pass again.
        if(alertsById.isEmpty()){
            autoDisplayed = false;
        }
        if(updateReceivers.containsKey(alertId)){
            UpdateAlertBroadcastReceiver updateReceiver = updateReceivers.get(alertId);
            CustomLocalBroadcastManager.getInstance().unregisterReceiver(updateReceiver);
            updateReceivers.remove(alertId);
        }
    }

    /**
     * Selecting an alert activates it as the current auto-displayed one; selecting the current
     * alert again changes nothing.
     */
    @Override
    public final void onAlertSelected(AlertModelOld alert) {
        AlertDisplayController$DisplayType displayType = AlertDisplayController$DisplayType.NORMAL;
        if(currentAlert != null) {
            int currentIndex = alertOrder.indexOf(currentAlert.getUniqueId());
            int nextIndex = alertOrder.indexOf(alert.getUniqueId());
            if(currentIndex >= 0 && nextIndex >= 0) {
                displayType = (nextIndex > currentIndex)
                        ? AlertDisplayController$DisplayType.NEXT
                        : AlertDisplayController$DisplayType.PREVIOUS;
            }
        }
        activateAlert(alert);
    }

    /**
     * autoDisplayed is set after displayAlert, so the first activation can still start a timeout,
     * while later ones find canDisplay false.
     */
    private void activateAlert(AlertModelOld alert) {
        if(currentAlert == null || !currentAlert.getUniqueId().equals(alert.getUniqueId())) {
            reasonsById.put(alert.getUniqueId(), AlertDisplayController$DisplayReason.AUTO);
            displayAlert(alert);
            autoDisplayed = true;
        }
    }

    @Override
    public final void onAlertUserSelected(AlertModelOld alert) {
        showAlert(alert, AlertDisplayController$DisplayReason.USER);
    }

    /**
     * Skipped for an alert already closed by timeout; old callbacks are removed first so only one
     * 20 000 ms timeout is pending.
     */
    private void startTimeout() {
			if (handler != null) {
            if ((currentAlert != null) && !currentAlert.isAllReadyClosedByTimeOut()) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 20 * 1000);
            }
        }
    }

    private void cancelTimeout() {
			if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    /**
     * All three must hold: no activation by selection or navigation yet, navigation active, and
     * timeouts not suspended by the display state manager.
     */
    private boolean canDisplay(){
        return !autoDisplayed && navigationActive && !ICoyoteNewApplication.getInstance().getDisplayStateManager().isTimeoutSuspended();
    }

    @Override
    public final void onNavigationStateChanged(NavigationState currentState) {
        boolean currentActive = currentState.isNavigationActive();
        // Acts only on a real change; with a current alert, the timeout is restarted or cancelled
        // to match the new state.
        if(navigationActive != currentActive){
            navigationActive = currentActive;
            if(currentAlert != null){
                if(canDisplay()) {
                    startTimeout();
                } else {
                    cancelTimeout();
                }
            }
        }
    }

    @Override
    public final void showNextAlert() {
        AlertModelOld nextAlert;
        int alertCount = alertsById.size();
        // Needs at least two alerts. Example with 3: current at index 2 gives (2 + 1) % 3 = 0,
        // wrapping to the first; with no current alert the first in order is chosen.
        if(alertCount > 1) {
            if(currentAlert == null) {
                nextAlert = alertsById.get(alertOrder.get(0));
            } else {
                int currentIndex = alertOrder.indexOf(currentAlert.getUniqueId());
                int newIndex = (currentIndex + 1) % alertCount;
                nextAlert = alertsById.get(alertOrder.get(newIndex));
            }
            activateAlert(nextAlert);
        }
    }

    @Override
    public final void showPreviousAlert() {
        AlertModelOld nextAlert;
        int alertCount = alertsById.size();
        if(alertCount > 1) {
            if (currentAlert == null) {
                nextAlert = alertsById.get(alertOrder.get(0));
            } else {
                int currentIndex = alertOrder.indexOf(currentAlert.getUniqueId());
                // Adding alertCount keeps the value non-negative: current at index 0 of 3 gives (0
                // + 3 - 1) % 3 = 2, the last alert.
                int newIndex = ((currentIndex + alertCount - 1) % alertCount);
                nextAlert = alertsById.get(alertOrder.get(newIndex));
            }
            activateAlert(nextAlert);
        }
    
	}
}
