/*
 * Holds a pair of realistic-view images: getCurrentImage returns the second constructor argument
 * and getNextImage returns the first.
 */
package com.fenlerix.android.jump.service.here;

import com.fenlerix.coyote.services.map.RealisticValtaRexModel;

public class AndroidRealisticValtaRexModel implements RealisticValtaRexModel {

    private RealisticValtaRexModel.ValtaRexImage secondaryImage;
    private RealisticValtaRexModel.ValtaRexImage primaryImage;

    public AndroidRealisticValtaRexModel(ValtaRexImage primaryImage, ValtaRexImage secondaryImage)
    {
        this.secondaryImage = secondaryImage;
        this.primaryImage = primaryImage;
    }


    /**
     * A caller passing (primary, secondary) therefore gets the secondary image as current.
     */
    @Override
    public ValtaRexImage getCurrentImage() {
        return secondaryImage;
    }

    @Override
    public ValtaRexImage getNextImage() {
        return primaryImage;
    }
}
