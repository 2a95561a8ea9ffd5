package app.lifecycle4;

/**
 * Interface to describe an object that has a lifecycle.
 */
public interface ScreenLifecycle {

    /**
     * Start it.
     */
    void show();

    /**
     * Stop it.
     */
    void hide();

    /**
     * It's death time.
     */
    void onDestroy();

}
