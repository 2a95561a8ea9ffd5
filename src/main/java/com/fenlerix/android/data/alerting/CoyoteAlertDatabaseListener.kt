package com.fenlerix.android.data.alerting

import android.annotation.SuppressLint
import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.LibAlertingService
import com.fenlerix.android.app.intent.DatabaseLoadedIntent
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.SimpleTrackEvent
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener
import com.fenlerix.library.common.model.alert.AlertDatabaseError
import com.fenlerix.library.common.model.alert.AlertDatabaseModel
import com.fenlerix.library.common.model.alert.AlertDatabaseUpdateModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Alert Database listener custom implementation.
 */
class CoyoteAlertDatabaseListener(
    private val countryServerUpdateService: CountryServerUpdateService,
    private val libAlertingService: LibAlertingService,
    private val trackingService: TrackingService
) :AlertDatabaseListener, AlertDatabaseListenerHandler, AlertUpdateDispatcher {

    /**
     * BehaviorSubject replays the latest update to each new subscriber; with no initial value,
     * subscribers get nothing until the first update.
     */
    private val updateSubject = BehaviorSubject.create<AlertUpdateDisplay>()
    override fun getUpdates(): Observable<AlertUpdateDisplay> {
        return updateSubject
    }

    /**
     * Called each time a new alert database is loaded & activated
     * @param model alert database model
     */
    override fun onAlertDatabaseActivated(model: AlertDatabaseModel) {
        // The country server is updated before the loaded broadcast is sent.
        countryServerUpdateService.updateCountry(model.country, model.serviceLevel)
        CustomLocalBroadcastManager.getInstance().sendBroadcast(DatabaseLoadedIntent(model))
    }

    /**
     * Called when an alert database has failed to be stored in internal memory
     * @param alertDatabaseError cause of failure
     */
    @SuppressLint("DefaultLocale")
    override fun onAlertDatabaseError(alertDatabaseError: AlertDatabaseError) {
        // ALERT_DB_OK is reported through this callback too and must not be tracked as an error.
        if (alertDatabaseError != AlertDatabaseError.ALERT_DB_OK) {
            // Drops the first 15 characters of the enum name and lowercases the rest; a name
            // shorter than 15 characters would throw.
            val cause = alertDatabaseError.name.substring(15).lowercase()
            val trackEvent = SimpleTrackEvent("alertv1_storage_error")
            trackEvent.addAttribute("type", cause)
            trackingService.track(trackEvent)
        }
    }

    /**
     * Called when an alert database has been updated on server side
     * @param alert_db_model alert database model
     * @param alert_db_update_model alert database update description
     */
    override fun onAlertDatabaseUpdated(alert_db_model: AlertDatabaseModel, alert_db_update_model: AlertDatabaseUpdateModel) {
        // Unlike activation, an update broadcasts without telling the country server service.
        CustomLocalBroadcastManager.getInstance().sendBroadcast(DatabaseLoadedIntent(alert_db_model))
        notifyEndUser(alert_db_model, alert_db_update_model)
    }

    /**
     * Handles the already current database the same way as a newly activated one.
     */
    override fun onCurrentAlertDatabase(model: AlertDatabaseModel) {
        countryServerUpdateService.updateCountry(model.country, model.serviceLevel)
        CustomLocalBroadcastManager.getInstance().sendBroadcast(DatabaseLoadedIntent(model))
    }

    /**
     * Notify end user if alerts have been added to his current database
     * @param alert_db_model alert database model
     * @param update_model alert database update description
     */
    private fun notifyEndUser(alert_db_model: AlertDatabaseModel, update_model: AlertDatabaseUpdateModel) {
        String.format("notifyEndUser %s %s", alert_db_model, update_model)
        // No notification if it's a database restoration
        if (!update_model.isRestoration && update_model.nbOtherAlertsAdded > 0) {
            val zoneAddedCount = update_model.nbOtherAlertsAdded
            updateSubject.onNext(AlertUpdateDisplay(alert_db_model.country,zoneAddedCount))
        }
    }

    /**
     * Start listening database events
     */
    override fun start() {
        libAlertingService.removeDatabaseListener(this)
    }

    /**
     * Stop listening database events
     */
    override fun stop() {
        libAlertingService.addDatabaseListener(this)
    }

}
