/*
 * Shows the live zone count from the injected dispatcher as the preference's value. The preference
 * adds itself as a count listener on register and removes itself on unregister.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher
import com.fenlerix.library.common.listener.alert.LiveZonesCountListener
import org.koin.core.component.inject

class DynamicAlertPreference @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValuePreference(
    mContext, attrs, defStyle
),
    LiveZonesCountListener {

    private val alertLiveZoneCountDispatcher: AlertLiveZoneCountDispatcher by inject()

    override fun registerListeners() {
        alertLiveZoneCountDispatcher.addAlertLiveZoneCountListener(this)
    }

    override fun unregisterListeners() {
        alertLiveZoneCountDispatcher.removeAlertLiveZoneCountListener(this)
    }

    override fun onLiveZonesCountChanged(count: Int) {
        // A count of -1 shows "--". Any other count, including 0, shows its digits, so 12 becomes
        // "12".
        setValue(if (count == -1) "--" else count.toString())
    }
}
