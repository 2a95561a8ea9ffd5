/*
 * Supplies a map object's sizes from a width and a height: the height serves as the anchor size
 * and the width as the icon size, and only code in app.dimensions can construct it.
 */
package app.dimensions;

import app.mapobjects.MapObjectDecorator;

public final class DimensionPair implements MapObjectDecorator.MapObjectSize {
    final int width, height;

    DimensionPair(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int anchorSize() {
        return height;
    }

    @Override
    public int iconSize() {
        return width;
    }
}
