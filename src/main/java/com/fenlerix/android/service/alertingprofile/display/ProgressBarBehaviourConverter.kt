/*
 * Maps the alerting library's progress bar behaviour enum onto the display profile's enum, one
 * entry per constant of the same name.
 */
package com.fenlerix.android.service.alertingprofile.display

import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.libraries.alertingprofile.ProgressBarBehavior

class ProgressBarBehaviourConverter {
    companion object {
        /**
         * The PROGRESS_POSITIVE default from withDefault applies only through getValue; plain get
         * or indexing still returns null for an unmapped key. JvmStatic also exposes the getter as
         * a static method to Java callers.
         */
        @JvmStatic
        val behaviourMap: Map<ProgressBarBehavior, AlertProgressBarBehaviour> = mapOf(
                ProgressBarBehavior.ALWAYS_EMPTY to AlertProgressBarBehaviour.ALWAYS_EMPTY,
                ProgressBarBehavior.ALWAYS_FULL to AlertProgressBarBehaviour.ALWAYS_FULL,
                ProgressBarBehavior.PROGRESS_POSITIVE to AlertProgressBarBehaviour.PROGRESS_POSITIVE,
                ProgressBarBehavior.PROGRESS_NEGATIVE to AlertProgressBarBehaviour.PROGRESS_NEGATIVE
        ).withDefault { AlertProgressBarBehaviour.PROGRESS_POSITIVE }
    }
}
