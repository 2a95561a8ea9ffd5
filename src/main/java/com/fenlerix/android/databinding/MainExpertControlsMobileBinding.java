/*
 * Binds a strip of three image buttons inside a LinearLayout to a zoom-controls view model and a
 * theme view model. Setters and change callbacks record what changed as bits in mDirtyFlags under
 * the object's lock and request a rebind. executeBindings takes those bits, rereads only the
 * properties whose bits are set, and updates visibility, enabled state, drawables and listeners of
 * the affected views. The strip is shown only while controls are enabled. The first button appears
 * while zoom is inactive, and the other two while it is active. Clicks return through three
 * OnClickListener instances to _internalCallbackOnClick, which calls activate, zoomOut or zoomIn
 * on the current zoom model.
 */
package com.fenlerix.android.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel;

public class MainExpertControlsMobileBinding extends androidx.databinding.ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings looks only for the tagged views, with no included layouts or
     * id-only views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shows the theme's activate drawable and calls activate() when clicked. It is visible only
     * while zoom is not active.
     */
    @NonNull
    private final android.widget.ImageView imageOne;
    /**
     * Zoom-out button: it shows the theme's zoom-out drawable, calls zoomOut() when clicked, and
     * is visible only while zoom is active.
     */
    @NonNull
    private final android.widget.ImageView imageTwo;
    /**
     * Zoom-in button: it shows the theme's zoom-in drawable, calls zoomIn() when clicked, and is
     * visible only while zoom is active.
     */
    @NonNull
    private final android.widget.ImageView imageThree;
    // variables
    @Nullable
    private com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel mZoomControlsViewModel;
    /**
     * Both variables may be null. Every read in executeBindings and in the click handler checks
     * for that before calling the model.
     */
    @Nullable
    private com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mMobileThemeViewModel;

    /**
     * 0x1 and 0x2 mark a new zoom or theme model, and 0x4, 0x8, 0x10 and 0x20 mark changes to zoom
     * fields 859, 862, 467 and 424. 0x40, 0x80 and 0x100 mark theme fields 231, 232 and 230, and
     * 0x200 marks full invalidation. Bits above 0x200 are set only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Source ids: mCallback72 is 1 and sits on imageOne, mCallback73 is 2 on imageTwo, and
     * mCallback74 is 3 on imageThree. The id picks the action in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public MainExpertControlsMobileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots, matching localFieldId 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the four tagged views in layout order: the root at index 0, then the three
        // images.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageOne = (android.widget.ImageView) bindings[1];
        this.imageOne.setTag(null);
        this.imageTwo = (android.widget.ImageView) bindings[2];
        this.imageTwo.setTag(null);
        this.imageThree = (android.widget.ImageView) bindings[3];
        this.imageThree.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 1);
        mCallback74 = new OnClickListener(this, 3);
        mCallback73 = new OnClickListener(this, 2);
        // Sets 0x200, which every mask in executeBindings contains, so the first pass computes and
        // applies every view property and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x200 alone already makes every step
                // run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while some recorded change has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (861 == variableId) {
            setZoomControlsViewModel((com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel) variable);
        }
        else if (810 == variableId) {
            setMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setZoomControlsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel ZoomControlsViewModel) {
        // Slot 0 routes later property changes of this model to onFieldChange with localFieldId 0.
        updateRegistration(0, ZoomControlsViewModel);
        this.mZoomControlsViewModel = ZoomControlsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(861);
        super.requestRebind();
    }
    public final void setMobileThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        // Slot 1 routes theme-model property changes to onFieldChange with localFieldId 1.
        updateRegistration(1, MobileThemeViewModel);
        this.mMobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. A true result requests a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeZoomControlsViewModel(fieldId);
            case 1 :
                return onChangeMobileThemeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeZoomControlsViewModel(int fieldId) {
        // Field id 0 reports a change of the whole object, so it sets the same bit as a new model
        // and redoes everything that depends on it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 859) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 862) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 467) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 424) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 232) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step lets a change that arrives during binding
            // set fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean zoomControlsViewModelControlsEnabled = false;
        com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel zoomControlsViewModel = mZoomControlsViewModel;
        boolean zoomControlsViewModelCanZoomInInverse = false;
        boolean zoomControlsViewModelCanZoomOutInverse = false;
        int zoomControlsViewModelControlsEnabledRootLayoutVISIBLERootLayoutGONE = 0;
        android.graphics.drawable.Drawable mobileThemeViewModelActivateDrawable = null;
        int zoomControlsViewModelZoomFirstClickImageOneVISIBLEImageOneGONE = 0;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mobileThemeViewModel = mMobileThemeViewModel;
        int zoomControlsViewModelZoomFirstClickImageTwoVISIBLEImageTwoGONE = 0;
        int zoomControlsViewModelZoomFirstClickInverseImageThreeVISIBLEImageThreeGONE = 0;
        boolean zoomControlsViewModelCanZoomIn = false;
        boolean zoomControlsViewModelZoomFirstClick = false;
        boolean zoomControlsViewModelCanZoomOut = false;
        android.graphics.drawable.Drawable mobileThemeViewModelZoomOutDrawable = null;
        android.graphics.drawable.Drawable mobileThemeViewModelZoomInDrawable = null;

        // 0x23d is the union of zoom-model bits and 0x200. When only theme bits are set this block
        // is skipped and the booleans keep their false defaults, but those values are applied only
        // under the same masks, so nothing stale is written.
        if ((dirtyFlags & 0x23dL) != 0) {


            // Field 859 (0x4), a new model (0x1) or invalidation rereads controlsEnabled. A null
            // model counts as disabled, so the whole strip becomes GONE.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (zoomControlsViewModel != null) {
                        // read zoomControlsViewModel.controlsEnabled
                        zoomControlsViewModelControlsEnabled = zoomControlsViewModel.isControlsEnabled();
                    }
                if((dirtyFlags & 0x205L) != 0) {
                    if(zoomControlsViewModelControlsEnabled) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read zoomControlsViewModel.controlsEnabled ? View.VISIBLE : View.GONE
                    zoomControlsViewModelControlsEnabledRootLayoutVISIBLERootLayoutGONE = ((zoomControlsViewModelControlsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field 862 (0x8) drives zoomActive. For example, dirty 0x8 hits this mask and 0x23d
            // but no theme mask, so only the three image visibilities are rewritten. With a null
            // model, imageOne is visible and the other two are GONE.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (zoomControlsViewModel != null) {
                        // read zoomControlsViewModel.zoomActive
                        zoomControlsViewModelZoomFirstClick = zoomControlsViewModel.isZoomActive();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(zoomControlsViewModelZoomFirstClick) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read zoomControlsViewModel.zoomActive ? View.GONE : View.VISIBLE
                    zoomControlsViewModelZoomFirstClickImageOneVISIBLEImageOneGONE = ((zoomControlsViewModelZoomFirstClick) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read zoomControlsViewModel.zoomActive ? View.VISIBLE : View.GONE
                    zoomControlsViewModelZoomFirstClickImageTwoVISIBLEImageTwoGONE = ((zoomControlsViewModelZoomFirstClick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read zoomControlsViewModel.zoomActive ? View.VISIBLE : View.GONE
                    zoomControlsViewModelZoomFirstClickInverseImageThreeVISIBLEImageThreeGONE = ((zoomControlsViewModelZoomFirstClick) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Field 424 (0x20) rereads canZoomIn, and a null model gives false.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (zoomControlsViewModel != null) {
                        // read zoomControlsViewModel.canZoomIn
                        zoomControlsViewModelCanZoomIn = zoomControlsViewModel.canZoomIn();
                    }

                    // read !zoomControlsViewModel.canZoomIn
                    zoomControlsViewModelCanZoomInInverse = !zoomControlsViewModelCanZoomIn;
            }
            // Field 467 (0x10) rereads canZoomOut, and a null model gives false.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (zoomControlsViewModel != null) {
                        // read zoomControlsViewModel.canZoomOut
                        zoomControlsViewModelCanZoomOut = zoomControlsViewModel.canZoomOut();
                    }

                    // read !zoomControlsViewModel.canZoomOut
                    zoomControlsViewModelCanZoomOutInverse = !zoomControlsViewModelCanZoomOut;
            }
        }
        // 0x3c2 is the union of theme-model bits and 0x200. A new theme model (0x2) refetches all
        // three drawables, while a single field bit refetches one.
        if ((dirtyFlags & 0x3c2L) != 0) {


            // Field 232 (0x80) controls the zoom-out drawable, and a null theme model yields null.
            if ((dirtyFlags & 0x282L) != 0) {

                    // read mobileThemeViewModel != null
                    boolean zoomControlsViewModelCanZoomOutMobileThemeViewModel = (mobileThemeViewModel) != (null);
                    // read mobileThemeViewModel != null ? mobileThemeViewModel.zoomOutDrawable : null
                    mobileThemeViewModelZoomOutDrawable = ((zoomControlsViewModelCanZoomOutMobileThemeViewModel) ? (mobileThemeViewModel.getZoomOutDrawable()) : (null));
            }
            // Field 230 (0x100) controls the zoom-in drawable, and a null theme model yields null.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read mobileThemeViewModel != null
                    boolean zoomControlsViewModelCanZoomInMobileThemeViewModel = (mobileThemeViewModel) != (null);
                    // read mobileThemeViewModel != null ? mobileThemeViewModel.zoomInDrawable : null
                    mobileThemeViewModelZoomInDrawable = ((zoomControlsViewModelCanZoomInMobileThemeViewModel) ? (mobileThemeViewModel.getZoomInDrawable()) : (null));
            }
            // Field 231 (0x40) controls the activate drawable, and a null theme model yields null.
            if ((dirtyFlags & 0x242L) != 0) {

                    // read mobileThemeViewModel != null
                    boolean zoomControlsViewModelControlsEnabledMobileThemeViewModel = (mobileThemeViewModel) != (null);
                    // read mobileThemeViewModel != null ? mobileThemeViewModel.activateDrawable : null
                    mobileThemeViewModelActivateDrawable = ((zoomControlsViewModelControlsEnabledMobileThemeViewModel) ? (mobileThemeViewModel.getActivateDrawable()) : (null));
            }
        }

        // Each apply step uses the same mask as the step that computed its value, so a view is
        // written only when one of its inputs changed. Here the root's visibility follows
        // controlsEnabled.
        if ((dirtyFlags & 0x205L) != 0) {

            this.rootLayout.setVisibility(zoomControlsViewModelControlsEnabledRootLayoutVISIBLERootLayoutGONE);
        }
        // The three listeners never change, so they are attached only on the invalidation pass.
        if ((dirtyFlags & 0x200L) != 0) {

            this.imageOne.setOnClickListener(mCallback72);
            this.imageThree.setOnClickListener(mCallback74);
            this.imageTwo.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageOne, mobileThemeViewModelActivateDrawable);
        }
        // All three visibilities come from one zoomActive read, so imageOne is always the opposite
        // of the other two.
        if ((dirtyFlags & 0x209L) != 0) {

            this.imageOne.setVisibility(zoomControlsViewModelZoomFirstClickImageOneVISIBLEImageOneGONE);
            this.imageThree.setVisibility(zoomControlsViewModelZoomFirstClickInverseImageThreeVISIBLEImageThreeGONE);
            this.imageTwo.setVisibility(zoomControlsViewModelZoomFirstClickImageTwoVISIBLEImageTwoGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.imageTwo.setEnabled(zoomControlsViewModelCanZoomOutInverse);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageTwo, mobileThemeViewModelZoomOutDrawable);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.imageThree.setEnabled(zoomControlsViewModelCanZoomInInverse);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageThree, mobileThemeViewModelZoomInDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the action, and a click while no zoom model is set does nothing.
        // Cases 1 and 2 return while case 3 breaks, and both end the method.
        switch (sourceId) {
            case 1: {
                // zoomControlsViewModel
                ExpertZoomControlsViewModel zoomControlsViewModel = mZoomControlsViewModel;
                // zoomControlsViewModel != null
                boolean zoomControlsViewModelJavaLangObjectNull = (zoomControlsViewModel) != (null);
                if (zoomControlsViewModelJavaLangObjectNull) {
                    zoomControlsViewModel.activate();
                    return;
                }
                break;
            }
            case 2: {
                // zoomControlsViewModel
                ExpertZoomControlsViewModel zoomControlsViewModel = mZoomControlsViewModel;
                // zoomControlsViewModel != null
                boolean zoomControlsViewModelJavaLangObjectNull = (zoomControlsViewModel) != (null);
                if (zoomControlsViewModelJavaLangObjectNull) {
                    zoomControlsViewModel.zoomOut();
                    return;
                }
                break;
            }
            case 3: {
                // zoomControlsViewModel
                ExpertZoomControlsViewModel zoomControlsViewModel = mZoomControlsViewModel;
                // zoomControlsViewModel != null
                boolean zoomControlsViewModelJavaLangObjectNull = (zoomControlsViewModel) != (null);
                if (zoomControlsViewModelJavaLangObjectNull) {
                    zoomControlsViewModel.zoomIn();
                }
                break;
            }
            default:
                break;
        }
    }
}
