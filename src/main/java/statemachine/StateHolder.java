/*
 * Mutable box for one state value, null until setState is called.
 */
package statemachine;

public final class StateHolder<TState, TTrigger> {
    private TState state;

    public StateHolder() {
    }

    public final TState getState() {
        return this.state;
    }

    public final void setState(TState state) {
        this.state = state;
    }
}
