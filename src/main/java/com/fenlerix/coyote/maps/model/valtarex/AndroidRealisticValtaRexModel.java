/*
 * Holds a pair of lane-assist images, the current one and the next one, as given at construction;
 * there are no setters.
 */
package com.fenlerix.coyote.maps.model.valtarex;

import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel;

public class AndroidRealisticValtaRexModel implements RealisticValtaRexModel {

    private ValtaRexImage currentImage;
    private ValtaRexImage nextImage;

    /**
     * Arguments come current first, next second; swapping them would swap what the two getters
     * return.
     */
    public AndroidRealisticValtaRexModel(ValtaRexImage currentImage, ValtaRexImage nextImage) {
        this.nextImage = nextImage;
        this.currentImage = currentImage;
    }

    @Override
    public ValtaRexImage getNextImage() {
        return nextImage;
    }

    @Override
    public ValtaRexImage getCurrentImage() {
        return currentImage;
    }
}
