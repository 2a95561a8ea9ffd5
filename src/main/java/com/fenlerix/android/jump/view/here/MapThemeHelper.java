/*
 * Styles a HERE SDK map for the app's day or night theme. applyTheme picks a stock scheme from
 * night mode, map type and the house-numbering setting, or builds a named customizable scheme
 * coloured from the theme's string table. The static arrays group scheme variables so that one
 * theme value fills every variable in its group. The other helpers choose which label layers,
 * extruded buildings, landmarks and carto markers the map shows. Every method is static and does
 * nothing when the map is null; the arrays and the flag are the only shared state.
 */
package com.fenlerix.android.jump.view.here;

import android.graphics.Color;

import com.lordevia.service.android.Settings;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.library.MapTheme;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.IconCategory;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.Map.LayerCategory;
import com.here.android.mpa.mapping.MapTrafficLayer;
import com.here.android.mpa.mapping.customization.CustomizableScheme;
import com.here.android.mpa.mapping.customization.CustomizableVariables;
import com.here.android.mpa.mapping.customization.SchemeColorProperty;
import com.here.android.mpa.mapping.customization.SchemeFloatProperty;
import com.here.android.mpa.mapping.customization.ZoomRange;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * Never instantiated in the shown code; callers use the static methods, and the arrays below serve
 * only as lookup tables from one theme key to many scheme variables.
 */
