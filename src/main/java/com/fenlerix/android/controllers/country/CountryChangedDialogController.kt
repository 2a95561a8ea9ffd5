/*
 * Shows an information dialog when the server-reported country changes from one valid code to
 * another while the main activity is started. Country updates are received only between the
 * activity's start and stop, and the last valid code is kept across those periods.
 */
package com.fenlerix.android.controllers.country

import android.app.Activity
import com.fenlerix.android.frontend.R
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleAdapter
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleObserver
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService

class CountryChangedDialogController(mainActivityLifecycleObserver: SingleActivityTypeLifecycleObserver, private val mCountryServerUpdateService: CountryServerUpdateService, private val mAsyncActivityOperationService: AsyncActivityOperationService, private val mDialogService: DialogService) : SingleActivityTypeLifecycleAdapter(), Controller, CountryServerUpdateService.CountryServerUpdateListener {

    /**
     * Empty until the first valid update, so the first valid country never shows the dialog.
     */
    private var countryCode: String = ""

    init {
        // Registers with the main activity observer so the start and stop callbacks below are
        // delivered.
        mainActivityLifecycleObserver.addAdapter(this)
    }

    override fun onActivityStarted(activity: Activity) {
        mCountryServerUpdateService.addListener(this)
    }

    override fun onActivityStopped(activity: Activity) {
        mCountryServerUpdateService.removeListener(this)
    }

    override fun onCountryUpdated(countryCode: String, serviceLevel: CountryServerUpdateService.ServiceLevel) {
        // For example, a stored "FR" and an update "BE" show the dialog; a stored "" or an update
        // "NONE" does not.
        if (isValidCountryCode(this.countryCode) && isValidCountryCode(countryCode) && this.countryCode != countryCode) {
            val builder = mDialogService.createBuilder()
            builder.setType(DialogType.INFORMATION).setMessageRes(R.string.alert_country_change).setNegativeButtonText("close_button")
            mAsyncActivityOperationService.showDialog(builder.create())
        }
        // Invalid codes are not stored, so with FR stored, a NONE update followed by BE still
        // shows the dialog at BE.
        if (isValidCountryCode(countryCode)) {
            this.countryCode = countryCode
        }
    }

    private fun isValidCountryCode(countryCode: String) = countryCode.isNotEmpty() && countryCode != "NONE"
}
