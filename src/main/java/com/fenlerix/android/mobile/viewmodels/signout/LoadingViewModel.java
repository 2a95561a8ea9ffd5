/*
 * Holds the bindable request state of a loading view and the action to run once that state is
 * final. The state starts as UNINTIALIZED. Both setters notify binding under the same property id,
 * and setStateWithAction also replaces the completion action.
 */
package com.fenlerix.android.mobile.viewmodels.signout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.utils.VoidAction;

public class LoadingViewModel extends BaseObservable {

    private RequestState state;

    private VoidAction completionAction;

    public LoadingViewModel(VoidAction completionAction) {
        this.completionAction = completionAction;
        this.state = RequestState.UNINTIALIZED;
    }

    /**
     * Runs the action only for DONE or FAILED, so an UNINTIALIZED or IN_PROGRESS state does
     * nothing. After setStateWithAction, the replacement action runs instead of the original.
     */
    public void runCompletionIfFinished() {
        if (state == RequestState.DONE || state == RequestState.FAILED) {
            completionAction.execute();
        }
    }

    @Bindable
    public RequestState getState() {
        return state;
    }

    public void setState(RequestState state) {
        this.state = state;
        notifyPropertyChanged(706);
    }

    public void setStateWithAction(RequestState state, VoidAction completionAction) {
        this.state = state;
        this.completionAction = completionAction;
        notifyPropertyChanged(706);
    }
}
