/*
 * Decides whether the expert page shows the compass or the forecast component and exposes that
 * choice as bindable state. Two inputs feed the single decision in updateComponentMode:
 * navigation-state callbacks set navigationActive, and display-mode callbacks set displayMode. The
 * user's stored preference applies only while navigation is active. It is read from
 * SettingsService in onPageExit and written by toggleComponentMode. Bound properties are notified
 * only when the resolved mode actually changes. onPageEnter registers with the navigation-state
 * service and unregisters from the display-mode service, and onPageExit does the reverse.
 */
package com.fenlerix.navigation.viewmodels.expert;

import androidx.databinding.Bindable;

import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.androidCommons.view.expert.ExpertComponentMode;
import com.fenlerix.androidCommons.viewModel.expert.GalbeRoViewModel;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.library.common.model.display.CoyoteDisplayModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View Model for expert page while navigating.
 *
 * This view model only handles the component mode
 * (compass or forecast).
 */
public class NavigationGalbeRoViewModel extends GalbeRoViewModel implements NavigationStateListener, DisplayModeService.DisplayModeServiceListener {

    private Logger logger = LoggerFactory.getLogger(NavigationGalbeRoViewModel.class);

    private NavigationStateService navigationStateService;
    private SettingsService settingsService;
    private DisplayModeService displayModeService;

    /**
     * Last navigation flag received. It starts false, so the first active state triggers a
     * notification and a mode update.
     */
    private boolean navigationActive = false;
    /**
     * Latest display mode received. It stays UNDEFINED until the first callback and resolves to
     * compass while navigation is inactive.
     */
    private CoyoteDisplayModel.CoyoteDisplayMode displayMode = CoyoteDisplayModel.CoyoteDisplayMode.UNDEFINED;
    /**
     * Mode currently exposed to bindings. It starts as compass, which is what updateComponentMode
     * yields for UNDEFINED with navigation inactive, so the first update only notifies if the mode
     * really changes.
     */
    private ExpertComponentMode componentMode = ExpertComponentMode.CompassMode;
    /**
     * Preference used only while navigation is active. It defaults to forecast until onPageExit
     * reads the stored setting.
     */
    private ExpertComponentMode preferredMode = ExpertComponentMode.ForecastMode;

    public NavigationGalbeRoViewModel(NavigationStateService navigationStateService, DisplayModeService dmService, SettingsService settingsService) {
        this.navigationStateService = navigationStateService;
        this.displayModeService = dmService;
        this.settingsService = settingsService;
    }

    @Override
    protected void onCleared() {
        navigationStateService.addListener(this);
        displayModeService.removeListener(this);
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        // Only transitions are handled, so a repeated state with the same flag causes no
        // notification and no recomputation.
        boolean access = navigationState.isNavigationActive();
        if (navigationActive != access) {
            navigationActive = access;
            // The navigation flag is notified before the mode is recomputed, and the recomputation
            // may raise further notifications.
            notifyPropertyChanged(616);

            // Update current component mode
            this.updateComponentMode();
        }
    }

    @Override
    @Bindable
    public ExpertComponentMode getComponentMode() {
        return componentMode;
    }

    @Override
    public void onPageEnter() {
        navigationStateService.addListener(this);
        // Both listener calls report success as a boolean. A false result is only logged and does
        // not stop the method.
        if (!displayModeService.removeListener(this)) {
            logger.warn("Error while unregistering on DisplayModeService");
        }
    }

    @Override
    public void onPageExit() {
        // A stored true means compass, and false or a missing value means forecast, matching what
        // toggleComponentMode writes.
        if (settingsService.getBoolean(SETTINGS_KEY, false)) {
            preferredMode = ExpertComponentMode.CompassMode;
        } else {
            preferredMode = ExpertComponentMode.ForecastMode;
        }
        this.updateComponentMode();

        navigationStateService.removeListener(this);
        if (!displayModeService.addListener(this)) {
            logger.warn("Error while registering on DisplayModeService");
        }
    }

    @Bindable
    public boolean isCompassMode() {
        return componentMode == ExpertComponentMode.CompassMode;
    }

    /**
     * Check if the navigation is currently active or not.
     * @return true if navigation is active, false otherwise
     */
    @Bindable
    public boolean isNavigationActive() {
        return navigationActive;
    }

    /**
     * Toggle the preferred component mode
     */
    public void toggleComponentMode() {
        // Flips the preference, persists it under SETTINGS_KEY, then recomputes. Example: starting
        // from forecast, the preference becomes compass and true is stored; if navigation is
        // active, the exposed mode switches to compass.
        if ( preferredMode == ExpertComponentMode.CompassMode) {
            preferredMode = ExpertComponentMode.ForecastMode;
            settingsService.putBoolean(SETTINGS_KEY, false);
        } else {
            preferredMode = ExpertComponentMode.CompassMode;
            settingsService.putBoolean(SETTINGS_KEY, true);
        }
        this.updateComponentMode();
    }

    @Override
    public void onDisplayModeChanged(CoyoteDisplayModel.CoyoteDisplayMode displayMode) {
        // The display mode is stored even while navigation is active, so it takes effect once
        // navigation stops and the navigation callback recomputes.
        this.displayMode = displayMode;
        this.updateComponentMode();
    }

    private void updateComponentMode() {

        ExpertComponentMode newMode;

        // While navigating, the display mode is ignored entirely.
        if (this.navigationActive) {
            // If navigation is active, the mode is the one configured
            newMode = preferredMode;
        } else {
            // Else the mode depends of the display mode (eg. guidance forecast, mode zone, ...)
            switch (this.displayMode) {
                // Example: with navigation inactive, UNDEFINED and ZONE give CompassMode, while
                // ROAD and GUIDANCE_FORECAST give ForecastMode.
                case UNDEFINED:
                case ZONE:
                    newMode = ExpertComponentMode.CompassMode;
                    break;
                case ROAD:
                case GUIDANCE_FORECAST:
                    newMode = ExpertComponentMode.ForecastMode;
                    break;
                default:
                    // Any other display mode is logged and falls back to compass.
                    logger.error("onDisplayModeChanged with mode unexpected : " + displayMode);
                    newMode = ExpertComponentMode.CompassMode;
                    break;
            }
        }

        // Notifications fire only when the resolved mode differs from the current one, so repeated
        // callbacks with the same result stay silent.
        if (newMode != componentMode) {
            componentMode = newMode;

            // Raises change notifications for three bound property ids after the mode changes.
            notifyPropertyChanged(240);
            notifyPropertyChanged(130);
            notifyPropertyChanged(299);
        }

    }

    /**
     * Settings key for the persisted preference: true stores compass and false stores forecast.
     */
    private final static String SETTINGS_KEY = "COMPONENT_MODE_NAVIGATION_COMPASS_PREFERENCE";

}
