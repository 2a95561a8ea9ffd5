/*
 * Generic state-change callback taking previous and new State values over T.
 */
package statemachine2;

public interface StateChangeObserver<T extends State> {
    void onStateChanged(State<T> previousState, State<T> newState);
}
