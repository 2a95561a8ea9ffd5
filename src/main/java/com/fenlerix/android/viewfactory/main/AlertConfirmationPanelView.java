/*
 * Declares a panel view that takes its content from an alert confirmation panel view model.
 */
package com.fenlerix.android.viewfactory.main;

import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;

public interface AlertConfirmationPanelView {

    void bindViewModel(AlertConfirmationPanelViewModel viewModel);

}
