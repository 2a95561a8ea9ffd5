package navigation;

/**
 * Tells that the navigation reached its destination.
 */
public interface DestinationReachedSource {
    void notifyDestinationReached();
}
