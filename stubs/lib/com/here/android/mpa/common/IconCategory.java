package com.here.android.mpa.common;

/* Stand-in for the map SDK class com.here.android.mpa.common.IconCategory (not served by any registry); written from the app's calls. */
public enum IconCategory {
    ALL, PARKING_GARAGE, PETROL_STATION, REST_AREA, FERRY_TERMINAL, PARKING_AREA, RAILWAY_STATION, METRO_STATION, AIRPORT, PARKING;
}
