package statemachine2;

/**
 * A way out of a state. The state hands it to its owner, and the transition resolver picks the
 * next state from it.
 */
public interface ExitPoint {
}
