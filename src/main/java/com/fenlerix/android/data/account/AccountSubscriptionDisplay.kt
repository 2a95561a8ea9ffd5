package com.fenlerix.android.data.account

import app.measure.TimePoint
import com.google.gson.annotations.SerializedName

data class AccountSubscriptionDisplay(
        @SerializedName("association_status")
        val associationStatus: Boolean,
        // Action to perform on button click
        @SerializedName("button")
        private val buttonField: Any,
        // Unix timestamp to countdown.
        @SerializedName("date")
        private val dateTimestamp: Long,
        // Can user subscription be renew.
        @SerializedName("renewable")
        val renewable: Boolean,
        // URI to the document of partner icon
        @SerializedName("logo")
        var iconDocument: String?,
        // Text to display on [associationStatus] subscription presence.
        @SerializedName("association_display")
        val associationDisplay: String?
) {
    // Partner icon document, loaded from [iconDocument].
    var partnerIcon: IconDisplay? = null

    /**
     * Gson reads a number into an Any field as a Double, hence the cast. An Int only arrives from
     * code, such as the dummy document. Any other type throws.
     */
    fun getButtonAction(): AccountButtonAction {
        // A string value maps to the first action, a number to the action with that ordinal.
        val value = when (buttonField) {
            is String -> 0
            is Int -> buttonField
            else -> (buttonField as Double).toInt()
        }
        return AccountButtonAction.fromInt(value)
    }


    /**
     * The timestamp is read as seconds, not milliseconds.
     */
    fun getEndSubscriptionDate(): TimePoint {
        return TimePoint.fromSeconds(dateTimestamp)
    }
}
