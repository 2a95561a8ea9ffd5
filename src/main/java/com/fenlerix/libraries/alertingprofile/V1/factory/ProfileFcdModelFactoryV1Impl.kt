/*
 * Supplies a fixed ProfileFcdModel for V1 profiles, with a recording frequency of 0 and FCD
 * enrichment off, through a small nested model class.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.model.ProfileFcdModel

class ProfileFcdModelFactoryV1Impl : ProfileFcdModelFactoryV1 {

    override fun create(): ProfileFcdModel {
        return ProfileFcdModelImpl(0, false)
    }

    class ProfileFcdModelImpl(override val _recording_frequency: Int, override val _enrich_fcd: Boolean) : ProfileFcdModel
}
