/*
 * Single method a producer calls to signal a navigation info reset.
 */
package com.fenlerix.coyote.maps.services.navigation;

public interface NavigationInfoResetNotifier {
    void notifyNavigationInfoReset();
}
