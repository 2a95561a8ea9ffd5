package lottie.keyframe;

/**
 * A simple class to hold a width and height scale transform.
 */
public final class ScaleFactor {
    private final float width;
    private final float height;

    /**
     * Immutable once built; toString gives, for example, 2.0x0.5.
     */
    public ScaleFactor(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override public final String toString() {
        return width + "x" + height;
    }

    /**
     * Defaults to the identity scale: 1.0 in both directions.
     */
    public ScaleFactor() {
        this(1.0F, 1.0F);
    }

    public final float getWidth() {
        return width;
    }

    public final float getHeight() {
        return height;
    }
}
