package cleanup;

/**
 * Releases what the app holds for the engine once the engine's service is destroyed.
 */
public interface ResourceCleaner {
    void clean();
}
