/*
 * Resolves string resource ids through the Context passed to the constructor, so code that depends
 * only on ResourcesAccessor can obtain strings.
 */
package com.fenlerix.androidCommons.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Android implementation of {@link ResourcesAccessor}
 */
public class AndroidResourcesAccessor implements ResourcesAccessor {
    private Context context;

    public AndroidResourcesAccessor(Context context) {
        this.context = context;
    }

    @Override
    public String getString(@StringRes int resId) {
        // Context.getString throws Resources.NotFoundException for an unknown id.
        return context.getString(resId);
    }
}
