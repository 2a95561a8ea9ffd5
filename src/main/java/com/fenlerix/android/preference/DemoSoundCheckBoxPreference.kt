package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.audio2.BeepPlayer
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.audio.utils.BeepEnum
import org.koin.core.component.inject

/**
 * to implement a CheckBox that will be used to play sound or not
 */
class DemoSoundCheckBoxPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : CheckBoxPreference(context, attrs, defStyle) {

    private val settingsRepository: SettingsRepositories by inject()
    private val soundPlayer: BeepPlayer by inject()

    //we'll do our own init as we do not the persisted behavior
    override fun onSetInitialValue(restorePersistedValue: Boolean, defaultValue: Any) {
    }

    //will ensure the value returned to this checkBox will not be saved in the Shared preference
    override fun isPersistent(): Boolean {
        return false
    }

    /**
     * The checked state is read from the demo settings before super.onBindView, so the view shows
     * the stored value, which defaults to true when unset.
     */
    override fun onBindView(view: View) {
        //we'll get the value from the settingsRepository
        isChecked = settingsRepository.demoSettingsRepository.demoSettings.demoModeSound.get() ?: true

        super.onBindView(view)
    }

    override fun onClick() {
        // super.onClick has already toggled isChecked, so the new state is saved after the click
        // beep.
        super.onClick()
        soundPlayer.playBeep(BeepEnum.CLICK, null)
        settingsRepository.demoSettingsRepository.demoSettings.demoModeSound.set(isChecked)
    }



}
