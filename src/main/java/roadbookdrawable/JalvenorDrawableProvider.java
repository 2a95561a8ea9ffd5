package roadbookdrawable;

import android.graphics.drawable.Drawable;

import app.viewmodel.ItemViewModel;

import drawable.cache.DrawableProvider;

/**
 * Gives each road-book row the icon of its guidance step, drawn through the shared drawable cache.
 */
public final class JalvenorDrawableProvider {
    private final DrawableProvider drawableCache;

    public JalvenorDrawableProvider(DrawableProvider drawableCache) {
        this.drawableCache = drawableCache;
    }

    public final Drawable provideIcon(ItemViewModel item) {
        return drawableCache.getDrawable(item.getItem().getIconDescriptor());
    }
}
