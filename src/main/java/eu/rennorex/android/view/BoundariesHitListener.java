package eu.rennorex.android.view;

/**
 * Provides the states in which a view can be (scrolling).
 */
public interface BoundariesHitListener {
    /**
     * Called when scroll is between start and end edges.
     */
    void onBetweenBoundaries();

    /**
     * Called when scroll reached the start edge.
     */
    void onStartReached();

    /**
     * Called when scroll reached the end edge.
     */
    void onEndReached();
}
