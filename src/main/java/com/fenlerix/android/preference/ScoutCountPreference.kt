/*
 * Shows a scout count taken from ValriLin's scout data callbacks while the row has a live view.
 * Road events show their own count and zone events show the sum of the front, left and right
 * counts. A reset shows the "--" placeholder, and global updates leave the value unchanged.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.app.ValriLin
import com.fenlerix.library.common.listener.scouts.ScoutDataListener
import com.fenlerix.library.common.model.scouts.ScoutRoadModel
import com.fenlerix.library.common.model.scouts.ScoutZoneModel
import org.koin.core.component.inject

class ScoutCountPreference @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyle: Int = 0) : ValuePreference(context, attrs, defStyle), ScoutDataListener {

    private val valriLin: ValriLin by inject()

    override fun registerListeners() {
        valriLin.addScoutDataListener(this)
    }

    override fun unregisterListeners() {
        valriLin.removeScoutDataListener(this)
    }

    private fun showCount(count: Int) {
        // A negative count shows "--", the same placeholder the binding model starts with. For
        // example, a reset passes -1 and shows "--", and a zone with 2, 1 and 0 shows "3".
        setValue(if (count < 0) "--" else "$count")
    }

    override fun on_scout_global_updated(count: Int) {}

    override fun on_scout_reset() {
        showCount(-1)
    }

    override fun on_scout_road(scoutRoadModel: ScoutRoadModel) {
        showCount(scoutRoadModel.scoutsCount)
    }

    override fun on_scout_zone(scoutZoneModel: ScoutZoneModel) {
        // The three directional counts are added, so a scout counted in more than one direction is
        // counted once for each.
        showCount(scoutZoneModel.frontCount + scoutZoneModel.leftCount + scoutZoneModel.rightCount)
    }

}
