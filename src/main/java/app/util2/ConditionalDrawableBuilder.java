/*
 * Chooses a drawable by testing values against the fixed expected value true; getDrawable invokes
 * the chosen supplier on each call, or returns null if none matched.
 */
package app.util2;

import android.graphics.drawable.Drawable;

import java.util.function.Supplier;

public final class ConditionalDrawableBuilder {
    private Object expectedValue = true;
    private Supplier<Drawable> drawableSupplier;

    private ConditionalDrawableBuilder() {

    }

    public ConditionalDrawableBuilder ifMatches(Object value, Supplier<Drawable> drawableSupplier) {
        // ifMatches(Boolean.TRUE, s) keeps s; ifMatches(false, s) or ifMatches("true", s) leaves
        // the earlier choice; the last match wins.
        if (java.util.Objects.equals(expectedValue, value)) {
            this.drawableSupplier = drawableSupplier;
        }
        return this;
    }

    public static ConditionalDrawableBuilder create() {
        return new ConditionalDrawableBuilder();
    }

    public Drawable getDrawable() {
        return drawableSupplier == null ? null : drawableSupplier.get();
    }


}
