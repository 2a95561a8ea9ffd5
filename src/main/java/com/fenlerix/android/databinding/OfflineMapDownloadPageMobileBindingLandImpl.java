/*
 * Binds the landscape offline map download page: a constraint layout root, a MenuStatusBarView, a
 * loading indicator and a package list, fed by a theme view model and an offline maps view model.
 * It uses the same dirty bits, masks and four registration slots as the portrait binding, so a
 * given change refreshes the same kinds of values. The status bar is a plain view held by the base
 * class, not a child binding. For that reason invalidateAll, hasPendingBindings and
 * executeBindings deal only with this object's own state. Changes flow from setters or observable
 * callbacks into mDirtyFlags, and executeBindings later applies just the matching updates.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.jump.bindingextensions.OfflineMapDownloadBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;
import com.fenlerix.utils.VoidAction;

public class OfflineMapDownloadPageMobileBindingLandImpl extends OfflineMapDownloadPageMobileBinding  {

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LoadingView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    // variables
    private VoidActionImpl mOfflineMapsViewModelCloseKotlinJvmFunctionsFunction0;
    /**
     * Reused listener objects, created at most once and re-pointed at the current view model on
     * each matching pass.
     */
    private VoidActionImpl1 mOfflineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0;

    public OfflineMapDownloadPageMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes here. The four entries are root (0), status bar (1), loading view (2) and
        // list (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private OfflineMapDownloadPageMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The status bar at index 1 goes to the base constructor; the code below reaches it as
        // menuStatusBar.
        super(bindingComponent, root, 4
            , (MenuStatusBarView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.menuStatusBar.setTag(null);
        // R in this file is the data binding library's resource class. That is why the app's
        // string resource further down is written with its full package name.
        root.setTag(R.id.dataBinding, this);
        // Narrows the all-ones initial flags to 0x80, which every mask below contains, so the
        // first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Bit 0x1 marks changed list contents and is read only by the package list mask 0x8d.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Bit 0x2 covers the whole theme. Property 856 sets 0x10 (background, mask 0x92) and 487
        // sets 0x20 (progress color, mask 0xa2).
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
        // Bit 0x4 covers the whole view model. Property 697 sets 0x40 (visibility only) and 491
        // sets 0x8, so the selected package and its list are fetched and registered again.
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
        // Both a new selected package and its property 659 lead to a list rebind, via bits 0x8 and
        // 0x1 in mask 0x8d.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // The listener moves to the new theme before the field is stored, then the bit, the
        // property notification and the rebind request follow.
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
        // Slot 2, bit 0x4 and property 628, in the same order as the theme setter.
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
        long dirtyFlags = 0;
        // Reading and clearing under one lock means bits set during the pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        OfflineMapsViewModel offlineMapsViewModel = mOfflineMapsViewModel;
        int loadingVisibility = 0;
        int mThemeViewModelSettingsBackgroundColor;
        int mThemeViewModelMapDownloaderProgressColor;

        // Example: only property 697 fired, so dirtyFlags is 0x40. This block is skipped, and 0xcd
        // matches but 0x84 does not, so the actions stay null and unapplied. 0xc4 recomputes the
        // visibility, and 0x8d is skipped.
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
        ObservableList<MapPackageViewModel> offlineMapsViewModelAdapterMapList;
        // Every consumer mask below that uses these locals (0x84, 0xc4, 0x8d) lies inside 0xcd, so
        // the null defaults are never written to a view.
        if ((dirtyFlags & 0xcdL) != 0) {
            // Without a view model both actions are null and the status bar receives null
            // handlers.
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
                // No view model means no selection, so the loading view stays visible.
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
                // Slots 3 and 0 are re-registered with the current selection and its visible
                // children, dropping listeners on the old objects. Nulls propagate to the adapter
                // binding.
                MapPackageViewModel offlineMapsViewModelSelectedModel =
                        offlineMapsViewModel != null ? offlineMapsViewModel.getSelectedModel() : null;
                updateRegistration(3, offlineMapsViewModelSelectedModel);
                if (offlineMapsViewModelSelectedModel != null) {
                    offlineMapsViewModelAdapterMapList = offlineMapsViewModelSelectedModel.getVisibleChildren();
                } else {
                    offlineMapsViewModelAdapterMapList = null;
                }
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
            // A theme-less pass paints color 0, which is transparent.
            this.mboundView0.setBackground(new ColorDrawable(mThemeViewModelSettingsBackgroundColor));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView2.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView2.setLoadingColor(mThemeViewModelMapDownloaderProgressColor);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // The extension receives the view model and the visible list whenever either one, or
            // the selection, changes.
            OfflineMapDownloadBindingExtensions.bindOfflineMapPackages(this.mboundView3, offlineMapsViewModel, offlineMapsViewModelAdapterMapList);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Back maps to navigateUp and close maps to onClose.
            this.menuStatusBar.setOnBackClicked(offlineMapsViewModelNavigateUpKotlinJvmFunctionsFunction0);
            this.menuStatusBar.setOnCloseClicked(offlineMapsViewModelCloseKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.menuStatusBar.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The title is constant, so it is written only on a full invalidate, using the status
            // bar's own resources.
            this.menuStatusBar.setTitle(this.menuStatusBar.getResources().getString(com.fenlerix.android.R.string.settings_item_map_downloader));
        }
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        /**
         * execute calls onClose on the view model stored by withViewModel. The instance is handed
         * out only once a non-null view model is set.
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
    public static class VoidActionImpl1 implements VoidAction {
        /**
         * Same pattern but calls navigateUp, used as the status bar's back handler.
         */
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
