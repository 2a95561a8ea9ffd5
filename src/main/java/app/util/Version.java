/*
 * Dotted numeric version string with comparisons. parse turns an empty string into "0" and any
 * text that is not digits separated by single dots into the sentinel "-1", which isValid rejects.
 * isEqualTo, isAtLeast and isAtMost compare part by part and return false whenever either side is
 * invalid.
 */
package app.util;


public final class Version {
    private final String versionString;

    private Version(String str) {
        this.versionString = str;
    }

    public static Version zero() {
        return parse("0");
    }

    public static Version parse(String str) {
        // A null string throws NullPointerException here.
        if (str.isEmpty()) {
            return Version.zero();
        }
        // "1.2" passes, while "1..2", "1.2." and "v1" become invalid; a part too large for an int
        // passes this check but makes compareVersion throw NumberFormatException.
        if (!str.matches("[0-9]+(\\.[0-9]+)*")) {
            return new Version("-1");
        }
        return new Version(str);
    }

    // Compares dot-separated numeric parts; missing parts count as zero.
    private int compareVersion(Version version) {
        String[] split = this.versionString.split("\\.");
        String[] split2 = version.versionString.split("\\.");
        // "1.10" against "1.9" compares 1 with 1, then 10 with 9, giving 1; "2" against "2.0"
        // gives 0.
        int max = Math.max(split.length, split2.length);
        for (int i = 0; i < max; i++) {
            int part = i < split.length ? Integer.parseInt(split[i]) : 0;
            int parseInt = i < split2.length ? Integer.parseInt(split2[i]) : 0;
            if (part < parseInt) {
                return -1;
            }
            if (part > parseInt) {
                return 1;
            }
        }
        return 0;
    }

    public final boolean isValid() {
        return !this.versionString.equals("-1");
    }

    public final boolean isEqualTo(Version version) {
        if (isValid() && version.isValid() && compareVersion(version) == 0) {
            return true;
        }
        return false;
    }

    public final boolean isAtLeast(Version version) {
        if (isValid() && version.isValid() && compareVersion(version) >= 0) {
            return true;
        }
        return false;
    }

    public final boolean isAtMost(Version version) {
        if (isValid() && version.isValid() && compareVersion(version) <= 0) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder g = new StringBuilder("Version{mVersionString='");
        g.append(this.versionString);
        g.append('\'');
        g.append('}');
        return g.toString();
    }
}
