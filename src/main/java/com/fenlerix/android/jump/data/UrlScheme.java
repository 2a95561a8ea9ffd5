package com.fenlerix.android.jump.data;

/**
 * The scheme an external navigation link came in with (Google Maps, geo, Waze, the app's own),
 * named as the external-link log line prints it.
 */
public final class UrlScheme {
    private final String name;

    public UrlScheme(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
