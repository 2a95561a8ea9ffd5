/*
 * Lists the point-of-interest kinds, each carrying a numeric id, a live flag, a congestion-zone
 * flag, a traffic-alert flag, an event s-type number and an optional custom name. Real-time kinds
 * use ids in the 100s, static kinds use ids in the 200s, and INVALID uses -1. fromId turns a
 * numeric id back into a constant. It does this through an array indexed by id, which is built
 * lazily under a shared lock on the first call. getTypeAsString supplies the display text and
 * prefers the custom name when one exists.
 */
package com.lordevia.application;

public enum Poi
{
	/**
	 * Arguments read as id, live, congestion zone, traffic alert, event s-type and custom name.
	 * Shorter forms fill in the rest through the constructors below, using -1 as the event s-type
	 * when none is given.
	 */
	POI_REALTIME_TYPE_PERTURBATION               (101, true, true),
	POI_REALTIME_TYPE_CONGESTION_WARNING         (102, true, false, true, 116),
	POI_REALTIME_TYPE_ROAD_WORK                  (103, true, true),
	POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY         (104, true, false, true, 131),
	POI_REALTIME_TYPE_ONEWAY_ACCESS              (105, true, true),
	POI_REALTIME_TYPE_ALCOHOL_CHECK              (106, true, true),
	POI_REALTIME_TYPE_RISK_ZONE                  (107, true, false, false, 114),
	POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA        (108, true, false, false, 113),
	/**
	 * Both accident constants share this custom name, so getTypeAsString returns the same text for
	 * ids 109 and 115.
	 */
	POI_REALTIME_TYPE_ACCIDENT_COYOTE            (109, true, false, true, 115, "POI_REALTIME_TYPE_ACCIDENT"),
	POI_REALTIME_TYPE_TRAFFIC_INCIDENT_COYOTE    (110, true, false, true, 120),
	POI_REALTIME_TYPE_OBSTACLE                   (111, true, false, true, 119),
	POI_REALTIME_TYPE_INCIDENT                   (112, true, false, true, 117),
	POI_REALTIME_TYPE_PATROL                     (113, true, false, true, 121),
	POI_REALTIME_TYPE_DANGER                     (114, true, false, true, 118),
	POI_REALTIME_TYPE_ACCIDENT_PARTNER           (115, true, false, true, -1, "POI_REALTIME_TYPE_ACCIDENT"),
	POI_REALTIME_TYPE_EVENT                      (116, true, true),
	POI_REALTIME_TYPE_ROAD_NARROW                (117, true, false, true, 122),
	POI_REALTIME_TYPE_MOVING_RISK_ZONE           (118, true, false, true, 126),
	POI_REALTIME_TYPE_ROAD_CLOSURE_WARNING       (119, true, false, true, 125),
	POI_REALTIME_TYPE_ROAD_CLOSURE               (120, true, false, true, 128),
	POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA (121, true, false, true, 130),
	POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_1    (122, true, true,true, 136),
	POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_2    (123, true, true,true, 137),
	POI_REALTIME_TYPE_CONGESTION_ZONE_FORCE_3    (124, true, true,true, 138),
	POI_REALTIME_TYPE_DETERIORATED_PAVEMENT      (125, true, false,true, 132),
	POI_REALTIME_TYPE_REDUCED_VISIBILITY         (126, true, false,true, 133),
	POI_REALTIME_TYPE_SLIPPERY_ROAD              (127, true, false,true, 139),
	POI_REALTIME_TYPE_INVALID                    (199),
	
