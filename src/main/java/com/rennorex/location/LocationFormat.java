/*
 * Declares an empty interface, which Location.getFormat returns an implementation of.
 */
package com.rennorex.location;

public interface LocationFormat {
}
