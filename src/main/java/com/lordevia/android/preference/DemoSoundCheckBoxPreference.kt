/*
 * Mirrors the demo sound setting in a checkbox without using the preference framework's own
 * storage. Each bind reads soundEnabled from the demo settings, with a default of true. Each click
 * plays a click bip and writes the new checked state back, so the checkbox always follows the demo
 * settings.
 */
package com.lordevia.android.preference

import com.fenlerix.android.preference.CheckBoxPreference
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.SettingsConfiguration
import com.fenlerix.audio.services.FileSoundService
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository

class DemoSoundCheckBoxPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CheckBoxPreference(context, attrs, defStyle) {
    /**
     * The preference is not persistent, so its shown state comes only from the demo settings.
     */
    override fun isPersistent(): Boolean {
        return false
    }

    /**
     * Left empty so that no framework default or persisted value overrides the state read in
     * onBindView.
     */
    override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any) {
    }

    private fun getServiceRepository(): ServiceRepository {
        return (context.applicationContext as CoyoteApplication).serviceRepository
    }

    override fun onBindView(view: View) {
        // Set before super.onBindView so the view is bound with the current setting.
        isChecked = getServiceRepository().get(SettingsConfiguration::class.java).demoSettings.preferences().soundEnabled().get(true)
        super.onBindView(view)

    }

    override fun onClick() {
        // The setting is written after super.onClick, using isChecked as it stands once the click
        // has been handled.
        super.onClick()
        getServiceRepository().get(FileSoundService::class.java).playBip(BipEnum.CLICK, null)
        getServiceRepository().get(SettingsConfiguration::class.java).demoSettings.preferences().soundEnabled().set(isChecked)
    }


}
