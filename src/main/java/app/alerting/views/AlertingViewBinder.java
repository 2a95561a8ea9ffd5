/*
 * Contract for binding alert content: it receives the alert list view model, the layout data, a
 * mute view model acting as presenter, and a display scale factor.
 */
package app.alerting.views;

import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;

import alerting2.AlertLayoutHelper;

public interface AlertingViewBinder {

    void setAlertViewModel(AlertListViewModel alertListViewModel);

    void setAlertData(AlertLayoutHelper alertLayoutHelper);

    void setAlertPresenter(AlertMuteViewModel alertMuteViewModel);

    void setScale(float scale);
}
