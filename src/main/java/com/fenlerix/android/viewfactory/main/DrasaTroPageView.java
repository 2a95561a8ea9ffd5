/*
 * Declares a page view whose alert list can be replaced through setAlerts and whose root view can
 * be read back.
 */
package com.fenlerix.android.viewfactory.main;

import android.view.View;

import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;

import java.util.List;

public interface DrasaTroPageView {

    void setAlerts(List<UserEventAlertViewModel> alerts);

    View getRoot();

}
