/*
 * Switches alert confirmation vibration on whenever the watched view model is declarable or
 * attached and off when it is neither. Every property change re-evaluates both flags, whatever its
 * id.
 */
package app.maincontainer;

import androidx.databinding.Observable;

import alert.icon.DrasaTroViewModel;

final class NavigationStateCallback extends Observable.OnPropertyChangedCallback {

    final MainContainerPresenter presenter;
    final DrasaTroViewModel viewModel;

    NavigationStateCallback(MainContainerPresenter presenter, DrasaTroViewModel viewModel) {
        super();
        this.presenter = presenter;
        this.viewModel = viewModel;
    }

    @Override
    public final void onPropertyChanged(Observable drasaTroViewModel, int i) {
        // Reads the stored view model, not the event argument; for example declarable false and
        // attached true still enables vibration.
        if (this.viewModel.isDeclarable() || this.viewModel.isAttached()) {
            // reactivate alert confirmation
            this.presenter.alertConfirmation.setVibrationEnabled(true);
        } else if (!this.viewModel.isDeclarable() && !this.viewModel.isAttached()) {
            // deactivate alert confirmation
            this.presenter.alertConfirmation.setVibrationEnabled(false);
        }
    }
}
