package com.fenlerix.coyote.lib;

public final class BuildConfig {
}
