/*
 * Observable source of drawables looked up by tag, for use in bindings.
 */
package com.fenlerix.androidCommons.activity.utils;

import android.graphics.drawable.Drawable;

import androidx.databinding.Observable;

public interface ThemeViewModel extends Observable {
    Drawable getDrawable(String tag);
}
