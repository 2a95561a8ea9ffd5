/*
 * Builds NavigationGalbeRoViewModel instances for the expert page. The factory keeps the three
 * services passed to its constructor and hands those same instances to every view model it
 * creates.
 */
package com.fenlerix.navigation.viewmodels.expert;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.android.view.main.page.expert.GalbeRoViewModelFactory;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class NavigationGalbeRoViewModelFactory implements GalbeRoViewModelFactory {

    private NavigationStateService navigationStateService;
    private SettingsService settingsService;
    private DisplayModeService displayModeService;

    public NavigationGalbeRoViewModelFactory(NavigationStateService navigationStateService, DisplayModeService dmService, SettingsService settingsService) {
        this.navigationStateService = navigationStateService;
        this.displayModeService = dmService;
        this.settingsService = settingsService;
    }

    @NonNull
    @Override
    public ViewModel create(@NonNull Class modelClass) {
        // modelClass is not consulted. Each call returns a new NavigationGalbeRoViewModel,
        // whatever class is requested, and every instance shares the factory's services.
        return new NavigationGalbeRoViewModel(navigationStateService, displayModeService, settingsService);
    }
}
