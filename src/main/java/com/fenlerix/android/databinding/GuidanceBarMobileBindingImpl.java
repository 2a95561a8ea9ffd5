/*
 * Binds the portrait guidance bar layout: a swipeable root holding an included instruction panel,
 * a frame holding an included ETA panel, a separator view and a right-hand icon. Each setter
 * stores its variable, raises a bit in mDirtyFlags and requests a rebind. Observed models report
 * their changes through onFieldChange, which raises further bits. executeBindings takes and clears
 * the flags under the lock, recomputes only what the set bits touch, updates the views and the two
 * included bindings, and then runs those bindings. Swipes and the icon click come back through
 * onExecute and onCallbackClick, which read the page controller or bar model at that moment.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;

public class GuidanceBarMobileBindingImpl extends GuidanceBarMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots, matching the count passed to mapBindings. View index 0, the root, contains
        // nav_instruction_mobile at slot 5. View index 1 contains nav_eta_mobile at slot 4. This
        // is why the constructor casts bindings[5] and bindings[4] to those binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"nav_instruction_mobile"},
            new int[] {5},
            new int[] { com.fenlerix.android.R.layout.nav_instruction_mobile});
        sIncludes.setIncludes(1, 
            new String[] {"nav_eta_mobile"},
            new int[] {4},
            new int[] { com.fenlerix.android.R.layout.nav_eta_mobile});
    }
    // views
    @NonNull
    private final eu.rennorex.android.view.swipe.NSSwipeLinearLayout mboundView0;
    /**
     * Separator strip. executeBindings gives it a ColorDrawable of the theme's separator colour.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Click handler for rightIcon. Its source id 3 makes onCallbackClick call notifyBarAction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Swipe-left action with source id 1, which onExecute turns into showNextPage.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback6;
    /**
     * Swipe-right action with source id 2, which onExecute turns into showPreviousPage.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback7;

    public GuidanceBarMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings by
        // index, using sIncludes to place the two included layouts. The private constructor then
        // unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private GuidanceBarMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here is the number of observable local fields, ids 0 to 5, which are the ids
        // onFieldChange switches on. bindings[0] and bindings[3] are not passed up; they are kept
        // locally as mboundView0 and mboundView3.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[1]
            , null
            , (android.widget.ImageView) bindings[2]
            , null
            , (com.fenlerix.android.databinding.NavEtaMobileBinding) bindings[4]
            , (com.fenlerix.android.databinding.NavInstructionMobileBinding) bindings[5]
            );
        // Each setTag(null) clears the layout marker that mapBindings used to locate that view.
        this.guidanceBarContent.setTag(null);
        this.mboundView0 = (eu.rennorex.android.view.swipe.NSSwipeLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.rightIcon.setTag(null);
        // Registers the two included bindings as children of this binding. invalidateAll,
        // hasPendingBindings and setLifecycleOwner below also forward to them explicitly.
        setContainedBinding(this.navEta);
        setContainedBinding(this.navInstruction);
        setRootTag(root);
        // listeners
        mCallback8 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        mCallback7 = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the all bit, 0x800, replacing the all-ones initial value. Every mask
                // in executeBindings includes 0x800, so the next pass rebinds every view whatever
                // else was set.
                mDirtyFlags = 0x800L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        navEta.invalidateAll();
        navInstruction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each included binding. Pending work in
            // any of them reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navEta.hasPendingBindings()) {
            return true;
        }
        if (navInstruction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        navEta.setLifecycleOwner(lifecycleOwner);
        navInstruction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch maps one variable id to its setter. An unknown id returns false, so the
        // caller learns the variable does not belong to this layout. A value of the wrong type
        // fails at the cast with ClassCastException.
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
        // Moves the observer from the previous bar model to this one as local field 2, so its
        // later property changes reach onChangeGuidanceBarViewModel.
        updateRegistration(2, GuidanceBarViewModel);
        this.mGuidanceBarViewModel = GuidanceBarViewModel;
        synchronized(this) {
            // Masks 0x814, 0x824 and 0x804 all contain 0x4. The next pass therefore re-reads both
            // nested models and hands the bar model to the included bindings.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the variable changed. The rebind itself is
        // scheduled by requestRebind.
        notifyPropertyChanged(352);
        super.requestRebind();
    }
    @Override
    public void setBarDrawable(@Nullable android.graphics.drawable.Drawable BarDrawable) {
        // Stored without an observer, so only another setter call refreshes the icon. Its bit,
        // 0x40, is tested only by mask 0x840.
        this.mBarDrawable = BarDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(446);
        super.requestRebind();
    }
    @Override
    public void setPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController PagesController) {
        // No mask in executeBindings tests flag 0x80. The swipe callbacks read mPagesController
        // when they fire, so a new controller takes effect without a rebind.
        this.mPagesController = PagesController;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Observed as local field 3, so the theme model's property changes arrive in
        // onChangeThemeViewModel.
        updateRegistration(3, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Masks 0xa08, 0xc08 and 0x808 contain 0x8. A new theme model therefore refreshes the
            // root background, the separator colour and the included bindings' theme.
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
        // localFieldId is the slot given at registration: slots 2 and 3 come from the setters, and
        // slots 4 and 5 come from executeBindings. Returning true tells the base class a rebind is
        // needed; returning false ignores the change.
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
        // Only a whole-object change (field id 0) is mapped here. It raises 0x1 and reports true;
        // any other id is ignored.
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
        // Id 0 marks the whole bar model as changed (0x4). Ids 354 and 362 raise only 0x10 or
        // 0x20, so just that nested model is fetched and re-registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 354) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 refreshes everything the theme drives (0x8). Ids 613 and 614 raise 0x200 or 0x400,
        // so only the root background or only the separator colour is recomputed.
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
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceBarViewModelEtaViewModel(com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel EtaViewModel, int fieldId) {
        // Only a whole-object change counts. It raises 0x10, so navEta receives the ETA model
        // again on the next pass.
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
        // instruction model again on the next pass.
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
        // The flags are taken and zeroed under the lock. A change arriving during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // values.
        android.graphics.drawable.Drawable barDrawable = mBarDrawable;
        android.graphics.drawable.Drawable navPanelBottomRoundedDrawableForMobileThemeViewModel = null;
        com.fenlerix.navigation.views.bar.GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;
        int navPanelSeparatorColor = 0;
        com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel guidanceBarViewModelEtaViewModel = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        com.fenlerix.navigation.views.instructions.GuidanceInstructionViewModel guidanceBarViewModelInstructionViewModel = null;

        // 0x834 is 0x800, 0x20, 0x10 and 0x4 combined. For example, id 354 on the bar model sets
        // only 0x10, so only the 0x814 branch runs and the instruction model is neither read nor
        // pushed.
        if ((dirtyFlags & 0x834L) != 0) {
            if ((dirtyFlags & 0x814L) != 0) {
                if (guidanceBarViewModel != null) {
                    // read guidanceBarViewModel.etaViewModel
                    guidanceBarViewModelEtaViewModel = guidanceBarViewModel.getEtaViewModel();
                }
                // Called even when the value is null, which drops the observer from the old ETA
                // model. A null bar model leaves this local null.
                updateRegistration(4, guidanceBarViewModelEtaViewModel);
            }
            if ((dirtyFlags & 0x824L) != 0) {
                if (guidanceBarViewModel != null) {
                    // read guidanceBarViewModel.instructionViewModel
                    guidanceBarViewModelInstructionViewModel = guidanceBarViewModel.getInstructionViewModel();
                }
                // Same as for the ETA model: re-registered as slot 5, with null dropping the old
                // observer.
                updateRegistration(5, guidanceBarViewModelInstructionViewModel);
            }
        }
        // 0xe08 covers the theme model itself (0x8) and its two properties. With a null theme, the
        // drawable stays null and the colour stays 0.
        if ((dirtyFlags & 0xe08L) != 0) {
            if ((dirtyFlags & 0xa08L) != 0) {
                if (themeViewModel != null) {
                    navPanelBottomRoundedDrawableForMobileThemeViewModel = themeViewModel.getNavPanelBottomRoundedDrawable();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (themeViewModel != null) {
                    navPanelSeparatorColor = themeViewModel.getColor(R.color.NavPanelSeparator);
                }
            }
        }
        // Only a full pass attaches the click listener and both swipe actions. Nothing re-attaches
        // them afterwards.
        if ((dirtyFlags & 0x800L) != 0) {
            this.rightIcon.setOnClickListener(mCallback8);
            this.mboundView0.setSwipeLeftAction(mCallback6);
            this.mboundView0.setSwipeRightAction(mCallback7);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            this.mboundView0.setBackground(navPanelBottomRoundedDrawableForMobileThemeViewModel);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // A new ColorDrawable is made each time. With a null theme model the colour is 0,
            // which is fully transparent.
            this.mboundView3.setBackground(new ColorDrawable(navPanelSeparatorColor));
        }
        // Mask 0x840 means a new bar drawable or a full pass. A null drawable clears the icon.
        if ((dirtyFlags & 0x840L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, barDrawable);
        }
        // The variables are given to the included bindings before executeBindingsOn below runs
        // them, so they bind the new values in this same pass.
        if ((dirtyFlags & 0x804L) != 0) {

            this.navEta.setBarViewModel(guidanceBarViewModel);
            this.navInstruction.setBarViewModel(guidanceBarViewModel);
        }
        if ((dirtyFlags & 0x814L) != 0) {

            this.navEta.setEtaViewModel(guidanceBarViewModelEtaViewModel);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.navEta.setThemeViewModel(themeViewModel);
            this.navInstruction.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x824L) != 0) {

            this.navInstruction.setInstructionViewModel(guidanceBarViewModelInstructionViewModel);
        }
        // Runs the included bindings' pending work now, after their variables were set above.
        executeBindingsOn(navEta);
        executeBindingsOn(navInstruction);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Only one click source exists, so sourceId is not checked. The bar model is read at click
        // time; with none set, the click is ignored.
        com.fenlerix.navigation.views.bar.GuidanceBarViewModel guidanceBarViewModel = mGuidanceBarViewModel;
        // guidanceBarViewModel != null
        boolean guidanceBarViewModelJavaLangObjectNull = false;

        guidanceBarViewModelJavaLangObjectNull = (guidanceBarViewModel) != (null);
        if (guidanceBarViewModelJavaLangObjectNull) {

            guidanceBarViewModel.notifyBarAction();
        }
    }
    @Override
    public final void onExecute(int sourceId) {
        // Swipe left (id 1) shows the next page and swipe right (id 2) the previous one. With no
        // controller set, the swipe does nothing.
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
        flag 10 (0x400L): themeViewModel.navPanelSeparatorColor
        flag 11 (0x800L): all
    flag mapping end*/
}
