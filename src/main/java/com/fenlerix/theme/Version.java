/*
 * Holds the version-name pattern, which matches names like 1.2 or 1.2.3.
 */
package com.fenlerix.theme;

import java.util.regex.Pattern;

public class Version {
    private Version() {}

    static final Pattern pattern = Pattern.compile("[0-9]+\\.[0-9]+\\.{0,1}[0-9]*");

}
