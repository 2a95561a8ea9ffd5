/*
 * Binds the web-view screen's inputs to its views: a top bar included as a nested binding, and a
 * loading view whose color comes from the theme view model. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. The theme view model is also observed, so its change
 * notices set bits through onFieldChange. executeBindings later takes and clears those bits and
 * pushes only the affected values: first to the nested top bar, then to the loading view, and last
 * it flushes the nested binding.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public class ActivityWebviewMobileBindingImpl extends ActivityWebviewMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has five slots: slot 0 is the root, which includes the top-bar layout
        // at slot 2, the ids mapped below land in slots 3 and 4, and slot 1 is cast to the loading
        // view in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"simple_string_top_bar_mobile"},
            new int[] {2},
            new int[] {R.layout.simple_string_top_bar_mobile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.webview_loading, 4);
    }
    // views
    @NonNull
    private final LoadingView mboundView1;
    @Nullable
    private final SimpleStringTopBarMobileBinding mboundView01;

    public ActivityWebviewMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the bindings array by index into the base fields and the nested binding; the count
     * of 1 passed up matches the single observed slot 0, which setThemeViewModel uses for the
     * theme view model.
     */
    private ActivityWebviewMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView01 = (SimpleStringTopBarMobileBinding) bindings[2];
        // Marks the top bar as contained in this binding, so its rebinds are driven from here.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (LoadingView) bindings[1];
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Requests a full first pass so every view gets its initial values.
        invalidateAll();
    }

    // dirty bits: 0x1 themeViewModel, 0x2 pageTitle, 0x4 rightAction, 0x8 leftAction,
    // 0x10 themeViewModel loading color, 0x20 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Pending work includes the nested top bar, because its bindings are flushed only at the end
     * of this binding's executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so the next pass reapplies all
            // values.
            mDirtyFlags = 0x20L;
        }
        // Also invalidates the nested bar, so its own views are refreshed when it is flushed.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, registered by setThemeViewModel; a notice from any
        // other slot is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Id 0 sets the whole-model bit 0x1 and 755 sets only the loading-color bit 0x10; any
        // other id returns false, so no rebind is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 755: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends each known variable id to its typed setter and returns false for any other id; a value
     * of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (944 == variableId) {
            setPageTitle((String) variable);
        }
        else if (635 == variableId) {
            setRightAction((VoidAction) variable);
        }
        else if (631 == variableId) {
            setLeftAction((VoidAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Moves the change listener from the previous theme view model to this one, so that its
        // notices arrive in onFieldChange as slot 0; null only removes the old registration.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setPageTitle(@Nullable String PageTitle) {
        // The title is not observed, so this setter is the only thing that marks it dirty.
        this.mPageTitle = PageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(944);
        requestRebind();
    }
    @Override
    public void setRightAction(@Nullable VoidAction RightAction) {
        this.mRightAction = RightAction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(635);
        requestRebind();
    }
    @Override
    public void setLeftAction(@Nullable VoidAction LeftAction) {
        this.mLeftAction = LeftAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(631);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass and they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = mThemeViewModel;
        java.lang.String pageTitle = mPageTitle;
        com.fenlerix.utils.VoidAction rightAction = mRightAction;
        com.fenlerix.utils.VoidAction leftAction = mLeftAction;

        int themeViewModelRouteDetailLoadingColor = 0;
        // Mask 0x31 covers the whole model, its loading color and a full rebind; a null model
        // leaves the color at 0. For example, notice 755 sets only 0x10, so only the loading color
        // is read again and applied, and every top-bar setter is skipped.
        if ((dirtyFlags & 0x31L) != 0) {
                if (themeViewModel != null) {
                    // read themeViewModel.routeDetailLoadingColor
                    themeViewModelRouteDetailLoadingColor = themeViewModel.getRouteDetailLoadingColor();
                }
        }
        // Each top-bar value is forwarded only when its own bit or 0x20 is set: 0x8 left action,
        // 0x4 right action, 0x1 view model, 0x2 title.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView01.setLeftAction(leftAction);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView01.setRightAction(rightAction);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView01.setViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView01.setTitle(pageTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView1.setLoadingColor(themeViewModelRouteDetailLoadingColor);
        }
        // Flushes the nested binding now, so the values just handed to it reach its views in this
        // same pass.
        ViewDataBinding.executeBindingsOn(mboundView01);
    }
}
