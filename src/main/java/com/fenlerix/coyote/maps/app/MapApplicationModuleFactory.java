package com.fenlerix.coyote.maps.app;

import android.content.Context;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationProvider;
import com.fenlerix.coyote.maps.views.MapFactory;
import com.fenlerix.coyote.maps.views.mappopup.MapPopupElementDelegateMapper;

/**
 * Every create method takes a Context from the caller; only getFlavorName needs none.
 */
public interface MapApplicationModuleFactory {
    /**
     * Create map factory.
     * @param context the context
     * @return map factory
     */
    MapFactory createMapFactory(Context context);

    /**
     * Create map configuration provider.
     * @param context the context
     * @return map configuration provider
     */
    MapConfigurationProvider createConfigurationProvider(Context context);

    /**
     * Create theme view model.
     * @param context the context
     * @return map theme view model
     */
    MapThemeViewModel createThemeViewModel(Context context);

    /**
     * Create popup element delegate mapper.
     * @param context the context
     * @return popup element delegate mapper
     */
    MapPopupElementDelegateMapper createPopupElementDelegateMapper(Context context);

    /**
     * Get flavor name.
     * @return flavor name
     */
    String getFlavorName();
}
