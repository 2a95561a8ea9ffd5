/*
 * Reports whether the device runs Android 8.0 (API level 26, Build.VERSION_CODES.O) or newer.
 */
package com.fenlerix.android.mobile.app;

import android.os.Build;

public final class SdkVersionChecker {
    public static final SdkVersionChecker INSTANCE = new SdkVersionChecker();

    private SdkVersionChecker() {
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
