/*
 * Sets up a map for driving display. On creation it turns off the traffic incident layer and
 * limits point markers to a fixed set of travel-related categories. On request it shows or hides a
 * fixed list of label layers, shows or hides extruded buildings, or applies a day or night map
 * scheme. The scheme path reads the user's map settings and the view model's landmark flag to pick
 * a base scheme name. It then reuses a customizable scheme already stored on the map under a fixed
 * custom name, or creates one and fills its colours and outline widths once. Every entry point
 * accepts a null map and then changes nothing.
 */
package app.map.listener2

import app.guidance.icons.GuidanceIconSet
import com.fenlerix.android.settings.repository.MapSettingsRepository
import com.fenlerix.coyote.maps.here.services.theme.SchemePropertyProvider
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.here.android.mpa.common.IconCategory
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapTrafficLayer
import com.here.android.mpa.mapping.customization.SchemeColorProperty
import com.here.android.mpa.mapping.customization.ZoomRange
import tasks.TaskRunner
import viewmodel.MapViewModel
import java.util.Collections
import java.util.EnumSet

/**
 * Implements MapLayerController2. All three constructor collaborators are read only inside
 * applyMapType: the view model for the landmark flag, the icon set for day or night colour values,
 * and the settings repository for the base scheme choice.
 */
