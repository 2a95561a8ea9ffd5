/*
 * Defines routing option key names and a route style as string constants in the nested classes
 * CONFIG and ROUTING_STYLE.
 */
package com.fenlerix.android.jump.data;

import java.util.ArrayList;
import java.util.HashMap;

public class RoutingEta {
	class CONFIG {
		public static final String DISTANCE_UNIT    = "distanceUnit";
		public static final String PROVIDE_ROUTE_ID = "provideRouteID";
		public static final String ROUTE_PREFERENCE = "routePreference";
		public static final String OPTIMIZED        = "optimized";
		public static final String TRAFFIC_ENABLED  = "trafficEnabled";
	}

	class ROUTING_STYLE {
		public static final String FASTEST  = "Fastest";
	}

	static {
		new HashMap<String, String>() {
			{
				put(CONFIG.DISTANCE_UNIT   , "KM");
				put(CONFIG.PROVIDE_ROUTE_ID, "false");
				put(CONFIG.OPTIMIZED, "false");
				put(CONFIG.ROUTE_PREFERENCE, ROUTING_STYLE.FASTEST);
				put(CONFIG.TRAFFIC_ENABLED, "true");
			}
		};
	}

	public RoutingEta() {
		new ArrayList<String>();
	}
}
