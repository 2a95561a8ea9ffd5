/*
 * Callback given the previous and new HighLevelState of a change.
 */
package statemachine2;

public interface StateChangeListener {
    void onStateChanged(HighLevelState previousState, HighLevelState newState);
}
