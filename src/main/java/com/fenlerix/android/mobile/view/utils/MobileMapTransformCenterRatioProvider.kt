/*
 * Supplies the map's centre ratio from the reduced-zoom setting; the perspective mode argument is
 * not used.
 */
package com.fenlerix.android.mobile.view.utils

import android.graphics.PointF

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.utils.MapTransformCenterRatioProvider

class MobileMapTransformCenterRatioProvider (
        private val mapSettingsRepository: MapSettingsRepository) : MapTransformCenterRatioProvider {
    override fun getCenterRatio(perspectiveMode: MapConfiguration.MapMode): PointF {
        val isReducedZoomMobile = mapSettingsRepository.settings.reducedZoomMobile.get()

        // An unset or false setting yields 0.5 across and 0.8 down. Only an explicit true centres
        // the map at 0.5, 0.5.
        return if (isReducedZoomMobile == null || !isReducedZoomMobile) {
            PointF(0.5f, 0.8f)
        } else {
            PointF(0.5f, 0.5f)
        }
    }
}
