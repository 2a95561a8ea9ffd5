/*
 * Declares a thumbnail panel of alerts, filled from an alert container view model, that exposes
 * its panel view and an array of its thumbnail views.
 */
package com.fenlerix.android.viewfactory.main.alert;

import android.view.View;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public interface AlertThumbnailsPanelView  {

    void setAlertDisplayHelper(AlertDisplayHelper alertDisplayHelper);

    void bindAlerts(AlertContainerViewModel alerts);

    View[] getThumbnailViews();

    View getPanelView();
}
