package com.fenlerix.tracklytics.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names an attribute whose value the tracking fills in itself (for instance "UserLocation"),
 * rather than taking it from a parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MacroTrackingAttribute {
    String value();
}
