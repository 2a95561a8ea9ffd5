/*
 * Immutable holder that passes an alert list model, a mute view model and an AlertLayoutHelper
 * together as one value.
 */
package alerting2;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

public final class AlertViewState {

    private final AlertListViewModel alertCard;

    private final AlertLayoutHelper alertState;

    private final AlertMuteViewModel alertViewModel;

    /**
     * The argument order differs from the field order: the mute model comes second and the layout
     * helper third; values are stored as given, null included.
     */
    public AlertViewState(AlertListViewModel alertCard, AlertMuteViewModel alertViewModel, AlertLayoutHelper alertState) {
        this.alertCard = alertCard;
        this.alertViewModel = alertViewModel;
        this.alertState = alertState;

    }


    public final AlertListViewModel getAlertCard() {
        return this.alertCard;
    }

    public final AlertLayoutHelper getAlertState() {
        return this.alertState;
    }

    public final AlertMuteViewModel getAlertViewModel() {
        return this.alertViewModel;
    }
}
