/*
 * Holds the property constants a CustomizableScheme is set with, grouped into one holder class per
 * map feature; each holder has a private constructor, so only its static fields are used. Each
 * constant is a SchemeColorProperty, or a SchemeFloatProperty for the Street outline widths, whose
 * name is the holder's simple name and the field name joined by a dot, as in
 * "Street.CATEGORY0_OUTLINE_WIDTH". CustomizableScheme keys its stored values by that name, so the
 * float constants are routed to the setVariableValue overload that takes a float.
 */
package com.here.android.mpa.mapping.customization;

/*
 * Stand-in for the map SDK class com.here.android.mpa.mapping.customization.CustomizableVariables
 * (not served by any registry); written from the app's calls. The properties a CustomizableScheme
 * sets, by map feature; each is named after its feature and field.
 */
public final class CustomizableVariables {
    private CustomizableVariables() {
    }

    public static final class AirportArea {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("AirportArea.COLOR");

        private AirportArea() {
        }
    }

    public static final class Allotment {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Allotment.COLOR");

        private Allotment() {
        }
    }

    public static final class AmusementPark {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("AmusementPark.COLOR");

        private AmusementPark() {
        }
    }

    public static final class AnimalPark {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("AnimalPark.COLOR");

        private AnimalPark() {
        }
    }

    public static final class BayHarbour {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("BayHarbour.COLOR");
        public static final SchemeColorProperty DISPLAYCLASS1_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS1_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS2_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS2_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS3_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS3_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS4_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS4_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS5_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS5_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS6_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS6_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS7_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS7_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS8_COLOR = new SchemeColorProperty("BayHarbour.DISPLAYCLASS8_COLOR");

        private BayHarbour() {
        }
    }

    public static final class Beach {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Beach.COLOR");

        private Beach() {
        }
    }

    public static final class Building {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Building.COLOR");

        private Building() {
        }
    }

    public static final class Building1 {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Building1.COLOR");

        private Building1() {
        }
    }

    public static final class Building1Outline {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Building1Outline.COLOR");

        private Building1Outline() {
        }
    }

    public static final class BuildingOutline {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("BuildingOutline.COLOR");

        private BuildingOutline() {
        }
    }

    public static final class BuiltupArea {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("BuiltupArea.COLOR");

        private BuiltupArea() {
        }
    }

    public static final class BuiltupBorder {
        public static final SchemeColorProperty BACKGROUNDCOLOR = new SchemeColorProperty("BuiltupBorder.BACKGROUNDCOLOR");
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("BuiltupBorder.COLOR");

        private BuiltupBorder() {
        }
    }

    public static final class CanalWaterChannel {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("CanalWaterChannel.COLOR");
        public static final SchemeColorProperty DISPLAYCLASS1_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS1_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS2_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS2_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS3_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS3_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS4_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS4_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS5_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS5_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS6_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS6_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS7_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS7_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS8_COLOR = new SchemeColorProperty("CanalWaterChannel.DISPLAYCLASS8_COLOR");

        private CanalWaterChannel() {
        }
    }

    public static final class Cemetery {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Cemetery.COLOR");

        private Cemetery() {
        }
    }

    public static final class CongestionZone {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("CongestionZone.COLOR");

        private CongestionZone() {
        }
    }

    public static final class CongestionZoneBorder {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("CongestionZoneBorder.COLOR");

        private CongestionZoneBorder() {
        }
    }

    public static final class ElevationMap {
        public static final SchemeColorProperty COLOR0 = new SchemeColorProperty("ElevationMap.COLOR0");
        public static final SchemeColorProperty COLOR1 = new SchemeColorProperty("ElevationMap.COLOR1");
        public static final SchemeColorProperty COLOR2 = new SchemeColorProperty("ElevationMap.COLOR2");
        public static final SchemeColorProperty COLOR3 = new SchemeColorProperty("ElevationMap.COLOR3");
        public static final SchemeColorProperty COLOR4 = new SchemeColorProperty("ElevationMap.COLOR4");
        public static final SchemeColorProperty COLOR5 = new SchemeColorProperty("ElevationMap.COLOR5");
        public static final SchemeColorProperty COLOR6 = new SchemeColorProperty("ElevationMap.COLOR6");
        public static final SchemeColorProperty COLOR7 = new SchemeColorProperty("ElevationMap.COLOR7");
        public static final SchemeColorProperty SHADER_SHADOW_COLOR = new SchemeColorProperty("ElevationMap.SHADER_SHADOW_COLOR");
        public static final SchemeColorProperty SHADER_SPECULAR_COLOR = new SchemeColorProperty("ElevationMap.SHADER_SPECULAR_COLOR");

