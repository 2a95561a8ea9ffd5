package app.mapobjects;

/**
 * What the map component gives for drawing alert popups on the map (PopupDelegateFactory makes the
 * delegate for each kind of popup content).
 */
public interface NavigationSettings {
}
