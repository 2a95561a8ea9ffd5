/*
 * Service lookup for the mobile view model factory. It adds settings, navigation state and display
 * mode getters to the menu actions repository, so one object supplies both sets of services.
 */
package com.fenlerix.android.mobile.viewmodels.main;

import com.fenlerix.android.mobile.menu.MobileMenuActionsServicesRepository;
import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public interface MobileViewModelFactoryServicesRepository extends MobileMenuActionsServicesRepository {
    SettingsService getSettingsService();

    NavigationStateService getNavigationStateService();

    DisplayModeService getDisplayModeService();
}
