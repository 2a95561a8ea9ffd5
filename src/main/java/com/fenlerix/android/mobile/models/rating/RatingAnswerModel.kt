/*
 * Pairs a rating answer with a note value, which is 0f when none is given.
 */
package com.fenlerix.android.mobile.models.rating

data class RatingAnswerModel(
    val ratingAnswer: RatingAnswer,
    val ratingNote: Float = 0f
)
