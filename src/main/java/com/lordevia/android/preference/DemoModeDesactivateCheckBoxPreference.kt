/*
 * Turns demo mode off from a settings checkbox. A click opens an information dialog about
 * rebooting, and the dialog callbacks do the disabling. disableDemoMode clears the demo
 * preferences in the demo settings repository and then asks the shutdown service to prepare a
 * shutdown, so the values are written before shutdown starts. Every service is looked up from the
 * application's service repository on each call, so the application context must be a
 * CoyoteApplication.
 */
package com.lordevia.android.preference

import com.fenlerix.android.preference.CheckBoxPreference
import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.frontend.R
import com.fenlerix.android.settings.repository.DemoSettingsRepository
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.androidCommons.services.dialog.DialogService
import com.fenlerix.androidCommons.services.dialog.DialogType
import com.fenlerix.androidCommons.services.shutdown.ShutdownService
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository
import com.fenlerix.utils.commons.Duration

class DemoModeDesactivateCheckBoxPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CheckBoxPreference(context, attrs, defStyle) {
    /**
     * Returning false stops the preference framework from storing this checkbox's state;
     * disableDemoMode writes the demo settings directly.
     */
    override fun shouldPersist(): Boolean {
        return false
    }

    private fun getServiceRepository(): ServiceRepository {
        return (context.applicationContext as CoyoteApplication).serviceRepository
    }

    /**
     * Sets the enabled flag to false and the selected demo and its name to empty strings, then
     * requests shutdown preparation.
     */
    private fun disableDemoMode() {
        val repository: DemoSettingsRepository = getServiceRepository().get(SettingsConfiguration::class.java).demoSettings
        repository.preferences().demoModeEnabled().set(false)
        repository.preferences().selectedDemo().set("")
        repository.preferences().selectedDemoName().set("")
        getServiceRepository().get(ShutdownService::class.java).prepareShutdown()
    }

    override fun onClick() {
        super.onClick()
        val builder =
            getServiceRepository().get(DialogService::class.java)
                .createBuilder()
        // The on-show action, the OK button and the cancel button all call disableDemoMode, so
        // demo mode is turned off as soon as the dialog appears, whichever button is tapped. The
        // dialog is persistent, closes on tap and has a duration of 5 seconds.
        builder
            .setType(DialogType.INFORMATION)
            .setMessageRes(R.string.setting_message_reboot)
            .setNegativeButton(R.string.ok, { model -> disableDemoMode() })
            .setPersistent(true)
            .setNeutralButton(R.string.cancel, { model -> disableDemoMode() })
            .setDuration(Duration.ofSeconds(5))
            .setOnShowAction { model -> disableDemoMode() }
            .setDismissOnTap(true)
        // The built dialog goes to the async activity operation service for display.
        getServiceRepository().get(AsyncActivityOperationService::class.java).showDialog(
            builder.create()
        )
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
