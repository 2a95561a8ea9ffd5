/*
 * Wraps another MainContainerViewModel and passes every container call through to it unchanged,
 * while also listening for the drawer being dismissed. The getters and the lifecycle calls
 * (resume, pause, back press, destroy) return or do exactly what the wrapped model does. Only
 * onDismiss adds behavior: it asks the navigation service to stop navigation. Anyone who needs
 * different container behavior must change the wrapped model, because nothing is added here.
 */
package com.fenlerix.navigation.views.maincontainer;

import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;

import alerting2.AlertViewState;
import app.maincontainer.MainContainerViewModel;
import org.koin.java.KoinJavaComponent;
import viewmodel.DrawerViewModel;

/**
 * Forwards the main container calls to a delegate and stops navigation when the drawer is dismissed.
 */
public final class MainContainerDelegate implements MainContainerViewModel, DrawerViewModel.DrawerListener {

    /**
     * The model that receives every MainContainerViewModel call; it is fixed at construction and
     * never replaced.
     */
    private final MainContainerViewModel delegate;

    public MainContainerDelegate(MainContainerViewModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public SpeedLimitDeclarationViewModel2 getSpeedLimitViewModel() {
        return delegate.getSpeedLimitViewModel();
    }

    @Override
    public AlertViewState getRouteViewModel() {
        return delegate.getRouteViewModel();
    }

    @Override
    public AlertConfirmationViewModel getAlertingViewModel() {
        return delegate.getAlertingViewModel();
    }

    @Override
    public void onResume() {
        delegate.onResume();
    }

    @Override
    public void onPause() {
        delegate.onPause();
    }

    @Override
    public boolean onBackPressed() {
        return delegate.onBackPressed();
    }

    @Override
    public void onDestroy() {
        delegate.onDestroy();
    }

    @Override
    public MainContainerHolder getMainContainer() {
        return delegate.getMainContainer();
    }

    @Override
    public void onDismiss() {
        // The service is looked up in Koin at the moment of dismissal instead of being kept in a
        // field, so the call reaches whatever NavigationService Koin holds at that time.
        KoinJavaComponent.get(NavigationService.class).stopNavigation();
    }
}
