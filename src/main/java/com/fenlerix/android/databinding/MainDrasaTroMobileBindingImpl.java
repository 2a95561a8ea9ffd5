/*
 * Drives the declaration screen: the root's background color and animated visibility, the pager
 * indicator colors, the pager's current page and pages, and an included top bar. Three models are
 * observed in slots 0 to 2. Their setters and property callbacks OR bits into mDirtyFlags, and
 * executeBindings applies each view whose mask matches, then runs the top bar's own bindings.
 * Invalidation, lifecycle owner and pending checks are all forwarded to the top bar binding. The
 * top bar's left action is one reusable VoidActionImpl, re-pointed at the current declaration
 * model.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.utils.VoidAction;

public class MainDrasaTroMobileBindingImpl extends MainDrasaTroMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are four binding slots. The root, index 0, includes the top bar layout, and that
        // layout's binding lands at index 3 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"simple_string_top_bar_mobile"},
            new int[] {3},
            new int[] {R.layout.simple_string_top_bar_mobile});
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private final SimpleStringTopBarMobileBinding mboundView3;

    public MainDrasaTroMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array holds the root, the pager indicator, the view pager and the included
        // top bar binding at indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private MainDrasaTroMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, one per observed model slot, while the mapped array has
        // four entries.
        super(bindingComponent, root, 3
            , (com.rd.PageIndicatorView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.pageIndicator.setTag(null);
        this.mboundView3 = (com.fenlerix.android.databinding.SimpleStringTopBarMobileBinding) bindings[3];
        // Makes the top bar a child of this binding. executeBindingsOn at the end of each pass
        // then runs its pending bindings.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last so mboundView3 is assigned before invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work on either this binding or the top bar counts, since both are applied in
            // one pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x100 alone matches every mask in executeBindings, for
            // example 0x100 & 0x184 != 0. The top bar is invalidated too, so it also rebinds
            // fully.
            mDirtyFlags = 0x100L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so any LiveData in the top bar observes the same owner as this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout does not declare returns false. A value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        if (35 == variableId) {
            setDeclarationViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (34 == variableId) {
            setPagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPagerViewModel(@Nullable com.fenlerix.android.view.DrasaTroPagerViewModel PagerViewModel) {
        // This uses slot 2. Bit 0x4 reruns the current page read and bindDeclarationPages, which
        // also takes the declaration model.
        updateRegistration(2, PagerViewModel);
        this.mPagerViewModel = PagerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public void setDeclarationViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel DeclarationViewModel) {
        // This uses slot 0. Bit 0x1 reruns the visibility read, the left action and
        // bindDeclarationPages.
        updateRegistration(0, DeclarationViewModel);
        this.mDeclarationViewModel = DeclarationViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // This uses slot 1. Bit 0x2 reruns all three color reads and hands the new theme model to
        // the top bar.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeclarationViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangePagerViewModel((com.fenlerix.android.view.DrasaTroPagerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeclarationViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 657) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 658) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerViewModel(com.fenlerix.android.view.DrasaTroPagerViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            mDirtyFlags = 0;
        }
        com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel declarationViewModel = mDeclarationViewModel;
        int declarationViewModelDeclarationVisibleViewVISIBLEViewINVISIBLE = 0;
        int themeViewModelColorBackgroundDeclarationMain = 0;
        int themeViewModelColorBackgroundPagerIndicatorDeclarationMain = 0;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        com.fenlerix.android.view.DrasaTroPagerViewModel pagerViewModel = mPagerViewModel;
        int themeViewModelColorForegroundPagerIndicatorDeclarationMain = 0;
        boolean declarationViewModelDeclarationVisible = false;
        int pagerViewModelCurrentPage = 0;

        // 0x10d covers the declaration reads. For example, a visibility change (0x8) matches both
        // this mask and the inner 0x109.
        if ((dirtyFlags & 0x10dL) != 0) {


                if ((dirtyFlags & 0x109L) != 0) {

                        // If the model is null, declarationVisible stays false and the root is set
                        // to INVISIBLE, not GONE.
                        if (declarationViewModel != null) {
                            // read declarationViewModel.declarationVisible
                            declarationViewModelDeclarationVisible = declarationViewModel.isDeclarationVisible();
                        }
                    if((dirtyFlags & 0x109L) != 0) {
                        if(declarationViewModelDeclarationVisible) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read declarationViewModel.declarationVisible ? View.VISIBLE : View.INVISIBLE
                        declarationViewModelDeclarationVisibleViewVISIBLEViewINVISIBLE = ((declarationViewModelDeclarationVisible) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        if ((dirtyFlags & 0x172L) != 0) {


            if ((dirtyFlags & 0x112L) != 0) {

                    if (themeViewModel != null) {
                        // read the declaration background color
                        themeViewModelColorBackgroundDeclarationMain = themeViewModel.getColor(R.color.DeclarationBackgroundColor);
                    }
            }
                // Both indicator colors are read together, because either bit 0x20 or 0x40 leads
                // to the one block that sets both. Without a theme model, both stay 0.
                if ((dirtyFlags & 0x162L) != 0) {

                        if (themeViewModel != null) {
                            // read the pager indicator colors
                            themeViewModelColorBackgroundPagerIndicatorDeclarationMain = themeViewModel.getColor(R.color.PagerIndicatorUnSelectedColor);
                            themeViewModelColorForegroundPagerIndicatorDeclarationMain = themeViewModel.getColor(R.color.PagerIndicatorSelectedColor);
                        }
            }
        }
        if ((dirtyFlags & 0x185L) != 0) {


            // With no pager model the page stays 0, so the pager is moved to item 0.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (pagerViewModel != null) {
                        // read pagerViewModel.currentPage
                        pagerViewModelCurrentPage = pagerViewModel.getCurrentPage();
                    }
            }
        }
        if ((dirtyFlags & 0x162L) != 0) {

            this.pageIndicator.setSelectedColor(themeViewModelColorForegroundPagerIndicatorDeclarationMain);
            this.pageIndicator.setUnselectedColor(themeViewModelColorBackgroundPagerIndicatorDeclarationMain);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // getLeftAction returns null for a null model, so the top bar gets no action while no
            // declaration model is set.
            this.mboundView3.setLeftAction(getLeftAction(declarationViewModel));
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.mboundView3.setViewModel(themeViewModel);
        }
        // The title string is read from resources only on a full pass.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView3.setTitle(getRoot().getResources().getString(R.string.declarations));
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // A new ColorDrawable is created whenever the theme or its background bit changes.
            this.mboundView0.setBackground(new android.graphics.drawable.ColorDrawable(themeViewModelColorBackgroundDeclarationMain));
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Mask 0x109 makes a full pass also reapply the current visibility through the
            // animation helper.
            com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions.setAnimatedVisibility(this.mboundView0, declarationViewModelDeclarationVisibleViewVISIBLEViewINVISIBLE, com.fenlerix.utils.commons.Duration.ofMilliseconds(300L));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.viewPager.setCurrentItem(pagerViewModelCurrentPage);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // This runs when the declaration or pager model changes, or on a full pass. The
            // current page above is gated separately by 0x184.
            com.fenlerix.android.icoyote.view.declaration.DrasaTroBindingExtensions.bindDeclarationPages(this.viewPager, declarationViewModel, pagerViewModel);
        }
        // This comes after the top bar setters above, so the values they set are applied in this
        // same pass.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    private  com.fenlerix.android.databinding.MainDrasaTroMobileBindingImpl.VoidActionImpl mAndroidFenlerixAndroidDatabindingMainDrasaTroMobileBindingImplVoidActionImpl;
    /**
     * One VoidActionImpl is kept for the binding's lifetime and re-pointed at the current model on
     * each call. The top bar may therefore receive the same object again with a different model
     * inside.
     */
    private  com.fenlerix.android.databinding.MainDrasaTroMobileBindingImpl.VoidActionImpl getLeftAction(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel value) {
        com.fenlerix.android.databinding.MainDrasaTroMobileBindingImpl.VoidActionImpl vo = null;
        if (value == null) { 
            return null;
        }
        else {
            if (mAndroidFenlerixAndroidDatabindingMainDrasaTroMobileBindingImplVoidActionImpl  == null) {
                mAndroidFenlerixAndroidDatabindingMainDrasaTroMobileBindingImplVoidActionImpl = new com.fenlerix.android.databinding.MainDrasaTroMobileBindingImpl.VoidActionImpl();
            }
            vo = mAndroidFenlerixAndroidDatabindingMainDrasaTroMobileBindingImplVoidActionImpl.setModel(value);
            return vo;
        }
    }
    public static class VoidActionImpl implements VoidAction {
        private com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel model;
        public VoidActionImpl setModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel model) { 
            this.model = model;
            return this;
        }
        @Override
        public void execute()  {
            // model is non-null here when the instance came from getLeftAction, which only stores
            // a non-null model.
            this.model.onLeftActionClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): declarationViewModel
        flag 1 (0x2L): themeViewModel
        flag 2 (0x4L): pagerViewModel
        flag 3 (0x8L): declarationViewModel.declarationVisible
        flag 4 (0x10L): themeViewModel declaration background color
        flag 5 (0x20L): themeViewModel pager indicator color
        flag 6 (0x40L): themeViewModel pager indicator color
        flag 7 (0x80L): pagerViewModel.currentPage
        flag 8 (0x100L): all bindings
        flag 9 (0x200L): declarationViewModel.declarationVisible is false
        flag 10 (0x400L): declarationViewModel.declarationVisible is true
    flag mapping end*/
}
