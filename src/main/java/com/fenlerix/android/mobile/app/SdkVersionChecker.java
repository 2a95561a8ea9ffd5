package com.fenlerix.android.mobile.app;

import android.os.Build;

public final class SdkVersionChecker {
    public static final SdkVersionChecker INSTANCE = new SdkVersionChecker();

    private SdkVersionChecker() {
    }

    public final boolean isOreoOrLater() {
        // Reading the field makes sure MobileKoinModuleKt is initialized.
        int moduleState = MobileKoinModuleKt.moduleState;
        // 26 is the API level of Android 8.0 (Oreo).
        return Build.VERSION.SDK_INT >= 26;
    }
}
