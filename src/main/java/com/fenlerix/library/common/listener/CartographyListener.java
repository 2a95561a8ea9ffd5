package com.fenlerix.library.common.listener;

import com.fenlerix.library.common.model.CartographyModel;

import java.util.List;

/**
 * Interface to listen to cartography changes
 */
public interface CartographyListener {

    /**
     * Called when the first update check is done by the core (and application can send update request e.g. start Download Service)
     * @param updateList
     */
    public void onCartographyUpdateDetected(List<MapVersion> updateList);
    /**
     * Called to set current active map
     * @param cartography
     */
    public void onCartographyActivated(CartographyModel cartography);

    public void onCurrentCartography(CartographyModel cartography);

    /** called if the core detects a new map versions during first cartography check, differently than onCartographyUpdateDetected the list is only used for information purposes (e.g. for the Settings) */
    public void onCartographyDetected(List<MapVersion> updateList);

}
