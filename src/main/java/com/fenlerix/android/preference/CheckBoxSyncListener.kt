/*
 * Listens to shared-preference changes and copies the persisted boolean for this preference's key
 * into its checked state.
 */
package com.fenlerix.android.preference

import android.content.SharedPreferences

// Updates the checkbox when its stored value is changed elsewhere.
class CheckBoxSyncListener(val checkBoxPreference: CheckBoxPreference):
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == checkBoxPreference.key) {
            // Comparing first skips reassigning isChecked when it already matches the stored
            // value; false is passed as the default.
            if (checkBoxPreference.isChecked != checkBoxPreference.getPersistedBoolean(false)) {
                checkBoxPreference.isChecked = checkBoxPreference.getPersistedBoolean(false)
            }
        }
    }

}
