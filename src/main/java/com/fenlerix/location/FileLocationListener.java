/*
 * Callback through which each BasicLocation is handed to the implementing class.
 */
package com.fenlerix.location;

import com.rennorex.location.BasicLocation;

public interface FileLocationListener {
    void onLocation(BasicLocation location);
}
