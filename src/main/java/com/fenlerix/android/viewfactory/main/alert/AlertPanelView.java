/*
 * Declares the full alert panel, which takes an opacity, a display helper, a mute view model and
 * the alerts to show from an alert container view model.
 */
package com.fenlerix.android.viewfactory.main.alert;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public interface AlertPanelView {

    void setPanelOpacity(float alpha);

    void setAlertDisplayHelper(AlertDisplayHelper alertDisplayHelper);

    void setMuteViewModel(AlertMuteViewModel muteViewModel);

    void bindAlerts(AlertContainerViewModel alerts);
}
