/*
 * Parses a dotted version string into three numbers and compares versions field by field.
 */
package app.version;

/**
 * POJO interpreting app versions as major.minor.patch string.
 */
public final class AppVersion {

    private int major = 0;
    private int minor = 0;
    private int patch = 0;

    public AppVersion(String version) {
        String[] fragments = version.split("[.]");
        if (fragments.length == 3) {
            major = Integer.valueOf(fragments[0]);
            minor = Integer.valueOf(fragments[1]);
            patch = Integer.valueOf(fragments[2]);
        }
    }

    /**
     * Compares major, then minor, then patch. For 1.10.0 against 1.9.3, the minor 10 is not below
     * 9, so the result is false. Equal versions are not older.
     */
    final boolean isOlderThan(AppVersion version) {
        if (this.major != version.major) {
            return this.major < version.major;
        } else if (this.minor != version.minor) {
            return this.minor < version.minor;
        }
        return this.patch < version.patch;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof AppVersion &&
                major == ((AppVersion) o).major &&
                minor == ((AppVersion) o).minor &&
                patch == ((AppVersion) o).patch) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return major + "." + minor + "." + patch;
    }
}