public class MapThemeHelper {
    // Custom schemes are off by default; the stock HERE scheme is used instead.
    private static boolean useCustomScheme;
    /**
     * Every variable here takes the single "backgroundColor" value, so land, elevation bands,
     * mountain heights, neighbourhoods and most complex areas collapse into one colour.
     */
    private static SchemeColorProperty[] backgroundColorProperties = {
            CustomizableVariables.Allotment.COLOR,
            CustomizableVariables.ElevationMap.COLOR0,
            CustomizableVariables.ElevationMap.COLOR1,
            CustomizableVariables.ElevationMap.COLOR2,
            CustomizableVariables.ElevationMap.COLOR3,
            CustomizableVariables.ElevationMap.COLOR4,
            CustomizableVariables.ElevationMap.COLOR5,
            CustomizableVariables.ElevationMap.COLOR6,
            CustomizableVariables.ElevationMap.COLOR7,
            CustomizableVariables.ElevationMap.SHADER_SHADOW_COLOR,
            CustomizableVariables.ElevationMap.SHADER_SPECULAR_COLOR,
            CustomizableVariables.Beach.COLOR,
            CustomizableVariables.LandCover.DESERT_COLOR,
            CustomizableVariables.LandCover.GLACIER_COLOR,
            CustomizableVariables.Cemetery.COLOR,
            CustomizableVariables.Runway.COLOR,
            CustomizableVariables.Neighborhood.COLOR_0,
            CustomizableVariables.Neighborhood.COLOR_1,
            CustomizableVariables.Neighborhood.COLOR_2,
            CustomizableVariables.Neighborhood.COLOR_3,
            CustomizableVariables.Neighborhood.COLOR_4,
            CustomizableVariables.Neighborhood.COLOR_5,
            CustomizableVariables.WorldMountains.COLOR_1500M,
            CustomizableVariables.WorldMountains.COLOR_3000M,
            CustomizableVariables.Land.COLOR,
            CustomizableVariables.AirportArea.COLOR,
            CustomizableVariables.UniversityCampus.COLOR,
            CustomizableVariables.ShoppingComplex.COLOR,
            CustomizableVariables.IndustrialComplex.COLOR,
            CustomizableVariables.MilitaryBase.COLOR,
            CustomizableVariables.SportsComplex.COLOR
    };
    /**
     * Filled from "greeneryColor"; parks, forests, reserves, golf courses and woodland share one
     * colour.
     */
    private static SchemeColorProperty[] greeneryColorProperties = {
            CustomizableVariables.NationalForest.COLOR,
            CustomizableVariables.NationalGrassland.COLOR,
            CustomizableVariables.NationalHistoricPark.COLOR,
            CustomizableVariables.NationalMilitaryPark.COLOR,
            CustomizableVariables.NationalPark.COLOR,
            CustomizableVariables.NationalRecreationArea.COLOR,
            CustomizableVariables.NationalReserve.COLOR,
            CustomizableVariables.NationalStatePark.COLOR,
            CustomizableVariables.NationalWildlifeRefuge.COLOR,
            CustomizableVariables.NativeReservation.COLOR,
            CustomizableVariables.GolfCourse.COLOR,
            CustomizableVariables.EnvironmentalZone.COLOR,
            CustomizableVariables.EnvironmentalZoneBorder.COLOR,
            CustomizableVariables.Park.COLOR,
            CustomizableVariables.AmusementPark.COLOR,
            CustomizableVariables.AnimalPark.COLOR,
            CustomizableVariables.Woodland.COLOR
    };
    /**
     * Filled from "waterColor"; each water body is listed with its base colour and all eight
     * display classes, so water looks the same whatever class the map draws, and transit water
     * colours follow too.
     */
    private static SchemeColorProperty[] waterColorProperties = {
            CustomizableVariables.Water.COLOR_0M,
            CustomizableVariables.Water.COLOR_3000M,
            CustomizableVariables.Lake.COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS1_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS2_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS3_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS4_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS5_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS6_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS7_COLOR,
            CustomizableVariables.Lake.DISPLAYCLASS8_COLOR,
            CustomizableVariables.River.COLOR,
            CustomizableVariables.River.DISPLAYCLASS1_COLOR,
            CustomizableVariables.River.DISPLAYCLASS2_COLOR,
            CustomizableVariables.River.DISPLAYCLASS3_COLOR,
            CustomizableVariables.River.DISPLAYCLASS4_COLOR,
            CustomizableVariables.River.DISPLAYCLASS5_COLOR,
            CustomizableVariables.River.DISPLAYCLASS6_COLOR,
            CustomizableVariables.River.DISPLAYCLASS7_COLOR,
            CustomizableVariables.River.DISPLAYCLASS8_COLOR,
            CustomizableVariables.Ocean.COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS1_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS2_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS3_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS4_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS5_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS6_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS7_COLOR,
            CustomizableVariables.Ocean.DISPLAYCLASS8_COLOR,
            CustomizableVariables.BayHarbour.COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS1_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS2_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS3_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS4_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS5_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS6_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS7_COLOR,
            CustomizableVariables.BayHarbour.DISPLAYCLASS8_COLOR,
            CustomizableVariables.CanalWaterChannel.COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS1_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS2_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS3_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS4_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS5_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS6_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS7_COLOR,
            CustomizableVariables.CanalWaterChannel.DISPLAYCLASS8_COLOR,
            CustomizableVariables.IntermittentRiver.COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS1_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS2_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS3_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS4_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS5_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS6_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS7_COLOR,
            CustomizableVariables.IntermittentRiver.DISPLAYCLASS8_COLOR,
            CustomizableVariables.Transit.WATER_BACKGROUNDCOLOR,
            CustomizableVariables.Transit.WATER_DEFAULTCOLOR,
            CustomizableVariables.Transit.WATER_HIGHLIGHTEDBACKGROUNDCOLOR,
            CustomizableVariables.Transit.WATER_HIGHLIGHTEDFONTOUTLINECOLOR
    };
    /**
     * A one-entry group, so the hospital campus colour can be themed apart from the other
     * complexes in the background group.
     */
    private static SchemeColorProperty[] hospitalColorProperties = {
            CustomizableVariables.HospitalCampus.COLOR
    };
    /**
     * Built-up area fill and its border colours, read from the "buldingAreaColor" key as spelled
     * there.
     */
    private static SchemeColorProperty[] buildingAreaColorProperties = {
            CustomizableVariables.BuiltupArea.COLOR,
            CustomizableVariables.BuiltupBorder.BACKGROUNDCOLOR,
            CustomizableVariables.BuiltupBorder.COLOR
    };
    /**
     * Building fill and outline sit in separate groups with separate keys, so outlines can
     * contrast with the fill.
     */
    private static SchemeColorProperty[] buildingBackgroundColorProperties = {
            CustomizableVariables.Building.COLOR,
            CustomizableVariables.Building1.COLOR,
    };
    private static SchemeColorProperty[] buildingOutlineColorProperties = {
            CustomizableVariables.Building1Outline.COLOR,
            CustomizableVariables.BuildingOutline.COLOR
    };
    /**
     * Minor streets (categories 3 and 4), pedestrian streets and walkways, each with fill,
     * outline, thin and tunnel variants, plus panorama route colours, all take "streetColor".
     */
    private static SchemeColorProperty[] streetColorProperties = {
            CustomizableVariables.Street.CATEGORY3_COLOR,
            CustomizableVariables.Street.CATEGORY3_OUTLINECOLOR,
            CustomizableVariables.Street.CATEGORY3_THINCOLOR,
            CustomizableVariables.Street.CATEGORY3_TUNNELCOLOR,

            CustomizableVariables.Street.CATEGORY4_COLOR,
            CustomizableVariables.Street.CATEGORY4_OUTLINECOLOR,
            CustomizableVariables.Street.CATEGORY4_THINCOLOR,
            CustomizableVariables.Street.CATEGORY4_TUNNELCOLOR,

            CustomizableVariables.Street.PEDESTRIAN_COLOR,
            CustomizableVariables.Street.PEDESTRIAN_OUTLINECOLOR,
            CustomizableVariables.Street.PEDESTRIAN_THINCOLOR,
            CustomizableVariables.Street.PEDESTRIAN_TUNNELCOLOR,

            CustomizableVariables.Street.WALKWAY_COLOR,
            CustomizableVariables.Street.WALKWAY_OUTLINECOLOR,
            CustomizableVariables.Street.WALKWAY_THINCOLOR,
            CustomizableVariables.Street.WALKWAY_TUNNELCOLOR,

            CustomizableVariables.PedestrianArea.COLOR,

            CustomizableVariables.Ferry.TUNNELCOLOR,

            CustomizableVariables.Panorama.ROUTE_SECONDARYCOLOR,
            CustomizableVariables.Panorama.ROUTEARROW_HIGHLIGHTCOLOR,
            CustomizableVariables.Panorama.ROUTE_COLOR,
            CustomizableVariables.Panorama.STREET_COLOR

    };
    /**
     * Arterial fills for street categories 1 and 2; their outlines are in the next group, and
     * their outline width is in arterialOutlineWidthProperties.
     */
    private static SchemeColorProperty[] arterialColorProperties = {
            CustomizableVariables.Street.CATEGORY1_COLOR,
            CustomizableVariables.Street.CATEGORY1_THINCOLOR,
            CustomizableVariables.Street.CATEGORY1_TUNNELCOLOR,

            CustomizableVariables.Street.CATEGORY2_COLOR,
            CustomizableVariables.Street.CATEGORY2_THINCOLOR,
            CustomizableVariables.Street.CATEGORY2_TUNNELCOLOR
    };
    private static SchemeColorProperty[] arterialOutlineColorProperties = {
            CustomizableVariables.Street.CATEGORY1_OUTLINECOLOR,
            CustomizableVariables.Street.CATEGORY2_OUTLINECOLOR
    };
    /**
     * Highway fill for street category 0; the centre line is grouped with the outline below, so it
     * shares "highwayOutlineColor".
     */
    private static SchemeColorProperty[] highwayColorProperties = {
            CustomizableVariables.Street.CATEGORY0_COLOR,
            CustomizableVariables.Street.CATEGORY0_THINCOLOR,
            CustomizableVariables.Street.CATEGORY0_TUNNELCOLOR
    };
    private static SchemeColorProperty[] highwayOutlineColorProperties = {
            CustomizableVariables.Street.CATEGORY0_CENTERLINE_COLOR,
            CustomizableVariables.Street.CATEGORY0_CENTERLINE_TUNNELCOLOR,
            CustomizableVariables.Street.CATEGORY0_OUTLINECOLOR
    };
    private static SchemeColorProperty[] railwayColorProperties = {
            CustomizableVariables.Railyard.COLOR,
            CustomizableVariables.Transit.RAIL_LIGHT_DEFAULTCOLOR
    };
    /**
     * Metro, regional, monorail and train lines take "railwayBorderColor", while railyards and
     * light rail take "railwayColor".
     */
    private static SchemeColorProperty[] railwayBorderColorProperties = {
            CustomizableVariables.Transit.RAIL_CITYMETRO_DEFAULTCOLOR,
            CustomizableVariables.Transit.RAIL_REGIONAL_DEFAULTCOLOR,
            CustomizableVariables.Transit.MONORAIL_DEFAULTCOLOR,
            CustomizableVariables.Transit.TRAIN_HIGHSPEED_DEFAULTCOLOR,
            CustomizableVariables.Transit.TRAIN_INTERCITY_DEFAULTCOLOR,
            CustomizableVariables.Transit.TRAIN_REGIONAL_DEFAULTCOLOR
    };
    private static SchemeColorProperty[] pathColorProperties = {
            CustomizableVariables.CongestionZone.COLOR
    };
    /**
     * SSAO colour is grouped here, so it follows "pathBorderColor" along with the congestion zone
     * border.
     */
    private static SchemeColorProperty[] pathBorderColorProperties = {
            CustomizableVariables.CongestionZoneBorder.COLOR,
            CustomizableVariables.SSAO.COLOR
    };
    /**
     * Width groups are set through applyFloatProperties, so their theme strings must parse as
     * floats.
     */
    private static SchemeFloatProperty[] arterialOutlineWidthProperties = {
            CustomizableVariables.Street.CATEGORY1_OUTLINE_WIDTH,
            CustomizableVariables.Street.CATEGORY2_OUTLINE_WIDTH
    };
    private static SchemeFloatProperty[] highwayOutlineWidthProperties = {
            CustomizableVariables.Street.CATEGORY0_OUTLINE_WIDTH
    };

