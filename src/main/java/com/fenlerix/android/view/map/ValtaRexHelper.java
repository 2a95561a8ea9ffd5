package com.fenlerix.android.view.map;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage;
import com.fenlerix.coyote.services.map.RealisticValtaRexModel.ValtaRexImage;

/**
 * Helper to create view models of {@link ValtaRexImage} in UI classes
 * with android specific types.
 */
public class ValtaRexHelper {

    /**
     * Get android {@link BitmapDrawable} object
     * from {@link ValtaRexImage} object.
     *
     * @param resources The android {@link Resources}
     * @param valtaRex The generic framework bitmap
     * @return The android bitmap drawable
     */
    public static BitmapDrawable createDrawable(Resources resources, ValtaRexImage valtaRex) {
        // A null image gives a null drawable. A non-null image must be an
        // AndroidBitmapValtaRexImage, or this cast throws ClassCastException.
        if(valtaRex != null) {
            return new BitmapDrawable(resources, ((AndroidBitmapValtaRexImage)valtaRex).getBitmap());
        } else {
            return null;
        }
    }

}
