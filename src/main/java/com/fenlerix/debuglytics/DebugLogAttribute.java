package com.fenlerix.debuglytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation to mark the parameters whose values should be replaced in the {@link DebugLog}'d message.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DebugLogAttribute {

    /**
     * Returns String to use if the value of the parameter is <code>null</code>.
     *
     * @return a default String which is used if the parameter is <code>null</code>. If not specified - an empty string is returned.
     */
    String defaultValue() default "";
}
