/*
 * Binds the map downloader screen: a themed root background, a status bar with title, theme and
 * back and close commands, a loading view shown until the view model reports loaded, and a list of
 * the visible children of the selected package item. Four observables are tracked in registration
 * slots 0 to 3: the children list, the theme, the view model and its selected item. Setters and
 * change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and
 * clears the bits, re-registers the selected item and its children whenever they may have changed,
 * and rebinds only matching views.
 */
package app.databinding;

import alert.MapThemeResources;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.downloads.MapPackageItem;
import app.downloads.OfflineMapsDownloadViewModel;
import app.ui.util.RecyclerViewBinder;
import asset.copy.Command;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

/**
 * Data binding for the map downloader screen.
 */
public final class MapDownloaderMenuBinding extends MenuStatusBarBinding2 {
    private final ConstraintLayout mboundView0;

    private final LoadingView mboundView2;

    private final RecyclerView mboundView3;

    /**
     * The listener is created on first need and reused; each rebind only retargets it to the
     * current view model.
     */
    private OnCloseClickListener mOnCloseClickListener;

    private OnBackClickListener mOnBackClickListener;

    // Dirty-flag bits of the bindings still to execute
    private long mDirtyFlags = -1L;

    /**
     * Adapts the view model's goBack to the status bar's Command type. withViewModel returns this
     * same object, so the binding keeps one instance and only swaps its target.
     */
    public static final class OnCloseClickListener implements Command {
        private OfflineMapsDownloadViewModel value;

        public final OnCloseClickListener withViewModel(OfflineMapsDownloadViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public final void execute() {
            this.value.goBack();
        }
    }

    /**
     * Uses the same pattern for navigateUp, which is handed to the status bar's back action.
     */
    public static final class OnBackClickListener implements Command {
        private OfflineMapsDownloadViewModel value;

        public final OnBackClickListener withViewModel(OfflineMapsDownloadViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public final void execute() {
            this.value.navigateUp();
        }
    }

