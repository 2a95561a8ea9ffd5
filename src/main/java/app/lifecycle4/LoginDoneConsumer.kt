package app.lifecycle4

import com.fenlerix.android.mobile.utils.RequestState
import callbacks.ContentCallback

// Marks the login request as done once the leaflet has been fetched
class LoginDoneConsumer(val viewModel: LoginViewModel2) : ContentCallback<Any?> {
    /**
     * The leaflet value is ignored; only its arrival matters.
     */
    override fun accept(value: Any?) {
        viewModel.requestState = RequestState.DONE
    }
}
