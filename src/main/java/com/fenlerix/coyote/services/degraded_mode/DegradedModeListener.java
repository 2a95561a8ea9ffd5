/*
 * Empty listener type that the degraded mode service registers and unregisters.
 */
package com.fenlerix.coyote.services.degraded_mode;

public interface DegradedModeListener {}
