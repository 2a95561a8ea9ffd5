package speedlimit;

/**
 * The speed-limit data downloader the engine's download controller drives: set up when the engine
 * is created, torn down when it goes.
 */
public interface SpeedLimitProvider {

    void setup();

    void tearDown();
}
