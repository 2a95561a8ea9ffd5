package lifecycle;

/**
 * Told of the life of the menu rows: each row view created and each row clicked.
 */
public interface LifecycleTracker {
    void trackCreate();

    void trackClick();
}
