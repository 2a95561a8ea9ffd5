/*
 * Holds the rating form's state for a fixed rating value and exposes read-only sending and
 * submitted flags. The feedback subscription is kept so that onCleared can dispose it.
 */
package com.fenlerix.android.mobile.viewmodels.rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenlerix.android.mobile.services.rating.RatingService

import io.reactivex.disposables.Disposable

class MobileRatingFormViewModel(
    private val ratingService: RatingService,
    val ratingValue: Float
) : ViewModel() {

    private val sendingState = MutableLiveData(false)
    val sendingStateLive: LiveData<Boolean> = sendingState

    private val submittedState = MutableLiveData(false)
    val submittedStateLive: LiveData<Boolean> = submittedState

    private var feedbackRequest: Disposable? = null


    fun onFeedbackSent() {
        sendingState.setValue(false)
        submittedState.setValue(true)
    }

    fun resetSending() {
        sendingState.setValue(false)
    }

    /**
     * Marks the form as submitted after resetting the rating service, without sending any
     * feedback.
     */
    fun submitRating() {
        ratingService.reset()
        submittedState.setValue(true)
    }

    /**
     * Success clears sending and sets submitted; failure only clears sending, so the form can be
     * sent again. The rating goes as text, for example 4.0f becomes "4.0".
     */
    fun sendFeedback(userComment: String) {
        sendingState.setValue(true)
        feedbackRequest = ratingService.sendFeedback(ratingValue.toString(), userComment)
            .subscribe({ onFeedbackSent() }, { resetSending() })
    }

    /**
     * The safe call makes this a no-op when no feedback was sent.
     */
    override fun onCleared() {
        feedbackRequest?.dispose()
    }
}
