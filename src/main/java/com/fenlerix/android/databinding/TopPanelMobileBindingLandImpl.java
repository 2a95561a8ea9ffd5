/*
 * Drives a top panel made of an included guidance bar binding and a QuickPanel, with one more
 * theme-driven output than the other implementation: the QuickPanel background. The guidance view
 * model and theme are observed and the pages controller is only stored. Bits are 0x1 view model,
 * 0x2 theme, 0x4 child binding, 0x8 controller, 0x10/0x20/0x40 single property changes, and 0x80
 * the full refresh that every mask includes. executeBindings sets the child's variables, then the
 * quick panel, then runs the child's pending bindings.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.panel.QuickPanel;

public class TopPanelMobileBindingLandImpl extends TopPanelMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root FrameLayout, includes guidance_bar_mobile, whose binding lands in slot
        // 2; slot 1 is the QuickPanel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"guidance_bar_mobile"}, new int[] {2}, new int[] {R.layout.guidance_bar_mobile});
    }

    public TopPanelMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private TopPanelMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (GuidanceBarMobileBinding) bindings[2]
                , (QuickPanel) bindings[1]
                );
        ((FrameLayout) bindings[0]).setTag(null);
        // Links the included binding to this one as its container before the first bind.
        setContainedBinding(guidanceBarBinding);
        this.quickPanel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because this binding's executeBindings
        // is what runs it.
        if (guidanceBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // Invalidating the child as well makes a full panel refresh also fully refresh the
        // guidance bar.
        guidanceBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGuidanceViewModel((GuidanceBarViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeGuidanceBarBinding((GuidanceBarMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGuidanceBarBinding(GuidanceBarMobileBinding guidanceBarBinding, int fieldId) {
        // No mask below tests 0x4, so such a change only leads to the child's executeBindingsOn at
        // the end.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceViewModel(GuidanceBarViewModel guidanceViewModel, int fieldId) {
        // Field 394 sets 0x10, which only the 0x91 mask tests. It re-reads isNavigating and
        // updates visibility, but does not pass the view model to the child again (mask 0x81).
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 394) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(MobileThemeViewModel theme, int fieldId) {
        // Theme property changes use separate bits. Field 613 sets 0x20, tested only by 0xe2 and
        // 0xa2 (the quick panel background), and field 686 sets 0x40, tested only by 0xe2 and 0xc2
        // (the menu drawable). So one drawable can change without re-reading the other.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 613) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe lifecycle-aware data with the
        // same owner.
        guidanceBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (352 == variableId) {
            setGuidanceBar((GuidanceBarViewModel) variable);
        }
        else if (474 == variableId) {
            setPagesController((MainPagesController) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuidanceBar(@Nullable  GuidanceBarViewModel GuidanceViewModel) {
        // updateRegistration(0, ...) stops observing the previous view model and observes this
        // one, so its property changes arrive as slot 0 in onFieldChange.
        updateRegistration(0, GuidanceViewModel);
        this.guidanceViewModel = GuidanceViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(352);
        requestRebind();
    }
    @Override
    public void setPagesController(@Nullable  MainPagesController MainPagesController) {
        this.pagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }
    @Override
    public void setTheme(@Nullable  MobileThemeViewModel MobileThemeViewModel) {
        // Slot 1 observes the theme, so its property changes reach onChangeTheme.
        updateRegistration(1, MobileThemeViewModel);
        this.theme = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuidanceBarViewModel guidanceViewModel = this.guidanceViewModel;
        MainPagesController pagesController = this.pagesController;
        MobileThemeViewModel theme = this.theme;
        Drawable themeNavPanelBottomRoundedDrawable = null;
        boolean guidanceViewModelIsNavigating = false;
        Drawable themeMenuDrawable = null;
        int guidanceViewModelIsNavigatingViewVISIBLEViewGONE = 0;

        // Example: a view model whose isNavigating is true gives VISIBLE; a null view model or
        // false gives GONE, which removes the bar from layout.
        if ((dirtyFlags & 0x91L) != 0) {

                if (guidanceViewModel != null) {
                    // read guidanceViewModel.isNavigating
                    guidanceViewModelIsNavigating = guidanceViewModel.isNavigating();
                }
            if((dirtyFlags & 0x91L) != 0) {
                if(guidanceViewModelIsNavigating) {
                        dirtyFlags |= 0x200L;
                }
                    else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read guidanceViewModel.isNavigating ? View.VISIBLE : View.GONE
                guidanceViewModelIsNavigatingViewVISIBLEViewGONE = ((guidanceViewModelIsNavigating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xe2L) != 0) {

                // With a null theme both drawables stay null and are applied as null.
                if (theme != null) {
                    // Each drawable is read only when its own mask matches. Dirty 0x20 reads just
                    // navPanelBottomRoundedDrawable, dirty 0x40 just menuDrawable, and dirty 0x2
                    // or 0x80 reads both.
                    if ((dirtyFlags & 0xc2L) != 0) {
                        // read theme.menuDrawable
                        themeMenuDrawable = theme.getMenuDrawable();
                    }
                    if ((dirtyFlags & 0xa2L) != 0) {
                        // read theme.navPanelBottomRoundedDrawable
                        themeNavPanelBottomRoundedDrawable = theme.getNavPanelBottomRoundedDrawable();
                    }
                }
        }
        if ((dirtyFlags & 0x91L) != 0) {

            this.guidanceBarBinding.getRoot().setVisibility(guidanceViewModelIsNavigatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.guidanceBarBinding.setGuidanceBarViewModel(guidanceViewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.guidanceBarBinding.setBarDrawable(themeMenuDrawable);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Only a full invalidate (0x80) reaches this block, so the child's bar is set visible
            // once per invalidateAll.
            this.guidanceBarBinding.setBarVisible(true);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Example: setPagesController alone gives dirty 0x8, so only this 0x88 block runs and
            // both children get the controller.
            this.guidanceBarBinding.setPagesController(pagesController);
            this.quickPanel.setMainPagesController(pagesController);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.guidanceBarBinding.setThemeViewModel(theme);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Example: dirty 0x20 from field 613 runs only this block among the theme ones,
            // replacing just the quick panel background.
            this.quickPanel.setBackground(themeNavPanelBottomRoundedDrawable);
        }
        // Runs last, after every value has been pushed to the child, so the child binds them in
        // this same pass.
        ViewDataBinding.executeBindingsOn(guidanceBarBinding);
    }
}
