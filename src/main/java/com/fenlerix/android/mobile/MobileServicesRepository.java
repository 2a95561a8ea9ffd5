/*
 * A service repository tied to a parent repository, whose getters each fetch one service by its
 * class key through the inherited getService lookup. It implements the view-model factory services
 * interface, so view models get their connectivity, dialog, settings, navigation state, display
 * mode and other services from here. The class keeps no state of its own. What each getter returns
 * depends only on what the inherited lookup finds for that class.
 */
package com.fenlerix.android.mobile;

import com.fenlerix.android.configuration.automotive.AutomotiveConfiguration;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.android.mobile.viewmodels.main.MobileViewModelFactoryServicesRepository;
import com.fenlerix.android.service.displaymode.DisplayModeService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

public class MobileServicesRepository extends MutableServiceRepository implements MobileViewModelFactoryServicesRepository {

    /**
     * The id and the parent go straight to MutableServiceRepository; nothing is stored here.
     */
    public MobileServicesRepository(String id, ServiceRepository parentRepository) {
        super(id, parentRepository);
    }

    @Override
    public ConnectivityService getConnectivityService() {
        return getService(ConnectivityService.class);
    }

    @Override
    public DialogService getDialogService() {
        return getService(DialogService.class);
    }

    @Override
    public AutomotiveConfiguration getAutomotiveConfiguration() {
        return getService(AutomotiveConfiguration.class);
    }

    /**
     * The lookup key is ActivityHelper, and the result is cast down to MobileActivityHelper to
     * match the narrower return type. Whatever is registered under that key must be a
     * MobileActivityHelper, or the cast throws ClassCastException.
     */
    @Override
    public MobileActivityHelper getActivityHelper() {
        return (MobileActivityHelper) getService(ActivityHelper.class);
    }

    @Override
    public AsyncActivityOperationService getAsyncActivityOperationService() {
        return getService(AsyncActivityOperationService.class);
    }

    @Override
    public SettingsService getSettingsService() {
        return getService(SettingsService.class);
    }

    @Override
    public NavigationStateService getNavigationStateService() {
        return getService(NavigationStateService.class);
    }

    @Override
    public DisplayModeService getDisplayModeService() {
        return getService(DisplayModeService.class);
    }
}
