package com.fenlerix.coyote.maps.services.navigation;

/**
 * A listener to implement to know when navigation mode is changed
 *
 * @see NavigationMode
 */
public interface NavigationModeChangedListener {

    /**
     * Called when navigation mode changed on the map
     *
     * @param navigationMode the new navigation mode
     */
    void onNavigationModeChanged(NavigationMode navigationMode);

}