    /**
     * applyVisibleLayers makes the visible set exactly these categories; any category left out of
     * this list ends up hidden.
     */
    private static LayerCategory[] visibleLayerCategories = {
            LayerCategory.LABEL_OCEAN,
            LayerCategory.LABEL_SEA,
            LayerCategory.LABEL_WATER_OTHER,
            LayerCategory.LABEL_BEACH ,
            LayerCategory.LABEL_WOODLAND,
            LayerCategory.LABEL_DESERT,
            LayerCategory.LABEL_GLACIER,
            LayerCategory.LABEL_AIRPORT_AREA,
            LayerCategory.LABEL_AMUSEMENT_PARK,
            LayerCategory.LABEL_ANIMAL_PARK,
            LayerCategory.LABEL_CEMETERY,
            LayerCategory.LABEL_GOLF_COURSE,
            LayerCategory.LABEL_HARBOR_AREA,
            LayerCategory.LABEL_HOSPITAL_CAMPUS,
            LayerCategory.LABEL_INDUSTRIAL_COMPLEX,
            LayerCategory.LABEL_MILITARY_BASE,
            LayerCategory.LABEL_NATIONAL_PARK,
            LayerCategory.LABEL_NATIVE_RESERVATION,
            LayerCategory.LABEL_CITY_PARK,
            LayerCategory.LABEL_PEDESTRIAN_AREA,
            LayerCategory.LABEL_RAILYARD,
            LayerCategory.LABEL_SHOPPING_COMPLEX,
            LayerCategory.LABEL_SPORTS_COMPLEX,
            LayerCategory.LABEL_UNIVERSITY_CAMPUS,
            LayerCategory.LABEL_STREET_CATEGORY_0,
            LayerCategory.LABEL_STREET_CATEGORY_1,
            LayerCategory.LABEL_STREET_CATEGORY_2,
            LayerCategory.LABEL_STREET_CATEGORY_3,
            LayerCategory.LABEL_STREET_CATEGORY_4,
            LayerCategory.LABEL_STREET_CATEGORY_PEDESTRIAN,
            LayerCategory.LABEL_STREET_CATEGORY_WALKWAY,
            LayerCategory.LABEL_CONTINENT,
            LayerCategory.LABEL_MAJOR_COUNTRY,
            LayerCategory.LABEL_MINOR_COUNTRY,
            LayerCategory.LABEL_STATE,
            LayerCategory.LABEL_STATE_ABBREVIATION,
            LayerCategory.LABEL_CITY_CAPITAL,
            LayerCategory.LABEL_CITY_STATE_CAPITAL,
            LayerCategory.LABEL_CITY_OTHER,
            LayerCategory.LABEL_NEIGHBORHOOD_AREA,
            LayerCategory.LABEL_PUBLIC_TRANSIT_LINE,
            LayerCategory.LABEL_PUBLIC_TRANSIT_STATION,
            LayerCategory.LABEL_MOUNTAIN,
            LayerCategory.LABEL_ISLAND,
            LayerCategory.LABEL_BUILDING,
            LayerCategory.LABEL_FERRY,
            LayerCategory.POI_LABEL
    };