	/**
	 * A lone int after the id is the event s-type. Entries built this way are not live, not
	 * congestion zones, and are traffic alerts.
	 */
	POI_STATIC_TYPE_RADAR_STOP_LIGHT            (201, 106),
	POI_STATIC_TYPE_RADAR_HIGHWAY_ENTRANCE      (203),
	POI_STATIC_TYPE_OTHER                       (204),
	POI_STATIC_TYPE_RADAR_BUS_WAY               (205),
	POI_STATIC_TYPE_RADAR_ENTRANCE              (206),
	POI_STATIC_TYPE_RADAR_ZEBRA_CROSSING        (207),
	POI_STATIC_TYPE_RADAR_SPEED                 (208, false, false, false, 105),
	POI_STATIC_TYPE_RADAR_STOP_LIGHT_AND_SPEED  (209, 107),
	POI_STATIC_TYPE_RADAR_WEIGHT                (210),
	POI_STATIC_TYPE_RADAR_HEIGHT                (211),
	POI_STATIC_TYPE_RADAR_SECTION_START         (212),
	POI_STATIC_TYPE_RADAR_SECTION_END           (213),
	POI_STATIC_TYPE_TUNNEL_ENTRANCE             (214),
	POI_STATIC_TYPE_RADAR_ONE_WAY               (215),
	POI_STATIC_TYPE_RADAR_SECTION               (216),
	POI_STATIC_TYPE_RADAR_VARIABLE              (217),
	POI_STATIC_TYPE_RADAR_INFO                  (218),
	POI_STATIC_TYPE_ACCIDENT_BLACKSPOT          (219, 134),
	POI_STATIC_TYPE_TUTOR                       (220, false, false, false, 108),
	POI_STATIC_TYPE_TUTOR_RELAY                 (221),
	POI_STATIC_TYPE_ZONE_SCHOOL                 (222),
	POI_STATIC_TYPE_ZONE_TRAFIC_JAM             (223),
	POI_STATIC_TYPE_ZONE_SPECS                  (224),
	POI_STATIC_TYPE_INVALID                     (225),
	POI_STATIC_TYPE_PARKING                     (226),
	POI_STATIC_TYPE_PARKING_START               (227),
	POI_STATIC_TYPE_ROUTE_START                 (228),
	POI_STATIC_TYPE_ROUTE_END                   (229),
	POI_STATIC_TYPE_TUTOR_WARNING               (230, false, false, false, 112),
	POI_STATIC_TYPE_DANGER_ZONE                 (231, false, false, false, 103),

	/**
	 * This entry is declared out of numeric order, but fromId looks constants up by id, so their
	 * position in this list does not matter.
	 */
	POI_STATIC_TYPE_DANGER_ZONE_DISTANCE        (202, 129),

	POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY  			(232, false, false, false, 100),
	POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD     			(233, false, false, false, 101),
	POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN     			(234, false, false, false, 102),
	POI_STATIC_TYPE_FREQUENT_RISK_ZONE  							(235, false, false, false, 110),
	POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE  						(236, false, false, false, 111),
	POI_STATIC_TYPE_INFREQUENT_RISK_ZONE  							(237, false, false, false, 109),
	POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE  					(238, false, false, false, 104),
	POI_STATIC_TYPE_VELOBOX	                                        (239,124),
	POI_STATIC_TYPE_ZTL  											(240, 123),
	POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE 						(241, 135),
	POI_STATIC_TYPE_RADAR_BELT_PHONE  								(242, false, false, false, 142),
	POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT  						(243, false, false, false, 144),
	POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT  						(244, false, false, false, 145),
	POI_STATIC_TYPE_VIGILANCE_AREA_TURN_LEFT_INVISIBLE  			(245, false, false, false, 146),
	POI_STATIC_TYPE_VIGILANCE_AREA_TURN_RIGHT_INVISIBLE  			(246, false, false, false, 147),
	
	
	
	INVALID                                 (-1, false, false);
	/**
	 * Index i holds the constant whose id is i. The array stays null until the first fromId call
	 * builds it.
	 */
	private static Poi[] poisById;
	/**
	 * Guards both the lazy build and the reads of poisById, so concurrent first calls build the
	 * table only once.
	 */
	private static Object lock = new Object();

