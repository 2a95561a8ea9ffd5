/*
 * Adapts an FCD model to AlertFcdProfile, and both getters read the wrapped model on each access
 * without caching or converting.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertFcdProfile
import com.fenlerix.libraries.alertingprofile.model.ProfileFcdModel

data class AlertFcdProfileImpl(val model: ProfileFcdModel) : AlertFcdProfile {
    override val recordingFrequency: Int
        get() = model._recording_frequency

    override val isEnrichFcd: Boolean
        get() = model._enrich_fcd
}
