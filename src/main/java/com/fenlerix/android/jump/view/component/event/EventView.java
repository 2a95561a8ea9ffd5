/*
 * Base for a frame layout that shows and hides itself, with optional animations, and reports each
 * change to a single DisplayListener. show and hide set the visible flag first, so a repeated call
 * returns at once. When an animation is set, they start it and mark animating, which the show and
 * hide animation listeners clear when it ends. Only the five-argument constructor loads
 * animations. With the other constructors hide sets GONE at once and show only makes the view
 * visible.
 */
package com.fenlerix.android.jump.view.component.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public abstract class EventView extends FrameLayout {

    private Animation showAnimation;
    private Animation hideAnimation;
    /**
     * Package-private so the animation listeners can clear it.
     */
    boolean animating;
    /**
     * Read by the hide listener to avoid hiding a view that was shown again mid-animation.
     */
    boolean visible;

    private DisplayListener displayListener;

    // **************************************************************
    // Public methods
    // **************************************************************

    public final void hide() {
        if (!visible) {
            return;
        }

        visible = false;
        // Clears a flag left by an unfinished animation. It is set again just below if an
        // animation starts.
        if (animating) {
           animating = false;
        }

        if (hideAnimation != null) {
            animating = true;
            // Stops a show animation still running, so only the hide animation plays.
            clearAnimation();
            startAnimation(hideAnimation);
        }
        else {
            setVisibility(GONE);
        }

        if (displayListener != null) {
            displayListener.onHidden();
        }
    }

    public final void show() {
        if (visible) {
            return;
        }

        visible = true;
        // Set before the animation starts, so the show animation is actually drawn.
        setVisibility(VISIBLE);
        if (animating) {
            animating = false;
        }

        if (showAnimation != null) {
            animating = true;
            clearAnimation();
            startAnimation(showAnimation);
        }

        if (displayListener != null) {
            displayListener.onShown();
        }
    }

    public final boolean isVisible() {
        return visible;
    }

    /**
     * Fires right away with the current state, so a new listener starts in step with the view.
     * Passing null stops notifications.
     */
    public void setDisplayListener (DisplayListener displayListener) {
        this.displayListener = displayListener;
        if (displayListener != null) {
            if (visible) {
                displayListener.onShown();
            }
            else {
                displayListener.onHidden();
            }
        }
    }

    public EventView(Context context) {
        super(context);
    }

    public EventView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EventView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Both ids must name animation resources. AnimationUtils.loadAnimation throws
     * Resources.NotFoundException for an unknown id.
     */
    public EventView(Context context, AttributeSet attributeSet, int defStyle, int showAnimationResId, int hideAnimationResId) {
        super(context, attributeSet, defStyle);
        showAnimation = AnimationUtils.loadAnimation(context, showAnimationResId);
        hideAnimation = AnimationUtils.loadAnimation(context, hideAnimationResId);

        // Animation listeners
        hideAnimation.setAnimationListener(new HideAnimationListener(this));
        showAnimation.setAnimationListener(new ShowAnimationListener(this));
    }

    public interface DisplayListener {
        void onHidden();
        void onShown();
    }
}