        private ElevationMap() {
        }
    }

    public static final class EnvironmentalZone {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("EnvironmentalZone.COLOR");

        private EnvironmentalZone() {
        }
    }

    public static final class EnvironmentalZoneBorder {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("EnvironmentalZoneBorder.COLOR");

        private EnvironmentalZoneBorder() {
        }
    }

    public static final class Ferry {
        public static final SchemeColorProperty TUNNELCOLOR = new SchemeColorProperty("Ferry.TUNNELCOLOR");

        private Ferry() {
        }
    }

    public static final class GolfCourse {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("GolfCourse.COLOR");

        private GolfCourse() {
        }
    }

    public static final class HospitalCampus {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("HospitalCampus.COLOR");

        private HospitalCampus() {
        }
    }

    public static final class IndustrialComplex {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("IndustrialComplex.COLOR");

        private IndustrialComplex() {
        }
    }

    public static final class IntermittentRiver {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("IntermittentRiver.COLOR");
        public static final SchemeColorProperty DISPLAYCLASS1_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS1_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS2_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS2_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS3_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS3_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS4_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS4_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS5_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS5_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS6_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS6_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS7_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS7_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS8_COLOR = new SchemeColorProperty("IntermittentRiver.DISPLAYCLASS8_COLOR");

        private IntermittentRiver() {
        }
    }

    public static final class Lake {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Lake.COLOR");
        public static final SchemeColorProperty DISPLAYCLASS1_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS1_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS2_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS2_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS3_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS3_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS4_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS4_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS5_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS5_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS6_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS6_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS7_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS7_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS8_COLOR = new SchemeColorProperty("Lake.DISPLAYCLASS8_COLOR");

        private Lake() {
        }
    }

    public static final class Land {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Land.COLOR");

        private Land() {
        }
    }

    public static final class LandCover {
        public static final SchemeColorProperty DESERT_COLOR = new SchemeColorProperty("LandCover.DESERT_COLOR");
        public static final SchemeColorProperty GLACIER_COLOR = new SchemeColorProperty("LandCover.GLACIER_COLOR");

        private LandCover() {
        }
    }

    public static final class MilitaryBase {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("MilitaryBase.COLOR");

        private MilitaryBase() {
        }
    }

    public static final class NationalForest {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalForest.COLOR");

        private NationalForest() {
        }
    }

    public static final class NationalGrassland {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalGrassland.COLOR");

        private NationalGrassland() {
        }
    }

    public static final class NationalHistoricPark {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalHistoricPark.COLOR");

        private NationalHistoricPark() {
        }
    }

    public static final class NationalMilitaryPark {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalMilitaryPark.COLOR");

        private NationalMilitaryPark() {
        }
    }

    public static final class NationalPark {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalPark.COLOR");

        private NationalPark() {
        }
    }

    public static final class NationalRecreationArea {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalRecreationArea.COLOR");

        private NationalRecreationArea() {
        }
    }

    public static final class NationalReserve {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalReserve.COLOR");

        private NationalReserve() {
        }
    }

    public static final class NationalStatePark {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalStatePark.COLOR");

        private NationalStatePark() {
        }
    }

    public static final class NationalWildlifeRefuge {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NationalWildlifeRefuge.COLOR");

        private NationalWildlifeRefuge() {
        }
    }

    public static final class NativeReservation {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("NativeReservation.COLOR");

        private NativeReservation() {
        }
    }

