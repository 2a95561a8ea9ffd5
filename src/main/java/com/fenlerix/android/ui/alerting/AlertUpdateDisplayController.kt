/*
 * Shows an informational dialog each time the alert-update state emits. The subscription made at
 * construction delivers each update on the main thread. There, onAlertsUpdated picks singular or
 * plural text and danger-zone or radar wording by country, builds a dialog and enqueues it on the
 * request dispatcher. The context and services are passed along as arguments rather than stored as
 * fields.
 */
package com.fenlerix.android.ui.alerting

import android.content.Context
import com.fenlerix.androidCommons.services.dialog.DialogType
import alert.update.AlertUpdateDisplay
import alert.update.StateProvider
import app.activityrequest.RequestDispatcher
import app.measure.Duration2
import app.resources4.StringResources
import dialog.DialogHost
import tasks.TaskRunner
import com.fenlerix.controller.Controller
import java.util.Locale

class AlertUpdateDisplayController(context: Context, alertUpdateDispatcher: StateProvider, dialogService: DialogHost, asyncActivityOperationService: RequestDispatcher): Controller {

    init {
         alertUpdateDispatcher.observeState()
                .observeOn(TaskRunner.mainThread())
                .subscribe { onAlertsUpdated(context, dialogService, asyncActivityOperationService, it) }
    }

    // in these countries added alerts are announced as danger zones instead of radars
    private fun isDangerZoneCountry(country: String?) =
        "FR" == country || "DE" == country || "AT" == country || "NONE" == country

    private fun onAlertsUpdated(context: Context, dialogService: DialogHost, asyncActivityOperationService: RequestDispatcher, alertUpdate: AlertUpdateDisplay){
        var content: String

        val isWide = isDangerZoneCountry(alertUpdate.country)
        // A count of exactly 1 uses the singular string. Any other count, including 0, uses the
        // plural string with the count as its format argument; for example, 3 with country "FR"
        // gives the danger-zone plural text.
        content = if (alertUpdate.numberOfZoneAdded==1) {
            context.getString(if (isWide) StringResources.one_danger_zone_added else StringResources.one_radar_added)
        } else {
            context.getString(if (isWide) StringResources.many_danger_zones_added else StringResources.many_radars_added, alertUpdate.numberOfZoneAdded)
        }

        // Locale.ROOT makes the uppercasing independent of the device locale.
        val title = context.getString(StringResources.content_update_udpating).uppercase(Locale.ROOT)

        val builder = dialogService.getDialogBuilder()

        // The uppercased title goes in the title and the count text in the message. The
        // dialog is silent and lasts five seconds.
        builder.apply {
            setTitleText(title)
            setSilent();
            setMessage(content);
            setDuration(Duration2.ofSeconds(5));
            setType(DialogType.INFORMATION);
            setPositiveButtonText("validate_button");
        }
        asyncActivityOperationService.enqueueDialog(builder.create())
    }
}
