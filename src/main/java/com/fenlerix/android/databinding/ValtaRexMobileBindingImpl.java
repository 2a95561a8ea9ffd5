/*
 * Binds a ValtaRexViewModel to a FrameLayout container that holds left and right image views.
 * Setter calls and view-model property changes OR bits into dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, reads only the properties whose bits are set, wraps
 * each image's bitmap in a drawable, and shows the container only while the model is visible. A
 * click on the container goes through the single OnClickListener callback into onCallbackClick,
 * which clears the view model.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

public class ValtaRexMobileBindingImpl extends ValtaRexMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Click callback with source id 1, attached to the container only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback416;
    // 0x1: view model, 0x2: visible, 0x4: first image, 0x8: second image, 0x10: full rebind
    private long dirtyFlags = -1L;

    public ValtaRexMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings finds 3 views: index 0 is the container, 1 the left image and 2 the right
        // image, matching the order passed to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ValtaRexMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback416 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // runs databinding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is needed because every update mask in executeBindings includes it.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 435 is known here; any other id returns false.
        if (435 == variableId) {
            setViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ViewModel) {
        // Registration as local field 0 makes the model's property changes arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(435);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel ViewModel, int fieldId) {
        // Field ids map to bits: 0 dirties the whole model, 436 visibility, 433 the first image
        // and 434 the second. Each bit re-reads only its own property, and unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 436) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 433) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 434) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means changes made during this pass set new bits
            // and schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelVisibleViewGONEViewVISIBLE = 0;
        android.graphics.drawable.BitmapDrawable viewModelFirstImageLeftImageAndroidGetResourcesBitmapBitmapLeftImageAndroidGetResourcesBitmap = null;
        com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel viewModel = this.mViewModel;
        com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage viewModelSecondImageAndroidBitmap = null;
        boolean viewModelVisible = false;
        android.graphics.drawable.BitmapDrawable viewModelSecondImageRightImageAndroidGetResourcesBitmapBitmapRightImageAndroidGetResourcesBitmap = null;
        com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel.ValtaRexImage viewModelSecondImage = null;
        com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage viewModelFirstImageAndroidBitmap = null;
        com.fenlerix.coyote.maps.services.valtarex.RealisticValtaRexModel.ValtaRexImage viewModelFirstImage = null;

        // Each mask pairs one property bit with the model bit 0x1 and the full-rebind bit 0x10:
        // 0x19 covers the second image, 0x15 the first and 0x13 visibility. Example: field 433
        // sets 0x4, so only 0x15 matches and only the left image is rebuilt and set.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        // With no view model, both images stay null and visibility stays false, so
                        // both images are cleared and the container is GONE.
                        if (viewModel != null) {
                            viewModelSecondImage = viewModel.getSecondImage();
                        }

                        if ((dirtyFlags & 0x19L) != 0) {
                            if(viewModelSecondImage!=null) {
                                // A second image of any other ValtaRexImage type throws
                                // ClassCastException here. A null image leaves the drawable null,
                                // which clears the right image.
                                viewModelSecondImageAndroidBitmap = ((com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage) viewModelSecondImage);
                            }
                        if(viewModelSecondImageAndroidBitmap != null) {
                            // both images are built with the left image's resources
                            viewModelSecondImageRightImageAndroidGetResourcesBitmapBitmapRightImageAndroidGetResourcesBitmap = new android.graphics.drawable.BitmapDrawable(this.leftImage.getResources(), (viewModelSecondImageAndroidBitmap).getBitmap());
                        }

                        }
                    }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (viewModel != null) {
                            viewModelFirstImage = viewModel.getFirstImage();
                        }

                        if ((dirtyFlags & 0x15L) != 0) {
                            if(viewModelFirstImage!=null) {
                                // As with the second image, any first image that is not an
                                // AndroidBitmapValtaRexImage throws ClassCastException here.
                                viewModelFirstImageAndroidBitmap = ((com.fenlerix.coyote.maps.model.valtarex.AndroidBitmapValtaRexImage) viewModelFirstImage);
                            }
                        if(viewModelFirstImageAndroidBitmap != null) {
                            // A new BitmapDrawable is built on every pass that matches 0x15, even
                            // when the bitmap has not changed.
                            viewModelFirstImageLeftImageAndroidGetResourcesBitmapBitmapLeftImageAndroidGetResourcesBitmap = new android.graphics.drawable.BitmapDrawable(this.leftImage.getResources(), (viewModelFirstImageAndroidBitmap).getBitmap());
                        }

                        }
                    }
                if ((dirtyFlags & 0x13L) != 0) {
                        // Visibility stays false unless the model reports visible, and View.GONE
                        // takes the container out of layout rather than only hiding it.
                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.isVisible();
                        }
                    if((dirtyFlags & 0x13L) != 0) {
                        if(viewModelVisible) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read viewModel.visible ? View.VISIBLE : View.GONE
                    viewModelVisibleViewGONEViewVISIBLE = ((viewModelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        // A null drawable clears the view, so a removed image disappears instead of keeping the
        // old bitmap.
        if ((dirtyFlags & 0x15L) != 0) {
            this.leftImage.setImageDrawable(viewModelFirstImageLeftImageAndroidGetResourcesBitmapBitmapLeftImageAndroidGetResourcesBitmap);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.rightImage.setImageDrawable(viewModelSecondImageRightImageAndroidGetResourcesBitmapBitmapRightImageAndroidGetResourcesBitmap);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.container.setVisibility(viewModelVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The same listener instance is reattached only after invalidateAll and is never
            // replaced by ordinary variable changes.
            this.container.setOnClickListener(mCallback416);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the clicked view are ignored. A click with no view model does nothing;
        // otherwise clear() is called on the model.
        com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clear();
        }
    }

}
