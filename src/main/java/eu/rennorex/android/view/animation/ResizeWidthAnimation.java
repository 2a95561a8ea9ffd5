/*
 * An Animation subclass that passes the four dimensions given to initialize straight to the
 * superclass. Through willChangeBounds it declares that it alters the animated view's bounds.
 */
package eu.rennorex.android.view.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ResizeWidthAnimation extends Animation {

    @Override
    protected void applyTransformation(
        final float interpolatedTime, final Transformation t
    ) {
        throw null;
    }

    @Override
    public void initialize(
        final int widthInit, final int heightInit, final int parentWidth,
        final int parentHeight
    ) {
        super.initialize(
            widthInit, heightInit, parentWidth, parentHeight
        );
    }

    /**
     * Returning true tells the animation framework that this animation changes layout bounds.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
