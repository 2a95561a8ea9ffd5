/*
 * Supplies both star drawables by looking up fixed resource names in the given UIResourceManager,
 * so the stars follow whatever theme that manager serves.
 */
package com.fenlerix.android.jump.view.component.speedpanel;

import android.graphics.drawable.Drawable;

import com.fenlerix.theme.UIResourceManager;

public class UIResourcesScoutStarDrawableProvider implements ScoutStarDrawableProvider {
	@Override
	public final Drawable getEmptyStarDrawable(UIResourceManager uiResourceManager) {
		return uiResourceManager.getDrawable("CoyoteSpeedPanelStarEmpty");
	}

	@Override
	public final Drawable getFullStarDrawable(UIResourceManager uiResourceManager) {
		return uiResourceManager.getDrawable("CoyoteSpeedPanelStar");
	}
}
