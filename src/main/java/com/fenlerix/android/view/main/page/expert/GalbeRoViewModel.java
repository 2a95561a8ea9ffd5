/*
 * Chooses which expert component the page shows, based on navigation state, display mode and a
 * stored preference, and publishes changes to data binding. Between registerListeners() and
 * unregisterListeners() it receives navigation state from CoyoteHereManager and display mode from
 * DisplayModeService. Each event feeds updateComponentMode(), which notifies bound properties only
 * when the chosen mode actually changes. While navigation is active the stored preferred mode is
 * used; otherwise the display mode decides. toggleComponentMode() flips the preference and saves
 * it.
 */
package com.fenlerix.android.view.main.page.expert;

import android.databinding.Bindable;

import com.fenlerix.android.frontend.BR;
import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.android.service.displaymode.DisplayModeService.DisplayModeServiceListener;
import com.fenlerix.androidCommons.viewModel.CoyoteViewModel;
import com.fenlerix.coyote.services.SettingsService;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.library.common.model.display.CoyoteDisplayModel.CoyoteDisplayMode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GalbeRoViewModel extends CoyoteViewModel
        implements DisplayModeServiceListener, NavigationStateListener {
    /**
     * Stored boolean setting: true means CompassMode is preferred, while false or absent means
     * ForecastMode.
     */
    private final String preferenceKey = "COMPONENT_MODE_NAVIGATION_COMPASS_PREFERENCE";
    private Logger logger = LoggerFactory.getLogger(GalbeRoViewModel.class);
    private CoyoteHereManager hereManager;
    private DisplayModeService displayModeService;
    private SettingsService settingsService;
    /**
     * At the start there is no navigation and the display mode is UNDEFINED, which computes to
     * CompassMode and so matches componentMode's default.
     */
    private boolean navigationActive = false;
    private CoyoteDisplayMode displayMode = CoyoteDisplayMode.UNDEFINED;
    private ExpertComponentMode componentMode = ExpertComponentMode.CompassMode;
    private ExpertComponentMode preferredMode = ExpertComponentMode.ForecastMode;

    public GalbeRoViewModel(CoyoteHereManager hereManager,
                               DisplayModeService displayModeService,
                               SettingsService settingsService) {
        this.hereManager = hereManager;
        this.displayModeService = displayModeService;
        this.settingsService = settingsService;
    }


    public final void registerListeners() {
        // The stored preference, defaulting to false, is reloaded on every registration, replacing
        // the ForecastMode field default.
        if (settingsService.getBoolean(preferenceKey, false)) {
            preferredMode = ExpertComponentMode.CompassMode;
        } else {
            preferredMode = ExpertComponentMode.ForecastMode;
        }
        // Recomputed before subscribing, from the navigation and display state kept from earlier
        // events.
        updateComponentMode();
        hereManager.addNavigationStateListener(this);
        // A failed registration is only logged; the mode then stays based on the last display mode
        // received.
        if (!displayModeService.registerListener(this)) {
            logger.warn("Error while registering on DisplayModeService");
        }
    }


    public final void unregisterListeners() {
        hereManager.removeNavigationStateListener(this);
        if (!displayModeService.unregisterListener(this)) {
            logger.warn("Error while unregistering on DisplayModeService");
        }
    }

    @Bindable
    public final ExpertComponentMode getComponentMode() {
        return componentMode;
    }

    @Bindable
    public final boolean isCompassMode() {
        return componentMode == ExpertComponentMode.CompassMode;
    }
    @Bindable
    public final boolean isNavigationActive() {
        return navigationActive;
    }

    /**
     * Unregisters again here, ignoring the boolean result that unregisterListeners() logs.
     */
    @Override
    protected void onCleared() {
        hereManager.removeNavigationStateListener(this);
        displayModeService.unregisterListener(this);
        super.onCleared();
    }

    @Override
    public final void onNavigationStateChanged(NavigationState state) {
        // Notifies and recomputes only when the active flag really changes; repeated states with
        // the same flag are ignored.
        boolean newActive = state.isNavigationActive();
        if (navigationActive != newActive) {
            navigationActive = newActive;
            notifyPropertyChanged(BR.navigationActive);
            updateComponentMode();
        }
    }

    @Override
    public final void onDisplayModeChanged(CoyoteDisplayMode mode) {
        // Always stored, but it has no effect on the chosen mode while navigation is active.
        displayMode = mode;
        updateComponentMode();
    }

    private void updateComponentMode() {
        ExpertComponentMode newMode;
        // For example, with navigation active and the preference set to true, the result is
        // CompassMode even in ROAD. With navigation inactive, ROAD or GUIDANCE_FORECAST give
        // ForecastMode, and UNDEFINED or ZONE give CompassMode.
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
                // Any other display mode is logged and treated like ZONE.
                default:
                    logger.error("onDisplayModeChanged with mode unexpected : " + displayMode);
                    newMode = ExpertComponentMode.CompassMode;
            }
        }
        // Fires only on a real change, notifying the mode itself and the boolean properties bound
        // alongside it.
        if (newMode != componentMode) {
            componentMode = newMode;
            // component mode
            notifyPropertyChanged(BR.componentMode);
            notifyPropertyChanged(BR.compassMode);
            notifyPropertyChanged(BR.forecastMode);
        }
    }

    /**
     * Flips and saves the preference even when navigation is inactive, where it changes nothing
     * visible until navigation becomes active.
     */
    public final void toggleComponentMode() {
        if (preferredMode == ExpertComponentMode.CompassMode) {
            preferredMode = ExpertComponentMode.ForecastMode;
            settingsService.putBoolean(preferenceKey, false);

        } else {
            preferredMode = ExpertComponentMode.CompassMode;
            settingsService.putBoolean(preferenceKey, true);
        }
        updateComponentMode();
    }

    public enum ExpertComponentMode {
        CompassMode, ForecastMode
    }
}