    /**
     * Chooses a scheme and sets it on the map. The night variants are used when nightMode is true
     * or the map type is COMPASS, so a compass view is dark even by day. For example, day with
     * house numbering off gives DORTATEC_TRAFFIC_DAY, and night with it on gives
     * NORMAL_TRAFFIC_NIGHT.
     */
    public static void applyTheme(Map map, boolean nightMode, MapHereConfiguration.MapType mapType, Settings settings) {
        if (map != null) {
            // The resource manager supplies the day and night theme names that select the colour
            // table for a custom scheme.
            UIResourceManager resourceManager = CoyoteApplication.getInstance().getUIResourceManager();
            // Day values first; the night branch below overwrites the scheme name, the stock
            // scheme and the theme name together, so all three always agree.
            String cusomScheme = "customDayScheme";
            String mapTheme = resourceManager.getDayMapTheme();
            // The NORMAL scheme variants are used only when the user setting and the application
            // configuration both enable house numbering. Otherwise the DORTATEC variants are used.
            boolean useNormalScheme = settings.getBoolean("display_house_numbering") && ICoyoteNewApplication.getApplication().getConfiguration().isHouseNumberingEnabled();
            // Day fallback when house numbering is off; the branches below replace it for night,
            // compass or house numbering.
            String defaultScheme = Map.Scheme.DORTATEC_TRAFFIC_DAY;
            if (nightMode || mapType == MapHereConfiguration.MapType.COMPASS) {
                defaultScheme = useNormalScheme ? Map.Scheme.NORMAL_TRAFFIC_NIGHT : Map.Scheme.DORTATEC_TRAFFIC_NIGHT;
                cusomScheme = "customNightScheme";
                mapTheme = resourceManager.getNightMapTheme();
            } else if(useNormalScheme){
                defaultScheme = Map.Scheme.NORMAL_TRAFFIC_DAY;
            }


            // The custom branch runs only when the static flag is true; otherwise the chosen stock
            // scheme is set directly.
            if (useCustomScheme) {
                // A scheme created earlier under this name on the same map is reused as is, so
                // theme colours are read only the first time it is built on that map.
                CustomizableScheme scheme = map.getCustomizableScheme(cusomScheme);
                if (scheme == null) {
                    // Every themed value is applied over zoom levels 0 to 20, so a colour does not
                    // change as the user zooms.
                    ZoomRange zoomRange = new ZoomRange(0.0, 20.0);
                    // The new scheme starts as a copy of the chosen stock scheme, so any variable
                    // the theme leaves unset keeps the stock value.
                    scheme = map.createCustomizableScheme(cusomScheme, defaultScheme);

                    // Keys missing from this table yield null, and applyColorProperties then
                    // leaves that group unchanged.
                    HashMap<String, String> mapColors = MapTheme.getMapTheme(mapTheme);

                    // Each call writes one theme value into all variables of one group; the groups
                    // share no variables, so their order does not change the result.
                    applyColorProperties(scheme, backgroundColorProperties, mapColors.get("backgroundColor"), zoomRange);
                    applyColorProperties(scheme, greeneryColorProperties, mapColors.get("greeneryColor"), zoomRange);
                    applyColorProperties(scheme, hospitalColorProperties, mapColors.get("hospitalColor"), zoomRange);
                    applyColorProperties(scheme, buildingAreaColorProperties, mapColors.get("buldingAreaColor"), zoomRange);
                    applyColorProperties(scheme, buildingBackgroundColorProperties, mapColors.get("buldingBackgroundColor"), zoomRange);
                    applyColorProperties(scheme, buildingOutlineColorProperties, mapColors.get("buldingOutlineColor"), zoomRange);
                    applyColorProperties(scheme, streetColorProperties, mapColors.get("streetColor"), zoomRange);
                    applyColorProperties(scheme, arterialColorProperties, mapColors.get("arterialColor"), zoomRange);
                    applyColorProperties(scheme, arterialOutlineColorProperties, mapColors.get("arterialOutlineColor"), zoomRange);
                    applyColorProperties(scheme, highwayColorProperties, mapColors.get("highwayColor"), zoomRange);
                    applyColorProperties(scheme, highwayOutlineColorProperties, mapColors.get("highwayOutlineColor"), zoomRange);
                    applyColorProperties(scheme, railwayColorProperties, mapColors.get("railwayColor"), zoomRange);
                    applyColorProperties(scheme, railwayBorderColorProperties, mapColors.get("railwayBorderColor"), zoomRange);
                    applyColorProperties(scheme, waterColorProperties, mapColors.get("waterColor"), zoomRange);
                    applyColorProperties(scheme, pathColorProperties, mapColors.get("pathColor"), zoomRange);
                    applyColorProperties(scheme, pathBorderColorProperties, mapColors.get("pathBorderColor"), zoomRange);

                    // Widths come from the same string table as the colours but are parsed as
                    // floats rather than colours.
                    applyFloatProperties(scheme, arterialOutlineWidthProperties, mapColors.get("arterialOutlineWidth"), zoomRange);
                    applyFloatProperties(scheme, highwayOutlineWidthProperties, mapColors.get("highwayOutlineWidth"), zoomRange);
                }
                // Set after customization, so the map first draws the scheme with the theme values
                // already in place.
                map.setMapScheme(scheme);
            } else {
                map.setMapScheme(defaultScheme);
            }
        }
    }

