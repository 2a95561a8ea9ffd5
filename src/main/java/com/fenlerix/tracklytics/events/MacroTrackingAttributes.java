package com.fenlerix.tracklytics.events;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The macro attributes added to the event of a tracked method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MacroTrackingAttributes {
    MacroTrackingAttribute[] value();
}
