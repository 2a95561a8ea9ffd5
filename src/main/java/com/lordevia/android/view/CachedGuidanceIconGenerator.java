/*
 * Wraps another icon generator and reuses a drawable for a descriptor for as long as something
 * else still holds it. Lookups go through a HashMap keyed by the descriptor, so the descriptor's
 * equals and hashCode decide whether a cached drawable is found. When a drawable has been
 * collected, its key stays in the map with a cleared reference until the next request for that
 * descriptor replaces it.
 */
package com.lordevia.android.view;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.utils.GuidanceIconGenerator;
import com.fenlerix.navigation.models.instruction.GuidanceInstructionIconDescriptorModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Caches guidance icon drawables through weak references, so that unused ones can be freed from memory.
 */
public class CachedGuidanceIconGenerator implements GuidanceIconGenerator {
    // underlying guidance icon generator
    private GuidanceIconGenerator delegate;
    // cache for already generated guidance icons
    Map<GuidanceInstructionIconDescriptorModel, WeakReference<Drawable>> drawableCache = new HashMap<>();

    /**
     * The callback is given this generator, so the theme view model keeps the generator reachable
     * for as long as it keeps the callback.
     */
    public CachedGuidanceIconGenerator(@NonNull GuidanceIconGenerator delegate, @NonNull ThemeViewModel themeViewModel) {
        this.delegate = delegate;
        // listen to theme change
        themeViewModel.addOnPropertyChangedCallback(new CachedGuidanceIconGeneratorThemeCallback(this));
    }

    @Override
    public final Drawable generateIcon(@NonNull GuidanceInstructionIconDescriptorModel iconDescriptor) {

        WeakReference<Drawable> drawableRef = drawableCache.get(iconDescriptor);
        Drawable drawable;
        // A miss is either no entry yet or an entry whose drawable has already been collected.
        if (drawableRef != null) {
            drawable = drawableRef.get();
        } else {
            drawable = null;
        }

        if (drawable == null) {
            // The new drawable replaces any stale entry. If the delegate returns null, a reference
            // to null is stored, so later calls generate again.
            drawable = delegate.generateIcon(iconDescriptor);
            drawableCache.put(iconDescriptor, new WeakReference<>(drawable));
        }
        return drawable;
    }

}
