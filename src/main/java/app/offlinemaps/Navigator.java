package app.offlinemaps;

/**
 * The screen that shows the offline maps pages: it leaves with a result, or goes back to the
 * main screen.
 */
public interface Navigator {
    /**
     * Leaves the offline maps screen, reporting success to the screen that opened it.
     */
    void closeWithResult();

    /**
     * Brings the main screen back to the front.
     */
    void openHome();
}
