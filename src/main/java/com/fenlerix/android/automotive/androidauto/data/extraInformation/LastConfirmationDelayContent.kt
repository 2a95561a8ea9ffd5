/*
 * Formats the delay since the last confirmation in rounded minutes. A negative duration shows "--
 * min", while zero still shows as "0 min".
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

import com.fenlerix.utils.commons.Duration

class LastConfirmationDelayContent(lastConfirmationDate: Duration) :
    ExtraInfoDisplayableTextContent {
    private val text: String =
        (if (lastConfirmationDate.isAtLeast(Duration.ZERO)) lastConfirmationDate.getTotalMinutesRounded()
            .toString() else "--") + " min"

    override fun getText(): String {
        return text
    }
}
