package com.fenlerix.coyote.commons;

/**
 * A zoom level within its bounds: min and max are the outermost levels allowed.
 */
public final class Zoom {

    private final int min;
    private final int max;
    private final int level;

    public Zoom(int min, int max, int level) {
        this.min = min;
        this.max = max;
        this.level = level;
    }

    public boolean canZoomIn() {
        return level < max;
    }

    public boolean canZoomOut() {
        return level > min;
    }

    @Override
    public String toString() {
        return "Zoom{" + min + " <= " + level + " <= " + max + "}";
    }
}
