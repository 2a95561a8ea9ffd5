/*
 * Implements ProfileFcdModel as a kotlinx-serializable data class holding the _recording_frequency
 * integer and the _enrich_fcd flag.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.ProfileFcdModel

import kotlinx.serialization.Serializable

@Serializable
data class ProfileFcdModelSerializable(
    override val _recording_frequency: Int,
    override val _enrich_fcd : Boolean
): ProfileFcdModel
