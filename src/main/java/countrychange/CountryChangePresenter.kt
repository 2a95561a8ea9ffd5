/*
 * Warns the user when the server-side country changes. It listens for country updates only from an
 * activity's resume until its pause, and the last valid country code is kept across those gaps. A
 * change dialog is queued only when both the stored and the new code are valid and they differ.
 */
package countrychange

import android.app.Activity
import app.activityrequest.RequestDispatcher
import app.resources4.StringResources
import app.util2.ActivityLifecycleDispatcher
import app.util2.ActivityLifecycleHandler
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService
import com.fenlerix.controller.Controller
import dialog.DialogHost

class CountryChangePresenter(
    activityLifecycleDispatcher: ActivityLifecycleDispatcher,
    private val mCountryServerUpdateService: CountryServerUpdateService,
    private val mAsyncActivityOperationService: RequestDispatcher,
    private val mDialogService: DialogHost
) : ActivityLifecycleHandler(), Controller, CountryServerUpdateService.CountryServerUpdateListener {

    /**
     * Starts empty, which counts as invalid, so the first valid update is only recorded.
     */
    private var countryCode: String = ""

    init {
        activityLifecycleDispatcher.addListener(this)
    }

    override fun onCountryUpdated(countryCode: String, serviceLevel: CountryServerUpdateService.ServiceLevel) {
        // Example: with FR stored, an update of NONE does nothing. A later DE queues the dialog
        // and stores DE, and a repeated DE queues nothing.
        if (isValidCountry(this.countryCode) && isValidCountry(countryCode)
            && this.countryCode != countryCode) {
            mDialogService.getDialogBuilder().apply {
                setType(DialogType.INFORMATION)
                    .setMessageResource(StringResources.alert_country_change)
                    .setNegativeButtonText("close_button")
            }.create().apply {
                mAsyncActivityOperationService.enqueueDialog(this)
            }
        }
        if (isValidCountry(countryCode)) {
            this.countryCode = countryCode
        }
    }

    private fun isValidCountry(countryCode: String) : Boolean {
        return (countryCode.isNotEmpty() && countryCode != "NONE")
    }
    override fun onResumed(activity: Activity) {
        mCountryServerUpdateService.addListener(this)
    }

    override fun onPaused(activity: Activity) {
        mCountryServerUpdateService.removeListener(this)
    }
}
