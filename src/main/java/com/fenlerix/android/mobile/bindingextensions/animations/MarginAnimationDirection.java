/*
 * Directions, up or down, in which a margin animation can move.
 */
package com.fenlerix.android.mobile.bindingextensions.animations;

public enum MarginAnimationDirection {

    UPWARD,
    DOWNWARD
}
