/*
 * Builds a ProfileDeclarationDisplayModel from a V1 declaration record. The alert type and subtype
 * select a PoiV1, which supplies labels, short labels, criticality and validation labels. They
 * also select an optional A/B testing profile, whose direction flag, position and country codes
 * replace the record's values when non-null. The direction flag is then mapped to a Direction, and
 * the position is mapped to a sort weight.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType
import com.fenlerix.libraries.alertingprofile.ProfileDeclarationDisplayModelDefault
import com.fenlerix.libraries.alertingprofile.V1.IconKeyV1
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDeclarationDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDeclarationDisplayModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationDisplayModel

class ProfileDeclarationFactoryV1Impl(private val abTestingProfileRepository: ABTestingProfileRepository<ABTestingProfileDeclarationDisplayModelV1>) : ProfileDeclarationModelFactoryV1 {


    /**
     * A true flag gives MY_WAY and a false flag gives OPPOSITE_WAY.
     */
    private fun getDirection(isOnUserDirection: Boolean): DeclarationDisplayType.Direction {
        return if (isOnUserDirection)
            DeclarationDisplayType.Direction.MY_WAY
        else
            DeclarationDisplayType.Direction.OPPOSITE_WAY
    }

    override fun create(model: ProfileDeclarationDisplayModelV1): ProfileDeclarationDisplayModel {
        val poi = PoiV1.from(model._alert_type, model._alert_stype)
        // When this is null, every ?: below uses the record's value.
        val abTestingModelV1 = abTestingProfileRepository.getABTestingProfile(model._alert_type, model._alert_stype)
        return ProfileDeclarationDisplayModelDefault(
            getDirection(abTestingModelV1?._is_on_user_direction  ?: model._is_on_user_direction),
            poi.labels(),
            poi.shortLabels(),
            IconKeyV1.from(model._alert_type, model._alert_stype),
            weightFromPosition(abTestingModelV1?._position  ?: model._position ),
            poi.criticality(),
            poi.validationLabels(),
            abTestingModelV1?._country_codes  ?: model._country_codes )
    }

    private fun weightFromPosition(position: Int): Float {
        // The weight is 12 minus the position, so position 0 gives 12.0, position 5 gives 7.0 and
        // position 12 gives 0.0. Any value outside 0..12, such as -1 or 13, also gives 0, the same
        // as the last position.
        return if (position in 0..V1_MAX_POSITION) (V1_MAX_POSITION - position).toFloat() else 0F
    }

    companion object {
        /**
         * This is the highest position that still gives a nonzero weight ceiling.
         */
        private const val V1_MAX_POSITION = 12
    }
}
