package statemachine2;

/**
 * An event fired into the current state; the state maps it to the exit point to take.
 */
public interface StateEvent {
}
