/*
 * Binds three rounded images to three integer variables, giving them a shared ColorDrawable and
 * per-image scale pulses. Each setter stores its value, ORs one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask matches. Bit 8, set by invalidateAll, is in every mask, so a full invalidation refreshes
 * every view.
 */
package app.binding2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.icoyote.view.loading.LoadingDataBindingExtensions;
import com.fenlerix.android.view.RoundedImageView;

public final class ColorImagesBinding extends RoundedImagesBinding {

    /**
     * Pending-change bits: 1 from setImageSize, 2 from setImageWidth, 4 from setImageHeight, 8
     * from invalidateAll. They are read and written only while holding this object's monitor.
     */
    private long dirtyFlags;

    public ColorImagesBinding(DataBindingComponent bindings, View view) {
        // Maps four views: index 0 is the root ConstraintLayout and indexes 1 to 3 are the images,
        // with no included layouts and no extra id map.
        this(bindings, view, mapBindings(bindings, view, 4, null, null));
    }

    // Views are the layout's bound views, by index.
    private ColorImagesBinding(DataBindingComponent bindings, View view, Object[] views) {
        super(bindings, view, (RoundedImageView) views[1],
                (RoundedImageView) views[2], (RoundedImageView) views[3]);
        dirtyFlags =-1;
        firstImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        secondImage.setTag(null);
        thirdImage.setTag(null);
        // Stores this binding on the root view under the data-binding tag, so it can be looked up
        // from that view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int dataId, Object data) {
        boolean success;
        // Unknown ids return false. A null or non-Integer value throws on the cast or the unboxing
        // before any field or bit changes.
        if (65 == dataId) {
            setImageSize((Integer) data);
            success = true;
        } else if (451 == dataId) {
            setImageWidth((Integer) data);
            success = true;
        } else if (66 == dataId) {
            setImageHeight((Integer) data);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public void setImageSize(int defaultWidth) {
        // The argument is stored in imageWidth and sets bit 1, which only the mask 13 reads, for
        // the second and third pulse widths.
        this.imageWidth = defaultWidth;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void setImageWidth(int imageWidth) {
        // The argument is stored in imageSize and sets bit 2, which only the mask 10 reads, as the
        // color of all three drawables.
        this.imageSize = imageWidth;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(451);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int imageHeight;
        int imageWidth;
        int thirdImageWidth;
        int imageSize;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        imageWidth = this.imageWidth;
        imageSize = this.imageSize;
        imageHeight = this.imageHeight;
        thirdImageWidth = 0;
        // Mask 13 is bits 1, 4 and 8. For example, an imageWidth of 40 gives the third image a
        // pulse width of 80; the int product wraps once it passes Integer.MAX_VALUE.
        if ((dirtyFlags & 13L) != 0L) {
            thirdImageWidth = imageWidth * 2;
        }
        if ((dirtyFlags & 10L) != 0L) {
            // imageSize is passed as the ColorDrawable color int, with a new drawable for each
            // image.
            this.firstImage.setImageDrawable(new ColorDrawable(imageSize));
            this.secondImage.setImageDrawable(new ColorDrawable(imageSize));
            this.thirdImage.setImageDrawable(new ColorDrawable(imageSize));
        }
        if (( dirtyFlags & 12L) != 0L) {
            // Mask 12 is bits 4 and 8. The first image always pulses with width 0, so only height
            // changes affect it.
            LoadingDataBindingExtensions.startScalePulse(this.firstImage, 0, imageHeight);
        }
        if ((dirtyFlags & 13L) != 0L) {
            LoadingDataBindingExtensions.startScalePulse(this.secondImage, imageWidth, imageHeight);
            LoadingDataBindingExtensions.startScalePulse(this.thirdImage, thirdImageWidth, imageHeight);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        // No observable fields are registered, so field-change callbacks never schedule a rebind.
        return false;
    }
}
