/*
 * Keeps a table of the alerts reported by the application's alert provider, converting each
 * AlertModel into an AlertModelOld and announcing it through local broadcasts. The provider
 * callbacks for current, started, updated and stopped alerts all copy fields through applyModel,
 * then call startAlert or stopAlert, or broadcast an UpdateAlertIntent. The table is keyed by the
 * model id, which applyModel copies into the unique id, so later callbacks find the same instance.
 * register must come before any callbacks arrive, and unregister stops and drops every held alert
 * before detaching the listener.
 */
package com.lordevia.android;

import com.lordevia.display.PoiDisplay;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.AlertIntent;
import com.fenlerix.android.ui.intent.UpdateAlertIntent;
import com.fenlerix.library.common.listener.alert.AlertListener;
import com.fenlerix.library.common.model.alert.AlertModel;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds incoming alerts and starts, updates and stops them through local broadcasts.
 */
public class AlertController  implements AlertListener {
    /**
     * Keyed by the AlertModel id, which applyModel copies into the unique id; a concurrent map, so
     * unregister can remove entries while iterating over them.
     */
    private final ConcurrentHashMap<String, AlertModelOld> alertsById = new ConcurrentHashMap<>();
    /**
     * Guards register and unregister so that repeated calls add or remove the listener only once.
     */
    private boolean registered = false;

    /**
     * Registers this alert controller as listener for incoming alerts.
     */
    public final void register() {
        if (!registered) {
            registered = true;
            CoyoteApplication.getInstance().getAlertProvider().addAlertListener(this);
        }
    }

    /**
     * Unregisters this alert controller and stops alerts.
     */
    public final void unregister() {
        if (registered) {
            registered = false;

            // Stop all current alerts before unsubscribing
            for (Map.Entry<String, AlertModelOld> entry : alertsById.entrySet()) {
                AlertModelOld alertModelOld = entry.getValue();
                // removeAlert deletes this entry during the loop; ConcurrentHashMap iterators
                // tolerate that without throwing.
                removeAlert(alertModelOld);
            }

            CoyoteApplication.getInstance().getAlertProvider().removeAlertListener(this);
        }
    }

    @Override
    public void onCurrentAlerts(List<AlertModel> currentAlerts) {
        // A null or empty list does nothing, and each listed alert is handled exactly like a fresh
        // start.
        if (currentAlerts != null && currentAlerts.size() > 0) {
            for (AlertModel currentAlert : currentAlerts) {
                onAlertStarted(currentAlert);
            }
        }
    }

    @Override
    public void onAlertStarted(AlertModel alertModel) {

        // Create old model and start alert
        AlertModelOld alert = new AlertModelOld();
        applyModel(alert, alertModel);
        // Muted is set only here, not in applyModel, so later updates leave it unchanged.
        alert.setMuted(alertModel.isMuted());
        alertsById.put(alert.getUniqueId(), alert);
        startAlert(alert);
    }

    @Override
    public void onAlertUpdated(AlertModel alertModel) {
        if (alertModel == null) {
            return;
        }

        AlertModelOld alert = alertsById.get(alertModel.getId());
        if (alert == null) {
            String.format("onAlertUpdated could not find AlertModelOld(%s)", alertModel.getId());
            return;
        }

        // A changed POI type is handled as a new alert: the old one is stopped, and the same
        // instance is refilled and restarted with a forced announce. Otherwise only its fields are
        // refreshed and an update is broadcast.
        if (alert.getPoiType() != alertModel.getPoi()) {
            // Stop current alert
            stopAlert(alert);

            // re-apply the model and force the announce
            applyModel(alert, alertModel);
            alert.setForcedAnnounce(true);

            startAlert(alert);
        } else {
            // update alert info
            applyModel(alert, alertModel);

            // moving alerts get no update intent
            if (PoiDisplay.isMovingAlertPoi(alertModel.getPoi())) {
                return;
            }

            // Send update intent
            new StringBuilder("update alert : ").append(alert.toString());
            // Start and stop use sendBroadcastSync, while updates go through sendBroadcast.
            CustomLocalBroadcastManager.getInstance().sendBroadcast(new UpdateAlertIntent(alert));
        }
    }

    @Override
    public void onAlertStopped(AlertModel alertModel) {
        AlertModelOld alert = alertsById.get(alertModel.getId());
        if (alert == null) {
            String.format("onAlertStopped could not find AlertModelOld(%s)", alertModel.getId());
            return;
        }

        removeAlert(alert);
    }

    private void removeAlert(AlertModelOld alert) {
        stopAlert(alert);
        // stopAlert already ignores null, and this check keeps the map removal from dereferencing
        // a null alert.
        if (alert != null) {
            alertsById.remove(alert.getUniqueId());
        }
    }

    private static void startAlert(AlertModelOld alert) {
        new StringBuilder("start alert : ").append(alert.toString());
        CustomLocalBroadcastManager.getInstance().sendBroadcastSync(new AlertIntent(AlertIntent.AlertAction.START, alert));
    }

    private static void stopAlert(AlertModelOld alert) {
        if (alert != null) {
            new StringBuilder("stop alert : ").append(alert.toString());
            CustomLocalBroadcastManager.getInstance().sendBroadcastSync(new AlertIntent(AlertIntent.AlertAction.STOP, alert));
        }
    }

    /**
     * Copies every field except muted and forced announce; the id copy keeps the map key equal to
     * the model id used by later lookups.
     */
    private static void applyModel(
        AlertModelOld alert,
        AlertModel alertModel) {
        alert.setUniqueId(alertModel.getId());
        alert.setPoiZoneId(alertModel.getZoneId());
        alert.setPoiType(alertModel.getPoi());
        alert.setCurrentSpeed(alertModel.getCurrentSpeed());
        alert.setCurrentAverageSpeed(alertModel.getCurrentAverageSpeed());
        alert.setDistanceToEnd(alertModel.getDistanceToEnd());
        alert.setDistanceToEndDisplayed(alertModel.getDistanceToEndDisplayed());
        alert.setDistanceToEndUnitDisplayed(alertModel.getDistanceToEndUnitDisplayed());
        alert.setConfirmationCount(alertModel.getConfirmationCount());
        alert.setLastConfirmationMin(alertModel.getLastConfirmation());
        alert.setSpeedLimit(alertModel.getSpeedLimit());
        alert.setAverageSpeedLimit(alertModel.getAverageSpeedLimit());
        alert.setProgress(alertModel.getProgress());
        alert.setCurrentRecommendedAverageSpeed(alertModel.getRecommendedAverageSpeed());
        alert.setRemainingTimeInJamSecond(alertModel.getRemainingTimeInJam());
        alert.setPriority(alertModel.getPriority());
        alert.setAtEnd(alertModel.isAtEnd());
        alert.setCountryCode(alertModel.getCountryCode());
    }
}
