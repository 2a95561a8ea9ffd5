/*
 * Deprecated holder of four empty nested classes; it declares no keys or other members.
 */
package com.fenlerix.android.jump.activity.utils;

@Deprecated
public final class N6ThemeKeys {

    public final class Theme {
    }

    public final class InformationDisplay {
    }

    public final class Colors {
    }

    public final class Images {
    }
}
