/*
 * Holds two scheduled-task slots, both null at start, and an eagerly created direction-and-speed
 * detector; it declares no methods.
 */
package com.lordevia.service.android;

import java.util.concurrent.ScheduledFuture;

public class TunnelModeService
{
    private ScheduledFuture<?> scheduledFuture = null;
    private ScheduledFuture<?> delayedFuture = null;
    private DirectionAndSpeedChangeDetector directionAndSpeedChangeDetector = new DirectionAndSpeedChangeDetector();
}
