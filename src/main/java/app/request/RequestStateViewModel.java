/*
 * Holds a request's state for data binding, together with a retry command that the view can
 * invoke.
 */
package app.request;

import androidx.databinding.BaseObservable;

import com.fenlerix.android.mobile.utils.RequestState;

import asset.copy.Command;

public final class RequestStateViewModel extends BaseObservable {
    private Command retryAction;
    private RequestState requestState;

    public RequestStateViewModel(final Command retryAction) {
        this.retryAction = retryAction;
        // Starts UNINTIALIZED, a state in which retryIfFailed does nothing.
        this.requestState = RequestState.UNINTIALIZED;
    }

    public final void retryIfFailed() {
        // Runs the command only in the DONE or FAILED state. Any other state, including
        // UNINTIALIZED, ignores the call.
        if (this.requestState == RequestState.DONE || this.requestState == RequestState.FAILED) {
            this.retryAction.execute();
        }
    }

    public final void setRequestState(final RequestState requestState) {
        this.requestState = requestState;
        // Notifies bound views so they read the new state again.
        this.notifyPropertyChanged(713);
    }

    public final void setRequestStateWithAction(final RequestState requestState, final Command retryAction) {
        this.requestState = requestState;
        // Swaps the command before notifying, so a retry fired by the refreshed view uses the new
        // action.
        this.retryAction = retryAction;
        this.notifyPropertyChanged(713);
    }

    public final RequestState getRequestState() {
        return this.requestState;
    }
}
