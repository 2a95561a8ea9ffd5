/*
 * Binds the landscape guidance bar layout: a swipeable root and one clickable container holding
 * both included panels, instruction and ETA, plus left, right and third icons. Setters and
 * observed models raise bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * the flags under the lock, recomputes only what the set bits touch, updates views and the
 * included bindings, then runs those bindings. Compared with the portrait binding above, the
 * theme's 0x400 bit drives a separator drawable on the left and third icons rather than a
 * separator colour. Clicking the container calls refreshJalveNor, and clicking the right icon
 * calls notifyBarAction.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class GuidanceBarMobileBindingLandImpl extends GuidanceBarMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven slots. View index 3, the container, holds both includes: nav_instruction_mobile at
        // slot 5 and nav_eta_mobile at slot 6, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, 
            new String[] {"nav_instruction_mobile", "nav_eta_mobile"},
            new int[] {5, 6},
            new int[] { com.fenlerix.android.R.layout.nav_instruction_mobile, com.fenlerix.android.R.layout.nav_eta_mobile});
    }
    // views
    @NonNull
    private final eu.rennorex.android.view.swipe.NSSwipeLinearLayout mboundView0;
    /**
     * Container of both included panels. It has no background binding; its click fires source id
     * 4.
     */
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView3;
    /**
     * rightIcon click. Source id 3 leads to notifyBarAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Swipe-left action. Source id 1 leads to showNextPage.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback8;
    /**
     * Container click. Source id 4 leads to refreshJalveNor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Swipe-right action. Source id 2 leads to showPreviousPage.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback9;

    public GuidanceBarMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven views and included
        // bindings by index, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private GuidanceBarMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, ids 0 to 5, while the view array has 7
        // slots; the two counts are unrelated. bindings[0] and bindings[3] are kept here as
        // mboundView0 and mboundView3.
        super(bindingComponent, root, 6
            , null
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.fenlerix.android.databinding.NavEtaMobileBinding) bindings[6]
            , (com.fenlerix.android.databinding.NavInstructionMobileBinding) bindings[5]
            );
        // Each setTag(null) clears the layout marker that mapBindings used to locate that view.
        this.leftIcon.setTag(null);
        this.mboundView0 = (eu.rennorex.android.view.swipe.NSSwipeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rightIcon.setTag(null);
        this.thirdIcon.setTag(null);
        // Registers the two included bindings as children of this binding.
        setContainedBinding(this.navEta);
        setContainedBinding(this.navInstruction);
        setRootTag(root);
        // listeners
        mCallback10 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        mCallback11 = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the all bit is set. Every mask in executeBindings contains 0x800, so the
                // next pass is a full rebind.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own flags and need their own invalidation.
        navInstruction.invalidateAll();
        navEta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags, then each included binding. Any pending work
            // reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navInstruction.hasPendingBindings()) {
            return true;
        }
        if (navEta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        navInstruction.setLifecycleOwner(lifecycleOwner);
        navEta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each variable id to its setter. An unknown id leaves variableSet false, telling the
        // caller the variable is not part of this layout.
        if (446 == variableId) {
            setBarDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (352 == variableId) {
            setGuidanceBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) variable);
        }
        else if (474 == variableId) {
            setPagesController((com.fenlerix.android.view.main.MainPagesController) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (895 == variableId) {
            setBarVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuidanceBarViewModel(@Nullable com.fenlerix.navigation.views.bar.GuidanceBarViewModel GuidanceBarViewModel) {
        // Registers the bar model as local field 2 and drops the observer on the previous one.
        updateRegistration(2, GuidanceBarViewModel);
        this.mGuidanceBarViewModel = GuidanceBarViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0x814, 0x824 and 0x804, so both nested models are re-read and the
            // bar model reaches the included bindings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding about the variable. requestRebind schedules the pass.
        notifyPropertyChanged(352);
        super.requestRebind();
    }
    @Override
    public void setBarDrawable(@Nullable android.graphics.drawable.Drawable BarDrawable) {
        // Not observed, so only another call refreshes the right icon. Its bit, 0x40, is tested
        // only by mask 0x840.
        this.mBarDrawable = BarDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(446);
        super.requestRebind();
    }
    @Override
    public void setPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController PagesController) {
        // No mask in executeBindings tests 0x80. The swipe callbacks read mPagesController when
        // they fire.
        this.mPagesController = PagesController;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Observed as local field 3, so theme property changes reach onChangeThemeViewModel.
        updateRegistration(3, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0xc08, 0xa08 and 0x808: icon separators, root background and the
            // included bindings' theme.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setBarVisible(boolean barVisible) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 2 and 3 come from the setters, 4 and 5 from
        // executeBindings. True asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavInstruction((com.fenlerix.android.databinding.NavInstructionMobileBinding) object, fieldId);
            case 1 :
                return onChangeNavEta((com.fenlerix.android.databinding.NavEtaMobileBinding) object, fieldId);
            case 2 :
                return onChangeGuidanceBarViewModel((com.fenlerix.navigation.views.bar.GuidanceBarViewModel) object, fieldId);
            case 3 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 4 :
                return onChangeGuidanceBarViewModelEtaViewModel((com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel) object, fieldId);
            case 5 :
                return onChangeGuidanceBarViewModelInstructionViewModel((com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavInstruction(com.fenlerix.android.databinding.NavInstructionMobileBinding NavInstruction, int fieldId) {
        // Only a whole-object change (field id 0) is mapped. It raises 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavEta(com.fenlerix.android.databinding.NavEtaMobileBinding NavEta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceBarViewModel(com.fenlerix.navigation.views.bar.GuidanceBarViewModel GuidanceBarViewModel, int fieldId) {
        // Id 0 invalidates the whole bar model (0x4). Ids 362 and 354 raise only 0x20 or 0x10, so
        // only the instruction or the ETA model is fetched again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 refreshes everything the theme drives (0x8). Id 613 raises 0x200 for the root
        // background, and id 954 raises 0x400 for the separator drawable on the left and third
        // icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceBarViewModelEtaViewModel(com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel EtaViewModel, int fieldId) {
        // Only a whole-object change counts. It raises 0x10, so navEta receives the ETA model
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceBarViewModelInstructionViewModel(com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel InstructionViewModel, int fieldId) {
        // Only a whole-object change counts. It raises 0x20, so navInstruction receives the
        // instruction model again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a change during this pass set a fresh
        // bit and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the pass uses one consistent snapshot.
        android.graphics.drawable.Drawable barDrawable = mBarDrawable;
        android.graphics.drawable.Drawable menuSearchSeparatorDrawableForMobileThemeViewModel = null;
        com.fenlerix.navigation.views.bar.GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;
        android.graphics.drawable.Drawable navPanelBottomRoundedDrawableForMobileThemeViewModel = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel guidanceBarViewModelInstructionViewModel = null;
        com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel guidanceBarViewModelEtaViewModel = null;

        // 0x834 is 0x800, 0x20, 0x10 and 0x4 combined. For example, id 362 on the bar model sets
        // only 0x20, so only the 0x824 branch reads and re-registers the instruction model.
        if ((dirtyFlags & 0x834L) != 0) {
            if ((dirtyFlags & 0x814L) != 0) {
                if (guidanceBarViewModel != null) {
                    // read guidanceBarViewModel.etaViewModel
                    guidanceBarViewModelEtaViewModel = guidanceBarViewModel.getEtaViewModel();
                }
                // Called even for null, which drops the observer from the old ETA model.
                updateRegistration(4, guidanceBarViewModelEtaViewModel);
            }
            if ((dirtyFlags & 0x824L) != 0) {
                if (guidanceBarViewModel != null) {
                    // read guidanceBarViewModel.instructionViewModel
                    guidanceBarViewModelInstructionViewModel = guidanceBarViewModel.getInstructionViewModel();
                }
                // Re-registers slot 5 on the current instruction model, or drops it when null.
                updateRegistration(5, guidanceBarViewModelInstructionViewModel);
            }
        }
        // 0xe08 covers the theme model (0x8) and both theme properties. A null theme leaves both
        // drawables null.
        if ((dirtyFlags & 0xe08L) != 0) {
            if ((dirtyFlags & 0xc08L) != 0) {
                if (themeViewModel != null) {
                    menuSearchSeparatorDrawableForMobileThemeViewModel = themeViewModel.getMenuSearchSeparatorDrawable();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                if (themeViewModel != null) {
                    navPanelBottomRoundedDrawableForMobileThemeViewModel = themeViewModel.getNavPanelBottomRoundedDrawable();
                }
            }
        }
        // Mask 0xc08 means a new theme, its separator drawable, or a full pass. Both side icons
        // receive the same drawable as background, cleared when the theme is null.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftIcon, menuSearchSeparatorDrawableForMobileThemeViewModel);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thirdIcon, menuSearchSeparatorDrawableForMobileThemeViewModel);
        }
        // Only a full pass attaches the swipe actions and both click listeners. Nothing replaces
        // them later.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView0.setSwipeLeftAction(mCallback8);
            this.mboundView0.setSwipeRightAction(mCallback9);
            this.mboundView3.setOnClickListener(mCallback11);
            this.rightIcon.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            // Mask 0xa08 means a new theme, the rounded drawable, or a full pass. A null theme
            // clears the root background.
            this.mboundView0.setBackground(navPanelBottomRoundedDrawableForMobileThemeViewModel);
        }
        // Mask 0x840 means a new bar drawable or a full pass. A null drawable clears the icon.
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, barDrawable);
        }
        // Mask 0x814 means the bar model or its ETA model changed. The local is null when either
        // one is missing.
        if ((dirtyFlags & 0x814L) != 0) {

            this.navEta.setEtaViewModel(guidanceBarViewModelEtaViewModel);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.navEta.setThemeViewModel(themeViewModel);
            this.navInstruction.setThemeViewModel(themeViewModel);
        }
        // All variables are handed to the included bindings before executeBindingsOn below, so
        // they bind the new values in this same pass.
        if ((dirtyFlags & 0x804L) != 0) {

            this.navEta.setBarViewModel(guidanceBarViewModel);
            this.navInstruction.setBarViewModel(guidanceBarViewModel);
        }
        if ((dirtyFlags & 0x824L) != 0) {

            this.navInstruction.setInstructionViewModel(guidanceBarViewModelInstructionViewModel);
        }
        // Runs the included bindings now, with the values just given to them.
        executeBindingsOn(navInstruction);
        executeBindingsOn(navEta);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Id 3 (rightIcon) calls notifyBarAction and id 4 (container) calls refreshJalveNor. Each
        // reads the bar model at click time and does nothing when it is null.
        switch(sourceId) {
            case 3: {
                com.fenlerix.navigation.views.bar.GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;
                // guidanceBarViewModel != null
                boolean guidanceBarViewModelJavaLangObjectNull = false;

                guidanceBarViewModelJavaLangObjectNull = (guidanceBarViewModel) != (null);
                if (guidanceBarViewModelJavaLangObjectNull) {

                    guidanceBarViewModel.notifyBarAction();
                }
                break;
            }
            case 4: {
                com.fenlerix.navigation.views.bar.GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;
                // guidanceBarViewModel != null
                boolean guidanceBarViewModelJavaLangObjectNull = false;

                guidanceBarViewModelJavaLangObjectNull = (guidanceBarViewModel) != (null);
                if (guidanceBarViewModelJavaLangObjectNull) {

                    guidanceBarViewModel.refreshJalveNor();
                }
                break;
            }
        }
    }
    @Override
    public final void onExecute(int sourceId) {
        // Swipe left (id 1) shows the next page and swipe right (id 2) the previous one. The
        // controller is read at swipe time; when it is null, nothing happens.
        switch(sourceId) {
            case 1: {
                com.fenlerix.android.view.main.MainPagesController pagesController = mPagesController;
                // pagesController != null
                boolean pagesControllerJavaLangObjectNull = false;

                pagesControllerJavaLangObjectNull = (pagesController) != (null);
                if (pagesControllerJavaLangObjectNull) {

                    pagesController.showNextPage();
                }
                break;
            }
            case 2: {
                com.fenlerix.android.view.main.MainPagesController pagesController = mPagesController;
                // pagesController != null
                boolean pagesControllerJavaLangObjectNull = false;

                pagesControllerJavaLangObjectNull = (pagesController) != (null);
                if (pagesControllerJavaLangObjectNull) {

                    pagesController.showPreviousPage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navInstruction
        flag 1 (0x2L): navEta
        flag 2 (0x4L): guidanceBarViewModel
        flag 3 (0x8L): themeViewModel
        flag 4 (0x10L): guidanceBarViewModel.etaViewModel
        flag 5 (0x20L): guidanceBarViewModel.instructionViewModel
        flag 6 (0x40L): barDrawable
        flag 7 (0x80L): pagesController
        flag 9 (0x200L): themeViewModel.navPanelBottomRoundedDrawable
        flag 10 (0x400L): themeViewModel.menuSearchSeparatorDrawable
        flag 11 (0x800L): all
    flag mapping end*/
}
