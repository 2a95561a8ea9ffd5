package com.fenlerix.coyote.infrastructure;

public final class BuildConfig {
}
