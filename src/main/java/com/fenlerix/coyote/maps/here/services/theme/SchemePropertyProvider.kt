/*
 * Groups HERE map scheme customization variables by their visual role, so that one value can be
 * applied across many map features. SchemePropertyCategory names each role. colorsByCategory maps
 * every role to the list of scheme variables it covers. Three further lists hold the outline width
 * variables for highway, arterial and street outlines. All of this is static data in the companion
 * object, and nothing here writes to a scheme: a caller picks a category, reads its list and sets
 * each variable on a map scheme itself.
 */
package com.fenlerix.coyote.maps.here.services.theme

import com.here.android.mpa.mapping.customization.CustomizableVariables
import com.here.android.mpa.mapping.customization.SchemeFloatProperty

/**
 * Holds no instance state; the enum and the companion carry every member, so callers use it
 * without creating an instance.
 */
class SchemePropertyProvider {
    /**
     * Keys of colorsByCategory; each of the thirteen constants has an entry there, so looking up
     * any constant returns a list rather than null.
     */
    enum class SchemePropertyCategory {
        /**
         * Covers the two depth-based water colors, plus the base color and display classes 1 to 8
         * for lakes, rivers, oceans, bays and harbours, canals and intermittent rivers. It also
         * covers four Transit water colors from the public-transport scheme, sixty variables in
         * all, the longest list.
         */
        WATER,
        /**
         * Covers seventeen park-like area colors: national forests, parks and reserves, golf
         * courses, woodland, amusement and animal parks, and both the environmental zone fill and
         * its border color.
         */
        GREENERY,
        /**
         * Maps to a single variable, the hospital campus area color.
         */
        HOSPITAL,
        /**
         * Street category 0 fill, thin and tunnel colors; the outline and centerline colors of the
         * same roads are under HIGHWAY_OUTLINE.
         */
        HIGHWAY,
        /**
         * Category 0 outline color and both centerline colors. This gives three colors against the
         * single width in highwayOutlineWidths, so colors and widths do not pair by index for
         * highways.
         */
        HIGHWAY_OUTLINE,
        /**
         * Street categories 3 and 4 plus pedestrian and walkway streets, each with fill, thin and
         * tunnel colors. It also covers the pedestrian area, the ferry tunnel color and three
         * Panorama route and street colors.
         */
        STREET,
        /**
         * Outline colors for categories 3 and 4, pedestrian and walkway, in the same order as
         * streetOutlineWidths.
         */
        STREET_OUTLINE,
        /**
         * Street categories 1 and 2 with fill, thin and tunnel colors; their outlines are under
         * ARTERIAL_OUTLINE.
         */
        ARTERIAL,
        /**
         * Outline colors for categories 1 and 2, in the same order as arterialOutlineWidths.
         */
        ARTERIAL_OUTLINE,
        /**
         * Railyard color from the base scheme plus the default light rail color from the
         * public-transport scheme.
         */
        RAILWAY,
        /**
         * Built-up area fill, the built-up border and its background color, and the colors of both
         * building variants.
         */
        BUILDING,
        /**
         * Outline colors of both building variants; no width list exists for these outlines.
         */
        BUILDING_OUTLINE,
        /**
         * Catch-all for land surfaces: allotments, eight elevation colors and two elevation shader
         * colors, beach, desert, glacier, cemetery and runway. It also covers six neighborhood
         * shades, two mountain height colors, generic land, and the airport, campus, shopping,
         * industrial, military and sports areas.
         */
        BACKGROUND
    }

