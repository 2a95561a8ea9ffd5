package app.lifecycle4

import com.fenlerix.android.mobile.utils.RequestState
import callbacks.ContentCallback

// Marks the login request as done even when fetching the leaflet failed
class LoginDoneRetryConsumer(val viewModel: LoginViewModel2) : ContentCallback<Any?> {
    /**
     * The error is ignored so a failed fetch still ends the request.
     */
    override fun accept(value: Any?) {
        viewModel.requestState = RequestState.DONE
    }
}
