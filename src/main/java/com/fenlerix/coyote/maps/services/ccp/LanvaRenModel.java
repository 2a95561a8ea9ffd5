package com.fenlerix.coyote.maps.services.ccp;

import com.fenlerix.coyote.maps.services.object.MapObject;

/**
 * A map object that also exposes a CCP presentation of type T.
 */
public interface LanvaRenModel<T> extends MapObject {

    /**
     * Return the map CCP presentation of this map object.
     * @return CCP presentation of this map object.
     */
    T getCCPModel();
}
