/*
 * Adds and removes NavigationInstructionListener registrations for navigation instruction updates.
 */
package com.fenlerix.coyote.maps.services.navigation;

import com.fenlerix.coyote.maps.services.listeners.NavigationInstructionListener;

public interface NavigationInstructionDispatcher {

    void addListener(NavigationInstructionListener listener);

    void removeListener(NavigationInstructionListener listener);
}
