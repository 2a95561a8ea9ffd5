/*
 * Exposes a current image, a next image and a visibility flag from a RealisticValtaRexModel for
 * data binding. update copies both images from the model and sets visible to true. clear hides the
 * view and nulls both images. Both methods raise the same three property ids.
 */
package com.fenlerix.coyote.maps.viewmodel.valtarex;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel;

public class ValtaRexViewModel extends BaseObservable {
    private RealisticValtaRexModel.ValtaRexImage firstImage;
    private RealisticValtaRexModel.ValtaRexImage secondImage;
    private boolean visible;

    @Bindable
    public RealisticValtaRexModel.ValtaRexImage getFirstImage() { return this.firstImage; }
    @Bindable
    public RealisticValtaRexModel.ValtaRexImage getSecondImage() { return this.secondImage; }

    public void clear() {
        // Fields are reset before any notification, so observers read visible false and null
        // images from the first callback on.
        visible = false;
        firstImage = null;
        secondImage = null;
        notifyPropertyChanged(433);
        notifyPropertyChanged(434);
        notifyPropertyChanged(436);
    }

    @Bindable
    public boolean isVisible() { return this.visible; }

    /**
     * All fields are assigned before any notification, so an observer reacting to the first one
     * already reads the new images. valtaRexModel must not be null.
     */
    public void update(RealisticValtaRexModel valtaRexModel) {
        firstImage = valtaRexModel.getCurrentImage();
        secondImage = valtaRexModel.getNextImage();
        visible = true;
        notifyPropertyChanged(433);
        notifyPropertyChanged(434);
        notifyPropertyChanged(436);
    }
}