	private final int mId;
	private final boolean mIsLive;
	private final boolean mIsCongestionZone;
	private final boolean mIsTrafficAlert;
	private final int mEventSType;
	private final String mCustomName;
	/**
	 * These values match the event s-types given to the three average-speed danger zone constants:
	 * 100 for highway, 101 for road and 102 for town.
	 */
	public static final int POI_STATIC_TYPE_WITH_AVERAGE_SPEED_IN_TOWN = 102;
	public static final int POI_STATIC_TYPE_WITH_AVERAGE_SPEED_ON_ROAD = 101;
	public static final int POI_STATIC_TYPE_WITH_AVERAGE_SPEED_ON_HIGHWAY = 100;
	public static final int FREQUENCY_FREQUENT = 20;
	public static final int FREQUENCY_UNKNOWN = 40;
	public static final int FREQUENCY_VERY_FREQUENT = 30;
	public static final int FREQUENCY_INFREQUENT = 10;
	/**
	 * Single-id form: the constant is not live, not a congestion zone, is a traffic alert, has
	 * event s-type -1 and has no custom name.
	 */
	private Poi(final int id)
	{
		this(id, false, false, true, -1, null);
	}

	private Poi(final int id, final int eventSType)
	{
		this(id, false, false, true, eventSType, null);
	}

	private Poi(final int id, final boolean isLive,
			final boolean isCongestionZone)
	{
		this(id, isLive, false, isCongestionZone, -1, null);
	}

	private Poi(final int id, final boolean isLive,
			final boolean isCongestionZone, final boolean isTrafficAlert,
			final int eventSType)
	{
		this(id, isLive, isCongestionZone, isTrafficAlert, eventSType, null);
	}

	private Poi(final int id, final boolean isLive,
			final boolean isCongestionZone, final boolean isTrafficAlert,
			final int eventSType, final String customName)
	{
		mId = id;
		mIsLive = isLive;
		mIsCongestionZone = isCongestionZone;
		mIsTrafficAlert = isTrafficAlert;
		mEventSType = eventSType;
		mCustomName = customName;
	}

	/**
	 * Returns -1 when the constant was declared without an event s-type.
	 */
	public int getEventSType()
	{
		return mEventSType;
	}

	 /**
	  * Traced through the table: fromId(109) returns POI_REALTIME_TYPE_ACCIDENT_COYOTE.
	  * fromId(150) lands on a gap that was filled with INVALID. fromId(300) is past the 247-slot
	  * table and returns INVALID. fromId(-1) returns INVALID.
	  */
	 public static Poi fromId(int id) {
	        synchronized (Poi.lock) {
	            if (Poi.poisById == null) {
	                buildIdLookup();
	            }
	            if (id >= Poi.poisById.length) {
	                return Poi.INVALID;
	            }
	            // This check is needed because INVALID is never stored in the array under its own
	            // id.
	            if (id == Poi.INVALID.getId()) {
	                return Poi.INVALID;
	            }
	            return Poi.poisById[id];
	        }
	    }

	    /**
	     * Sizes the array to the highest id plus one, so an id of 246 gives 247 slots and every
	     * declared non-negative id has a slot.
	     */
	    private static void buildIdLookup() {
	        Poi[] values = values();
	        int highestId = -1;
	        for (int i = 0; i < values.length; i++) {
	            if (values[i].getId() > highestId) {
	                highestId = values[i].getId();
	            }
	        }
	        Poi.poisById = new Poi[(highestId + 1)];
	        for (Poi poi : values) {
	            // INVALID is skipped because its id of -1 is not a valid index. If two constants
	            // shared an id, the one later in values() would overwrite the earlier one.
	            if (poi != Poi.INVALID) {
	                Poi.poisById[poi.mId] = poi;
	            }
	        }
	        // Ids without a matching POI map to INVALID
	        for (int i = 0; i < Poi.poisById.length; i++) {
	            if (Poi.poisById[i] == null) {
	                Poi.poisById[i] = Poi.INVALID;
	            }
	        }
	    }
	public int getId()
	{
		return mId;
	}

	/**
	 * Returns the custom name when one was given, and otherwise the constant's declared name from
	 * toString().
	 */
	public String getTypeAsString()
	{
		if (mCustomName == null)
			return toString();

		return mCustomName;
	}

	public boolean isCongestionZone()
	{
		return mIsCongestionZone;
	}

	public boolean isLive()
	{
		return mIsLive;
	}

	public boolean isTrafficAlert()
	{
		return mIsTrafficAlert;
	}
}
