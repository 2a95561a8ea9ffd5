/*
 * Transition resolver over HighLevelState that also picks the initial state.
 */
package statemachine2;

public interface StateResolver extends TransitionResolver<HighLevelState> {
    HighLevelState resolveInitialState();
}
