/*
 * Drives a top panel made of an included guidance bar binding and a QuickPanel. Three inputs
 * arrive through setters: an observed guidance bar view model, an observed theme, and a pages
 * controller that is handed to both children. executeBindings shows the guidance bar only while
 * the view model reports navigating. It then passes the theme's menu drawable and the other inputs
 * to the child binding, and runs the child's pending bindings in the same pass.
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

public class TopPanelMobileBindingImpl extends TopPanelMobileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private long mDirtyFlags = -1L;

    static {
        // Three mapped slots: slot 0, the root FrameLayout, includes layout guidance_bar_mobile,
        // whose binding lands in slot 2; slot 1 is the QuickPanel.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"guidance_bar_mobile"}, new int[] {2}, new int[] {R.layout.guidance_bar_mobile});
    }

    public TopPanelMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private TopPanelMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed slots, as dispatched in onFieldChange: 0 the
        // guidance view model, 1 the theme, 2 the included guidance bar binding.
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
        if (guidanceBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The child is invalidated too, so a full refresh of the panel also fully refreshes the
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
        // No mask in executeBindings tests bit 0x4, so this change leads only to the final
        // executeBindingsOn of the child.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuidanceViewModel(GuidanceBarViewModel guidanceViewModel, int fieldId) {
        // Field 0 sets the same bit as setGuidanceBar. Field 394 sets 0x10, which only the 0x51
        // mask tests, so it re-reads isNavigating and updates visibility without passing the view
        // model to the child again (that uses mask 0x41).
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
        // Field 686 sets 0x20, which only the 0x62 mask tests, so only the menu drawable is
        // re-read and handed on.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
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
        // Routes each known variable id to its setter; any other id returns false.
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
        // one, so its later property changes arrive as slot 0 in onFieldChange.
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
        boolean guidanceViewModelIsNavigating = false;
        int guidanceViewModelIsNavigatingViewVISIBLEViewGONE = 0;
        Drawable themeMenuDrawable = null;
        GuidanceBarViewModel guidanceViewModel = this.guidanceViewModel;
        MainPagesController pagesController = this.pagesController;
        MobileThemeViewModel theme = this.theme;

        if ((dirtyFlags & 0x51L) != 0) {

                // A null view model leaves isNavigating false, so the guidance bar becomes GONE.
                if (guidanceViewModel != null) {
                    // read guidanceViewModel.isNavigating
                    guidanceViewModelIsNavigating = guidanceViewModel.isNavigating();
                }
            if((dirtyFlags & 0x51L) != 0) {
                if(guidanceViewModelIsNavigating) {
                        dirtyFlags |= 0x100L;
                }
                    else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read guidanceViewModel.isNavigating ? View.VISIBLE : View.GONE
                guidanceViewModelIsNavigatingViewVISIBLEViewGONE = ((guidanceViewModelIsNavigating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x62L) != 0) {

                // A null theme leaves the drawable null, and null is what the guidance bar then
                // receives.
                if (theme != null) {
                    // read theme.menuDrawable
                    themeMenuDrawable = theme.getMenuDrawable();
                }
        }

        // Example: setPagesController alone gives dirty 0x8. Only this 0x48 block runs, so the
        // guidance bar and the quick panel both get the controller and nothing else changes.
        if ((dirtyFlags & 0x48L) != 0) {

            this.guidanceBarBinding.setPagesController(pagesController);
            this.quickPanel.setMainPagesController(pagesController);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.guidanceBarBinding.getRoot().setVisibility(guidanceViewModelIsNavigatingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.guidanceBarBinding.setGuidanceBarViewModel(guidanceViewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.guidanceBarBinding.setBarDrawable(themeMenuDrawable);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Only a full invalidate (0x40) reaches this block; no setter bit sets the bar visible
            // on the child.
            this.guidanceBarBinding.setBarVisible(true);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.guidanceBarBinding.setThemeViewModel(theme);
        }
        // Runs after every value has been pushed to the child, so the child binds them in this
        // same pass.
        ViewDataBinding.executeBindingsOn(guidanceBarBinding);
    }
}