    public static final class Neighborhood {
        public static final SchemeColorProperty COLOR_0 = new SchemeColorProperty("Neighborhood.COLOR_0");
        public static final SchemeColorProperty COLOR_1 = new SchemeColorProperty("Neighborhood.COLOR_1");
        public static final SchemeColorProperty COLOR_2 = new SchemeColorProperty("Neighborhood.COLOR_2");
        public static final SchemeColorProperty COLOR_3 = new SchemeColorProperty("Neighborhood.COLOR_3");
        public static final SchemeColorProperty COLOR_4 = new SchemeColorProperty("Neighborhood.COLOR_4");
        public static final SchemeColorProperty COLOR_5 = new SchemeColorProperty("Neighborhood.COLOR_5");

        private Neighborhood() {
        }
    }

    public static final class Ocean {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Ocean.COLOR");
        public static final SchemeColorProperty DISPLAYCLASS1_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS1_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS2_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS2_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS3_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS3_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS4_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS4_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS5_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS5_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS6_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS6_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS7_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS7_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS8_COLOR = new SchemeColorProperty("Ocean.DISPLAYCLASS8_COLOR");

        private Ocean() {
        }
    }

    public static final class Panorama {
        public static final SchemeColorProperty ROUTEARROW_HIGHLIGHTCOLOR = new SchemeColorProperty("Panorama.ROUTEARROW_HIGHLIGHTCOLOR");
        public static final SchemeColorProperty ROUTE_COLOR = new SchemeColorProperty("Panorama.ROUTE_COLOR");
        public static final SchemeColorProperty ROUTE_SECONDARYCOLOR = new SchemeColorProperty("Panorama.ROUTE_SECONDARYCOLOR");
        public static final SchemeColorProperty STREET_COLOR = new SchemeColorProperty("Panorama.STREET_COLOR");

        private Panorama() {
        }
    }

    public static final class Park {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Park.COLOR");

        private Park() {
        }
    }

    public static final class PedestrianArea {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("PedestrianArea.COLOR");

        private PedestrianArea() {
        }
    }

    public static final class Railyard {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Railyard.COLOR");

        private Railyard() {
        }
    }

