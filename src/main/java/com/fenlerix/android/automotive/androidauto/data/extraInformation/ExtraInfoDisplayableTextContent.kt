package com.fenlerix.android.automotive.androidauto.data.extraInformation

/**
 * Interface that represents a content generated from the alert information
 */
interface ExtraInfoDisplayableTextContent {

    /**
     * May be null; RecommendedSpeedContent returns null when no text applies.
     */
    fun getText() : String?
}
