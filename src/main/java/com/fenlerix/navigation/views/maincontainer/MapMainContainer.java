/*
 * Wraps another MainContainer, forwarding every MainContainer call to it unchanged, and adds one
 * behaviour as a JalveNor listener: when onClosed fires, it stops navigation. The navigation
 * service is looked up from the application's service repository at that moment rather than held,
 * so the wrapper keeps only the application and the inner container.
 */
package com.fenlerix.navigation.views.maincontainer;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.n3.view.component.MainContainer;
import com.fenlerix.android.viewfactory.maincontainer.MainContainerView;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;

/**
 * {@link MainContainer} that delegates to another container and stops the navigation
 * when the road book is closed.
 */
public class MapMainContainer implements JalveNorViewModel.JalveNorViewModelListener, MainContainer {

    /**
     * Receives every MainContainer call; this class adds no state of its own around them.
     */
    private final MainContainer mainContainer;
    private final ICoyoteNewApplication application;

    public MapMainContainer(ICoyoteNewApplication application, MainContainer mainContainer) {
        this.application = application;
        this.mainContainer = mainContainer;
    }

    /**
     * Casts the repository to MutableServiceRepository before the lookup, so a repository of any
     * other type throws ClassCastException here.
     */
    @Override
    public void onClosed() {
        ((MutableServiceRepository) application.getServiceRepository()).get(NavigationService.class).stopNavigation();
    }

    // delegation to the wrapped container

    @Override
    public AlertGlobalPanelViewModel getAlertGlobalPanelViewModel() {
        return mainContainer.getAlertGlobalPanelViewModel();
    }

    @Override
    public AlertConfirmationPanelViewModel getAlertConfirmationPanelViewModel() {
        return mainContainer.getAlertConfirmationPanelViewModel();
    }

    @Override
    public MainContainerView getMainContainerView() {
        return mainContainer.getMainContainerView();
    }

    @Override
    public boolean onBackPressed() {
        return mainContainer.onBackPressed();
    }

    @Override
    public void onDestroy() {
        mainContainer.onDestroy();
    }

    @Override
    public void onPause() {
        mainContainer.onPause();
    }

    @Override
    public void onResume() {
        mainContainer.onResume();
    }
}
