/*
 * Defines the read-only view of a parsed onboarding screen. Its nested CanvasId converts canvas
 * numbers to enum constants and back.
 */
package com.fenlerix.android.mobile.models.onboarding

import android.text.Spanned

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.ParsedOnboardingBubble

interface ParsedOnboardingMessage {
    fun getTitle(): String
    fun getButtonText(): String
    fun getCanvas(): CanvasId
    fun getButton(): OnboardingButton
    fun getHighlightedButton(): OnboardingButton?
    fun getHighlightedButtonText(): String?
    fun getIcon(): String?
    fun getSubtitle(): Spanned
    fun getBubbles(): List<ParsedOnboardingBubble>
    fun getSelectedTab(): Int
    fun getTabTitles(): List<String>

    /**
     * value() returns the stored number, so valueOf(Canvas2.value()) gives Canvas2 again.
     */
    enum class CanvasId private constructor(private val mCanvasId: Int) {

        Canvas1(1),
        Canvas2(2);


        fun value(): Int {
            return mCanvasId
        }

        companion object {

            /**
             * JvmStatic lets Java call this Int overload statically, alongside the built-in String
             * valueOf.
             */
            @JvmStatic
            fun valueOf(canvasNumber: Int): CanvasId {
                // Only 1 and 2 map to constants; any other number, such as 3, throws
                // IllegalArgumentException.
                when (canvasNumber) {
                    1 -> return Canvas1
                    2 -> return Canvas2
                    else -> throw IllegalArgumentException(String.format("Unknown canvasNumber %d", canvasNumber))
                }
            }
        }
    }
}
