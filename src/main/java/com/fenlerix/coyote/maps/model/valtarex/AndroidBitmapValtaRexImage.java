package com.fenlerix.coyote.maps.model.valtarex;

import android.graphics.Bitmap;

import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel;

/**
 * Wraps an Android Bitmap as a lane assist image; this class never reassigns the bitmap after
 * construction.
 */
public class AndroidBitmapValtaRexImage implements RealisticValtaRexModel.ValtaRexImage {

    private Bitmap bitmap;

    public AndroidBitmapValtaRexImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @return the bitmap representing the image for the lane assist
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
