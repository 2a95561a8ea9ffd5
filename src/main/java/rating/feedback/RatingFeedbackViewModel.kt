/*
 * Drives a rating feedback screen through two LiveData flags. submitFeedback raises the sending
 * flag; on success it clears that flag and raises the sent flag. skipFeedback resets the rating
 * service and marks the feedback sent at once. A failed submission only clears the sending flag,
 * so sent stays false. The pending Rx subscription is disposed when the ViewModel is cleared.
 */
package rating.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlerix.android.mobile.services.rating.RatingService
import io.reactivex.disposables.Disposable

class RatingFeedbackViewModel(private val ratingService: RatingService, private val rating: Float): ViewModel() {
    private val sendingState = MutableLiveData(false)
    /**
     * Observers get only read-only LiveData views, so the flags can be changed only from inside
     * this class.
     */
    private val sendingStateView = sendingState as LiveData<Boolean>

    private val sentState = MutableLiveData(false)
    private val sentStateView = sentState as LiveData<Boolean>

    private var pendingSubmission: Disposable? = null

    fun skipFeedback() {
        ratingService.reset()
        sentState.setValue(true)
    }

    fun submitFeedback(userComment: String) {
        sendingState.setValue(true)
        // The rating goes out as its string form, so 4.0f becomes "4.0". sendingState stays true
        // until onFeedbackSent runs or the submission fails.
        pendingSubmission = ratingService.sendFeedback(rating.toString(), userComment).subscribe({ onFeedbackSent() }, { clearSending() })
    }

    fun getRating(): Float = rating

    fun clearSending() {
        sendingState.setValue(false)
    }

    override fun onCleared() {
        // Disposing stops the success and failure callbacks from setting the flags after the
        // ViewModel is gone.
        pendingSubmission?.dispose()
    }

    fun getSentState(): LiveData<Boolean> = sentStateView
    fun getSendingState(): LiveData<Boolean> = sendingStateView

    private fun onFeedbackSent() {
        sendingState.setValue(false)
        sentState.setValue(true)
    }

}
