package com.fenlerix.navigation.utils;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Specific {@link GuidanceIconGenerator} that caches {@link Drawable} on first request
 * (through weak references) until {@link ThemeViewModel} is updated.
 *
 */
public class CachedGuidanceIconGenerator implements GuidanceIconGenerator {

    /**
     * Keys rely on the descriptor's equals and hashCode. Weak values let unused drawables be
     * collected without evicting the key.
     */
    private Map<GuidanceInstructionIconDescriptorModel, WeakReference<Drawable>> iconCache = new HashMap<>();
    private GuidanceIconGenerator delegate;

    public CachedGuidanceIconGenerator(GuidanceIconGenerator generator, ThemeViewModel themeViewModel) {
        this.delegate = generator;
        // Any theme property change, whatever its id, empties the whole cache so later icons are
        // rebuilt under the new theme.
        themeViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clearing cache
                iconCache.clear();
            }
        });
    }

    @Override
    public Drawable getIcon(GuidanceInstructionIconDescriptorModel iconDescriptorModel) {
        // Get weak reference if any
        WeakReference<Drawable> drawableWeakReference = iconCache.get(iconDescriptorModel);
        // Really get drawable (may have been garbage collected)
        Drawable drawable = null;
        // A missing entry and a collected drawable both count as a miss.
        if (drawableWeakReference != null) {
            drawable = drawableWeakReference.get();
        }
        // If drawable is null (because weak reference is empty or returned drawable is null)
        if (drawable == null) {
            // We delegate drawable generation
            drawable = this.delegate.getIcon(iconDescriptorModel);
            // And put it in the cache
            iconCache.put(iconDescriptorModel, new WeakReference<>(drawable));
        }
        // A null from the delegate is cached as an empty reference, so the next call asks the
        // delegate again.
        return drawable;
    }

}
