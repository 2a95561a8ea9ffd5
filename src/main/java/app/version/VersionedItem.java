/*
 * An item tied to an app version, told through onOutdated when the running app reaches that
 * version.
 */
package app.version;

public interface VersionedItem {
    AppVersion getVersion();
    void onOutdated();
}
