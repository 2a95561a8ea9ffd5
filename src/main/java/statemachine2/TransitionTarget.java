package statemachine2;

/**
 * An exit point that is itself the state to go to.
 */
public interface TransitionTarget extends ExitPoint {
}
