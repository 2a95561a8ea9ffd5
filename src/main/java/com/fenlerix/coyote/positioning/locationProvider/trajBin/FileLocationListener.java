/*
 * Callback through which FileLocationGenerator delivers each 2D or 3D fix it replays from a
 * trajectory file.
 */
package com.fenlerix.coyote.positioning.locationProvider.trajBin;

import com.fenlerix.coyote.positioning.model.RawLocation;

public interface FileLocationListener {

	public void onLocation(RawLocation loc);
}
