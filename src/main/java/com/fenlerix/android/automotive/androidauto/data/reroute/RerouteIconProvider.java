/*
 * Loads the reroute drawable from the given Resources and renders it into a Bitmap whenever
 * getRerouteIcon is called.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import androidx.core.graphics.drawable.DrawableKt;
import com.fenlerix.android.R;

public final class RerouteIconProvider {
    private final Resources resources;

    public final Bitmap getRerouteIcon() {
        Drawable warnDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_reroute, null);
        // The Bitmap takes the drawable's intrinsic width and height with the default config; a
        // missing drawable yields null, so callers must handle null.
        return warnDrawable != null ? DrawableKt.toBitmap(warnDrawable, warnDrawable.getIntrinsicWidth(), warnDrawable.getIntrinsicHeight(), null) : null;
    }

    public RerouteIconProvider(Resources resources) {
        this.resources = resources;
    }
}
