/*
 * Supplies the map with one fixed configuration object per use case. All five are built once when
 * the provider is created, so each getter returns the same instance on every call. The navigation
 * and Android Auto configurations share the injected settings repository and center-ratio
 * provider, while the other three take no input.
 */
package com.fenlerix.android.mobile.app

import anchor.AnchorProvider
import com.fenlerix.android.automotive.androidauto.data.map.AndroidAutoMapConfiguration
import com.fenlerix.android.mobile.view.utils.MobileMapTransformCenterRatioProvider
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.here.services.configuration.CompassMapConfiguration
import com.fenlerix.coyote.maps.here.services.configuration.FavoriteMapConfiguration
import com.fenlerix.coyote.maps.here.services.configuration.NavMapConfiguration
import com.fenlerix.coyote.maps.here.services.configuration.RouteChoiceMapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationProvider

class MobileMapConfigurationProvider constructor(mapSettingsRepository: MapSettingsRepository,
    mapTransformCenterRatioProvider: MobileMapTransformCenterRatioProvider)
    : MapConfigurationProvider {

    private val navMapConfiguration : NavMapConfiguration = NavMapConfiguration(
            mapSettingsRepository, mapTransformCenterRatioProvider
    )
    private val compassMapConfiguration : CompassMapConfiguration = CompassMapConfiguration()
    /**
     * Anonymous subclass whose only change is that auto zoom is always off for route choice.
     */
    private val routeChoiceMapConfiguration : RouteChoiceMapConfiguration = object : RouteChoiceMapConfiguration() { override fun isAutoZoomEnabled() = false }
    private val favoriteMapConfiguration : FavoriteMapConfiguration = FavoriteMapConfiguration()
    /**
     * The lambda adapts the center-ratio provider to the AnchorProvider type that the Android Auto
     * configuration takes, forwarding each argument to getCenterRatio.
     */
    private val androidAutoMapConfiguration : AndroidAutoMapConfiguration = AndroidAutoMapConfiguration(
            mapSettingsRepository, AnchorProvider { mapTransformCenterRatioProvider.getCenterRatio(it) })

    /**
     * Returns the Android Auto configuration. The getters below map current to compass, CCP to
     * navigation, search to favorite, and route to route choice.
     */
    override fun getDefaultConfiguration() : MapConfiguration {
        return androidAutoMapConfiguration
    }

    override fun getCurrentConfiguration() : MapConfiguration {
        return compassMapConfiguration
    }

    override fun getCcpConfiguration() : MapConfiguration {
        return navMapConfiguration
    }

    override fun getSearchConfiguration() : MapConfiguration {
        return favoriteMapConfiguration
    }

    override fun getRouteConfiguration() : MapConfiguration {
        return routeChoiceMapConfiguration
    }
}
