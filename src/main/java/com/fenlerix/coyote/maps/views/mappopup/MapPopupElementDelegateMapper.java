/*
 * Creates the popup element delegate that matches a given MapPopupContent value.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;

public interface MapPopupElementDelegateMapper {

    MapPopupElementDelegate createDelegate(MapPopupContent mapPopupContent);
}
