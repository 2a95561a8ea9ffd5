package com.fenlerix.android.preference

import app.activityrequest.RequestDispatcher
import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.androidCommons.services.dialog.DialogType
import asset.copy.Consumer
import dialog.Dialog2
import dialog.DialogHost
import app.measure.Duration2
import org.koin.core.component.get
import app.shutdown.ShutdownListener
import app.resources4.StringResources

/**
 * to implement a CheckBox that will be used to disable the demo mode
 */
class DemoModeDesactivateCheckBoxPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CheckBoxPreference(context, attrs, defStyle) {

    /**
     * Confirming and cancelling the reboot prompt both reset the demo settings, so demo mode ends
     * either way.
     */
    companion object {
        const val DEFAULT_VALUE2 = 0
        @JvmStatic
        fun onRebootConfirmed(preference: DemoModeDesactivateCheckBoxPreference) {
            preference.resetDemoSettings()
        }

        @JvmStatic
        fun onRebootCancelled(preference: DemoModeDesactivateCheckBoxPreference) {
            preference.resetDemoSettings()
        }

    }

    /**
     * Clears the demo flag, country and chosen demo first, then resets the ShutdownListener
     * (the ApplicationTerminator the core module binds, where the older code reset overlay.OverlayController).
     */
    private fun resetDemoSettings() {
        get<SettingsRepositories>().demoSettingsRepository.demoSettings.apply {
            demoMode.set(false)
            demoModeCountry.set("")
            demoModeChoice.set("")
        }
        get<ShutdownListener>().apply {
            reset()
        }
    }

    //will ensure the value returned to this checkBox will not be saved in the Shared preference
    override fun shouldPersist(): Boolean {
        return false
    }

    override fun onClick() {
        // super.onClick toggles the check state before the prompt is built.
        super.onClick()
        // The prompt auto-closes after 5 seconds and is queued through the RequestDispatcher
        // rather than shown directly.
        with(get<DialogHost>().dialogBuilder) {
            setType(DialogType.INFORMATION)
                .setMessageResource(StringResources.setting_message_reboot)
                .setPositiveButtonResource(StringResources.ok, Consumer<Dialog2> { onRebootCancelled(this@DemoModeDesactivateCheckBoxPreference) })
                .setBlocking()
                .addButton(StringResources.cancel, Consumer<Dialog2> { isChecked = false })
                .setDuration(Duration2.ofSeconds(5))
                .setOnDismiss(Consumer<Dialog2> { onRebootConfirmed(this@DemoModeDesactivateCheckBoxPreference) })
                .setSilent()

            get<RequestDispatcher>().enqueueDialog(create()) }
    }

}
