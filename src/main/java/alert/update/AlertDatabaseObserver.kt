/*
 * Relays alerting-database events from the library to the rest of the app once start registers
 * this object as a database listener. Each activated or updated database is broadcast locally as a
 * loaded-database intent, and activation also passes its country and service level to the country
 * update service. Storage errors are sent to tracking. Qualifying updates go onto a behavior
 * subject that observeState exposes, so a new subscriber first receives the latest one; stop
 * unregisters the listener.
 */
package alert.update

import android.annotation.SuppressLint

import app.core.AlertingApi

import com.fenlerix.android.app.CustomLocalBroadcastManager
import com.fenlerix.android.app.intent.DatabaseLoadedIntent
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener
import com.fenlerix.library.common.model.alert.AlertDatabaseError
import com.fenlerix.library.common.model.alert.AlertDatabaseModel
import com.fenlerix.library.common.model.alert.AlertDatabaseUpdateModel

import java.util.Locale

import analytics.GenericEvent
import log.LogDelegate
import tracking.TrackingService

class AlertDatabaseObserver(private val countryServerUpdateService: CountryServerUpdateService, private val libAlertingService: AlertingApi, private val trackingService: TrackingService) : AlertDatabaseListener, ServiceLifecycle, StateProvider {

    private val updates: io.reactivex.subjects.BehaviorSubject<AlertUpdateDisplay> = io.reactivex.subjects.BehaviorSubject.create()

    override fun onCurrentAlertDatabase(model: AlertDatabaseModel) {
        // The current database is handled exactly like a newly activated one, so the country
        // service and broadcast receivers get the same data either way.
        this.onAlertDatabaseActivated(model)
    }

    override fun onAlertDatabaseActivated(model: AlertDatabaseModel) {
        countryServerUpdateService.updateCountry(model.country, model.serviceLevel)
        CustomLocalBroadcastManager.getInstance().sendBroadcast(DatabaseLoadedIntent(model))
    }

    @SuppressLint("DefaultLocale")
    override fun onAlertDatabaseError(alertDatabaseError: AlertDatabaseError) {
        // The OK value also arrives here and is ignored, so only real errors are tracked.
        if (alertDatabaseError != AlertDatabaseError.ALERT_DB_OK) {
            val alert_error = alertDatabaseError.name
            // drops the common 15-character prefix of the error name
            val trim_alert_error = alert_error.substring(15).lowercase(Locale.ROOT)
            trackingService.track(GenericEvent("alertv1_storage_error").apply { addAttribute("type", trim_alert_error) })
        }
    }

    override fun onAlertDatabaseUpdated(alert_db_model: AlertDatabaseModel, alert_db_update_model: AlertDatabaseUpdateModel) {
        CustomLocalBroadcastManager.getInstance().sendBroadcast(DatabaseLoadedIntent(alert_db_model))
        LogDelegate.warn(String.format("notifyEndUser %s %s", alert_db_model, alert_db_update_model))
        // Restorations and updates that add no other alerts are not emitted; for example, a
        // non-restoration update with nbOtherAlertsAdded of 3 emits AlertUpdateDisplay(country,
        // 3).
        if(!alert_db_update_model.isRestoration() && alert_db_update_model.nbOtherAlertsAdded > 0) {
            updates.onNext(AlertUpdateDisplay(alert_db_model.country, alert_db_update_model.nbOtherAlertsAdded))
        }
    }

    override fun observeState(): io.reactivex.Observable<AlertUpdateDisplay> {
        return updates
    }

    /******************************************************************
     * ServiceLifecycle implementation
     *****************************************************************/

    override fun start() {
        libAlertingService.addDatabaseListener(this)
    }

    override fun stop() {
        libAlertingService.removeDatabaseListener(this)
    }

}
