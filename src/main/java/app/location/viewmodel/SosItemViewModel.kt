/*
 * Binds one SOS call entry to a list item: it exposes the entry's type and label resource, and on
 * click it notifies the listener before sending a button-click tracking event named after the
 * entry type.
 */
package app.location.viewmodel

import analytics.ButtonClickEvent
import androidx.databinding.BaseObservable
import com.fenlerix.android.mobile.sos.SOSCallEntry
import tracking.TrackingService

class SosItemViewModel(private val sosItemViewModelListener: SosItemViewModelListener, private val entry: SOSCallEntry, private val trackingService: TrackingService)
    : BaseObservable() {

    interface SosItemViewModelListener {
        fun onCallSelected(entry: SOSCallEntry)
    }

    val entryType: SOSCallEntry.SosCallEntryType
        get() = entry.sosCallEntryType

    /**
     * Returns the entry's label resource id, not a position.
     */
    val callIndex : Int
        get() = entry.labelRes

    fun onCallClicked() {
        sosItemViewModelListener.onCallSelected(entry)
        // Types without a branch fall to the empty else: the listener has still been called but
        // nothing is tracked.
        when (entry.sosCallEntryType) {
            SOSCallEntry.SosCallEntryType.POLICE -> trackCall("police_call")
            SOSCallEntry.SosCallEntryType.EMERGENCY -> trackCall("emergency_call")
            SOSCallEntry.SosCallEntryType.CARGLASS -> trackCall("broken_glass_call")
            SOSCallEntry.SosCallEntryType.THEFT -> trackCall("report_theft_call")
            SOSCallEntry.SosCallEntryType.ASSISTANCE -> trackCall("assistance_EFF_call")
            else -> {
                // Do nothing.
            }
        }
    }

    private fun trackCall(callName: String) {
        // A button click on the sos page, from the mobile app.
        trackingService.track(ButtonClickEvent(callName, "sos", "sos").withOrigin("origin", "mobile"))
    }
}