    public MapDownloaderMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Four views are located; index 1 becomes the inherited status bar, and 0, 2 and 3 become
        // the root, the loading view and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MapDownloaderMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MenuStatusBarView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.statusBarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is in every mask, so this single bit rebinds every view, including the
                // title that is set only on full rebinds.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (956 == variableId) {
            setTheme((MapThemeResources) variable);
        }
        else if (629 == variableId) {
            setStateInfo((OfflineMapsDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(MapThemeResources Theme) {
        // Slot 1 matches case 1 in onFieldChange. Bit 0x2 reaches the background, progress color
        // and status bar theme masks.
        updateRegistration(1, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    @Override
    public void setStateInfo(OfflineMapsDownloadViewModel StateInfo) {
        // Slot 2 matches case 2. Bit 0x4 reaches the listener, loading visibility and list masks,
        // because each of them reads the view model.
        updateRegistration(2, StateInfo);
        this.stateInfo = StateInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(629);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemListIsEmpty((ObservableList<MapPackageItem>) object, fieldId);
            case 1 :
                return onChangeTheme((MapThemeResources) object, fieldId);
            case 2 :
                return onChangeStateInfo((OfflineMapsDownloadViewModel) object, fieldId);
            case 3 :
                return onChangeStateInfoSelectedItem((MapPackageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemListIsEmpty(ObservableList<MapPackageItem> ItemListIsEmpty, int fieldId) {
        // A change reported for the children list arrives with id 0 and sets 0x1, which only the
        // list mask 0x8d uses, so the adapter is rebound without touching the status bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTheme(MapThemeResources Theme, int fieldId) {
        // Field 861 recolors only the root background (0x10 in mask 0x92), and field 487 only the
        // loading color (0x20 in mask 0xa2). Neither resends the theme to the status bar, which
        // needs bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 861) {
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
    private boolean onChangeStateInfo(OfflineMapsDownloadViewModel StateInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 704) {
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
    private boolean onChangeStateInfoSelectedItem(MapPackageItem StateInfoSelectedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 662) {
            // Field 662 sets the children bit 0x1. For example, 0x1 & 0x8d is nonzero, so the
            // children are re-read and re-registered and the adapter is rebound; 0x1 & 0x84 is
            // zero, so the listeners stay as they are.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Taking and clearing the bits under one lock keeps changes flagged during this pass
            // for the next one.
            mDirtyFlags = 0;
        }

        ObservableList<MapPackageItem> StateInfoSelectedItemVisibleChildren = null;
        MapThemeResources Theme = this.theme;
        MapPackageItem StateInfoSelectedItem = null;
        OnCloseClickListener StateInfoViewModelGoBackJavaLangObjectNull = null;
        int mapDownloaderProgressColor = 0;
        int ThemesettingsBackgroundColor = 0;
        OfflineMapsDownloadViewModel StateInfo = this.stateInfo;
        boolean StateInfoLoadingFinished = false;
        int StateInfoItemListIsEmptyViewGone = 0;
        OnBackClickListener StateInfoViewModelNavigateUpJavaLangObjectNull = null;

        if ((dirtyFlags & 0xb2L) != 0) {
                if ((dirtyFlags & 0x92L) != 0) {
                        if (Theme != null) {
                            ThemesettingsBackgroundColor = Theme.getSettingsBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        if (Theme != null) {
                            mapDownloaderProgressColor = Theme.getMapDownloaderProgressColor();
                        }
                }
        }
        if ((dirtyFlags & 0xcdL) != 0) {

                if ((dirtyFlags & 0x84L) != 0) {

                        // With a null view model both commands stay null, and the status bar
                        // receives null handlers.
                        if (StateInfo != null) {
                            if (mOnCloseClickListener == null) {
                                mOnCloseClickListener = new OnCloseClickListener();
                            }
                            StateInfoViewModelGoBackJavaLangObjectNull = mOnCloseClickListener.withViewModel(StateInfo);
                        }


                        if (StateInfo != null) {
                            if (mOnBackClickListener == null) {
                                mOnBackClickListener = new OnBackClickListener();
                            }
                            StateInfoViewModelNavigateUpJavaLangObjectNull = mOnBackClickListener.withViewModel(StateInfo);
                        }
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                        if (StateInfo != null) {
                            // A null view model counts as not loaded, so the loading view stays
                            // visible.
                            StateInfoLoadingFinished = StateInfo.isLoaded();
                        }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(StateInfoLoadingFinished) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // the loading indicator disappears once loading has finished
                        StateInfoItemListIsEmptyViewGone = StateInfoLoadingFinished ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x8dL) != 0) {
                        if (StateInfo != null) {
                            // The selected item is re-registered in slot 3 on every pass through
                            // this mask because it is derived from the view model. Registering a
                            // different object moves the observation to it, and null releases the
                            // slot.
                            StateInfoSelectedItem = StateInfo.getSelectedItem();
                        }
                        updateRegistration(3, StateInfoSelectedItem);

                        if (StateInfoSelectedItem != null) {
                            // Its visible children list is registered in slot 0 the same way, so
                            // list changes land in onChangeItemListIsEmpty; with no selected item
                            // the list is null.
                            StateInfoSelectedItemVisibleChildren = StateInfoSelectedItem.getVisibleChildren();
                        }
                        updateRegistration(0, StateInfoSelectedItemVisibleChildren);
                }
        }

        if ((dirtyFlags & 0x92L) != 0) {
            this.mboundView0.setBackground(new ColorDrawable(ThemesettingsBackgroundColor));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                this.mboundView2.setVisibility(StateInfoItemListIsEmptyViewGone);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.mboundView2.setLoadingColor(mapDownloaderProgressColor);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // The adapter binder receives both the view model and the children list, which is null
            // when nothing is selected.
            RecyclerViewBinder.bindAdapter(this.mboundView3, StateInfo, StateInfoSelectedItemVisibleChildren);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The navigateUp command goes to the back action and the goBack command goes to the
            // close action.
            this.statusBarView.setOnBackClicked(StateInfoViewModelNavigateUpJavaLangObjectNull);
            this.statusBarView.setOnCloseClicked(StateInfoViewModelGoBackJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Only a replaced theme or a full rebind passes the theme on; changes to theme fields
            // 861 and 487 do not.
            this.statusBarView.setTheme(Theme);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                MenuStatusBarView menuStatusBar = this.statusBarView;
                // The title is a fixed string resource, so it is set only on a full rebind.
                menuStatusBar.setTitle(menuStatusBar.getResources().getString(R.string.settings_item_map_downloader));
        }
    }

    /* flag mapping
        flag 0 (0x1L): stateInfo.selectedItem.visibleChildren
        flag 1 (0x2L): theme
        flag 2 (0x4L): stateInfo
        flag 3 (0x8L): stateInfo.selectedItem
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
