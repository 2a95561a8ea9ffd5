/*
 * Draws a rating as a row of star images: the first rating views get the filled drawable and the
 * rest get the empty one, and a rating equal to the last one drawn is skipped.
 */
package com.fenlerix.android.mobile.overlay.overlay;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ScoutStarsPanelController {
    private ScoutStarDrawableProvider drawableProvider;
    private ImageView[] stars;
    /**
     * Starts at -1 so the first setRating call repaints, even with a rating of 0.
     */
    private int currentStarCount = -1;

    public ScoutStarsPanelController(ImageView[] stars, ScoutStarDrawableProvider drawableProvider) {
        this.stars = stars;
        this.drawableProvider = drawableProvider;
    }

    public void setRating(int rating) {

        if (rating == currentStarCount) {
            return;
        }

        Drawable emptyStar = drawableProvider.getEmptyStarDrawable();
        Drawable filledStar = drawableProvider.getStarDrawable();

        // With five views and rating 3, indices 0 to 2 get the filled drawable and 3 to 4 the
        // empty one.
        for (int i = 0; i < stars.length; i++) {
            Drawable drawable;
            if (i < rating) {
                drawable = filledStar;
            }
            else {
                drawable = emptyStar;
            }

            stars[i].setImageDrawable(drawable);
        }

        currentStarCount = rating;
    }
}
