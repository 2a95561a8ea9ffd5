package app.jalvenor;

import drawable.DrawableProvider;

import drawablecache.DrawableCache;

import roadbookdrawable.JalvenorDrawableProvider;

/**
 * Builds one shared item binding whose jalvenor drawables come from the given cache.
 */
public final class JalvenorInstructionFactory {
    public final JalvenorInstructionBinding itemBinding;

    public JalvenorInstructionFactory(DrawableProvider model, DrawableCache drawableCache) {
        itemBinding = new JalvenorInstructionBinding(model, new JalvenorDrawableProvider(drawableCache));
    }

}
