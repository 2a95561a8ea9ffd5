/*
 * Bundles a margin animation's direction, its Duration2 value and the target View into one
 * immutable object, built only through create.
 */
package app.animations;

import android.view.View;

import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;

import app.measure.Duration2;

public final class MarginAnimationParams {
    public final MarginAnimationDirection direction;
    public final Duration2 animator;
    public final View view;

    private MarginAnimationParams(final MarginAnimationDirection direction, final Duration2 animator, final View view) {
        this.direction = direction;
        this.animator = animator;
        this.view = view;
    }

    /**
     * Passes its arguments through unchanged with no null checks, so any field may be null.
     */
    public static MarginAnimationParams create(final MarginAnimationDirection direction, final Duration2 animator, final View view) {
        return new MarginAnimationParams(direction, animator, view);
    }
}
