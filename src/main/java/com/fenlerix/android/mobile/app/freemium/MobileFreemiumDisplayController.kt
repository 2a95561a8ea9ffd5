/*
 * Shows freemium warning dialogs and sends the user to the offer screen when they choose to
 * subscribe. showFreemium limits its warning to once per period using an expiration timestamp kept
 * in shared preferences. setCloseAction and the declared-alert listener show a "no longer
 * subscribed" dialog at once, without that limit. All three paths build their dialog through
 * showFreemiumDialog, which creates an error-style dialog with Later and Subscribe buttons and
 * shows it through the async activity operation service. The Subscribe button tracks an offer-open
 * event before opening the offer screen.
 */
package com.fenlerix.android.mobile.app.freemium

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import com.lordevia.application.TimeManager
import com.fenlerix.android.R
import com.fenlerix.android.jump.controller.FreemiumDisplayController
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.declaration.DrasaTro
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.coyote.services.freemium.FreemiumService
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.OfferOpenTrackEvent
import com.fenlerix.coyoteInfrastructure.services.sharedpref.SharedPreferencesProvider
import com.fenlerix.utils.VoidAction

/**
 * Mobile specific implementation of [FreemiumDisplayController]
 */
class MobileFreemiumDisplayController(drasaTroService:DrasaTroService,
                                      private val freemiumService: FreemiumService,
                                      private val dialogService: DialogService,
                                      private val asyncActivityOperationService: AsyncActivityOperationService,
                                      private val activityHelper: MobileActivityHelper,
                                      private val sharedPreferences: SharedPreferencesProvider,
                                      private val resources: Resources,
                                      private val trackingService: TrackingService) : FreemiumDisplayController {

    /**
     * Each constructed instance adds its own listener. DrasaTroListener is an inner class, so its
     * callbacks use this instance's freemiumService and dialog helpers.
     */
    init {
        // Register a listener to be notified of declared alerts
        drasaTroService.addListener(DrasaTroListener())
    }

    /**
     * Holds no local state: the displayed flag is whatever freemiumService.isEnabled() returns.
     */
    override fun isDisplayed(): Boolean {
        return freemiumService.isEnabled()
    }

    /**
     * Shows the dialog right away rather than storing the action. cancelAction is used only as the
     * dialog's cancel action, and the Later button is given no action.
     */
    override fun setCloseAction(cancelAction: VoidAction) {
        showFreemiumDialog(
                null,
                resources.getString(R.string.freemium_no_longer_subscribed_choose_offer),
                null,
                { trackActionNavigationManagerOpenMyOfferAndStart() },
                cancelAction)
    }

    override fun showFreemium(activity: Activity, actionToExecuteAfterPopupCancel: VoidAction) {

        // Display freemium warning to user every 24 hours
        val expiration = sharedPreferences.getLong(SHARED_PREFERENCES_KEY_EXPIRATION_TIMESTAMP, 0)
        // A missing timestamp reads as 0, so the first call shows the dialog. The comparison is
        // strict: after a dialog at now=1000, the stored value is 86,401,000, so a call at
        // 86,401,000 still skips and a call at 86,401,001 shows it again.
        if (TimeManager.now() > expiration) {
            // Display message
            val freemiumMessage = resources.getString(R.string.freemium_no_longer_subscribed_alerting)
            // Set new expiration
            val now = TimeManager.now()
            // The new expiration is saved before the dialog appears, so the period starts whether
            // or not the user responds. It uses a second now() read, taken slightly after the one
            // compared above.
            sharedPreferences.put(SHARED_PREFERENCES_KEY_EXPIRATION_TIMESTAMP, now + EXPIRATION_PERIOD)
            // Only the Later button runs actionToExecuteAfterPopupCancel here. The cancel action
            // is null, so cancelling this dialog does not run the follow-up action.
            showFreemiumDialog(
                    resources.getString(R.string.freemium_caution),
                    freemiumMessage,
                    actionToExecuteAfterPopupCancel,
                    { trackActionNavigationManagerOpenMyOfferAndStart() },
                    null)
        } else {
            // Warning already shown recently: run the follow-up action directly
            actionToExecuteAfterPopupCancel.execute();
        }
    }

    override fun hideFreemium() {
        freemiumService.setFreemiumEnabled(true)
    }

    /**
     * The event is tracked before navigation and always carries "freemium_popup" as its source,
     * whichever dialog the click came from.
     */
    private fun trackActionNavigationManagerOpenMyOfferAndStart() {
        trackingService.track(OfferOpenTrackEvent("freemium_popup"))
        activityHelper.openMyOffer()
    }

    /**
     * The title is optional. A null later or subscribe action makes that button's click handler
     * run nothing, and cancelAction is passed to the builder unchanged, even when null.
     */
    private fun showFreemiumDialog(dialogTitle: String?,
                                   dialogText: String,
                                   laterActionOnClick: VoidAction?,
                                   subscribeActionOnClick: VoidAction?,
                                   cancelAction: VoidAction?) {
        val builder = dialogService.createBuilder()
        builder.setDefaultStyle()
        builder.setDialogType(DialogType.ERROR)
        builder.setCancelAction(cancelAction)

        // Set "later" button
        builder.setNegativeButton(builder.getResources().getString(R.string.later),
                DialogInterface.OnClickListener { _, _ -> laterActionOnClick?.execute() })
        // Set subscribe button
        val subscrptionActionButtonText = builder.getResources().getString(R.string.freemium_subscribe)
        builder.setPositiveButton(subscrptionActionButtonText,
                DialogInterface.OnClickListener { _, _ -> subscribeActionOnClick?.execute() })

        // Set dialog text
        if (dialogTitle != null) {
            // A title is set only when one is given; otherwise the dialog shows the message alone.
            builder.setTitle(dialogTitle)
        }
        builder.setMessage(dialogText)

        // Show alert displayer
        asyncActivityOperationService.showDialog(builder.create())
    }

    /**
     * Shows the same dialog as setCloseAction, but here the Later button runs the given action and
     * no cancel action is set.
     */
    private fun showNoLongerSubscribedAlert(actionToExecuteAfterPopupCancel: VoidAction) {
        // Display message
        val freemiumMessage = resources.getString(R.string.freemium_no_longer_subscribed_alerting)
        showFreemiumDialog(
                null,
                freemiumMessage,
                actionToExecuteAfterPopupCancel,
                { trackActionNavigationManagerOpenMyOfferAndStart() },
                null)
    }

    /**
     * This listener is used if user gets unsubscribed while using the application
     */
    private inner class DrasaTroListener : DrasaTroService.DrasaTroServiceListener {

        override fun onAlertUpdated(drasaTro: DrasaTro) {

        }

        override fun onAlertTypeChanged(drasaTro: DrasaTro, type: DrasaTroService.DrasaTroType?) {

        }

        /**
         * This path skips the shared-preference timestamp, so a declared alert shows the dialog
         * whenever freemium is available. Tapping Later calls preventFurtherDisplay on that alert.
         */
        override fun onAlertDeclared(drasaTro: DrasaTro) {

            // Only display the alert if freemium is available
            if (freemiumService.isAvailable()) {
                showNoLongerSubscribedAlert( {drasaTro.preventFurtherDisplay()} )
            }
        }
    }

    companion object {
        const val INITIAL_STATE: Int = 0
        /**
         * Holds the earliest time the next warning may show, in the same units as
         * TimeManager.now(), which EXPIRATION_PERIOD takes as milliseconds.
         */
        private const val SHARED_PREFERENCES_KEY_EXPIRATION_TIMESTAMP = "expiration_timestamp_key"
        // Delay between two freemium warnings
        private const val EXPIRATION_PERIOD = 1000L * 60 * 60 * 24 // 24 hours
    }
}
