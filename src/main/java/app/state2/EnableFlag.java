/*
 * Holds a one-way flag that starts off and stays on once enabled.
 */
package app.state2;

public final class EnableFlag implements Enableable {

    private boolean enabled = false;

    @Override
    public final void enable() {
        enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

}
