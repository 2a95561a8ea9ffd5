/*
 * Gives a view container the view model it should display.
 */
package com.fenlerix.navigation.views.viewfactory;

import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;

public interface JalveNorViewContainer {
    void bindViewModel(JalveNorViewModel viewModel);
}
