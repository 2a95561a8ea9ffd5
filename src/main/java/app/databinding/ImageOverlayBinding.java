/*
 * Binds a view model to a frame that holds two image views. The model's first image goes into
 * iconView, its second image into badgeView, and its visibility flag shows or hides the whole
 * frame. Setters and property callbacks only set bits in dirtyFlags under the object lock and then
 * request a rebind. executeBindings later takes and clears those bits in one step and touches only
 * the views whose bits are set. Clicks go through a PositionClickListener built with this binding
 * as its callback and id 1.
 */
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
import app.listeners.PositionClickListener;
import com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage;
import com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;

public final class ImageOverlayBinding extends IconFrameBinding implements PositionClickListener.ClickCallback {
    /**
     * Bit map: 0x1 means the model was replaced or reported a generic change, 0x2 is field 435,
     * 0x4 is field 432, 0x8 is field 433, and 0x10 is a full refresh. The -1 start value is
     * overwritten when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final PositionClickListener clickListener;

    public ImageOverlayBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings collects three views from the layout: slot 0 is the frame, 1 the icon and 2
        // the badge, matching the casts in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ImageOverlayBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[0]);
        // Clears the layout tags that mapBindings used to find the bound views, then tags the root
        // so this binding can be looked up from its view.
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.frame.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        // Sets the full-refresh bit, so the first pass fills every view and also installs the
        // click listener.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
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
        // Only slot 0, the registered view model, is observed. Field ids outside this list return
        // false, so nothing is marked dirty and no rebind follows.
        if (localFieldId != 0) {
            return false;
        }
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
    public final void setValtaRexVM(@Nullable final ValtaRexViewModel valtaRexVM) {
        // Registering in slot 0 replaces the previously observed model, so field changes of an old
        // model stop reaching onFieldChange.
        this.updateRegistration(0, valtaRexVM);
        this.valtaRexVM = valtaRexVM;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(434);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(final int n) {
        // The click calls nothing: ValtaRexViewModel has no click member.
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change signalled while the views below
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ValtaRexViewModel imageModel = this.valtaRexVM;
        BitmapDrawable secondaryDrawable;
        int frameVisibility;
        BitmapDrawable primaryDrawable;
        if ((dirtyFlags & 0x1FL) != 0L) {
            // 0x19 covers a full refresh, a model swap, or field 433. For example, a change to
            // field 433 alone sets 0x8, which passes this test but not 0x15 or 0x13, so only the
            // badge drawable is rebuilt.
            if ((dirtyFlags & 0x19L) != 0L) {
                RealisticValtaRexModel.ValtaRexImage secondaryData;
                if (imageModel != null) {
                    secondaryData = imageModel.getSecondImage();
                } else {
                    secondaryData = null;
                }
                final Resources resources = this.iconView.getResources();
                if (secondaryData != null) {
                    // Every image the model returns must be an AndroidBitmapValtaRexImage; any other
                    // ValtaRexImage makes this cast throw ClassCastException.
                    final AndroidBitmapValtaRexImage holder = (AndroidBitmapValtaRexImage) secondaryData;
                    secondaryDrawable = new BitmapDrawable(resources, holder.getBitmap());
                } else {
                    secondaryDrawable = null;
                }
            } else {
                secondaryDrawable = null;
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                RealisticValtaRexModel.ValtaRexImage primaryData;
                if (imageModel != null) {
                    primaryData = imageModel.getFirstImage();
                } else {
                    primaryData = null;
                }
                final Resources resources = this.iconView.getResources();
                if (primaryData != null) {
                    final AndroidBitmapValtaRexImage holder = (AndroidBitmapValtaRexImage) primaryData;
                    primaryDrawable = new BitmapDrawable(resources, holder.getBitmap());
                } else {
                    primaryDrawable = null;
                }
            } else {
                primaryDrawable = null;
            }
            final long visibilityDirty = dirtyFlags & 0x13L;
            // 0x13 covers field 435. With no model the frame becomes GONE (8); otherwise it is
            // VISIBLE (0) or GONE according to isVisible.
            if (visibilityDirty != 0L) {
                boolean visible;
                if (imageModel != null) {
                    visible = imageModel.isVisible();
                } else {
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
        // Each view is written under the same mask that computed its value, so the nulls and zeros
        // left by skipped branches above never reach a view.
        if ((dirtyFlags & 0x15L) != 0L) {
            this.iconView.setImageDrawable(primaryDrawable);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.badgeView.setImageDrawable(secondaryDrawable);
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
        if (434 != n) {
            return false;
        }
        this.setValtaRexVM((ValtaRexViewModel)o);
        return true;
    }
}
