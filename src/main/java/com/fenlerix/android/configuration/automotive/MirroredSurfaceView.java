/*
 * Empty interface: it declares no methods for implementers to provide.
 */
package com.fenlerix.android.configuration.automotive;

public interface MirroredSurfaceView {
}
