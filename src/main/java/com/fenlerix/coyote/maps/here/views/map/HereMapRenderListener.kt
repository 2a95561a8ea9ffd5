/*
 * Recenters the CCP display before each HERE map frame is drawn, as long as the camera
 * controller's map update mode is not NONE.
 */
package com.fenlerix.coyote.maps.here.views.map

import app.map.camera.CameraController
import app.map.camera2.CCPDisplayer
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.here.android.mpa.mapping.OnMapRenderListener

class HereMapRenderListener(private val ccpDisplayer: CCPDisplayer,
                            private val cameraNavigation: CameraController
): OnMapRenderListener.OnMapRenderListenerAdapter() {
    override fun onPreDraw() {
        super.onPreDraw()
        // NONE skips recentering for that frame.
        if (cameraNavigation.mapUpdateMode != MapUpdateMode.NONE) {
            ccpDisplayer.centerCCPPosition()
        }
    }

}
