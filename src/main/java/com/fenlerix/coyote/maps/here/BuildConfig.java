package com.fenlerix.coyote.maps.here;

public final class BuildConfig {
}
