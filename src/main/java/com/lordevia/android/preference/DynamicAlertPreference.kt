/*
 * Shows the live alert zone count as the preference value and updates it as the count changes. The
 * ValuePreference register and unregister hooks add and remove this preference as a listener on
 * the AlertLiveZoneCountDispatcher taken from the application's service repository. Each
 * onLiveZonesCountChanged call rewrites the value.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher
import com.fenlerix.library.common.listener.alert.LiveZonesCountListener

class DynamicAlertPreference @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValuePreference(mContext, attrs, defStyle),
    LiveZonesCountListener {
    private fun getAlertLiveZoneCountDispatcher(): AlertLiveZoneCountDispatcher {
        return (mContext.applicationContext as CoyoteApplication).serviceRepository.get(
            AlertLiveZoneCountDispatcher::class.java)
    }

    override fun registerListener() {
        getAlertLiveZoneCountDispatcher().addAlertLiveZoneCountListener(this)
    }

    override fun unregisterListener() {
        getAlertLiveZoneCountDispatcher().removeAlertLiveZoneCountListener(this)
    }

    override fun onLiveZonesCountChanged(count: Int) {
        // A count of -1 is shown as "--". Any other number, including 0, is shown as it is, so 3
        // becomes "3".
        this.setValue(if (count == -1) {
            "--"
        } else {
            count.toString()
        })
    }
}
