package menuactions;

/**
 * The main menu's actions: each opens its screen (app.menu2.MenuActions is the app's).
 */
public interface MenuActions {
    void openMainMenu();

    void openHelp();

    void openRemoteMenu();
}
