/*
 * Declares how the main screen's pieces are built or filled: scout information, the menu, DrasaTro
 * containers and user event alerts, the speed panel, the alert confirmation panel and the DrasaTro
 * page. The bind methods return nothing and fill the given container from the view models passed
 * in. The create methods return the new view group or wrapper, and the caller keeps it.
 */
package com.fenlerix.android.viewfactory.main;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.viewfactory.main.menu.ViewFactoryMenuView;
import com.fenlerix.android.viewmodels.speed.AnimationProvider;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;
import com.fenlerix.android.viewmodels.speedpanel.SpeedlimitUpdateDisplayViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;
import com.fenlerix.audio.volume.VolumeViewModel;

import java.util.List;

public interface MainViewFactory {

    /**
     * Returns nothing, so the caller gets no handle on what it puts in the container and has to
     * keep the view model to change the scout display later.
     */
    void bindScoutInformation (LayoutInflater inflater, ViewGroup container, ScoutInformationViewModel scoutInformationViewModel);

    /**
     * Takes the volume view model together with the menu view model, so a single call gives the
     * menu wrapper both sources.
     */
    ViewFactoryMenuView createMenuView(LayoutInflater layoutInflater, ViewGroup parent, MenuViewModel menuViewModel, VolumeViewModel volumeViewModel);

    /**
     * The reverseOrder flag is handed to the implementation unchanged, and the interface gives it
     * no further meaning.
     */
    ViewGroup createDrasaTroContainer(LayoutInflater inflater, ViewGroup container, DrasaTroViewModel drasaTroViewModel, LifecycleOwner lifecycleOwner, boolean reverseOrder);

    /**
     * Takes the page-wide DrasaTro view model as well as the single user event alert model, so
     * each alert view is built with its page's model at hand.
     */
    ViewGroup createUserEventAlertView(LayoutInflater inflater, ViewGroup container, DrasaTroViewModel drasaTroViewModel, UserEventAlertViewModel userViewModel, LifecycleOwner lifecycleOwner);

    /**
     * Returns nothing, like bindScoutInformation, so the speed panel, speed limit update and
     * animation inputs must all be ready before this call.
     */
    void bindSpeedPanel(LayoutInflater inflater, ViewGroup container, SpeedPanelViewModel speedPanelViewModel, SpeedlimitUpdateDisplayViewModel speedlimitUpdateDisplayViewModel, AnimationProvider animationProvider);

    // Alert Confirmation
    AlertConfirmationPanelView createAlertConfirmationPanelView(LayoutInflater inflater, LifecycleOwner lifecycleOwner, ViewGroup container);

    /**
     * The list provides the page's initial alerts. DrasaTroPageView.setAlerts can supply a
     * different list later.
     */
    DrasaTroPageView createDrasaTroPageView(LayoutInflater inflater, ViewGroup container, DrasaTroViewModel drasaTroViewModel, List<UserEventAlertViewModel> userEventAlertViewViewModelList);

}