class MapLayerController(
    private val applicationConfigurationDispatcher: MapViewModel,
    private val colorProvider: GuidanceIconSet,
    private val mapSettingsRepository: MapSettingsRepository
) : MapLayerController2 {
    /**
     * Label layer categories that setTrafficVisible writes back as the map's visible layer set.
     * The array holds 47 entries, and their order has no effect because they are added into an
     * EnumSet.
     */
    private val layerCategories = arrayOf<Map.LayerCategory>(
        Map.LayerCategory.LABEL_OCEAN,
        Map.LayerCategory.LABEL_SEA,
        Map.LayerCategory.LABEL_WATER_OTHER,
        Map.LayerCategory.LABEL_BEACH,
        Map.LayerCategory.LABEL_WOODLAND,
        Map.LayerCategory.LABEL_DESERT,
        Map.LayerCategory.LABEL_GLACIER,
        Map.LayerCategory.LABEL_AIRPORT_AREA,
        Map.LayerCategory.LABEL_AMUSEMENT_PARK,
        Map.LayerCategory.LABEL_ANIMAL_PARK,
        Map.LayerCategory.LABEL_CEMETERY,
        Map.LayerCategory.LABEL_GOLF_COURSE,
        Map.LayerCategory.LABEL_HARBOR_AREA,
        Map.LayerCategory.LABEL_HOSPITAL_CAMPUS,
        Map.LayerCategory.LABEL_INDUSTRIAL_COMPLEX,
        Map.LayerCategory.LABEL_MILITARY_BASE,
        Map.LayerCategory.LABEL_NATIONAL_PARK,
        Map.LayerCategory.LABEL_NATIVE_RESERVATION,
        Map.LayerCategory.LABEL_CITY_PARK,
        Map.LayerCategory.LABEL_PEDESTRIAN_AREA,
        Map.LayerCategory.LABEL_RAILYARD,
        Map.LayerCategory.LABEL_SHOPPING_COMPLEX,
        Map.LayerCategory.LABEL_SPORTS_COMPLEX,
        Map.LayerCategory.LABEL_UNIVERSITY_CAMPUS,
        Map.LayerCategory.LABEL_STREET_CATEGORY_0,
        Map.LayerCategory.LABEL_STREET_CATEGORY_1,
        Map.LayerCategory.LABEL_STREET_CATEGORY_2,
        Map.LayerCategory.LABEL_STREET_CATEGORY_3,
        Map.LayerCategory.LABEL_STREET_CATEGORY_4,
        Map.LayerCategory.LABEL_STREET_CATEGORY_PEDESTRIAN,
        Map.LayerCategory.LABEL_STREET_CATEGORY_WALKWAY,
        Map.LayerCategory.LABEL_CONTINENT,
        Map.LayerCategory.LABEL_MAJOR_COUNTRY,
        Map.LayerCategory.LABEL_MINOR_COUNTRY,
        Map.LayerCategory.LABEL_STATE,
        Map.LayerCategory.LABEL_STATE_ABBREVIATION,
        Map.LayerCategory.LABEL_CITY_CAPITAL,
        Map.LayerCategory.LABEL_CITY_STATE_CAPITAL,
        Map.LayerCategory.LABEL_CITY_OTHER,
        Map.LayerCategory.LABEL_NEIGHBORHOOD_AREA,
        Map.LayerCategory.LABEL_PUBLIC_TRANSIT_LINE,
        Map.LayerCategory.LABEL_PUBLIC_TRANSIT_STATION,
        Map.LayerCategory.LABEL_MOUNTAIN,
        Map.LayerCategory.LABEL_ISLAND,
        Map.LayerCategory.LABEL_BUILDING,
        Map.LayerCategory.LABEL_FERRY,
        Map.LayerCategory.POI_LABEL
    )

    /**
     * Runs the marker setup only for a non-null map; with a null map nothing is changed and no
     * error is raised.
     */
    override fun onMapCreated(map: Map?) {
        if (map != null) {
            // Disable the traffic incidents layer.
            map.mapTrafficLayer.setEnabled(
                MapTrafficLayer.RenderLayer.INCIDENT,
                false
            )

            // Hide all carto markers, then show only the selected categories.
            map.setCartoMarkersVisible(
                IconCategory.ALL,
                false
            )
            // The nine enabling calls must come after the ALL call above, because calling ALL
            // afterwards would hide them again. Any category not enabled here stays hidden.
            map.setCartoMarkersVisible(
                IconCategory.PARKING_GARAGE,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.PETROL_STATION,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.REST_AREA,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.FERRY_TERMINAL,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.PARKING_AREA,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.RAILWAY_STATION,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.METRO_STATION,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.AIRPORT,
                true
            )
            map.setCartoMarkersVisible(
                IconCategory.PARKING,
                true
            )
        }
    }

    /**
     * The layers touched here are the label categories in layerCategories. The method makes
     * exactly that list the visible layer set and then applies the visible flag to it, so false
     * hides those labels and true shows them.
     */
    override fun setTrafficVisible(
        map: Map?,
        visible: Boolean
    ) {
        if (map == null) return
        val layers: EnumSet<Map.LayerCategory> = map.visibleLayers
        // Clearing first drops whatever categories the map reported, so the set passed on holds
        // only the listed label categories.
        layers.clear()
        Collections.addAll<Map.LayerCategory>(layers, *layerCategories)
        // The flag applies to every category in the set in one call. For example, visible = false
        // with the 47 listed categories hides all of them at once.
        map.setVisibleLayers(
            layers,
            visible
        )
    }


    /**
     * Chooses and applies a map scheme inside a Runnable handed to TaskRunner's shared instance.
     * The null check on map happens only when that Runnable runs, so a null map makes the task a
     * no-op.
     */
    override fun applyMapType(
        map: Map?,
        night: Boolean,
        mapType: MapConfigurationService.MapType
    ) {
        TaskRunner
            .getInstance()
            .execute(Runnable {
                if (map != null) {
                    val mapSettings = mapSettingsRepository.settings
                    // A missing setting value counts as false, which selects the "dortatec" base
                    // schemes.
                    val useNormalSchema = mapSettings.displayHouseNumbering.get() ?: false
                    // The base scheme name starts as the day variant. The night branch below
                    // overwrites it before it is used.
                    var schemeName =
                        if (useNormalSchema) {
                            "normal.traffic.day"
                        } else {
                            "dortatec.traffic.day"
                        }
                    // The landmark flag only affects the choice when mapType is COMPASS. When
                    // night is true it is still read, but the outcome does not change.
                    val hasEnabledLandmarks = applicationConfigurationDispatcher.hasEnabledLandmarks()
                    val customSchemeName =
                        if (night || mapType == MapConfigurationService.MapType.COMPASS && hasEnabledLandmarks) {
                            schemeName =
                                if (useNormalSchema) "normal.traffic.night" else "dortatec.traffic.night"
                            "customNightScheme"
                        } else {
                            "customDayScheme"
                        }
                    // A scheme already stored under the custom name is reused as it is, so its
                    // base scheme, colours and widths stay as they were when it was created. A
                    // later change to the house numbering setting does not alter an existing
                    // customNightScheme or customDayScheme.
                    var customScheme =
                        map.getCustomizableScheme(customSchemeName)
                    if (customScheme == null) {
                        // Creates the custom scheme from the chosen base scheme. The property
                        // values below are written only on this first creation, and a null result
                        // skips all of them.
                        customScheme = map.createCustomizableScheme(
                            customSchemeName,
                            schemeName
                        )
                        if (customScheme != null) {
                            val minZoomLevel = map.minZoomLevel
                            val maxZoomLevel = map.maxZoomLevel
                            // Derived from the chosen custom name, so it always matches the branch
                            // above. It selects the night or day value from each colorProvider
                            // getter below.
                            val isNightScheme =
                                customSchemeName == "customNightScheme"
                            val isNightMod = isNightScheme
                            // Values set with this range cover the map's whole zoom span, from its
                            // minimum to its maximum level, so each override holds at every zoom.
                            val zoomRange = ZoomRange(
                                minZoomLevel,
                                maxZoomLevel
                            )
                            // Each entry maps a property category to that category's colour
                            // properties. Every property in a handled category gets the same value
                            // from one colorProvider getter.
                            val map2 =
                                SchemePropertyProvider.colorsByCategory
                            val iterator: Iterator<*> =
                                map2.entries.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next() as kotlin.collections.Map.Entry<*, *>
                                // Categories without a branch fall through to the empty else and
                                // keep the value they got from the base scheme.
                                when (next.key as SchemePropertyProvider.SchemePropertyCategory) {
                                    // For example, with a night scheme every BACKGROUND property
                                    // receives getIconMarginFor(true) across the full zoom range.
                                    SchemePropertyProvider.SchemePropertyCategory.BACKGROUND ->
                                       for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconMarginFor(isNightMod),
                                                zoomRange
                                            )
                                       }
                                    SchemePropertyProvider.SchemePropertyCategory.WATER ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconColorFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.GREENERY ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconTypeFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.ARTERIAL ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconStyleFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    // Outline categories get only their colours in this loop;
                                    // their widths are set by the separate loops after it.
                                    SchemePropertyProvider.SchemePropertyCategory.ARTERIAL_OUTLINE ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconFrameFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.BUILDING ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconTintFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.BUILDING_OUTLINE ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconSizeFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.HIGHWAY ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconBorderFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.HIGHWAY_OUTLINE ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconPaddingFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    // HOSPITAL and RAILWAY follow the same pattern as the road
                                    // categories, each with its own getter and the same night
                                    // flag.
                                    SchemePropertyProvider.SchemePropertyCategory.HOSPITAL ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconSpacingFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.RAILWAY ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconCodeFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.STREET ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconStateFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    SchemePropertyProvider.SchemePropertyCategory.STREET_OUTLINE ->
                                        for(property in next.value as Iterable<SchemeColorProperty>) {
                                            customScheme.setVariableValue(
                                                property,
                                                colorProvider.getIconHeightFor(isNightMod),
                                                zoomRange
                                            )
                                        }
                                    else -> {
                                    }
                                }
                            }
                            // Width overrides run after the colour loop and use the same zoom
                            // range. Arterial outlines get 1.5, while the highway and street
                            // outline loops below use 1.0.
                            for (arterialCategory in SchemePropertyProvider.arterialOutlineWidths) {
                                customScheme.setVariableValue(
                                    arterialCategory,
                                    1.5f,
                                    zoomRange
                                )
                            }
                            // Highway outlines are set to 1.0, a thinner width than the arterial
                            // outlines above.
                            for (arterialCategory in SchemePropertyProvider.highwayOutlineWidths) {
                                customScheme.setVariableValue(
                                    arterialCategory,
                                    1.0f,
                                    zoomRange
                                )
                            }
                            // Street outlines share the 1.0 width with highway outlines. Like the
                            // two loops above, this runs only when the scheme was just created.
                            for (arterialCategory in SchemePropertyProvider.streetOutlineWidths) {
                                customScheme.setVariableValue(
                                    arterialCategory,
                                    1.0f,
                                    zoomRange
                                )
                            }
                        }
                    }
                    // Applies the reused or newly created scheme. When creation returned null, the
                    // map keeps whatever scheme it already had.
                    if (customScheme != null) {
                        map.setMapScheme(customScheme)
                    }
                }
            })
    }

    /**
     * The visible flag maps directly onto extruded buildings, and nothing else is changed. A null
     * map is ignored.
     */
    override fun setLandmarksVisible(map: Map?, visible: Boolean) {
        if (map != null) {
            map.setExtrudedBuildingsVisible(visible)
        }
    }

}
