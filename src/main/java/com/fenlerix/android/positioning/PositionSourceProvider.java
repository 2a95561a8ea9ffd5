/*
 * Supplies the PositionSource that callers should use.
 */
package com.fenlerix.android.positioning;

public interface PositionSourceProvider {
    PositionSource getPositionSource();
}
