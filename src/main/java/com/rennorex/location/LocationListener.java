/*
 * Declares an empty interface with no methods to implement.
 */
package com.rennorex.location;

public interface LocationListener {
}
