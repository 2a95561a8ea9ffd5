/*
 * Binds the settings list layout variant that puts a MenuStatusBarView directly in the layout,
 * with no included binding, to a theme view model and a settings view model. Bits 0x1 (theme), 0x2
 * (settings view model) and 0x4 (full refresh) are set by setters and callbacks and consumed by
 * executeBindings in one locked step. A theme change redraws the list rows through the adapter and
 * re-themes the status bar; a settings change updates its title and back and close actions.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.preference.PreferenceListView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;
import com.fenlerix.utils.VoidAction;

public class SettingsListFragmentMobileBindingLandImpl extends SettingsListFragmentMobileBinding {

    @NonNull
    private final MenuStatusBarView mboundView1;
    private VoidActionImpl mBackAction;
    private VoidActionImpl1 mCloseAction;

    public SettingsListFragmentMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With neither includes nor ids, all three views are found by tag: the container in slot
        // 0, the status bar in slot 1 and the list in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SettingsListFragmentMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (PreferenceListView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the tag used to find the list.
        this.listView.setTag(null);
        this.mboundView1 = (MenuStatusBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        // R here is the data binding library's R, so this is its tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x6, so this bit alone refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no contained binding, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (881 == variableId) {
            setSettingsViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Local field 0 watches the theme; any later whole-object change sets 0x1 again.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setSettingsViewModel(@Nullable SettingsViewModel SettingsViewModel) {
        updateRegistration(1, SettingsViewModel);
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(881);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeSettingsViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Only field id 0 triggers a rebind; other theme fields are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsViewModel(SettingsViewModel SettingsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Changes that arrive during this pass set fresh bits and schedule another pass.
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        SettingsViewModel settingsViewModel = mSettingsViewModel;
        String settingsViewModelGetTitle = null;
        VoidActionImpl1 settingsViewModelClose = null;
        VoidActionImpl settingsViewModelBack = null;

        // Example: with dirtyFlags 0x2, 0x2 & 0x6 is 2, so the title and actions are re-read; 0x2
        // & 0x5 is 0, so the list and theme are left alone.
        if ((dirtyFlags & 0x6L) != 0 && settingsViewModel != null) {
            // read settingsViewModel.title
            settingsViewModelGetTitle = settingsViewModel.getTitle();
                // read (settingsViewModel::back)
                settingsViewModelBack = ((mBackAction == null) ? (mBackAction = new VoidActionImpl()) : mBackAction).bindViewModel(settingsViewModel);
                // read (settingsViewModel::close)
                settingsViewModelClose = ((mCloseAction == null) ? (mCloseAction = new VoidActionImpl1()) : mCloseAction).bindViewModel(settingsViewModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // a theme change refreshes the list items
            ListAdapter adapter = this.listView.getAdapter();
            // A null or non-BaseAdapter adapter is skipped.
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
            this.mboundView1.setTheme(themeViewModel);
        }
        // A null settings view model sends null title and actions.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setOnBackClicked(settingsViewModelBack);
            this.mboundView1.setOnCloseClicked(settingsViewModelClose);
            this.mboundView1.setTitle(settingsViewModelGetTitle);
        }
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        private SettingsViewModel value;
        /**
         * Reused and rebound on each pass to the current non-null view model; execute calls
         * back().
         */
        public VoidActionImpl bindViewModel(SettingsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            value.back();
        }
    }
    /**
     * Same pattern as the back listener, forwarding to close().
     */
    public static class VoidActionImpl1 implements VoidAction {
        private SettingsViewModel value;
        public VoidActionImpl1 bindViewModel(SettingsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            value.close();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
