package com.here.android.mpa.common;

/*
 * Stand-in for the map SDK class com.here.android.mpa.common.ViewRect (not served by any
 * registry); written from the app's calls. A rectangle of the view, in pixels.
 */
public class ViewRect {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public ViewRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
