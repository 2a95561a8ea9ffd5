package com.fenlerix.android.icoyote.view.map;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.android.frontend.BR;
import com.fenlerix.coyote.services.map.RealisticValtaRexModel;
import com.fenlerix.coyote.services.map.RealisticValtaRexModel.ValtaRexImage;

/**
 * Holds the model for the lane assist information.
 */
public class ValtaRexViewModel extends BaseObservable {

    private ValtaRexImage primaryLaneImage;
    private ValtaRexImage secondaryLaneImage;
    private boolean valtaRexVisible;


    /**
     * Update lane assist information.
     * @param realisticValtaRexModel information about lanes.
     */
    public final void update(RealisticValtaRexModel realisticValtaRexModel) {
        // The next lane image is shown as the primary one, and the current lane image as the
        // secondary one.
        primaryLaneImage = realisticValtaRexModel.getNextImage();
        secondaryLaneImage = realisticValtaRexModel.getCurrentImage();
        valtaRexVisible = true;
        // All three bindable properties are notified together, so bound views refresh images and
        // visibility at once.
        notifyLaneChanged();
    }

    /**
     * Reset lane assist information and visibility.
     */
    public final void clear() {
        valtaRexVisible = false;
        // Bound views must accept null images after clear.
        primaryLaneImage = null;
        secondaryLaneImage = null;
        notifyLaneChanged();
    }

    /**
     * Notify modifications on information used for data binding.
     */
    private void notifyLaneChanged() {
        notifyPropertyChanged(BR.primaryLaneImage);
        notifyPropertyChanged(BR.secondaryLaneImage);
        notifyPropertyChanged(BR.active);
    }

    /**
     * Get the primary lane image.
     * @return primary lane image.
     */
    @Bindable
    public final ValtaRexImage getPrimaryLaneImage() {
        return primaryLaneImage;
    }

    /**
     * Get the secondary lane image.
     * @return secondary lane image.
     */
    @Bindable
    public final ValtaRexImage getSecondaryLaneImage() {
        return secondaryLaneImage;
    }

    /**
     * Get lane assist visibility.
     * @return lane assist is visible.
     */
    @Bindable
    public final boolean isActive() {
        return valtaRexVisible;
    }

}
