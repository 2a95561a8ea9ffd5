package com.fenlerix.library.common.listener.traffictemperature;

/**
 * Registered with the engine for traffic temperature updates.
 */
public interface TrafficTemperatureListener {
}
