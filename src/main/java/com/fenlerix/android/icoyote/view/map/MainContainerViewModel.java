/*
 * Holds the view models of the main screen's panels (alert, declaration, confirmation, server
 * message, mute and menu) and exposes them to data binding. Menu and declaration actions are
 * forwarded to the menu view model and the declaration service. Navigation state changes set the
 * bound routeActive flag. An ordered list of closable panels lets closeTopPanel close the first
 * one that is open. The constructor also registers a listener on the freemium service.
 */
package com.fenlerix.android.icoyote.view.map;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.android.frontend.BR;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.maincontainer.ClosablePanelViewModel;
import com.fenlerix.androidCommons.viewModel.maincontainer.MenuDisplayer;
import com.fenlerix.androidCommons.viewModel.maincontainer.JalveNorDisplayer;
import com.fenlerix.androidCommons.viewModel.menu.MenuViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of main views container.
 */
public class MainContainerViewModel extends BaseObservable implements MenuDisplayer, JalveNorDisplayer, NavigationStateListener {

    private DrasaTroViewModel declarationViewModel;
    private AlertGlobalPanelViewModel globalPanelViewModel;
    private AlertConfirmationPanelViewModel confirmationPanel;
    private boolean routeActive;
    private DrasaTroService drasaTroService;
    private MenuViewModel menuViewModel;
    private List<ClosablePanelViewModel> closablePanels = new ArrayList<>();
    private FreemiumService freemiumService;
    private ServerMessageViewModel serverMessageViewModel;
    private AlertMuteViewModel muteViewModel;

    /**
     * Every argument is used directly, and freemiumService is called immediately, so it must be
     * non-null.
     */
    public MainContainerViewModel(AlertGlobalPanelViewModel globalPanelViewModel,
                                  DrasaTroViewModel declarationViewModel,
                                  AlertConfirmationPanelViewModel confirmationPanelViewModel,
                                  DrasaTroService drasaTroService,
                                  ServerMessageViewModel serverMessageViewModel,
                                  AlertMuteViewModel muteViewModel,
                                  FreemiumService freemiumService,
                                  MenuViewModel menuViewModel) {
        this.confirmationPanel = confirmationPanelViewModel;
        this.drasaTroService = drasaTroService;
        this.freemiumService = freemiumService;
        this.menuViewModel = menuViewModel;
        freemiumService.addListener(new FreemiumStateListener(this));
        this.declarationViewModel = declarationViewModel;
        this.globalPanelViewModel = globalPanelViewModel;
        this.serverMessageViewModel = serverMessageViewModel;
        this.muteViewModel = muteViewModel;
        // The insertion order here sets the priority in closeTopPanel: the menu is checked before
        // the declaration panel, and both before any panel added later.
        closablePanels.add(this.menuViewModel);
        closablePanels.add(this.declarationViewModel);
    }

    public final void dismissDeclaration() {
        drasaTroService.dismissDeclaration();
    }

    /**
     * Hides and shows act on the declaration and server message panels together.
     */
    public final void hidePanels() {
        declarationViewModel.hide();
        serverMessageViewModel.hide();
    }

    public final void showPanels() {
        declarationViewModel.show();
        serverMessageViewModel.show();
    }

    @Bindable
    public final MenuViewModel getMenuViewModel() {
        return menuViewModel;
    }

    /**
     * Bound as the inverse of the premium flag, so the freemium UI shows whenever the user is not
     * premium.
     */
    @Bindable
    public final boolean isFreemiumActive() {
        return !freemiumService.isPremium();
    }

    public final AlertContainerViewModel getAlertContainerViewModel() {
        return globalPanelViewModel.getAlertContainerViewModel();
    }

    public final AlertGlobalPanelViewModel getGlobalPanelViewModel() {
        return globalPanelViewModel;
    }

    public final AlertMuteViewModel getMuteViewModel() {
        return muteViewModel;
    }

    public final DrasaTroViewModel getDeclarationViewModel() {
        return declarationViewModel;
    }

    public final AlertConfirmationPanelViewModel getConfirmationPanelViewModel() {
        return confirmationPanel;
    }

    public final ServerMessageViewModel getServerMessageViewModel() {
        return serverMessageViewModel;
    }

    /**
     * Reads the current state and writes its opposite, so two calls in a row leave the menu as it
     * was.
     */
    public final void toggleMenu() {
        menuViewModel.setMenuOpen(!menuViewModel.isMenuOpen());
    }

    @Override
    public final void onNavigationStateChanged(NavigationState navigationState) {
        // The running states set routeActive to true. Every other state sets it to false.
        // Bindings are notified in both cases.
        switch (navigationState) {
            case RUNNING:
            case REROUTING:
            case REROUTING_NO_NETWORK:
            case JOIN_ROUTE:
                routeActive = true;
                break;
            default:
                routeActive = false;
                break;
        }
        notifyPropertyChanged(BR.routeActive);
    }

    /**
     * Closes at most one panel per call, walking the list in insertion order. Returns true if it
     * closed one and false if none were open, so a caller can fall back to other handling.
     */
    public final boolean closeTopPanel() {
        for (ClosablePanelViewModel panel : closablePanels) {
            if (panel.isPanelOpen()) {
                panel.closePanel();
                return true;
            }
        }
        return false;
    }

    /**
     * No duplicate check is made; a panel added twice is simply checked twice.
     */
    public final void addClosablePanel(ClosablePanelViewModel panel) {
        closablePanels.add(panel);
    }

    public final void openMenu() {
        menuViewModel.setMenuOpen(true);
    }
}
