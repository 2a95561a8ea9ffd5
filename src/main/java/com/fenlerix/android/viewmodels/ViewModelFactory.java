/*
 * Groups the factories for the speed panel, main container, GalbeRo and account view models, so
 * callers get each factory from one provider.
 */
package com.fenlerix.android.viewmodels;

import com.fenlerix.android.view.main.page.expert.GalbeRoViewModelFactory;
import com.fenlerix.androidCommons.viewModel.account.MyAccountViewModelFactory;

public interface ViewModelFactory {

    SpeedPanelViewModelFactory getSpeedPanelViewModelFactory();

    MainContainerViewModelFactory getMainContainerViewModelFactory();

    GalbeRoViewModelFactory getGalbeRoViewModelFactory();

    MyAccountViewModelFactory getMyAccountViewModelFactory();

}
