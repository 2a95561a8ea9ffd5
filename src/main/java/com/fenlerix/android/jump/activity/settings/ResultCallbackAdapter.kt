/*
 * Turns an activity result into one of two callbacks, chosen by the kind fixed at construction.
 */
package com.fenlerix.android.jump.activity.settings

import activityresult.ResultCallback
import android.content.Intent
import com.fenlerix.android.mobile.app.onboarding.state.DualSimState
import asset.copy.Command

class ResultCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : ResultCallback {

    // The kind selects which target callback is run
    override fun onActivityResult(requestCode: Int, data: Intent?) {
        // Kind 0 runs the stored Command, and every other value, negatives included, ends the dual
        // SIM state; requestCode and data are ignored.
        when (kind) {
            0 -> (target as Command).execute()
            else -> DualSimState.onDualSimEnded(target as DualSimState)
        }
    }

}
