/*
 * Styles a HERE map for day, night or auto display and builds custom color schemes for it.
 * applyTheme hands the work to applyMapScheme on the Android main thread. applyMapScheme picks a
 * day or night scheme id and a base style from the map style setting, the dispatch flag, the
 * online flag and the map type. A scheme is looked up on the map by id and is filled with colors
 * and float values only when it is first created, so later calls reuse it unchanged. The three
 * set...Theme methods each change a different group of layer, building or marker options and do
 * not touch the scheme.
 */
package com.fenlerix.coyote.maps.here.services.theme

import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.androidCommons.app.ApplicationConfigurationDispatcher
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.here.android.mpa.common.IconCategory
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapTrafficLayer
import com.here.android.mpa.mapping.customization.CustomizableScheme
import com.here.android.mpa.mapping.customization.SchemeColorProperty
import com.here.android.mpa.mapping.customization.ZoomRange
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections
import java.util.EnumSet

class HereMapThemeService(
        private val applicationConfigurationDispatcher: ApplicationConfigurationDispatcher,
        private val mapThemeViewModel: MapThemeViewModel,
        private val mapSettingsRepository: MapSettingsRepository) : MapThemeService {

    /**
     * Known layer categories used to hide or display certain map features
     */
    private val layerCategories: Array<Map.LayerCategory> = arrayOf(
        Map.LayerCategory.LABEL_OCEAN, Map.LayerCategory.LABEL_SEA, Map.LayerCategory.LABEL_WATER_OTHER,
        Map.LayerCategory.LABEL_BEACH, Map.LayerCategory.LABEL_WOODLAND, Map.LayerCategory.LABEL_DESERT,
        Map.LayerCategory.LABEL_GLACIER, Map.LayerCategory.LABEL_AIRPORT_AREA, Map.LayerCategory.LABEL_AMUSEMENT_PARK,
        Map.LayerCategory.LABEL_ANIMAL_PARK, Map.LayerCategory.LABEL_CEMETERY, Map.LayerCategory.LABEL_GOLF_COURSE,
        Map.LayerCategory.LABEL_HARBOR_AREA, Map.LayerCategory.LABEL_HOSPITAL_CAMPUS, Map.LayerCategory.LABEL_INDUSTRIAL_COMPLEX,
        Map.LayerCategory.LABEL_MILITARY_BASE, Map.LayerCategory.LABEL_NATIONAL_PARK, Map.LayerCategory.LABEL_NATIVE_RESERVATION,
        Map.LayerCategory.LABEL_CITY_PARK, Map.LayerCategory.LABEL_PEDESTRIAN_AREA, Map.LayerCategory.LABEL_RAILYARD,
        Map.LayerCategory.LABEL_SHOPPING_COMPLEX, Map.LayerCategory.LABEL_SPORTS_COMPLEX, Map.LayerCategory.LABEL_UNIVERSITY_CAMPUS,
        Map.LayerCategory.LABEL_STREET_CATEGORY_0, Map.LayerCategory.LABEL_STREET_CATEGORY_1, Map.LayerCategory.LABEL_STREET_CATEGORY_2,
        Map.LayerCategory.LABEL_STREET_CATEGORY_3, Map.LayerCategory.LABEL_STREET_CATEGORY_4, Map.LayerCategory.LABEL_STREET_CATEGORY_PEDESTRIAN
        , Map.LayerCategory.LABEL_STREET_CATEGORY_WALKWAY, Map.LayerCategory.LABEL_CONTINENT, Map.LayerCategory.LABEL_MAJOR_COUNTRY,
        Map.LayerCategory.LABEL_MINOR_COUNTRY, Map.LayerCategory.LABEL_STATE, Map.LayerCategory.LABEL_STATE_ABBREVIATION,
        Map.LayerCategory.LABEL_CITY_CAPITAL, Map.LayerCategory.LABEL_CITY_STATE_CAPITAL, Map.LayerCategory.LABEL_CITY_OTHER,
        Map.LayerCategory.LABEL_NEIGHBORHOOD_AREA, Map.LayerCategory.LABEL_PUBLIC_TRANSIT_LINE,
        Map.LayerCategory.LABEL_PUBLIC_TRANSIT_STATION, Map.LayerCategory.LABEL_MOUNTAIN, Map.LayerCategory.LABEL_ISLAND,
        Map.LayerCategory.LABEL_BUILDING, Map.LayerCategory.LABEL_FERRY, Map.LayerCategory.POI_LABEL
    )

    /**
     * Returns at once, because the scheme is applied later in a task posted to the main thread.
     * Callers must not expect the scheme to be in place when this returns. The map passed in is
     * the one used when the task runs.
     */
    override fun applyTheme(map: Map?, isOnline: Boolean, mapType: MapConfigurationService.MapType) {
        AndroidSchedulers.mainThread().scheduleDirect { applyMapScheme(map, this, isOnline, mapType) }
    }

    /**
     * Resets the visible layers of the map to the known layer categories.
     *
     * @param map the here map to change
     * @param followPositionEnable visibility flag passed to the map for these layers
     */
    override fun setDayTheme(map: Map?, followPositionEnable: Boolean) {
        if (map != null) {
            val visibleLayers: EnumSet<Map.LayerCategory> = map.visibleLayers
            // The set read from the map is cleared before the known categories are added.
            // Afterwards it holds exactly the categories in layerCategories, and any category not
            // listed there is left out.
            visibleLayers.clear()
            Collections.addAll(visibleLayers, *layerCategories)
            // The refilled set is handed back to the map together with the flag, which is how the
            // change reaches the map.
            map.setVisibleLayers(visibleLayers, followPositionEnable)
        }
    }

    override fun setNightTheme(map: Map?, followPositionEnable: Boolean) {
        (map)?.apply {
            // Extruded buildings and landmarks both follow the flag: true shows them and false
            // hides them. A null map does nothing.
            setExtrudedBuildingsVisible(followPositionEnable)
            setLandmarksVisible(followPositionEnable)
        }
    }

    override fun setAutoTheme(map: Map?, followPositionEnable: Boolean) {
        map?.apply {
            // Incident rendering in the traffic layer follows the flag.
            mapTrafficLayer.setEnabled(MapTrafficLayer.RenderLayer.INCIDENT, followPositionEnable)
            // Order matters: ALL is set first so that the nine calls below override it. With the
            // flag false, every carto marker is hidden except those nine categories; with true,
            // all of them are shown.
            setCartoMarkersVisible(IconCategory.ALL, followPositionEnable)
            setCartoMarkersVisible(IconCategory.PARKING_GARAGE, true)
            setCartoMarkersVisible(IconCategory.PETROL_STATION, true)
            setCartoMarkersVisible(IconCategory.REST_AREA, true)
            setCartoMarkersVisible(IconCategory.FERRY_TERMINAL, true)
            setCartoMarkersVisible(IconCategory.PARKING_AREA, true)
            setCartoMarkersVisible(IconCategory.RAILWAY_STATION, true)
            setCartoMarkersVisible(IconCategory.METRO_STATION, true)
            setCartoMarkersVisible(IconCategory.AIRPORT, true)
            setCartoMarkersVisible(IconCategory.PARKING, true)
        }
    }

    /**
     * Holds applyMapScheme, which takes the service as a parameter so it can reach the service's
     * settings repository, dispatcher and view model.
     */
    companion object {

        /**
         * Creates and applies map scheme on given map, with the purpose of changing color according to theme
         * given by UI configuration and current theme.
         * For this to work, we keep one scheme per theme (day and night theme), specifically maintaining
         * the right colors between day theme and night theme.
         *
         * @param map the map
         * @param isOnline forces the night scheme when true
         * @param mapType type of map rendered
         */
        private fun applyMapScheme(map: Map?, service: HereMapThemeService, isOnline: Boolean, mapType: MapConfigurationService.MapType) {
            (map)?.let {
                // A null setting counts as false, which selects the dortatec base style.
                val isNormalMode = service.mapSettingsRepository.mapStyleSettings().normalMapStyle().get() ?: false
                // The base style starts as the day variant and is swapped to the night variant
                // only inside the branch below that picks the night id.
                var schemeStyle: String = when {
                    isNormalMode -> "normal.traffic.day"
                    else -> "dortatec.traffic.day"
                }
                // Read on every call, so the night choice follows the dispatcher's current state,
                // while the base style depends on the map style setting read just above.
                val trafficModeEnabledFromSettings = service.applicationConfigurationDispatcher.isDispatchEnabled()
                val schemeId = when {
                    // Night is chosen when online, or for the compass map type when dispatch is
                    // enabled. Example: offline, COMPASS, dispatch enabled and normal mode on
                    // gives customNightScheme with normal.traffic.night. Offline with any other
                    // map type gives customDayScheme with normal.traffic.day.
                    isOnline || (mapType == MapConfigurationService.MapType.COMPASS && trafficModeEnabledFromSettings) -> {
                        schemeStyle = when {
                            isNormalMode -> "normal.traffic.night"
                            else -> "dortatec.traffic.night"
                        }
                        "customNightScheme"
                    }
                    else -> "customDayScheme"
                }

                // fetch customizable scheme for given id (day or night)
                var schemeToApply: CustomizableScheme? = it.getCustomizableScheme(schemeId)
                // if no scheme for this id, create one and create properties only once
                if (null == schemeToApply) {
                    // The id encodes only day or night, not normal or dortatec. The base style is
                    // fixed by whichever style was active when this id was first created.
                    schemeToApply = it.createCustomizableScheme(schemeId, schemeStyle)
                    // if we can create a scheme, apply properties
                    if (null != schemeToApply) {
                        // The zoom range built from these spans the map's own minimum to maximum
                        // zoom, so each value set below applies at every zoom level the map
                        // allows.
                        val minZoomLevel = it.minZoomLevel
                        val maxZoomLevel = it.maxZoomLevel
                        // Derived from the id rather than from the flags, so it always agrees with
                        // the scheme being filled. Each view model getter below receives it.
                        val isNightTheme = schemeId == "customNightScheme"
                        val zoomRange = ZoomRange(minZoomLevel, maxZoomLevel)
                        // apply color properties
                        val schemePropertyColorMap = SchemePropertyProvider.colorProperties()
                        // All properties of a category get the same color, taken from the view
                        // model for the current day or night state. The when has no else, so a
                        // null category, or one not listed below, sets nothing.
                        schemePropertyColorMap.forEach { (currentCategory: SchemePropertyProvider.SchemePropertyCategory?, currentProperties : List<SchemeColorProperty>) ->
                            when(currentCategory) { //keep only colors applied on map
                                // The getter paired with each category is chosen here. Changing a
                                // pairing changes the color that category shows in both day and
                                // night schemes, but only for schemes created after the change,
                                // since existing ones are never refilled.
                                SchemePropertyProvider.SchemePropertyCategory.WATER ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getDayAccentColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.ARTERIAL ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightStrokeColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.ARTERIAL_OUTLINE ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getDayBackgroundColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.BACKGROUND ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getDayHighlightColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.BUILDING ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightIconTint(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.BUILDING_OUTLINE ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightTextColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.GREENERY ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightAccentColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.HIGHWAY ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightHighlightColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.HIGHWAY_OUTLINE ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getDayShadowColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.STREET ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightShadowColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.STREET_OUTLINE ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getDayTextColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.HOSPITAL ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getNightBackgroundColor(isNightTheme), zoomRange)
                                }
                                SchemePropertyProvider.SchemePropertyCategory.RAILWAY ->  currentProperties.forEach { property ->
                                    schemeToApply.setVariableValue(property, service.mapThemeViewModel.getDayStrokeColor(isNightTheme), zoomRange)
                                }
                            }
                        }
                        // apply float properties with a fixed value of 1
                        for (property in SchemePropertyProvider.floatProperties()) {
                            // These values do not depend on isNightTheme, so day and night schemes
                            // get the same float settings. A property that appears in more than
                            // one of the three lists is simply set again to the same value.
                            schemeToApply.setVariableValue(property, 1f, zoomRange)
                        }
                        for (property in SchemePropertyProvider.additionalFloatProperties()) {
                            schemeToApply.setVariableValue(property, 1f, zoomRange)
                        }
                        for (property in SchemePropertyProvider.remainingFloatProperties()) {
                            schemeToApply.setVariableValue(property, 1f, zoomRange)
                        }
                    }
                }
                // Reached both for a cached scheme and for a newly created one. If creation
                // returned null, the map keeps whatever scheme it already had.
                if (null != schemeToApply) {
                    // apply scheme
                    it.setMapScheme(schemeToApply)
                }
            }
        }
    }

}
