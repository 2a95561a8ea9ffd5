/*
 * Read-only access to a level-based view state, plus a reset operation.
 */
package viewstate;

public interface ReadableViewState {
    int getLevel();
    boolean isEnabled();
    boolean isActive();
    boolean isEmpty();
    boolean isFull();

    float getScale();
    int getCount();
    void reset();
}