    /**
     * Parses one colour string and writes it to every property in the group over the given zoom
     * range. Null or empty input leaves the scheme unchanged. A value such as "FF0000" gains a
     * leading "#" and parses to opaque red, 0xFFFF0000. An eight-digit value is read as alpha then
     * RGB. Color.parseColor throws IllegalArgumentException on a string it cannot read, and that
     * exception reaches applyTheme.
     */
    private static void applyColorProperties(CustomizableScheme scheme, SchemeColorProperty[] properties, String colorStr, ZoomRange zoomRange) {
        // An absent key skips the group and keeps the colours copied from the base scheme.
        if (colorStr == null || colorStr.isEmpty()) {
            return;
        }

        // Lets the theme table store colours with or without "#", since Color.parseColor requires
        // it.
        if (!colorStr.startsWith("#")) {
            colorStr = "#" + colorStr;
        }

        // Parsed once, before the loop, so every property in the group gets the same int.
        int color = Color.parseColor(colorStr);
        for (SchemeColorProperty property : properties) {
            scheme.setVariableValue(property, color, zoomRange);
        }
    }


    /**
     * Parses one float string and writes it to every width property in the group. Null or empty
     * input leaves the scheme unchanged. "1.5" sets 1.5 on each property, while text that is not a
     * number makes Float.valueOf throw NumberFormatException.
     */
    private static void applyFloatProperties(CustomizableScheme scheme, SchemeFloatProperty[] properties, String floatStr, ZoomRange zoomRange) {
        if (floatStr == null || floatStr.isEmpty()) {
            return;
        }
        Float value = Float.valueOf(floatStr);
        for (SchemeFloatProperty property : properties) {
            scheme.setVariableValue(property, value.floatValue(), zoomRange);
        }
    }


