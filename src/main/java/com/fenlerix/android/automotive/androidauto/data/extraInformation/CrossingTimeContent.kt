/*
 * Formats the remaining time in a jam as rounded whole minutes, for example "12 min", computed
 * once at construction.
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

import com.fenlerix.utils.commons.Duration

class CrossingTimeContent(remainingTimeInJam: Duration) : ExtraInfoDisplayableTextContent {
    private val text: String = remainingTimeInJam.getTotalMinutesRounded().toString() + " min"

    override fun getText(): String {
        return text
    }
}
