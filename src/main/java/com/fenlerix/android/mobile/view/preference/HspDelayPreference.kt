/*
 * Shows this menu preference's persisted integer as seconds with one decimal whenever its row is
 * bound.
 */
package com.fenlerix.android.mobile.view.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlerix.android.preference.MenuPreference

class HspDelayPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MenuPreference(context, attrs, defStyle) {

    override fun onBindView(view: View) {
        super.onBindView(view)
        val sharedPref = getPersistedInt(0)
        // The value is divided by 1000, so a stored 2500 shows as "2.5s" and an unset value shows
        // as "0.0s".
        val formatedValue = ((sharedPref.toFloat()/1000F))as Float
        setValue(String.format("%.1fs", formatedValue))
    }
}
