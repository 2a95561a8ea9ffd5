/*
 * Binds the portrait offline map download page: a colored root frame, an included top bar, a
 * loading indicator and a package list, fed by a theme view model and an offline maps view model.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the views whose
 * masks match. Four registration slots hold the observed sources: 0 the visible package list, 1
 * the theme, 2 the offline maps view model, 3 its selected package. The included top bar binding
 * is invalidated, polled and executed together with this one.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.jump.bindingextensions.OfflineMapDownloadBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;
import com.fenlerix.utils.VoidAction;

public class OfflineMapDownloadPageMobileBindingImpl extends OfflineMapDownloadPageMobileBinding  {

    /**
     * Declares that the root view at index 0 holds the included top bar layout, whose binding
     * fills index 3 of the four-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar_mobile"},
            new int[] {3},
            new int[] {R.layout.simple_string_top_bar_mobile});
    }
    // views
    @Nullable
    private final SimpleStringTopBarMobileBinding topBar;
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    // variables
    private VoidActionImpl mOfflineMapsViewModelCloseKotlinJvmFunctionsFunction0;
    /**
     * Each listener object is created at most once and then reused; every rebind only points it at
     * the current offline maps view model.
     */
    private VoidActionImpl1 mOfflineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0;
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * mapBindings walks the inflated root and collects the four bound entries, including the
     * included binding at index 3, before the private constructor casts them into fields.
     */
    public OfflineMapDownloadPageMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private OfflineMapDownloadPageMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , null
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each captured view has its tag cleared; only the root keeps a tag, and that tag points
        // back to this binding.
        this.mboundView0.setTag(null);
        this.topBar = (SimpleStringTopBarMobileBinding) bindings[3];
        // Registers the top bar as a child binding of this one.
        setContainedBinding(this.topBar);
        this.mboundView1 = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        // This tag lets the binding be looked up again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer leaves mDirtyFlags as all ones, but invalidateAll narrows it to
        // 0x80, which every mask in executeBindings contains, so the first pass still writes every
        // view.
        invalidateAll();
    }

    /**
     * Marks a full rebind and also invalidates the top bar, so its own bindings are redone when
     * executeBindingsOn runs at the end of the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        topBar.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewOfflineMapsViewModelAdapterMapList((ObservableList) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeViewOfflineMapsViewModel((com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel) object, fieldId);
            case 3 :
                return onChangeOfflineMapsViewModelSelectedModel((com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewOfflineMapsViewModelAdapterMapList(ObservableList ViewOfflineMapsViewModelAdapterMapList, int fieldId) {
        // Field id 0 means the list contents changed. It sets bit 0x1, which only the package list
        // mask 0x8d reads.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // A whole-theme change (0x2) reaches every theme-driven update. Property 856 sets only
        // 0x10, used by the background mask 0x92, and 487 sets only 0x20, used by the progress
        // color mask 0xa2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 856) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewOfflineMapsViewModel(com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel ViewOfflineMapsViewModel, int fieldId) {
        // A whole view model change (0x4) reaches the actions, the loading visibility and the
        // list. Property 697 sets 0x40, read only by the visibility mask 0xc4. Property 491 sets
        // 0x8, so the selected package is fetched again.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 697) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 491) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineMapsViewModelSelectedModel(com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel OfflineMapsViewModelSelectedModel, int fieldId) {
        // A change to the selected package or to its property 659 rebinds the list either way,
        // because 0x8 and 0x1 are both inside mask 0x8d.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 659) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the included top bar observes with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps variable ids 938 and 628 to their typed setters. Any other id is reported back as
        // not handled.
        boolean variableSet = true;
            if (938 == variableId) {
                setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
            }
            else if (628 == variableId) {
                setOfflineMapsViewModel((com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Registering first moves the theme listener from the old object to the new one. Setting
        // the dirty bit, notifying observers of this binding's property 938 and requesting a
        // rebind then make the next pass read the new reference.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setOfflineMapsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel OfflineMapsViewModel) {
        // Same order as the theme setter, using slot 2, bit 0x4 and property 628.
        updateRegistration(2, OfflineMapsViewModel);
        this.mOfflineMapsViewModel = OfflineMapsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(628);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are read and cleared in one locked step. Changes that arrive during the pass set
        // fresh bits and trigger another rebind, so they are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        OfflineMapsViewModel offlineMapsViewModel = mOfflineMapsViewModel;
        int loadingVisibility = 0;
        int mThemeViewModelSettingsBackgroundColor;
        int mThemeViewModelMapDownloaderProgressColor;

        // Example: if only theme property 856 fired, dirtyFlags is 0x10. That value enters this
        // block, and 0x10 & 0x92 fetches the background color. 0x10 & 0xa2 is zero, so the
        // progress color stays 0, and the 0xa2 update below is skipped as well.
        if ((dirtyFlags & 0xb2L) != 0) {
            mThemeViewModelSettingsBackgroundColor = (dirtyFlags & 0x92L) != 0 && themeViewModel != null
                    ? themeViewModel.getSettingsBackgroundColor() : 0;
            mThemeViewModelMapDownloaderProgressColor = (dirtyFlags & 0xa2L) != 0 && themeViewModel != null
                    ? themeViewModel.getMapDownloaderProgressColor() : 0;
        } else {
            mThemeViewModelSettingsBackgroundColor = 0;
            mThemeViewModelMapDownloaderProgressColor = 0;
        }
        VoidActionImpl offlineMapsViewModelCloseKotlinJvmFunctionsFunction0;
        VoidActionImpl1 offlineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0;
        ObservableList offlineMapsViewModelAdapterMapList;
        // Mask 0xcd covers every bit that depends on the offline maps view model. Each consumer
        // mask (0x84, 0xc4, 0x8d) is a subset of it, so when it misses, the null locals are never
        // applied.
        if ((dirtyFlags & 0xcdL) != 0) {
            // A null view model yields null actions, so the top bar is given no handlers instead
            // of listeners bound to nothing.
            if ((dirtyFlags & 0x84L) != 0 && offlineMapsViewModel != null) {
                if (mOfflineMapsViewModelCloseKotlinJvmFunctionsFunction0 == null) {
                    mOfflineMapsViewModelCloseKotlinJvmFunctionsFunction0 = new VoidActionImpl();
                }
                offlineMapsViewModelCloseKotlinJvmFunctionsFunction0 = mOfflineMapsViewModelCloseKotlinJvmFunctionsFunction0.withViewModel(offlineMapsViewModel);
                if (mOfflineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0 == null) {
                    mOfflineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0 = new VoidActionImpl1();
                }
                offlineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0 = mOfflineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0.withViewModel(offlineMapsViewModel);
            } else {
                offlineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0 = null;
                offlineMapsViewModelCloseKotlinJvmFunctionsFunction0 = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // A null view model counts as no selection, which leaves the loading view visible.
                boolean selectionMade = offlineMapsViewModel != null && offlineMapsViewModel.isSelectionMade();
                if (selectionMade) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
                // the loading view is hidden once a selection is made
                loadingVisibility = selectionMade ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8dL) != 0) {
                // The selected package goes into slot 3 and its visible children into slot 0 on
                // every such pass, replacing the listeners on the previous objects. If the view
                // model or the selection is null, null is registered and a null list reaches the
                // adapter binding.
                MapPackageViewModel offlineMapsViewModelSelectedModel =
                        offlineMapsViewModel != null ? offlineMapsViewModel.getSelectedModel() : null;
                updateRegistration(3, offlineMapsViewModelSelectedModel);
                offlineMapsViewModelAdapterMapList = offlineMapsViewModelSelectedModel != null
                        ? offlineMapsViewModelSelectedModel.getVisibleChildren() : null;
                updateRegistration(0, offlineMapsViewModelAdapterMapList);
            } else {
                offlineMapsViewModelAdapterMapList = null;
            }
        } else {
            offlineMapsViewModelAdapterMapList = null;
            offlineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0 = null;
            offlineMapsViewModelCloseKotlinJvmFunctionsFunction0 = null;
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // A new ColorDrawable is set on each update. With no theme the color is 0, which is
            // fully transparent.
            this.mboundView0.setBackground(new ColorDrawable(mThemeViewModelSettingsBackgroundColor));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Left is wired to navigateUp and right to onClose, both through the reused listener
            // objects.
            this.topBar.setLeftAction(offlineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0);
            this.topBar.setRightAction(offlineMapsViewModelCloseKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.topBar.setViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The title comes from a fixed string resource, so it is set only on a full invalidate
            // (0x80).
            this.topBar.setTitle(getRoot().getResources().getString(R.string.settings_item_map_downloader));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView1.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView1.setLoadingColor(mThemeViewModelMapDownloaderProgressColor);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // Runs whenever the view model, its selection or the list contents change, passing all
            // three values to the extension.
            OfflineMapDownloadBindingExtensions.bindOfflineMapPackages(this.mboundView2, offlineMapsViewModel, offlineMapsViewModelAdapterMapList);
        }
            // The top bar runs last so that it applies the actions, theme and title it was given
            // earlier in this same pass.
            executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        /**
         * Holds the view model set by withViewModel, and execute calls onClose on it. The instance
         * is only handed out after a non-null view model was set.
         */
        private com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel value;
        public VoidActionImpl withViewModel(com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.onClose();
        }
    }
    /**
     * Same pattern as above but calls navigateUp; it is passed as the top bar's left action.
     */
    public static class VoidActionImpl1 implements VoidAction {
        private com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel value;
        public VoidActionImpl1 withViewModel(com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.navigateUp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
