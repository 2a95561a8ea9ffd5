package download;

/**
 * The software-update downloader the engine's download controller drives: set up when the engine
 * is created, torn down when it goes.
 */
public interface RouteRenderer {

    /**
     * Nothing to set up unless the implementation says otherwise.
     */
    default void setup() {
    }

    /**
     * Nothing to tear down unless the implementation says otherwise.
     */
    default void tearDown() {
    }
}
