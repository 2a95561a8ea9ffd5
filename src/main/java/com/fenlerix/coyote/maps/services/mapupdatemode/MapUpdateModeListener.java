/*
 * Callback contract that receives a MapUpdateMode value from whichever component notifies it.
 */
package com.fenlerix.coyote.maps.services.mapupdatemode;

import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;

public interface MapUpdateModeListener {

    void onMapUpdateMode(MapUpdateMode mapUpdateMode);

}
