/*
 * Decides whether the expert component shows compass or forecast mode, based on the navigation
 * state, the display mode and a stored user preference. onRefresh loads the preference, recomputes
 * the mode and registers this object for navigation and display mode callbacks. Those callbacks
 * update the cached state and recompute through updateComponentMode, the single place where
 * componentMode changes and property-change notifications fire. toggleComponentMode flips the
 * preference and persists it. onCleared removes both listeners.
 */
package app.expertmode;

import app.expert.base.ExpertComponentBase;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import display.DisplayModeSource;
import log.LogDelegate;

import com.fenlerix.android.settings.model.UserSettings;
import com.fenlerix.androidCommons.view.expert.ExpertComponentMode;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.library.common.model.display.CoyoteDisplayModel;

public final class ExpertModeViewModel extends ExpertComponentBase implements NavigationStateListener, DisplayModeSource.Listener {
    // Services
    private NavigationStateProvider navigationService;
    private DisplayModeSource displayModeService;
    private final UserSettings settings;

    // State
    private boolean navigationActive = false;
    /**
     * Starts as UNDEFINED, which maps to compass mode until the first display mode callback
     * arrives.
     */
    private CoyoteDisplayModel.CoyoteDisplayMode displayMode = CoyoteDisplayModel.CoyoteDisplayMode.UNDEFINED;

    /**
     * The mode currently shown; only updateComponentMode assigns it, so notifications stay in step
     * with the value.
     */
    private ExpertComponentMode componentMode = ExpertComponentMode.CompassMode;
    /**
     * The mode used while navigation is active; onRefresh overwrites this default from the stored
     * preference.
     */
    private ExpertComponentMode preferredMode = ExpertComponentMode.ForecastMode;


    public ExpertModeViewModel(NavigationStateProvider navigationService, DisplayModeSource displayModeService, UserSettings settings) {
        this.navigationService = navigationService;
        this.displayModeService = displayModeService;
        this.settings = settings;
    }

    /**
     * An active navigation takes priority, so preferredMode is used whatever the display mode.
     * Otherwise the display mode decides: with navigation off, ROAD gives forecast mode and ZONE
     * gives compass mode.
     */
    private void updateComponentMode() {
        ExpertComponentMode newMode;
        if (navigationActive) {
            newMode = preferredMode;
        } else {
            switch (displayMode) {
                case UNDEFINED:
                case ZONE:
                    newMode = ExpertComponentMode.CompassMode;
                    break;
                case ROAD:
                case GUIDANCE_FORECAST:
                    newMode = ExpertComponentMode.ForecastMode;
                    break;
                default:
                    // Other modes we stick with non navigation defaults.
                    LogDelegate.INSTANCE.warn("onDisplayModeChanged with mode unexpected : " + displayMode);
                    newMode = ExpertComponentMode.CompassMode;
                    break;
            }
        }

        // Notifications fire only on a real change, so two ROAD display modes in a row cause a
        // single refresh at most.
        if (newMode != componentMode) {
            componentMode = newMode;
            notifyPropertyChanged(236);
            notifyPropertyChanged(126);
            notifyPropertyChanged(295);
        }
    }

    // ExpertComponentBase -----------------------------------------

    @Override
    public void onRefresh() {
        // Register for navigation state
        if(settings.getComponentModeNavigationCompassPreference().coerce(false)) {
            preferredMode = ExpertComponentMode.CompassMode;
        }
        else {
            // Also reached when the preference has no value, because coerce(false) supplies false
            // and so selects forecast mode.
            preferredMode = ExpertComponentMode.ForecastMode;
        }
        // The mode is recomputed before the listeners are registered, so it reflects the stored
        // preference even if no callback arrives right away.
        updateComponentMode();
        navigationService.addStateListener(this);
        // addListener reports failure by returning false; the failure is only traced, and the
        // model keeps the last display mode it received.
        if (!this.displayModeService.addListener(this)) {
            LogDelegate.INSTANCE.trace("Error while registering on DisplayModeService");
        }
    }

    /**
     * Flips and stores the preference, but the shown mode changes only while navigation is active,
     * because otherwise updateComponentMode ignores preferredMode.
     */
    public void toggleComponentMode() {
        if(preferredMode == ExpertComponentMode.CompassMode) {
            preferredMode = ExpertComponentMode.ForecastMode;
            settings.getComponentModeNavigationCompassPreference().set(false);
        }
        else {
            preferredMode = ExpertComponentMode.CompassMode;
            settings.getComponentModeNavigationCompassPreference().set(true);
        }
        updateComponentMode();
    }

    @Override
    protected void onCleared() {
        // Unregister from navigation state
        navigationService.removeStateListener(this);
        // The boolean returned by removeListener is not checked here.
        this.displayModeService.removeListener(this);

    }

    // NavigationStateListener -----------------------------------------

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        boolean newState = state.isNavigationActive();
        // Only a change in the active flag is handled, so repeated states that keep navigation
        // active trigger nothing.
        if (navigationActive != newState) {
            navigationActive = newState;
            // The navigation flag is announced before the mode is recomputed, so observers see the
            // flag before any mode notifications.
            notifyPropertyChanged(614);
            updateComponentMode();
        }
    }

    // DisplayModeSource.Listener -----------------------------------------

    @Override
    public void onDisplayModeChanged(CoyoteDisplayModel.CoyoteDisplayMode mode) {
        // Stored every time; updateComponentMode then decides whether anything visible changes.
        displayMode = mode;
        updateComponentMode();
    }


    @Override
    public void onExpertClosed() {
        // Unregister
        navigationService.addStateListener(this);
        if (!this.displayModeService.removeListener(this)) {
            LogDelegate.INSTANCE.trace("Error while unregistering on DisplayModeService");
        }
    }

    /**
     * True whenever componentMode is compass, whether that comes from the preference or from the
     * display mode.
     */
    public boolean isCompassMode() {
        return componentMode == ExpertComponentMode.CompassMode;
    }

    public boolean isNavigationActive() {
        return navigationActive;
    }

    @Override
    public ExpertComponentMode getComponentMode() {
        return componentMode;
    }

}
