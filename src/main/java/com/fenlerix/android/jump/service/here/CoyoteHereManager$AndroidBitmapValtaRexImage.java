/*
 * Wraps an Android Bitmap so it can be passed on as a RealisticValtaRexModel.ValtaRexImage; the
 * bitmap is stored as given and getBitmap returns that same reference.
 */
package com.fenlerix.android.jump.service.here;

import android.graphics.Bitmap;

import com.fenlerix.coyote.services.map.RealisticValtaRexModel;

/**
 * Implementation du ValtaRexImage sur Android.
 *
 */
public class CoyoteHereManager$AndroidBitmapValtaRexImage implements RealisticValtaRexModel.ValtaRexImage {

    private Bitmap bitmap;

    public CoyoteHereManager$AndroidBitmapValtaRexImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }
}
