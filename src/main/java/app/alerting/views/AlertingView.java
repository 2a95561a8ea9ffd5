/*
 * Contract for a view that takes an alert list view model and alert layout data, then exposes its
 * alert views.
 */
package app.alerting.views;

import android.view.View;

import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

import alerting2.AlertLayoutHelper;

public interface AlertingView {
    void setAlertViewModel(AlertListViewModel alertListViewModel);

    void setAlertData(AlertLayoutHelper alertLayoutHelper);

    View[] getAlertViews();

    View getAlertView();
}
