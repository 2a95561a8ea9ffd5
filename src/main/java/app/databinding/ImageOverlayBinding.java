package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingTags;
import app.images.BitmapHolder;
import app.lifecycle3.ImageSource;
import app.listeners.PositionClickListener;
import alertview.AlertViewModel2;

/**
 * Binds two images and the visibility of their frame. Bits: 0x1 model, 0x2 frame visibility (field
 * 435), 0x4 primary image (432), 0x8 secondary image (433), 0x10 full refresh.
 */
public final class ImageOverlayBinding extends IconFrameBinding implements PositionClickListener.ClickCallback {
    private long dirtyFlags = -1L;
    private final PositionClickListener clickListener;

    public ImageOverlayBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageOverlayBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[0]);
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.frame.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        final AlertViewModel2 alertViewModel2 = (AlertViewModel2)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
        }
        else if (fieldId == 435) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
        }
        else if (fieldId == 432) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
        }
        else {
            if (fieldId != 433) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
        }
        return true;
    }

    @Override
    public final void setAlertViewModel(@Nullable final AlertViewModel2 imageModel) {
        this.updateRegistration(0, imageModel);
        this.imageModel = imageModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Notifies with 434, the same id setVariable accepts.
        this.notifyPropertyChanged(434);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n) {
        // A click with no model does nothing. The callback id is ignored because there is only one
        // callback.
        final AlertViewModel2 imageModel = this.imageModel;
        if (imageModel != null) {
            imageModel.onFrameClicked();
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AlertViewModel2 imageModel = this.imageModel;
        BitmapDrawable secondaryDrawable;
        int frameVisibility;
        BitmapDrawable primaryDrawable;
        // 0x1F covers every bit. Each inner mask is 0x10 | 0x1 | its field bit, so a change to
        // field 432 (0x4) rebuilds only the primary drawable.
        if ((dirtyFlags & 0x1FL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ImageSource.Image secondaryData;
                if (imageModel != null) {
                    secondaryData = imageModel.getSecondaryImage();
                } else {
                    secondaryData = null;
                }
                final Resources resources = this.primaryImage.getResources();
                if (secondaryData != null) {
                    // Every image the model returns must be a BitmapHolder; any other
                    // ImageSource.Image makes this cast throw ClassCastException.
                    final BitmapHolder holder = (BitmapHolder) secondaryData;
                    // A new drawable is built on every pass that touches this image, even if the
                    // bitmap is the same.
                    secondaryDrawable = new BitmapDrawable(resources, holder.getBitmap());
                } else {
                    secondaryDrawable = null;
                }
            } else {
                secondaryDrawable = null;
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                ImageSource.Image primaryData;
                if (imageModel != null) {
                    primaryData = imageModel.getPrimaryImage();
                } else {
                    primaryData = null;
                }
                final Resources resources = this.primaryImage.getResources();
                if (primaryData != null) {
                    final BitmapHolder holder = (BitmapHolder) primaryData;
                    primaryDrawable = new BitmapDrawable(resources, holder.getBitmap());
                } else {
                    primaryDrawable = null;
                }
            } else {
                primaryDrawable = null;
            }
            final long visibilityDirty = dirtyFlags & 0x13L;
            if (visibilityDirty != 0L) {
                boolean visible;
                if (imageModel != null) {
                    visible = imageModel.isFrameVisible();
                } else {
                    // With no model the frame is hidden (8 is View.GONE, 0 is View.VISIBLE).
                    visible = false;
                }
                if (visibilityDirty != 0L) {
                    dirtyFlags |= visible ? 64L : 32L;
                }
                frameVisibility = visible ? 0 : 8;
            } else {
                frameVisibility = 0;
            }
        } else {
            secondaryDrawable = null;
            primaryDrawable = null;
            frameVisibility = 0;
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            this.primaryImage.setImageDrawable(primaryDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.secondaryImage.setImageDrawable(secondaryDrawable);
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            this.frame.setVisibility(frameVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Installed only on a full refresh, as a plain listener rather than through TextViewUtils.
            this.frame.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // 434 is the only variable in this layout; any other id returns false.
        if (434 != n) {
            return false;
        }
        this.setAlertViewModel((AlertViewModel2)o);
        return true;
    }
}
