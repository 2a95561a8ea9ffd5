package app.statemachine;

/**
 * Represents a transition on a state machine.
 *
 * @param <TState> Type of the states used in the state machine.
 * @param <TTrigger> Type of the triggers used in the state machine.
 */
public final class Transition<TState, TTrigger> {
    private final TState source;
    private final TState destination;
    private final TTrigger trigger;

    /**
     * The fields are final, so a transition never changes after construction.
     */
    public Transition(TState source, TState destination, TTrigger trigger) {

        this.source = source;
        this.destination = destination;
        this.trigger = trigger;
    }

    /**
     * Uses equals, so distinct but equal states count as a self-transition. The source must not be
     * null.
     */
    public final boolean isSelfTransition() {
        return this.source.equals(this.destination);
    }

    /**
     * Gets the destination state of this transition.
     * @return Destination state of this transition.
     */
    public final TState getDestination() {
        return this.destination;
    }

    /**
     * Get source state of this transition.
     * @return Source state of this transition.
     */

    public final TState getSource() {
        return this.source;
    }

    /**
     * Get trigger of this transition.
     * @return Trigger of this transition.
     */
    public final TTrigger getTrigger() {
        return this.trigger;
    }
}
