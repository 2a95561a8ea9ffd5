/*
 * Builds a ProfileAuthorizationModel for a V1 authorization record. The display settings come from
 * the A/B testing profile for the record's alert type and subtype when that profile exists and its
 * value is non-null, and from the record otherwise. The settings group is always derived from the
 * PoiV1 for that type and subtype and has no A/B override.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.ProfileAuthorizationModelDefault
import com.fenlerix.libraries.alertingprofile.SettingsGroup
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileAuthorizationModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.model.ProfilAuthorizationModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel

class ProfileAuthorizationFactoryV1Impl(
    private val abTestingProfileRepository: ABTestingProfileRepository<ABTestingProfileAuthorizationModelV1>
) : ProfileAuthorizationModelFactoryV1 {

    override fun create(model: ProfilAuthorizationModelV1): ProfileAuthorizationModel {
        // A null result leaves the record's own display settings in force.
        val abTestingModelV1 = abTestingProfileRepository.getABTestingProfile(model._alert_type, model._alert_stype)
        return ProfileAuthorizationModelDefault(
            _display_settings = (abTestingModelV1?._display_settings)
                ?: model._display_settings,
            _settings_group =
            SettingsGroup.fromV1(
                PoiV1.from(
                    model._alert_type,
                    model._alert_stype
                )
            )
        )
    }
}
