/*
 * Builds the average-speed line once, at construction: the label, a space, the integer from
 * getMetersPerSecondInt, then " km/h".
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

import com.fenlerix.utils.commons.Speed

class AverageSpeedContent(alertExtraInfoResources: AlertExtraInfoResources, averageSpeed: Speed) :
    ExtraInfoDisplayableTextContent {
    private val text: String =
        alertExtraInfoResources.getAverageSpeedLabel() + " " + averageSpeed.getMetersPerSecondInt() + " km/h"

    override fun getText(): String {
        return text
    }
}
