/*
 * Maps a width and height pair onto MapObjectSize, reporting width as the icon size and height as
 * the anchor size.
 */
package app.map2;

import app.mapobjects.MapObjectDecorator;

public final class DimensionPair implements MapObjectDecorator.MapObjectSize {
    final int width;
    final int height;
    DimensionPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
    @Override
    public final int iconSize() {
        return this.width;
    }

    @Override
    public final int anchorSize() {
        return this.height;
    }
}
