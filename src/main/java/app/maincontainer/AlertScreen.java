package app.maincontainer;

/**
 * The main screen's alert and panel state (the alert list, the declaration and speed limit panels,
 * the menu), handed to the main container and its views; they use it as the AlertViewModel2 that
 * implements it.
 */
public interface AlertScreen {
}
