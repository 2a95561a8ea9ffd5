/*
 * Callback that receives the new NavigationMode when the navigation mode changes.
 */
package app.navigation.events;

import com.fenlerix.coyote.maps.services.navigation.NavigationMode;

public interface NavigationModeListener {
    void onNavigationModeChanged(NavigationMode options);
}
