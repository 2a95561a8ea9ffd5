package app.gate;

/**
 * Combines an "enabled" flag and a "suppressed" flag.
 */
public final class NeitherFlagGate {
    /**
     * Both flags are fixed at construction, so the result never changes for an instance.
     */
    private final boolean enabled;
    private final boolean suppressed;

    public NeitherFlagGate(boolean enabled, boolean suppressed) {
        this.enabled = enabled;
        this.suppressed = suppressed;
    }

    /**
     *  it is true when all the following are satisfied:
     *  - was not suppressed
     *  - isn't enabled
     */
    public final boolean isNeitherSet() {
        return !this.suppressed && !this.enabled;
    }
}
