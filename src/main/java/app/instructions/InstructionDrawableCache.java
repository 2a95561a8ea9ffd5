/*
 * Hands out one LazyDrawable per guidance instruction, keyed in a HashMap, so rendering through
 * InstructionBitmapRenderer waits until a drawable is first used. When the watched
 * app.drawable.DrawableProvider reports any property change, every cached entry is reset and
 * renders again on its next use. Entries are never removed from the map.
 */
package app.instructions;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;


import drawable.cache.DrawableProvider;

import instructions.GuidanceInstruction;

import java.util.Collection;
import java.util.HashMap;

public final class InstructionDrawableCache implements DrawableProvider {
    private HashMap drawables = new HashMap();
    private InstructionBitmapRenderer renderer;

    public InstructionDrawableCache(InstructionBitmapRenderer renderer2, app.drawable.DrawableProvider drawableProvider) {
        this.renderer = renderer2;
        // The callback stays registered for the cache's lifetime and ignores which property
        // changed.
        drawableProvider.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public final void onPropertyChanged(Observable sender, int propertyId) {
                for (LazyDrawable drawable : (Collection<LazyDrawable>) InstructionDrawableCache.this.drawables.values()) {
                    drawable.reset();
                }
            }
        });
    }

    @Override // drawable.cache.DrawableProvider
    public final Drawable getDrawable(GuidanceInstruction guidanceInstruction) {
        Drawable drawable = (Drawable) this.drawables.get(guidanceInstruction);
        // A later call for the same instruction gets the kept entry, so every handed-out
        // drawable is reset.
        if (drawable == null) {
            // The lambda captures this instruction, so after a reset the entry re-renders the same
            // instruction.
            drawable = new LazyDrawable(() -> renderDrawable(this, guidanceInstruction));
            this.drawables.put(guidanceInstruction, drawable);
        }
        return drawable;
    }

    // Builds the real drawable behind a lazily created entry.
    public static Drawable renderDrawable(InstructionDrawableCache cache, GuidanceInstruction guidanceInstruction) {
        return cache.renderer.createDrawable(guidanceInstruction);
    }
}
