/*
 * Turns the alert confirmation sound on when the presenter's menu state reports expanded and off
 * when it does not, reacting only to property id 559 and ignoring every other change.
 */
package app.maincontainer;

import androidx.databinding.Observable;

import alertviewmodel.AlertViewModel2;

final class ActivationCallback extends Observable.OnPropertyChangedCallback {

    final MainContainerPresenter presenter;

    ActivationCallback(MainContainerPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onPropertyChanged(Observable component, int what) {
        // property id of the expanded state
        if (what == 559) {
            // The cast requires the presenter's screen to be an AlertViewModel2, and the expanded
            // flag is re-read from the model rather than from the event source.
            final AlertViewModel2 model = (AlertViewModel2) this.presenter.viewModelHolder;
            if (model.getMenuState().isExpanded()) {
                MainContainerPresenter.enableAlerting(this.presenter);
            } else {
                MainContainerPresenter.disableAlerting(this.presenter);
            }
        }
    }
}
