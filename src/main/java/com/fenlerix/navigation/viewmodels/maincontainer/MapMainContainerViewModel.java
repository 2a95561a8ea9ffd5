package com.fenlerix.navigation.viewmodels.maincontainer;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.n3.view.component.MainContainerViewModel;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.maincontainer.ClosablePanelViewModel;
import com.fenlerix.androidCommons.viewModel.maincontainer.MenuDisplayer;
import com.fenlerix.androidCommons.viewModel.maincontainer.JalveNorDisplayer;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.message.BlockingMessageViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.freemium.FreemiumService;

import java.util.ArrayList;
import java.util.List;

import mapcontainer.FreemiumStateListener;

/**
 * View model for map activity.
 */
public class MapMainContainerViewModel extends BaseObservable implements MenuDisplayer, JalveNorDisplayer, NavigationStateListener, MainContainerViewModel {

    private final AlertConfirmationPanelViewModel alertConfirmationPanelViewModel;
    private final DrasaTroService drasaTroService;
    private final BlockingMessageViewModel blockingMessageViewModel;
    private final FreemiumService freemiumService;
    private final MenuViewModel menuViewModel;
    private final DrasaTroViewModel drasaTroViewModel;
    private final AlertGlobalPanelViewModel alertGlobalPanelViewModel;
    private final ServerMessageViewModel serverMessageViewModel;
    private final AlertMuteViewModel alertMuteViewModel;
    private final NavigationStateService navigationStateService;
    private final Observable.OnPropertyChangedCallback propertyCallback;
    private final FreemiumStateListener freemiumStateListener;
    /**
     * Back presses check panels in insertion order: menu, then alert declaration, then panels from
     * addClosablePanel.
     */
    private final List<ClosablePanelViewModel> closablePanels = new ArrayList<>();

