/*
 * Value object holding an icon size that is always 128 pixels; equality and hashing use only that
 * size, so all instances compare equal.
 */
package app.map.icon;

public final class SquareBitmapSizeProvider {

    private final int iconSizePx;

    public SquareBitmapSizeProvider() {
        this.iconSizePx = 128;
    }

    public final int getIconSizePx() {
        return iconSizePx;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SquareBitmapSizeProvider)) return false;
        SquareBitmapSizeProvider otherProvider = (SquareBitmapSizeProvider) other;
        return iconSizePx == otherProvider.iconSizePx;
    }

    @Override
    public int hashCode() {
        // Returns the size itself, which stays consistent with equals because both depend only on
        // iconSizePx.
        return iconSizePx;
    }

    @Override
    public String toString() {
        return "SquareBitmapSizeProvider(iconSizePx=" + iconSizePx + ")";
    }
}
