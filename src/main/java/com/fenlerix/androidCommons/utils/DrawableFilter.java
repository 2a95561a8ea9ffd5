/*
 * Picks a drawable by key. The filter is built for one key, and each setDrawableIfKeyMatches call
 * offers a supplier under some key. Only offers whose key matches are kept, so the last match
 * wins.
 */
package com.fenlerix.androidCommons.utils;

import android.graphics.drawable.Drawable;

import java8.util.Objects;
import java8.util.function.Supplier;

public class DrawableFilter {

    private Object key;
    private Supplier<Drawable> drawable;

    private DrawableFilter(Object key) {
        this.key = key;
    }

    public static DrawableFilter forKey(Object key) {
        return new DrawableFilter(key);
    }

    public Drawable getDrawable() {
        // The supplier runs on every call, not when it is stored, and the result is null when no
        // key matched.
        return drawable == null ? null : drawable.get();
    }

    public DrawableFilter setDrawableIfKeyMatches(Object key, Supplier<Drawable> drawable) {
        if (Objects.equals(this.key, key)) {
            this.drawable = drawable;
        }
        return this;
    }
}
