package checks;

/**
 * Whether the distance check is on; while it is, the search screen asks for no contacts
 * permission.
 */
public interface DistanceChecker {
    boolean isEnabled();
}
