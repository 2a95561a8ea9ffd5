package com.fenlerix.coyote;

public final class BuildConfig {
}
