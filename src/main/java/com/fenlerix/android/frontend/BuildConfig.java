package com.fenlerix.android.frontend;

public final class BuildConfig {
}