    /**
     * Constructor.
     *  @param alertGlobalPanelViewModel view model for alerting panel.
     * @param drasaTroViewModel manual alert declaration view model.
     * @param alertConfirmationPanelViewModel view model for alerting confirmation panel.
     * @param drasaTroService manual alert declaration service.
     * @param serverMessageViewModel view model to display server informative alert messages.
     * @param blockingMessageViewModel view model to display server alert messages blocking the application.
     * @param alertMuteViewModel view model to mute server alert.
     * @param freemiumService freemium service.
     * @param menuViewModel menu view model.
     * @param navigationStateService   navigation state service.
     */
    public MapMainContainerViewModel(
            AlertGlobalPanelViewModel alertGlobalPanelViewModel,
            DrasaTroViewModel drasaTroViewModel,
            AlertConfirmationPanelViewModel alertConfirmationPanelViewModel,
            DrasaTroService drasaTroService,
            ServerMessageViewModel serverMessageViewModel,
            BlockingMessageViewModel blockingMessageViewModel,
            AlertMuteViewModel alertMuteViewModel,
            FreemiumService freemiumService,
            MenuViewModel menuViewModel,
            NavigationStateService navigationStateService) {

        this.alertConfirmationPanelViewModel = alertConfirmationPanelViewModel;
        this.drasaTroService = drasaTroService;
        this.blockingMessageViewModel = blockingMessageViewModel;
        this.freemiumService = freemiumService;
        this.menuViewModel = menuViewModel;
        this.drasaTroViewModel = drasaTroViewModel;
        this.alertGlobalPanelViewModel = alertGlobalPanelViewModel;
        this.serverMessageViewModel = serverMessageViewModel;
        this.alertMuteViewModel = alertMuteViewModel;
        this.navigationStateService = navigationStateService;
        // This listener is added once at construction and is not tied to onResume or onPause.
        freemiumStateListener = new FreemiumStateListener(this);
        freemiumService.addListener(freemiumStateListener);
        closablePanels.add(menuViewModel);
        closablePanels.add(drasaTroViewModel);

        // Attached to the menu only between onResume and onPause. While paused, the blocking
        // message timeout does not follow menu changes.
        propertyCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 561: menu shown state
                if (propertyId == 561) {
                    // The blocking message timeout follows whether the menu is shown.
                    blockingMessageViewModel.updateTimeout(menuViewModel.isShown());
                }
            }
        };
    }

    @Override
    public DrasaTroViewModel getDrasaTroViewModel() {
        return drasaTroViewModel;
    }

    /**
     * Returns view model for alerting global panel.
     * @return view model for alerting global panel.
     */
    @Override
    public AlertGlobalPanelViewModel getAlertGlobalPanelViewModel() {
        return alertGlobalPanelViewModel;
    }

    /**
     * Returns view model for alerting confirmation panel.
     * @return view model for alerting confirmation panel.
     */
    @Override
    public AlertConfirmationPanelViewModel getAlertConfirmationPanelViewModel() {
        return alertConfirmationPanelViewModel;
    }

    /**
     * Returns view model for alert mute panel.
     * @return view model for alert mute panel.
     */
    @Override
    public AlertMuteViewModel getAlertMuteViewModel() {
        return alertMuteViewModel;
    }

    /**
     * Do cleaning on view model.
     */
    @Override
    public void dispose() {
        // Only the confirmation panel view model is disposed here.
        alertConfirmationPanelViewModel.dispose();
        freemiumService.removeListener(freemiumStateListener);
    }

    @Override
    public boolean onBackPressed() {
        // Closes at most one panel per press, the first open one in list order.
        for( ClosablePanelViewModel item : closablePanels ) {
            if( item.isOpen() ) {
                item.close();
                // Returning true means the back press was handled. False lets the caller apply its
                // default back behaviour.
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        switch (navigationState) {
            case RUNNING:
            case REROUTING:
            case REROUTING_NO_NETWORK:
            case JOIN_ROUTE:
                break;
            default:
                break;
        }
        // Observers are notified on every state change, whatever the new state is.
        notifyPropertyChanged(416);
    }

    /**
     * Called when view resumes.
     */
    @Override
    public void onResume() {
        // Each registration here has a counterpart in onPause. Keep the two lists in step.
        navigationStateService.addListener(this);
        drasaTroViewModel.startListening();
        serverMessageViewModel.startListening();
        blockingMessageViewModel.startListening();
        menuViewModel.addOnPropertyChangedCallback(propertyCallback);
    }

    /**
     * Called when view pauses.
     */
    @Override
    public void onPause() {
        navigationStateService.removeListener(this);
        drasaTroViewModel.stopListening();
        // Server and blocking message view models are reset on pause rather than stopped.
        serverMessageViewModel.reset();
        blockingMessageViewModel.reset();
        menuViewModel.removeOnPropertyChangedCallback(propertyCallback);
    }

    /**
     * Add panel to be closed when back button is pressed.
     * @param panel panel to be closed when back button is pressed.
     */
    public void addClosablePanel(ClosablePanelViewModel panel ) {
        closablePanels.add(panel);
    }

    /**
     * Returns true whether freemium is restricted.
     * @return true if freemium is restricted, false otherwise.
     * */
    @Bindable
    public boolean isFreemiumRestricted() {
        // Restricted is simply the inverse of the service reporting availability.
        return !freemiumService.isAvailable();
    }

    /**
     * View model for server informative message panel.
     * @return view model to be used to display server informative alert messages.
     */
    public ServerMessageViewModel getServerMessageViewModel() {
        return this.serverMessageViewModel;
    }

    /**
     * Triggers a manual alert declaration.
     * @param type alert type of declaration to trigger.
     */
    public void triggerDrasaTro(DrasaTroService.DrasaTroType type) {
        drasaTroService.declareAlert(type);
    }

    /**
     * Toggles menu display state.
     */
    public void toggleMenu() {
        // The toggle is based on the menu's shown state, so it opens a hidden menu and closes a
        // shown one.
        menuViewModel.setOpen(!menuViewModel.isShown());
    }

    /**
     * Opens the menu.
     */
    public void openMenu() {
        menuViewModel.setOpen(true);
    }

    /**
     * Returns menu view model.
     * @return menu view model.
     */
    @Override
    @Bindable
    public MenuViewModel getMenuViewModel() {
        return menuViewModel;
    }

    /**
     * Returns container view model.
     * @return container view model.
     */
    @Override
    public AlertContainerViewModel getAlertContainerViewModel() {
        // The container view model is reached through the global panel, which wraps the instance
        // built by the factory.
        return this.alertGlobalPanelViewModel.getContainerViewModel();
    }
}
