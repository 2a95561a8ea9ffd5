package com.fenlerix.coyote.pages;

/**
 * Service that displays a page when battery is low.
 */
public interface LowBatteryDisplayerService {
}
