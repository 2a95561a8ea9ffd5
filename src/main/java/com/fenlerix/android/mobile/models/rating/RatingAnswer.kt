/*
 * Lists the four possible answers to a rating request, including declining to answer.
 */
package com.fenlerix.android.mobile.models.rating

enum class RatingAnswer {
    LATER,
    MARKET,
    FEEDBACK,
    DO_NOT_ANSWER
}
