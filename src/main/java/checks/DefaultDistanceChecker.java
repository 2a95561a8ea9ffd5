package checks;

/**
 * The distance check as the app has it: nothing in the app turns it on (no setting, profile or
 * screen sets it), so it is off, and the search screen asks for the contacts permission while
 * that is not granted.
 */
public final class DefaultDistanceChecker implements DistanceChecker {

    @Override
    public boolean isEnabled() {
        return false;
    }
}
