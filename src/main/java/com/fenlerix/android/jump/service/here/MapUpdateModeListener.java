/*
 * Callback told the new NavigationManager map update mode whenever it changes.
 */
package com.fenlerix.android.jump.service.here;

import com.here.android.mpa.guidance.NavigationManager;

public interface MapUpdateModeListener {

    void onMapUpdateModeChanged(NavigationManager.MapUpdateMode mapUpdateMode);

}
