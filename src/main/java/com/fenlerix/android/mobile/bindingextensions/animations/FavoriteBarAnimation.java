package com.fenlerix.android.mobile.bindingextensions.animations;

import android.view.View;

import com.fenlerix.utils.commons.Duration;

/**
 * A favorite bar animation specification: the margin animation direction, the animation duration
 * and the view being animated.
 */
public class FavoriteBarAnimation {

    public final MarginAnimationDirection direction;

    public final Duration duration;

    public final View view;

    private FavoriteBarAnimation(
        MarginAnimationDirection direction,
        Duration duration,
        View view) {
        this.direction = direction;
        this.duration = duration;
        this.view = view;
    }

    /**
     * Static factory and the only way to build an instance, since the constructor is private.
     * Arguments are stored as given, with no null checks.
     */
    public static FavoriteBarAnimation create(
        MarginAnimationDirection direction,
        Duration duration,
        View view) {
        return new FavoriteBarAnimation(direction, duration, view);
    }
}
