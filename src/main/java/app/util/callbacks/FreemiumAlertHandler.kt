package app.util.callbacks

import android.app.Activity
import android.content.res.Resources
import analytics.OfferOpenEvent
import app.activityrequest.RequestDispatcher
import app.preferences2.SharedPreferencesStore
import app.time.TimeUtils
import alerting.AlertingService
import asset.copy.Command
import com.fenlerix.android.R
import com.fenlerix.android.mobile.services.activities.ActivityLauncher
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.declaration.DrasaTroService
import declaration.AlertDeclaration
import dialog.DialogHost
import tracking.TrackingService
import freemium.FreemiumService

/**
 * Builds subscription dialogs and queues them through the request dispatcher rather than showing
 * them directly.
 */
class FreemiumAlertHandler(drasaTroService: DrasaTroService,
                           freemiumService: FreemiumService,
                           dialogService: DialogHost,
                           asyncActivityOperationService: RequestDispatcher,
                           activityHelper: ActivityLauncher,
                           preferences: SharedPreferencesStore,
                           resources: Resources,
                           trackingService: TrackingService) : AlertingService {


    private val freemiumService: FreemiumService
    private val dialogService: DialogHost
    private val asyncActivityOperationService: RequestDispatcher
    private val activityHelper: ActivityLauncher
    private val trackingService: TrackingService

    private val preferences: SharedPreferencesStore
    private val resources: Resources

    init {

        this.freemiumService = freemiumService
        this.dialogService = dialogService
        this.asyncActivityOperationService = asyncActivityOperationService
        this.activityHelper = activityHelper
        this.preferences = preferences
        this.resources = resources
        this.trackingService = trackingService
        // The listener is an inner class, so once it is registered the service keeps this handler
        // reachable. Revocations are handled from construction onwards.
        drasaTroService.addListener(FreemiumDeclarationListener())
    }

    /**
     * All three close handlers track the same "freemium_popup" event and open the offer screen.
     */
    fun onPopupClosedByLater() {
        trackingService.track(OfferOpenEvent("freemium_popup"))
        activityHelper.openMyOffer()
    }

    fun onPopupClosedByCancel() {
        trackingService.track(OfferOpenEvent("freemium_popup"))
        activityHelper.openMyOffer()
    }

    fun onPopupClosedByDone() {
        trackingService.track(OfferOpenEvent("freemium_popup"))
        activityHelper.openMyOffer()
    }

    /**
     * Show an alert warning the user that his subscription has expired when an attempt to activate an alert declaration is made.
     *
     * @param action: the action to execute if the user chooses to activate the alert
     */
    private fun showNoLongerSubscribedAlert(action: Command) {
        val message = resources.getString(R.string.freemium_no_longer_subscribed_alerting)
        // No title and no cancel action. "Later" runs the given action, which lets the user go
        // ahead despite the expired subscription.
        showFreemiumDialog(null, message, action, Command { onPopupClosedByLater() }, null)
    }

    /**
     * Show the freemium dialog to allow user to subscribe.
     *
     * @param title               : the message title
     * @param message             : the message content
     * @param later               : the action to execute response is "later"
     * @param subscribe           : the action to execute response is "subscribe"
     * @param cancel              : the action to execute when the dialog is cancelled
     */
    private fun showFreemiumDialog(title: String?, message: String, later: Command?, subscribe: Command, cancel: Command?) {
        // Steps run in order: configure the builder, create the dialog, then enqueue it. Settings
        // made after create() would not apply.
        val dialogBuilder = dialogService.dialogBuilder
        dialogBuilder.setAnimated()
        dialogBuilder.setType(DialogType.ERROR)
        // cancel may be null, in which case nothing extra runs on cancel.
        dialogBuilder.setOnCancel(cancel)
        // The negative button is labelled "later". The positive button is labelled "subscribe".
        dialogBuilder.setNegativeButton(dialogBuilder.resources.getString(R.string.later), ResultCallback(later, 0))
        dialogBuilder.setPositiveButton(dialogBuilder.resources.getString(R.string.freemium_subscribe), ActionWrapper(subscribe, 0))
        // The title is set only when given. The message is always set.
        if (title != null) {
            dialogBuilder.setTitleText(title)
        }
        dialogBuilder.setMessage(message)
        asyncActivityOperationService.enqueueDialog(dialogBuilder.create())
    }

    override fun showChooseOfferDialog(later: Command?) {
        val message = resources.getString(R.string.freemium_no_longer_subscribed_choose_offer)
        // The caller's command becomes the cancel action. The "later" button gets no command.
        showFreemiumDialog(null, message, null, Command { onPopupClosedByCancel() }, later)
    }

    override fun showSubscriptionAlert(activity: Activity, action: Command?) {
        // The dialog shows only once the current time is past the stored value. The next due time
        // is saved before the dialog appears. Example: at 1,000 ms it becomes 86,401,000 ms (24 ×
        // 60 × 60 × 1000 added). Otherwise the action runs at once and must be non-null.
        if (TimeUtils.currentMillis() > preferences.getLong()) {
            val message = resources.getString(R.string.freemium_no_longer_subscribed_alerting)
            // next reminder no sooner than one day later
            preferences.put("expiration_timestamp_key", TimeUtils.currentMillis() + 86400000L)
            showFreemiumDialog(resources.getString(R.string.freemium_caution), message, action, Command { onPopupClosedByDone() }, null)
        } else {
            action!!.execute()
        }
    }

    override fun isSubscribed(): Boolean = !freemiumService.isFreemium()



    /**
     * This class implements the DrasaTroService.DrasaTroListener interface. It listens for alert declaration added, removed or changed events.
     */
    private inner class FreemiumDeclarationListener : DrasaTroService.DrasaTroListener {

        override fun onDeclarationAdded(drasaTro: AlertDeclaration) {
            // Nothing to do.
        }

        override fun onDeclarationRevoked(drasaTro: AlertDeclaration) {
            // The alert appears only for a freemium user. Otherwise a revocation is ignored.
            if (freemiumService.isFreemium()) {
                showNoLongerSubscribedAlert(DrasaTroAction(drasaTro))
            }
        }

        override fun onDeclarationChanged(drasaTro: AlertDeclaration, type: DrasaTroService.DrasaTroType) {
            // Nothing to do.
        }
    }

}
