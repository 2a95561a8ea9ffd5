/*
 * Supplies the mobile map components, each built from services in the service repository reached
 * through the context's application context. The map factory and the theme view model are created
 * on first request and cached. The popup mapper and the configuration provider are built anew on
 * each call. The flavor name is the fixed string "mobile".
 */
package com.fenlerix.android.mobile.app;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.view.utils.MobileMapTransformCenterRatioProvider;
import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.coyote.maps.app.MapApplicationModuleFactory;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.here.views.map.CoyoteMapFactory;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationProvider;
import com.fenlerix.coyote.maps.views.MapFactory;
import com.fenlerix.coyote.maps.views.mappopup.DefaultMapPopupElementDelegateMapper;
import com.fenlerix.coyote.maps.views.mappopup.MapPopupElementDelegateMapper;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.time.ServerTimeService;

public class MobileMapModuleFactory implements MapApplicationModuleFactory {

    private CoyoteMapFactory mapFactory;
    private MapThemeViewModel themeViewModel;

    @Override
    public MapPopupElementDelegateMapper createPopupElementDelegateMapper(Context context) {
        // Assumes the application context is a CoyoteApplication whose repository is mutable;
        // otherwise the casts throw ClassCastException.
        ServiceRepository repository = ((CoyoteApplication) context.getApplicationContext()).getServiceRepository();
        return new DefaultMapPopupElementDelegateMapper(((MutableServiceRepository) repository).get(ServerTimeService.class));
    }

    @Override
    public MapConfigurationProvider createConfigurationProvider(Context context) {
        ServiceRepository repository = ((CoyoteApplication) context.getApplicationContext()).getServiceRepository();
        // One map settings repository backs both the configuration provider and its center-ratio
        // provider.
        MapSettingsRepository mapSettingsRepository = ((MutableServiceRepository) repository).get(SettingsConfiguration.class).getMapSettings();
        return new MobileMapConfigurationProvider(mapSettingsRepository,new MobileMapTransformCenterRatioProvider(mapSettingsRepository));
    }

    @Override
    public MapFactory createMapFactory(Context context) {
        // Cached after the first call, so later calls return that instance and ignore the context
        // they pass.
        if ( mapFactory == null ) {
            ServiceRepository repository = ((CoyoteApplication) context.getApplicationContext()).getServiceRepository();
            mapFactory = new CoyoteMapFactory(repository);
        }
        return mapFactory;
    }

    @Override
    public MapThemeViewModel createThemeViewModel(Context context) {
        if ( themeViewModel == null ) {
            // Reuses the application's own theme view model rather than creating one; the cast
            // requires it to be a MapThemeViewModel.
            themeViewModel = (MapThemeViewModel) ((CoyoteApplication) context.getApplicationContext()).getThemeViewModel();
        }
        return themeViewModel;
    }

    @Override
    public String getFlavorName() {
        return "mobile";
    }
}
