package app.maincontainer;

/**
 * Something the main screen runs when a control is used.
 */
public interface Action {
    void run();
}
