/*
 * Registration point for NavigationModeListener instances, with matching add and remove calls.
 */
package app.navigation.events;

public interface NavigationModeObserver {

    void addModeListener(NavigationModeListener listener);

    void removeModeListener(NavigationModeListener listener);
}
