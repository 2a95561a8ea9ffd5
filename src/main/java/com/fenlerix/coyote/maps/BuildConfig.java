package com.fenlerix.coyote.maps;

public final class BuildConfig {
}
