/*
 * Binds a user manual view model and a theme view model onto a layout that holds a WebView, a
 * progress bar and an included top bar binding. Setters and observed property changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings snapshots those bits and reads only the
 * properties whose masks match. It then sets the root background, the top bar's actions, theme and
 * title, loads the page and sets the progress bar's visibility. The included binding is treated as
 * a child: invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * it, and it runs last so it sees the variables set just before.
 */
package com.fenlerix.android.frontend.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenlerix.android.icoyote.view.manual.UserManualBindingExtensions;

public class ActivityUserManualBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots; the root at index 0 includes the simple_string_top_bar
        // layout, whose binding goes into slot 3 and is identified by the resource id in the last
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"simple_string_top_bar"},
            new int[] {3},
            new int[] {2131427623});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This is the included top bar's binding; it keeps its own dirty state, which this class
     * drives through invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
     */
    @Nullable
    private final com.fenlerix.android.frontend.databinding.SimpleStringTopBarBinding mboundView3;
    @NonNull
    private final android.webkit.WebView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // variables
    @Nullable
    private com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel mUserManualViewModel;
    @Nullable
    private com.fenlerix.android.jump.activity.utils.ThemeViewModel mThemeViewModel;
    // listeners
    private com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl mAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl;
    /**
     * This field and the one above each cache one listener object; it is created on first use and
     * reused on later binds, with the current user manual view model swapped in.
     */
    private com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl1 mAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1;

    public ActivityUserManualBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two observable local fields: slot 0 for the user manual view model and slot 1
        // for the theme view model, matching the ids passed to updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.fenlerix.android.frontend.databinding.SimpleStringTopBarBinding) bindings[3];
        // Registers the included top bar binding as contained in this one.
        setContainedBinding(this.mboundView3);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask that executeBindings tests, so it forces every view
                // update, including the title and WebView setup guarded by 0x40 alone; the child
                // binding is invalidated as well.
                mDirtyFlags = 0x40l;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too, because
        // executeBindings drives it.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 1 and 810 are accepted; any other id leaves both variables untouched and
        // returns false.
        boolean variableSet = true;
        // 1: userManualViewModel, 810: themeViewModel
        if (1 == variableId) {
            setUserManualViewModel((com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel) variable);
        }
        else if (810 == variableId) {
            setThemeViewModel((com.fenlerix.android.jump.activity.utils.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setUserManualViewModel(@Nullable com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel UserManualViewModel) {
        // Registration slot 0 routes this model's property changes to onChangeUserManualViewModel;
        // bit 0x1 marks the page load, the progress bar and the top bar actions as dirty.
        updateRegistration(0, UserManualViewModel);
        this.mUserManualViewModel = UserManualViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public final void setThemeViewModel(@Nullable com.fenlerix.android.jump.activity.utils.ThemeViewModel ThemeViewModel) {
        // Slot 1 routes theme changes to onChangeThemeViewModel; bit 0x2 marks the root background
        // and the theme passed to the top bar as dirty.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserManualViewModel(fieldId);
            case 1 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeUserManualViewModel(int fieldId) {
        // Field 0 sets the same bit as replacing the variable; 855 marks only the page URL (mask
        // 0x45), while 524 and 139 both feed the progress bar mask 0x59. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 855) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        else if (fieldId == 524) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(int fieldId) {
        // Field 0 marks everything that depends on the theme; 708 sets 0x20, which matches only
        // the background mask 0x62 and not the top bar's theme mask 0x42.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        else if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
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
        int userManualViewModelErrorLabelVisibility = 0;
        java.lang.String userManualViewModelPageUrl = null;
        int themeViewModelBackgroundColor = 0;
        com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl userManualViewModelGoBackAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl = null;
        com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl1 userManualViewModelGoForwardAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1 = null;
        com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel userManualViewModel = mUserManualViewModel;
        boolean userManualViewModelErrorVisible = false;
        com.fenlerix.android.jump.activity.utils.ThemeViewModel themeViewModel = mThemeViewModel;
        boolean userManualViewModelInError = false;

        // 0x5d is the union of every mask below that reads the user manual view model, so none of
        // its getters run when only theme bits are set.
        if ((dirtyFlags & 0x5dl) != 0) {
            if ((dirtyFlags & 0x45l) != 0) {
                    userManualViewModelPageUrl = userManualViewModel != null ? userManualViewModel.getPageUrl() : null;
            }
            if ((dirtyFlags & 0x59l) != 0) {
                    userManualViewModelErrorVisible = userManualViewModel != null ? userManualViewModel.isErrorVisible() : false;
                // The local copy gains 0x100 or 0x80, so the later 0x100 block reads isInError
                // only when the error is visible.
                if(userManualViewModelErrorVisible) {
                        dirtyFlags |= 0x100l;
                }
                else {
                        dirtyFlags |= 0x80l;
                }
            }
            if ((dirtyFlags & 0x41l) != 0) {
                // With a null view model, setValue is never reached and the top bar receives null
                // actions; otherwise the cached instance, created only on the first such bind, is
                // reused and pointed at the current model.
                userManualViewModelGoBackAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl = ((userManualViewModel) == (null) ? (com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl)null : (mAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl == null ? (mAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl = new com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl()) : mAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl).setValue(userManualViewModel));
                userManualViewModelGoForwardAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1 = ((userManualViewModel) == (null) ? (com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl1)null : (mAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1 == null ? (mAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1 = new com.fenlerix.android.frontend.databinding.ActivityUserManualBinding.VoidActionImpl1()) : mAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1).setValue(userManualViewModel));
            }
        }
        if ((dirtyFlags & 0x62l) != 0) {
                    // A null theme gives colour 0, which the converter turns into the root's
                    // background drawable.
                    themeViewModelBackgroundColor = themeViewModel != null ? themeViewModel.getBackgroundColor() : 0;
        }
        if ((dirtyFlags & 0x100l) != 0) {
                    userManualViewModelInError = userManualViewModel != null ? userManualViewModel.isInError() : false;
        }
        if ((dirtyFlags & 0x59l) != 0) {
            // the progress bar is only hidden when both flags are set
            if (!userManualViewModelErrorVisible) {
                userManualViewModelInError = false;
            }
            if(userManualViewModelInError) {
                    dirtyFlags |= 0x400l;
            }
            else {
                    dirtyFlags |= 0x200l;
            }
                // Example: errorVisible true and inError true give GONE; errorVisible false forces
                // inError to false and gives VISIBLE, whatever isInError would return. The result
                // is applied to the progress bar.
                userManualViewModelErrorLabelVisibility = ((userManualViewModelInError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x62l) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x41l) != 0) {
            this.mboundView3.setBackAction(userManualViewModelGoBackAndroidxDatabindingViewDataBindingCastedTopBarBackActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl);
            this.mboundView3.setClearAction(userManualViewModelGoForwardAndroidxDatabindingViewDataBindingCastedTopBarClearActionComFenleRixAndroidFrontendDatabindingActivityUserManualBindingVoidActionImpl1);
        }
        if ((dirtyFlags & 0x42l) != 0) {
            this.mboundView3.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x40l) != 0) {
            // 0x40 is set by invalidateAll and not by the setters or field changes, so the title
            // string and the WebView setup are applied on a full rebind and not on later property
            // changes.
            this.mboundView3.setTitle(getRoot().getResources().getString(2131690827));
            UserManualBindingExtensions.setUp(this.mboundView1);
        }
        if ((dirtyFlags & 0x45l) != 0) {
            // The page is reloaded whenever the model or its page URL changes, with a null URL
            // when the model is null; the model itself is passed along as well.
            UserManualBindingExtensions.loadPage(this.mboundView1, userManualViewModelPageUrl, userManualViewModel);
        }
        if ((dirtyFlags & 0x59l) != 0) {
            this.mboundView2.setVisibility(userManualViewModelErrorLabelVisibility);
        }
        // Runs the child's pending bindings last, after its actions, theme and title have been set
        // in this pass, so it binds the new values at once.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements com.fenlerix.utils.VoidAction{
        /**
         * This is the model whose goBack runs on execute; setValue returns null for a null model,
         * so the top bar gets no action at all.
         */
        private com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel value;
        public final VoidActionImpl setValue(com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void execute() {
            this.value.goBack();
        }
    }
    /**
     * Follows the same pattern as VoidActionImpl but calls goForward; it is handed to the top bar
     * as its clear action.
     */
    public static class VoidActionImpl1 implements com.fenlerix.utils.VoidAction{
        private com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel value;
        public final VoidActionImpl1 setValue(com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void execute() {
            this.value.goForward();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): userManualViewModel
        flag 1 (0x2l): themeViewModel
        flag 2 (0x4l): userManualViewModel.pageUrl
        flag 3 (0x8l): userManualViewModel field affecting the progress bar
        flag 4 (0x10l): userManualViewModel field affecting the progress bar
        flag 5 (0x20l): themeViewModel.backgroundColor
        flag 6 (0x40l): null
        flag 7 (0x80l): userManualViewModel.errorVisible is false
        flag 8 (0x100l): userManualViewModel.errorVisible is true
        flag 9 (0x200l): progress bar visible
        flag 10 (0x400l): progress bar gone
    flag mapping end*/
}
