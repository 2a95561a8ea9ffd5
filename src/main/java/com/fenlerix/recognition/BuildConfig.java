package com.fenlerix.recognition;

public final class BuildConfig {
}
