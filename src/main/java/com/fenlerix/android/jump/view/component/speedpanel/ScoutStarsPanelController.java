package com.fenlerix.android.jump.view.component.speedpanel;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fenlerix.theme.UIResourceManager;

/**
 * Controller used to display full or empty ScoutStar icons on panel.
 */
public class ScoutStarsPanelController {
	private ImageView[] starViews;
	private ScoutStarDrawableProvider drawableProvider;
	/**
	 * Starts at -1 so the first updateStars call with any non-negative count always draws.
	 */
	private int starCount = -1;

	/**
	 * @param starViews scout icons container.
	 * @param drawableProvider provider to set icons.
	 */
	public ScoutStarsPanelController(ImageView[] starViews, ScoutStarDrawableProvider drawableProvider) {
		this.starViews = starViews;
		this.drawableProvider = drawableProvider;
	}

	/**
	 * Shows full stars in the first count views and empty stars in the rest. A count of zero or
	 * less empties them all, and a count above the array length fills them all.
	 */
	public final void updateStars(int count, UIResourceManager uiResourceManager) {
		// An unchanged count skips the redraw, even if a different resource manager is passed.
		if (count == starCount) {
			return;
		}

		Drawable emptyStarDrawable = drawableProvider.getEmptyStarDrawable(uiResourceManager);
		Drawable fullStarDrawable = drawableProvider.getFullStarDrawable(uiResourceManager);
		for (int i = 0; i < starViews.length; i++) {
			Drawable drawable = i < count ? fullStarDrawable : emptyStarDrawable;
			starViews[i].setImageDrawable(drawable);
		}
		starCount = count;
	}
}
