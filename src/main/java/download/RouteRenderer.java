package download;

/**
 * The software-update downloader the engine's download controller drives: set up when the engine
 * is created, torn down when it goes.
 */
public interface RouteRenderer {

    void setup();

    void tearDown();
}
