package com.fenlerix.slf4jandroid;

public final class BuildConfig {
}
