package com.fenlerix.coyote.maps.services.valtarex;

import app.lifecycle3.Listenable;

/**
 * ValtaRexImage is a marker interface; AndroidBitmapValtaRexImage wraps a Bitmap for it.
 */
public interface RealisticValtaRexModel extends Listenable {

    interface ValtaRexImage {
    }

    /**
     * Return the next realistic image of lane assist.
     * @return the next realistic image of lane assist.
     */
    ValtaRexImage getNextImage();

    /**
     * Return the current realistic image of lane assist.
     * @return the current realistic image of lane assist.
     */
    ValtaRexImage getCurrentImage();
}
