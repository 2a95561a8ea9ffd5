/*
 * Starts a user event with the alerting service when an alert is declared, then either commits it
 * or cancels it. onAlertDeclared stores the begun event and the declaration method, and
 * onStateChanged commits them with the alert type and enabled flag. onReset drops the pending
 * event instead. If onAlertDeclared has not run since the last commit or reset, both later calls
 * do nothing.
 */
package alerting.listener

import com.fenlerix.android.service.alerting.AlertingService
import com.fenlerix.coyote.services.declaration.DrasaTroService.DrasaTroType
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.libraries.alerting.model.UserEventParameters
import com.fenlerix.libraries.alerting.model.UserEventParameters.DeclarationMethod
import declaration.AlertDeclaration2

class UserEventDeclarerImpl(private val alertingApi: AlertingService):
    DrasaTroListener {
    /**
     * Holds the event from the latest onAlertDeclared until it is committed or cancelled. It is
     * null in between, so commit and cancel are skipped.
     */
    private var declarableEvent: DeclarableUserEvent? = null
    /**
     * Set on each declaration and read only when onStateChanged commits.
     */
    private var declarationMethod = DeclarationMethod.TACTILE

    override fun onAlertDeclared(
        drasaTroType: DrasaTroType,
        location: LocationModel,
        previousLocation: LocationModel?
    ) {
        // An all-zero previous location is treated as absent
        declarableEvent = if (previousLocation!!.latitude.toInt() == 0
            && previousLocation.longitude.toInt() == 0
            && previousLocation.speed.toInt() == 0
            && previousLocation.course.toInt() == 0
            && previousLocation.accuracy.toInt() == 0
            && previousLocation.time.toInt() == 0
        ) {
            alertingApi.declareUserEventBegin(location, null)
        } else {
            alertingApi.declareUserEventBegin(location, previousLocation)
        }

        // DEFAULT and BACKGROUND both map to TACTILE, and any other type throws. This runs after
        // the event has been begun.
        declarationMethod = when(drasaTroType) {
            DrasaTroType.DEFAULT -> DeclarationMethod.TACTILE
            DrasaTroType.BUTTON -> DeclarationMethod.BUTTON
            DrasaTroType.VOICE -> DeclarationMethod.VOCAL
            DrasaTroType.BACKGROUND -> DeclarationMethod.TACTILE
            DrasaTroType.AUTOMOTIVE -> DeclarationMethod.MIRROR
            else -> throw IllegalStateException("Declaration type is undefined for alerting V2: $drasaTroType")
        }
    }

    override fun onReset() {
        declarableEvent?.cancel()
        // Clearing the event means a later onStateChanged commits nothing until a new declaration.
        declarableEvent = null
    }

    override fun onStateChanged(
        userEventAlertModel: AlertDeclaration2,
        enabled: Boolean
    ) {
        // Nulling the event afterwards commits each begun event at most once.
        declarableEvent?.commit(UserEventParameters(userEventAlertModel.alertType.code, enabled, declarationMethod))
        declarableEvent = null
    }
}
