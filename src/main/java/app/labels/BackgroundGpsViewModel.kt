/*
 * Holds the onboarding message as LiveData, computed once when the view model is built. It passes
 * the user's acknowledgement on to the listener at most once for each instance.
 */
package app.labels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BackgroundGpsViewModel(mListener: Listener, messageFormatter: OnboardingMessageFormatter) : ViewModel() {

    private val message: MutableLiveData<String> = MutableLiveData(messageFormatter.getMessage())
    private val listener: Listener = mListener
    private var acknowledged: Boolean = false

    fun getMessage(): LiveData<String> {
        return message
    }

    fun acknowledge() {
        // Because of this flag, repeated calls to acknowledge notify the listener only once.
        if (!acknowledged) {
            acknowledged = true
            listener.onAcknowledged()
        }
    }

    interface Listener {
        fun onAcknowledged()
    }
}
