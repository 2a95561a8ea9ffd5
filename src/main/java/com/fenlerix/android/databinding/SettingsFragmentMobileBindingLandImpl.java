/*
 * Binds the same theme and settings view models as the other settings binding, but draws the
 * header with a MenuStatusBarView placed directly in the layout rather than an included binding.
 * As a result, no contained binding has to be invalidated, queried or executed. The bits work as
 * before: 0x1 theme, 0x2 settings view model, 0x4 theme field 856, 0x8 full refresh, each applied
 * by executeBindings after a locked take-and-clear.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;
import com.fenlerix.utils.VoidAction;

public class SettingsFragmentMobileBindingLandImpl extends SettingsFragmentMobileBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id; it lands in slot 2.
        sViewsWithIds.put(android.R.id.list, 2);
    }
    @NonNull
    private final MenuStatusBarView mboundView1;
    private VoidActionImpl mBackAction;
    private VoidActionImpl1 mCloseAction;

    public SettingsFragmentMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no included layouts, so includes is null; slot 0 is the container, 1 the
        // status bar view and 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private SettingsFragmentMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ListView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        this.mboundView1 = (MenuStatusBarView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        // R in this file is the data binding library's R, so this is the library's own tag key for
        // mapping the root back to this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x8, so this one bit refreshes every
                // target.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no contained binding, only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 938 and 881 return false.
        if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (881 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        // Registers the theme as local field 0, so its events come back through onFieldChange.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, then schedules one merged pass.
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        // A whole-object change (field 0) counts as a new theme and re-themes both the status bar
        // and the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 856) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SettingsViewModel ViewModel, int fieldId) {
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
            // Taking and clearing under the lock means later changes start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel theme = mTheme;
        SettingsViewModel viewModel = mViewModel;
        String viewModelGetTitle = null;
        int backgroundColor = 0;
        VoidActionImpl1 viewModelClose = null;
        VoidActionImpl viewModelBack = null;

        // Example: with dirtyFlags 0x1, 0x1 & 0xd is 1 and 0x1 & 0x9 is 1, so both colour and
        // theme are refreshed, while 0x1 & 0xa is 0 and the title and actions are untouched.
        if ((dirtyFlags & 0xdL) != 0 && theme != null) {
            // read theme.settingsBackgroundColor
            backgroundColor = theme.getSettingsBackgroundColor();
        }
        if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
            // read viewModel.title
            viewModelGetTitle = viewModel.getTitle();
                // read (viewModel::back)
                viewModelBack = ((mBackAction == null) ? (mBackAction = new VoidActionImpl()) : mBackAction).bindViewModel(viewModel);
                // read (viewModel::close)
                viewModelClose = ((mCloseAction == null) ? (mCloseAction = new VoidActionImpl1()) : mCloseAction).bindViewModel(viewModel);
        }
        // A null settings view model passes null title and actions to the status bar.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnBackClicked(viewModelBack);
            this.mboundView1.setOnCloseClicked(viewModelClose);
            this.mboundView1.setTitle(viewModelGetTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setTheme(theme);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null theme gives colour 0, a transparent background.
            this.container.setBackground(new ColorDrawable(backgroundColor));
        }
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        private SettingsViewModel value;
        /**
         * Only ever bound to a non-null view model by executeBindings; execute calls back() on it.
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
     * Same pattern as the back listener, but execute calls close().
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
