/*
 * One-method predicate deciding whether a Version is accepted.
 */
package app.map.offline2;

import app.util.Version;

public interface MapPackageFilter {
    boolean matches(Version version);
}
