package com.fenlerix.inappbilling;

public final class BuildConfig {
}
