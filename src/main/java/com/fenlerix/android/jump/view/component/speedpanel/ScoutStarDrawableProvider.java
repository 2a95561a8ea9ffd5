/*
 * Declares how the speed panel obtains its empty-star and full-star drawables from a UI resource
 * manager.
 */
package com.fenlerix.android.jump.view.component.speedpanel;

import android.graphics.drawable.Drawable;

import com.fenlerix.theme.UIResourceManager;

/**
 * Provider of scout icons used for SpeedPanel.
 */
public interface ScoutStarDrawableProvider {
	Drawable getEmptyStarDrawable(UIResourceManager uiResourceManager);
	Drawable getFullStarDrawable(UIResourceManager uiResourceManager);
}
