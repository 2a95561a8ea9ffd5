/*
 * Builds a ProfileDisplayModel from a V1 display record. Only the label, panel and quarter
 * visibility flags can come from the A/B testing profile chosen by alert type and subtype. Each of
 * these falls back to the record when the profile is missing or the field is null. Every other
 * value is read from the PoiV1 for the same type and subtype, including icon, distance and
 * mute-button flags, priority, progress bar behaviour, colour, panel labels, extra information and
 * template.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.ProfileDisplayModelDefault
import com.fenlerix.libraries.alertingprofile.V1.AlertColorV1
import com.fenlerix.libraries.alertingprofile.V1.IconKeyV1
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel

class ProfileDisplayModelFactoryV1Impl(
        private val abTestingProfileRepository: ABTestingProfileRepository<ABTestingProfileDisplayModelV1>
) : ProfileDisplayModelFactoryV1 {

    override fun create(model: ProfileDisplayModelV1): ProfileDisplayModel {
        val poi = PoiV1.from(model._alert_type, model._alert_stype)
        val abTestingModelV1 = abTestingProfileRepository.getABTestingProfile(model._alert_type, model._alert_stype)
        val shouldDisplayLabel = abTestingModelV1?._should_display_label ?: model._should_display_label
        val shouldDisplayPanel = abTestingModelV1?._should_display_panel ?: model._should_display_panel
        val shouldDisplayQuarter = abTestingModelV1?._should_display_quarter ?: model._should_display_quarter

        // The first nine arguments depend on the constructor's parameter order, and the last three
        // are named.
        return ProfileDisplayModelDefault(
                IconKeyV1.from(poi),
                shouldDisplayLabel,
                shouldDisplayPanel,
                shouldDisplayQuarter,
                poi.shouldDisplayDistance(),
                poi.priority(),
                poi.shouldDisplayMuteOneClick(),
                poi.progressBarBehavior(),
                AlertColorV1.Progress.from(poi).toString(),
                _panel_labels = poi.labels(),
                _extra_information = poi.extraInformation(),
                _template_display = poi.templateDisplay()
        )
    }
}