    /**
     * Replaces the map's visible layers with exactly the categories in visibleLayerCategories, and
     * passes showBaseModel through to the map unchanged.
     */
    static void applyVisibleLayers(Map map, boolean showBaseModel) {
        if (map != null) {
            EnumSet<LayerCategory> categories;
            categories = map.getVisibleLayers();
            // Cleared first, so no category the map showed before stays visible unless it is also
            // listed.
            categories.clear();
            Collections.addAll(categories, visibleLayerCategories);

            // The rebuilt set takes effect only through this call.
            map.setVisibleLayers(categories, showBaseModel);
        }
    }

    /**
     * Shows or hides extruded buildings and landmarks together with one flag.
     */
    static void setBuildingsAndLandmarksVisible(Map map, boolean visible) {
        if (map != null) {
            map.setExtrudedBuildingsVisible(visible);
            map.setLandmarksVisible(visible);
        }
    }

    /**
     * Turns off traffic incident rendering and limits carto markers to parking, fuel, rest areas,
     * ferry terminals, railway and metro stations and airports.
     */
    static void configureMapMarkers(Map map) {
        if (map != null) {
            map.getMapTrafficLayer().setEnabled(MapTrafficLayer.RenderLayer.INCIDENT, false);
            // All categories are hidden first; the enabling calls below must come after this one,
            // or hiding ALL would undo them.
            map.setCartoMarkersVisible(IconCategory.ALL, false);
            map.setCartoMarkersVisible(IconCategory.PARKING_GARAGE, true);
            map.setCartoMarkersVisible(IconCategory.PETROL_STATION, true);
            map.setCartoMarkersVisible(IconCategory.REST_AREA, true);
            map.setCartoMarkersVisible(IconCategory.FERRY_TERMINAL, true);
            map.setCartoMarkersVisible(IconCategory.PARKING_AREA, true);
            map.setCartoMarkersVisible(IconCategory.RAILWAY_STATION, true);
            map.setCartoMarkersVisible(IconCategory.METRO_STATION, true);
            map.setCartoMarkersVisible(IconCategory.AIRPORT, true);
            map.setCartoMarkersVisible(IconCategory.PARKING, true);

        }
    }
}
