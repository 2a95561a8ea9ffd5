/*
 * Extends the degraded mode service contract without adding any methods.
 */
package com.fenlerix.coyote.services.degraded_mode;

public interface MutableDegradedModeService extends DegradedModeService {}
