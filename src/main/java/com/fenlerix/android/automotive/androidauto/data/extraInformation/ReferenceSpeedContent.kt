package com.fenlerix.android.automotive.androidauto.data.extraInformation

import com.fenlerix.utils.commons.Speed

/// Displays the reference speed, capped at the speed limit, with the safety predictor recommended speed label
class ReferenceSpeedContent(alertExtraInfoResources: AlertExtraInfoResources, private val referenceSpeed: Speed, private val speedLimit: Speed) :
    ExtraInfoDisplayableTextContent {
    /**
     * The speed shown never exceeds the limit. With reference 130 and limit 110 it shows 110. When
     * the two are equal, the reference speed is used, which is the same value.
     */
    private val text: String =
        alertExtraInfoResources.getRecommendedSpeedSecuPredLabel() + " " + (if (referenceSpeed.isFasterThan(speedLimit)) speedLimit else referenceSpeed).getMetersPerSecondInt() + " km/h"

    override fun getText(): String {
        return text
    }
}
