package app.map2;

import app.mapobjects.MapObjectDecorator;

/**
 * Immutable width and height pair, built only inside this package.
 */
public final class DimensionPair implements MapObjectDecorator.Size {
    final int width;
    final int height;
    DimensionPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }
}