    /**
     * Built once, the first time the companion is accessed, and shared by every caller; mapOf and
     * listOf expose read-only Map and List types, so callers cannot add or remove entries.
     */
    companion object {

        /**
         * mapOf keeps insertion order, so iterating the entries yields WATER first and BACKGROUND
         * last, with ARTERIAL before HIGHWAY, not enum order. The markers inside each list
         * separate variables of the base HERE map scheme from those of the public-transport
         * scheme. As an example, looking up HOSPITAL gives a one-element list, while WATER gives
         * sixty variables to set.
         */
        val colorsByCategory = mapOf(
                Pair(
                    SchemePropertyCategory.WATER, listOf(
                        // Here Map Properties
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
                        // Map With Public Transport Properties
                        CustomizableVariables.Transit.WATER_BACKGROUNDCOLOR,
                        CustomizableVariables.Transit.WATER_DEFAULTCOLOR,
                        CustomizableVariables.Transit.WATER_HIGHLIGHTEDBACKGROUNDCOLOR,
                        CustomizableVariables.Transit.WATER_HIGHLIGHTEDFONTOUTLINECOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.GREENERY, listOf(
                        // Here Map Properties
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
                    )
                ),
                Pair(
                    SchemePropertyCategory.HOSPITAL, listOf(
                        // Here Map Properties
                        CustomizableVariables.HospitalCampus.COLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.STREET, listOf(
                        // Here Map Properties
                        CustomizableVariables.Street.CATEGORY3_COLOR,
                        CustomizableVariables.Street.CATEGORY3_THINCOLOR,
                        CustomizableVariables.Street.CATEGORY3_TUNNELCOLOR,
                        CustomizableVariables.Street.CATEGORY4_COLOR,
                        CustomizableVariables.Street.CATEGORY4_THINCOLOR,
                        CustomizableVariables.Street.CATEGORY4_TUNNELCOLOR,
                        CustomizableVariables.Street.CATEGORY4_COLOR,
                        CustomizableVariables.Street.PEDESTRIAN_COLOR,
                        CustomizableVariables.Street.PEDESTRIAN_THINCOLOR,
                        CustomizableVariables.Street.PEDESTRIAN_TUNNELCOLOR,
                        CustomizableVariables.Street.WALKWAY_COLOR,
                        CustomizableVariables.Street.WALKWAY_THINCOLOR,
                        CustomizableVariables.Street.WALKWAY_TUNNELCOLOR,
                        CustomizableVariables.PedestrianArea.COLOR,
                        CustomizableVariables.Ferry.TUNNELCOLOR,
                        CustomizableVariables.Panorama.ROUTE_SECONDARYCOLOR,
                        CustomizableVariables.Panorama.ROUTE_COLOR,
                        CustomizableVariables.Panorama.STREET_COLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.STREET_OUTLINE, listOf(
                        // Here Map Properties
                        CustomizableVariables.Street.CATEGORY3_OUTLINECOLOR,
                        CustomizableVariables.Street.CATEGORY4_OUTLINECOLOR,
                        CustomizableVariables.Street.PEDESTRIAN_OUTLINECOLOR,
                        CustomizableVariables.Street.WALKWAY_OUTLINECOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.ARTERIAL, listOf(
                        // Here Map Properties
                        CustomizableVariables.Street.CATEGORY1_COLOR,
                        CustomizableVariables.Street.CATEGORY1_THINCOLOR,
                        CustomizableVariables.Street.CATEGORY1_TUNNELCOLOR,
                        CustomizableVariables.Street.CATEGORY2_COLOR,
                        CustomizableVariables.Street.CATEGORY2_THINCOLOR,
                        CustomizableVariables.Street.CATEGORY2_TUNNELCOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.ARTERIAL_OUTLINE, listOf(
                        // Here Map Properties
                        CustomizableVariables.Street.CATEGORY1_OUTLINECOLOR,
                        CustomizableVariables.Street.CATEGORY2_OUTLINECOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.HIGHWAY, listOf(
                        // Here Map Properties
                        CustomizableVariables.Street.CATEGORY0_COLOR,
                        CustomizableVariables.Street.CATEGORY0_THINCOLOR,
                        CustomizableVariables.Street.CATEGORY0_TUNNELCOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.HIGHWAY_OUTLINE, listOf(
                        // Here Map Properties
                        CustomizableVariables.Street.CATEGORY0_CENTERLINE_COLOR,
                        CustomizableVariables.Street.CATEGORY0_CENTERLINE_TUNNELCOLOR,
                        CustomizableVariables.Street.CATEGORY0_OUTLINECOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.RAILWAY, listOf(
                        // Here Map Properties
                        CustomizableVariables.Railyard.COLOR,
                        // Map With Public Transport Properties
                        CustomizableVariables.Transit.RAIL_LIGHT_DEFAULTCOLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.BUILDING, listOf(
                        // Here Map Properties
                        CustomizableVariables.BuiltupArea.COLOR,
                        CustomizableVariables.BuiltupBorder.COLOR,
                        CustomizableVariables.BuiltupBorder.BACKGROUNDCOLOR,
                        CustomizableVariables.Building.COLOR,
                        CustomizableVariables.Building1.COLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.BUILDING_OUTLINE, listOf(
                        // Here Map Properties
                        CustomizableVariables.BuildingOutline.COLOR,
                        CustomizableVariables.Building1Outline.COLOR
                    )
                ),
                Pair(
                    SchemePropertyCategory.BACKGROUND, listOf(
                        // Here Map Properties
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
                    )
                )
        )

        /**
         * Width for category 0 outlines only, the roads whose colors sit under HIGHWAY; typed as
         * SchemeFloatProperty, unlike the color lists.
         */
        val highwayOutlineWidths = listOf<SchemeFloatProperty>(CustomizableVariables.Street.CATEGORY0_OUTLINE_WIDTH)
        /**
         * Widths for categories 1 and 2, so index 0 is category 1 and index 1 is category 2,
         * matching ARTERIAL_OUTLINE.
         */
        val arterialOutlineWidths = listOf<SchemeFloatProperty>(CustomizableVariables.Street.CATEGORY1_OUTLINE_WIDTH, CustomizableVariables.Street.CATEGORY2_OUTLINE_WIDTH)
        /**
         * Widths for categories 3 and 4, pedestrian and walkway, in that order; index i here and
         * in the STREET_OUTLINE color list refers to the same road kind.
         */
        val streetOutlineWidths = listOf<SchemeFloatProperty>(CustomizableVariables.Street.CATEGORY3_OUTLINE_WIDTH, CustomizableVariables.Street.CATEGORY4_OUTLINE_WIDTH, CustomizableVariables.Street.PEDESTRIAN_OUTLINE_WIDTH, CustomizableVariables.Street.WALKWAY_OUTLINE_WIDTH)


    }
}
