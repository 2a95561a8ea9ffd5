/*
 * Acts as the bindable model for the alert screen. It holds panel view models built elsewhere,
 * exposes them through getters, and turns their state changes into data-binding property
 * notifications. resume() and pause() are meant to be called as a pair: resume() adds this object
 * as a navigation-state listener and attaches the menu callback, and pause() removes both.
 * dispose() releases the confirmation model and the speed-limit panel. The closeables list starts
 * with the menu, the DrasaTro model and the speed-limit panel, can be extended through
 * addCloseable, and lets closeOpenPanel close one panel at a time.
 */
package alertviewmodel;

import alert.icon.DrasaTroViewModel;
import alerting2.AlertViewState;
import analytics.PageViewEvent;
import freemium.FreemiumService;
import app.menu3.Expandable;
import app.message.AutoHideViewModel;
import app.message.MessageDialogViewModel;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.resource2.ResourceHandle;
import app.maincontainer.AlertScreen;
import tracking.TrackingService;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.services.declaration.DrasaTroService;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlertViewModel2 extends BaseObservable implements NavigationStateListener, AlertScreen {

    /**
     * Raw list that closeOpenPanel scans in insertion order; each element is cast to
     * ResourceHandle when it is read.
     */
    private final ArrayList closeables;
    private final AlertConfirmationViewModel alertingViewModel;
    private final AlertViewState alertPresenter;
    private final DrasaTroViewModel mapController;
    private final AlertMuteViewModel alertingPanel;
    private final FreemiumService drivingState;
    private final Expandable menuState;
    private final MessageDialogViewModel secondaryPanel;
    private final AutoHideViewModel infoPanel;
    private final DrasaTroService drasaTroService;
    private final NavigationStateProvider lifecycleObserver;
    private final TrackingService eventBus;
    private final SpeedLimitDeclarationViewModel2 speedLimitPanel;
    /**
     * Built once in the constructor, so pause() removes the same instance that resume() added.
     */
    private final Observable.OnPropertyChangedCallback propertyCallback;

    public AlertViewModel2(
            AlertViewState alertPresenter,
            DrasaTroViewModel mapController,
            AlertConfirmationViewModel alertingViewModel,
            DrasaTroService drasaTroService,
            MessageDialogViewModel secondaryPanel,
            AutoHideViewModel infoPanel,
            AlertMuteViewModel alertingPanel,
            FreemiumService drivingState,
            Expandable menuState,
            NavigationStateProvider lifecycleObserver,
            TrackingService eventBus,
            SpeedLimitDeclarationViewModel2 speedLimitPanel) {
        this.closeables = new ArrayList();
        this.alertingViewModel = alertingViewModel;
        this.drasaTroService = drasaTroService;
        this.infoPanel = infoPanel;
        this.drivingState = drivingState;
        this.menuState = menuState;
        this.mapController = mapController;
        this.alertPresenter = alertPresenter;
        this.secondaryPanel = secondaryPanel;
        this.alertingPanel = alertingPanel;
        this.lifecycleObserver = lifecycleObserver;
        // The forwarder reports each freemium state change as property 68 of this object; it is
        // registered once, here in the constructor.
        drivingState.addListener(new PropertyChangeForwarder(this));
        this.eventBus = eventBus;
        this.speedLimitPanel = speedLimitPanel;
        // Order matters: closeOpenPanel tries the menu first, then the DrasaTro model, then the
        // speed-limit panel, and then any handles added later through addCloseable.
        this.closeables.add(menuState);
        this.closeables.add(mapController);
        this.closeables.add(speedLimitPanel);
        this.propertyCallback = new Observable.OnPropertyChangedCallback() {
            // 属性 559 变化时，把菜单的展开状态转给信息面板
            @Override
            public final void onPropertyChanged(Observable sender, int i) {
                if (i == 559) {
                    infoPanel.onFocusChange(menuState.isExpanded());
                }
            }
        };
    }

    /**
     * Undoes each registration made by resume(); afterwards navigation changes no longer raise
     * property 410, and menu changes no longer reach the info panel.
     */
    public final void pause() {
        lifecycleObserver.removeStateListener(this);
        mapController.onPause();
        secondaryPanel.onStop();
        infoPanel.onStop();
        speedLimitPanel.onPause();
        menuState.removeOnPropertyChangedCallback(propertyCallback);
    }

    /**
     * Mirror of pause(): each listener added here is removed there, so the two must stay paired.
     */
    public final void resume() {
        lifecycleObserver.addStateListener(this);
        mapController.onResume();
        secondaryPanel.onStart();
        infoPanel.onStart();
        speedLimitPanel.onResume();
        menuState.addOnPropertyChangedCallback(propertyCallback);
    }

    /**
     * Releases only the confirmation model and the speed-limit panel; listener removal is left to
     * pause().
     */
    public final void dispose() {
        alertingViewModel.dispose();
        speedLimitPanel.onDestroy();
    }

    @Override
    public final void onNavigationStateChanged(NavigationState state) {
        // Every listed case breaks without doing anything, so every state, listed or not, ends in
        // the same notification of property 410.
        switch (state) {
            case RUNNING: break;
            case REROUTING: break;
            case REROUTING_NO_NETWORK: break;
            case JOIN_ROUTE: break;
        }
        notifyPropertyChanged(410);
    }

    /**
     * Closes at most one panel per call: the first open handle in list order is closed and true is
     * returned. With none open, or an empty list, it returns false. For example, if the menu is
     * closed and the DrasaTro model is open, only the DrasaTro model is closed.
     */
    public final boolean closeOpenPanel() {
        Iterator it = closeables.iterator();
        while (it.hasNext()) {
            ResourceHandle c = (ResourceHandle) it.next();
            if (c.isOpen()) {
                c.close();
                return true;
            }
        }
        return false;
    }

    public final void toggleMenu() {
        // The menu toggles only while the speed-limit panel is closed.
        if (!speedLimitPanel.isOpen()) {
            menuState.setExpanded(!menuState.isExpanded());
            // A page-view event is tracked on every toggle, whether the menu opened or closed.
            eventBus.track(new PageViewEvent("menu", "menu"));
        }
    }

    /**
     * Unlike toggleMenu, this expands the menu even while the speed-limit panel is open, and it
     * tracks no event.
     */
    public final void showMenu() {
        menuState.setExpanded(true);
    }

    public final void addCloseable(ResourceHandle cls) {
        closeables.add(cls);
    }

    public final AlertConfirmationViewModel getAlertingViewModel() {
        return alertingViewModel;
    }

    public final AlertListViewModel getAlertingState() {
        // The alert card is read from the presenter on each call rather than kept in a field.
        return alertPresenter.getAlertCard();
    }

    public final DrasaTroViewModel getMapController() {
        return mapController;
    }

    public final AlertViewState getAlertPresenter() {
        return alertPresenter;
    }

    public final AlertMuteViewModel getAlertingPanel() {
        return alertingPanel;
    }

    public final boolean isNotDriving() {
        // True exactly when the freemium service reports no freemium state.
        return !drivingState.isFreemium();
    }

    public final Expandable getMenuState() {
        return menuState;
    }

    public final MessageDialogViewModel getSecondaryPanel() {
        return secondaryPanel;
    }

    public final SpeedLimitDeclarationViewModel2 getSpeedLimitPanel() {
        return speedLimitPanel;
    }

    public final void declareAlert(DrasaTroService.DrasaTroType alertType) {
        // Passes the chosen type to the DrasaTro service; whatever getDeclaration returns is
        // discarded.
        drasaTroService.getDeclaration(alertType);
    }
}