    public static final class River {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("River.COLOR");
        public static final SchemeColorProperty DISPLAYCLASS1_COLOR = new SchemeColorProperty("River.DISPLAYCLASS1_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS2_COLOR = new SchemeColorProperty("River.DISPLAYCLASS2_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS3_COLOR = new SchemeColorProperty("River.DISPLAYCLASS3_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS4_COLOR = new SchemeColorProperty("River.DISPLAYCLASS4_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS5_COLOR = new SchemeColorProperty("River.DISPLAYCLASS5_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS6_COLOR = new SchemeColorProperty("River.DISPLAYCLASS6_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS7_COLOR = new SchemeColorProperty("River.DISPLAYCLASS7_COLOR");
        public static final SchemeColorProperty DISPLAYCLASS8_COLOR = new SchemeColorProperty("River.DISPLAYCLASS8_COLOR");

        private River() {
        }
    }

    public static final class Runway {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Runway.COLOR");

        private Runway() {
        }
    }

    public static final class SSAO {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("SSAO.COLOR");

        private SSAO() {
        }
    }

    public static final class ShoppingComplex {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("ShoppingComplex.COLOR");

        private ShoppingComplex() {
        }
    }

    public static final class SportsComplex {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("SportsComplex.COLOR");

        private SportsComplex() {
        }
    }

    public static final class Street {
        public static final SchemeColorProperty CATEGORY0_CENTERLINE_COLOR = new SchemeColorProperty("Street.CATEGORY0_CENTERLINE_COLOR");
        public static final SchemeColorProperty CATEGORY0_CENTERLINE_TUNNELCOLOR = new SchemeColorProperty("Street.CATEGORY0_CENTERLINE_TUNNELCOLOR");
        public static final SchemeColorProperty CATEGORY0_COLOR = new SchemeColorProperty("Street.CATEGORY0_COLOR");
        public static final SchemeColorProperty CATEGORY0_OUTLINECOLOR = new SchemeColorProperty("Street.CATEGORY0_OUTLINECOLOR");
        public static final SchemeFloatProperty CATEGORY0_OUTLINE_WIDTH = new SchemeFloatProperty("Street.CATEGORY0_OUTLINE_WIDTH");
        public static final SchemeColorProperty CATEGORY0_THINCOLOR = new SchemeColorProperty("Street.CATEGORY0_THINCOLOR");
        public static final SchemeColorProperty CATEGORY0_TUNNELCOLOR = new SchemeColorProperty("Street.CATEGORY0_TUNNELCOLOR");
        public static final SchemeColorProperty CATEGORY1_COLOR = new SchemeColorProperty("Street.CATEGORY1_COLOR");
        public static final SchemeColorProperty CATEGORY1_OUTLINECOLOR = new SchemeColorProperty("Street.CATEGORY1_OUTLINECOLOR");
        public static final SchemeFloatProperty CATEGORY1_OUTLINE_WIDTH = new SchemeFloatProperty("Street.CATEGORY1_OUTLINE_WIDTH");
        public static final SchemeColorProperty CATEGORY1_THINCOLOR = new SchemeColorProperty("Street.CATEGORY1_THINCOLOR");
        public static final SchemeColorProperty CATEGORY1_TUNNELCOLOR = new SchemeColorProperty("Street.CATEGORY1_TUNNELCOLOR");
        public static final SchemeColorProperty CATEGORY2_COLOR = new SchemeColorProperty("Street.CATEGORY2_COLOR");
        public static final SchemeColorProperty CATEGORY2_OUTLINECOLOR = new SchemeColorProperty("Street.CATEGORY2_OUTLINECOLOR");
        public static final SchemeFloatProperty CATEGORY2_OUTLINE_WIDTH = new SchemeFloatProperty("Street.CATEGORY2_OUTLINE_WIDTH");
        public static final SchemeColorProperty CATEGORY2_THINCOLOR = new SchemeColorProperty("Street.CATEGORY2_THINCOLOR");
        public static final SchemeColorProperty CATEGORY2_TUNNELCOLOR = new SchemeColorProperty("Street.CATEGORY2_TUNNELCOLOR");
        public static final SchemeColorProperty CATEGORY3_COLOR = new SchemeColorProperty("Street.CATEGORY3_COLOR");
        public static final SchemeColorProperty CATEGORY3_OUTLINECOLOR = new SchemeColorProperty("Street.CATEGORY3_OUTLINECOLOR");
        public static final SchemeFloatProperty CATEGORY3_OUTLINE_WIDTH = new SchemeFloatProperty("Street.CATEGORY3_OUTLINE_WIDTH");
        public static final SchemeColorProperty CATEGORY3_THINCOLOR = new SchemeColorProperty("Street.CATEGORY3_THINCOLOR");
        public static final SchemeColorProperty CATEGORY3_TUNNELCOLOR = new SchemeColorProperty("Street.CATEGORY3_TUNNELCOLOR");
        public static final SchemeColorProperty CATEGORY4_COLOR = new SchemeColorProperty("Street.CATEGORY4_COLOR");
        public static final SchemeColorProperty CATEGORY4_OUTLINECOLOR = new SchemeColorProperty("Street.CATEGORY4_OUTLINECOLOR");
        public static final SchemeFloatProperty CATEGORY4_OUTLINE_WIDTH = new SchemeFloatProperty("Street.CATEGORY4_OUTLINE_WIDTH");
        public static final SchemeColorProperty CATEGORY4_THINCOLOR = new SchemeColorProperty("Street.CATEGORY4_THINCOLOR");
        public static final SchemeColorProperty CATEGORY4_TUNNELCOLOR = new SchemeColorProperty("Street.CATEGORY4_TUNNELCOLOR");
        public static final SchemeColorProperty PEDESTRIAN_COLOR = new SchemeColorProperty("Street.PEDESTRIAN_COLOR");
        public static final SchemeColorProperty PEDESTRIAN_OUTLINECOLOR = new SchemeColorProperty("Street.PEDESTRIAN_OUTLINECOLOR");
        public static final SchemeFloatProperty PEDESTRIAN_OUTLINE_WIDTH = new SchemeFloatProperty("Street.PEDESTRIAN_OUTLINE_WIDTH");
        public static final SchemeColorProperty PEDESTRIAN_THINCOLOR = new SchemeColorProperty("Street.PEDESTRIAN_THINCOLOR");
        public static final SchemeColorProperty PEDESTRIAN_TUNNELCOLOR = new SchemeColorProperty("Street.PEDESTRIAN_TUNNELCOLOR");
        public static final SchemeColorProperty WALKWAY_COLOR = new SchemeColorProperty("Street.WALKWAY_COLOR");
        public static final SchemeColorProperty WALKWAY_OUTLINECOLOR = new SchemeColorProperty("Street.WALKWAY_OUTLINECOLOR");
        public static final SchemeFloatProperty WALKWAY_OUTLINE_WIDTH = new SchemeFloatProperty("Street.WALKWAY_OUTLINE_WIDTH");
        public static final SchemeColorProperty WALKWAY_THINCOLOR = new SchemeColorProperty("Street.WALKWAY_THINCOLOR");
        public static final SchemeColorProperty WALKWAY_TUNNELCOLOR = new SchemeColorProperty("Street.WALKWAY_TUNNELCOLOR");

        private Street() {
        }
    }

    public static final class Transit {
        public static final SchemeColorProperty MONORAIL_DEFAULTCOLOR = new SchemeColorProperty("Transit.MONORAIL_DEFAULTCOLOR");
        public static final SchemeColorProperty RAIL_CITYMETRO_DEFAULTCOLOR = new SchemeColorProperty("Transit.RAIL_CITYMETRO_DEFAULTCOLOR");
        public static final SchemeColorProperty RAIL_LIGHT_DEFAULTCOLOR = new SchemeColorProperty("Transit.RAIL_LIGHT_DEFAULTCOLOR");
        public static final SchemeColorProperty RAIL_REGIONAL_DEFAULTCOLOR = new SchemeColorProperty("Transit.RAIL_REGIONAL_DEFAULTCOLOR");
        public static final SchemeColorProperty TRAIN_HIGHSPEED_DEFAULTCOLOR = new SchemeColorProperty("Transit.TRAIN_HIGHSPEED_DEFAULTCOLOR");
        public static final SchemeColorProperty TRAIN_INTERCITY_DEFAULTCOLOR = new SchemeColorProperty("Transit.TRAIN_INTERCITY_DEFAULTCOLOR");
        public static final SchemeColorProperty TRAIN_REGIONAL_DEFAULTCOLOR = new SchemeColorProperty("Transit.TRAIN_REGIONAL_DEFAULTCOLOR");
        public static final SchemeColorProperty WATER_BACKGROUNDCOLOR = new SchemeColorProperty("Transit.WATER_BACKGROUNDCOLOR");
        public static final SchemeColorProperty WATER_DEFAULTCOLOR = new SchemeColorProperty("Transit.WATER_DEFAULTCOLOR");
        public static final SchemeColorProperty WATER_HIGHLIGHTEDBACKGROUNDCOLOR = new SchemeColorProperty("Transit.WATER_HIGHLIGHTEDBACKGROUNDCOLOR");
        public static final SchemeColorProperty WATER_HIGHLIGHTEDFONTOUTLINECOLOR = new SchemeColorProperty("Transit.WATER_HIGHLIGHTEDFONTOUTLINECOLOR");

        private Transit() {
        }
    }

    public static final class UniversityCampus {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("UniversityCampus.COLOR");

        private UniversityCampus() {
        }
    }

    public static final class Water {
        public static final SchemeColorProperty COLOR_0M = new SchemeColorProperty("Water.COLOR_0M");
        public static final SchemeColorProperty COLOR_3000M = new SchemeColorProperty("Water.COLOR_3000M");

        private Water() {
        }
    }

    public static final class Woodland {
        public static final SchemeColorProperty COLOR = new SchemeColorProperty("Woodland.COLOR");

        private Woodland() {
        }
    }

    public static final class WorldMountains {
        public static final SchemeColorProperty COLOR_1500M = new SchemeColorProperty("WorldMountains.COLOR_1500M");
        public static final SchemeColorProperty COLOR_3000M = new SchemeColorProperty("WorldMountains.COLOR_3000M");

        private WorldMountains() {
        }
    }
}
