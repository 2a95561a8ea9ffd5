/*
 * Callback that receives the new NavigationState after a navigation state change.
 */
package app.navigation.events;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;

public interface NavigationStateListener {


    void onNavigationStateChanged(NavigationState state);
}
