package com.fenlerix.android.mobile.services.rating

import io.reactivex.Completable

interface RatingService {

    /**
     * Send feedback information to server
     *
     * @param ratingValue the rating value
     * @param comment the optional comment
     *
     * @return a [Completable] to wait feedback send
     */
    fun sendFeedback(ratingValue: String, comment: String): Completable

    /**
     * Send feedback left pending by a previous failed send
     *
     * @return a [Completable] to wait feedback send
     */
    fun sendPendingFeedback(): Completable

    /**
     * Clear last failed feedback
     */
    fun clearPendingFeedback()

    companion object {
        val ratingValueKey = "RATING_VALUE"
    }
}
