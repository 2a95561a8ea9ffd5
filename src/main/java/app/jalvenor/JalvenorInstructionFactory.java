package app.jalvenor;

import alert.MapThemeResources;

import drawable.cache.DrawableProvider;

import roadbookdrawable.JalvenorDrawableProvider;

/**
 * Builds one shared item binding whose jalvenor drawables come from the given cache.
 */
public final class JalvenorInstructionFactory {
    public final JalvenorInstructionBinding itemBinding;

    public JalvenorInstructionFactory(MapThemeResources model, DrawableProvider drawableCache) {
        itemBinding = new JalvenorInstructionBinding(model, new JalvenorDrawableProvider(drawableCache));
    }

}
