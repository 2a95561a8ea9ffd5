/*
 * Chooses the next state from the current state and its exit point.
 */
package statemachine2;

public interface TransitionResolver<T extends State> {
    State<T> resolveNext(State<T> state, ExitPoint exitPoint);
}
