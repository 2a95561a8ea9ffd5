/*
 * Forwards view clicks to the checkbox preference's onClick, dropping them while the preference is
 * disabled.
 */
package com.fenlerix.android.preference

import android.view.View

class CheckBoxClickListener(val checkBoxPreference: CheckBoxPreference): View.OnClickListener{
    override fun onClick(v: View?) {
        if (checkBoxPreference.isEnabled) {
            checkBoxPreference.onClick()
        }
    }

}
