/*
 * Binds a theme view model to a shimmer placeholder layout, giving four image views a
 * rounded-rectangle background in the view model's empty-field color. Setting the view model, or a
 * change notification from it, raises bits in mDirtyFlags and requests a rebind. executeBindings
 * then snapshots and clears those bits under the object lock. It rebuilds all four backgrounds
 * whenever any bit in 0x7 is set. The constructor calls invalidateAll, which sets bit 0x4, so a
 * first pass runs even before any view model is supplied.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmeringOfferLayoutBindingImpl extends ShimmeringOfferLayoutBinding {

    @Nullable
    private static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        // Views without a binding tag are found by id. This entry puts guideline_end into slot 5
        // of the six-slot array built by mapBindings, and the constructor passes that slot on as
        // the Guideline.
        viewIndexMap.put(R.id.guideline_end, 5);
    }

    public ShimmeringOfferLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }
    private ShimmeringOfferLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for one observed object, the view model registered
        // at index 0 in setViewModel. The array slots are passed in the order the base constructor
        // expects.
        super(bindingComponent, root, 1
            , (Guideline) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ShimmerFrameLayout) bindings[0]
            );
        // Clears the tags of the four images and the shimmer container once they are held in
        // fields.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        ((ShimmerFrameLayout) bindings[0]).setTag(null);
        // Storing this binding on the root view under the dataBinding id lets it be looked up from
        // the root view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first binding pass, so the backgrounds are created even if no view model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter or change handler uses 0x4, so it serves only as the full-refresh bit.
                // It is still inside the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set, including the 0x4 left by
            // invalidateAll before the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 938 is accepted, and it is treated as the view model. Any other id returns false
        // and leaves the binding untouched.
        if (938 == variableId) {
            setViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MobileThemeViewModel ViewModel) {
        // Registers the view model as local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0. This happens before the field is stored.
        updateRegistration(0, ViewModel);
        this.themeViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return viewModelOnChange((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 (the whole object changed) sets 0x1, and 967 sets 0x2. Both fall in the 0x7
     * mask, so either one redraws all four backgrounds. Other ids return false, which tells the
     * base class no rebind is needed.
     */
    private boolean viewModelOnChange(MobileThemeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 967) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when there is no view model, so the backgrounds are then built with color value
        // 0.
        int emptyBackgroundColor = 0;
        ShapeDrawable fourthImageBackground = null;
        ShapeDrawable secondImageBackground = null;
        // Reads the view model through its BaseThemeViewModel type, which is where getColor is
        // called.
        BaseThemeViewModel viewModel = this.themeViewModel;
        ShapeDrawable thirdImageBackground = null;
        ShapeDrawable firstImageBackground = null;

        // Any of 0x1, 0x2 or 0x4 rebuilds all four drawables with a 12f corner value. For example,
        // a 967 change sets only 0x2, and 0x2 & 0x7 is nonzero, so every image gets a new
        // drawable.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    emptyBackgroundColor = viewModel.getColor(R.color.GalreRioProductFieldEmptyBackgroundColor);
                }

                thirdImageBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(thirdImage, 12f, emptyBackgroundColor);
                firstImageBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(firstImage, 12f, emptyBackgroundColor);
                fourthImageBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(fourthImage, 12f, emptyBackgroundColor);
                secondImageBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(secondImage, 12f, emptyBackgroundColor);
        }
        // Uses the same mask as the block above, so the drawables applied here are the ones just
        // created in that block.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstImage.setBackground(firstImageBackground);
            this.secondImage.setBackground(secondImageBackground);
            this.thirdImage.setBackground(thirdImageBackground);
            this.fourthImage.setBackground(fourthImageBackground);
        }
    }
    // flags of bindings still to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
