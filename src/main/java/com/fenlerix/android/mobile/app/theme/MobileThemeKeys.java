/*
 * Groups six nested holder classes for mobile theme keys, none of which declares any member.
 */
package com.fenlerix.android.mobile.app.theme;

public final class MobileThemeKeys {

    public static final class Version {
    }

    public static final class Colors {
    }

    public static final class Images {
    }

    public static final class InformationDisplay {
    }

    public static final class Obj3d {
    }

    public static final class XML {
    }
}
