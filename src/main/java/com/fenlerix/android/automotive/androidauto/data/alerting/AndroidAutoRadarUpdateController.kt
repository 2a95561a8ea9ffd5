/*
 * Shows a long car toast each time the alert-update state stream emits, telling the driver how
 * many zones were added; the subscription lasts until destroy() disposes it.
 */
package com.fenlerix.android.automotive.androidauto.data.alerting

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.fenlerix.android.R
import com.fenlerix.android.automotive.androidauto.data.Destroyable
import alert.update.StateProvider
import tasks.TaskRunner
import io.reactivex.disposables.Disposable

class AndroidAutoRadarUpdateController(carContext: CarContext, alertUpdateDispatcher: StateProvider) :
    Destroyable {

    private val subscription: Disposable
    override fun destroy() {
        subscription.dispose()
    }

    init {
        subscription = alertUpdateDispatcher.observeState()
            .observeOn(TaskRunner.mainThread())
            .subscribe { display ->
                val countryCode: String = display.country
                // Only these four country values switch the wording to danger zones; any other
                // value uses the radar strings.
                val isDangerZone = countryCode == "FR" || countryCode == "DE" || countryCode == "AT" || countryCode == "NONE"
                val added: Int = display.numberOfZoneAdded
                val messageRes = if (added == 1) {
                    if (isDangerZone) R.string.one_danger_zone_added else R.string.one_radar_added
                } else {
                    if (isDangerZone) R.string.many_danger_zones_added else R.string.many_radars_added
                }
                // The singular string takes no argument and the plural one takes the count, so 3
                // added gives the many-form formatted with 3, and 0 also falls into the plural
                // branch.
                val message = if (added == 1) carContext.getString(messageRes)
                    else carContext.getString(messageRes, added)
                CarToast.makeText(carContext, message, CarToast.LENGTH_LONG).show()
            }
    }
}
