/*
 * Holds a package Version plus included and excluded bounds, both Version.zero() until set, and
 * tests other versions against them.
 */
package app.map.offline2;

import app.util.Version;

public final class MapPackageChecker {
    private final Version mapPackage;
    private Version included;
    private Version excluded;

    public MapPackageChecker(Version mapVersion) {
        this.mapPackage = mapVersion;
        this.included = Version.zero();
        this.excluded = Version.zero();
    }

    public final boolean isMatch(Version comparer) {
        // An included bound equal to zero counts as unset and passes. The overall result also
        // needs excluded.isAtMost(mapPackage), and that test ignores the comparer argument.
        boolean matches = included.isEqualTo(Version.zero()) || included.isAtLeast(comparer);
        return matches && excluded.isAtMost(mapPackage);
    }

    public final void setIncluded(Version included) {
        this.included = included;
    }

    public final void setExcluded(Version excluded) {
        this.excluded = excluded;
    }
}
