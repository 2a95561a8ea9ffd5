/*
 * Binds a settings list layout, made of a root FrameLayout, a PreferenceListView and an included
 * top bar, to a theme view model and a settings view model. Setters and callbacks set bits (0x1
 * theme, 0x2 settings view model, 0x4 full refresh), and executeBindings applies only the affected
 * parts. A theme change makes the list adapter redraw its rows and re-themes the top bar, while a
 * settings change pushes the title and back and close actions into the top bar. Only whole-object
 * theme changes (field 0) are observed here, and there is no background colour binding.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.preference.PreferenceListView;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;
import com.fenlerix.utils.VoidAction;

public class SettingsListFragmentMobileBindingImpl extends SettingsListFragmentMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0 includes the top bar layout, whose binding goes to slot 2; nothing is looked up
        // by id, so the list in slot 1 is found by its tag.
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar_mobile"}, new int[] {2}, new int[] {R.layout.simple_string_top_bar_mobile});
    }
    @Nullable
    private final SimpleStringTopBarMobileBinding topBar;
    private VoidActionImpl mBackAction;
    private VoidActionImpl1 mCloseAction;

    public SettingsListFragmentMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private SettingsListFragmentMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (PreferenceListView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clears the tag used to find the list.
        this.listView.setTag(null);
        this.topBar = (SimpleStringTopBarMobileBinding) bindings[2];
        // Must come before invalidateAll, which calls into topBar.
        setContainedBinding(this.topBar);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x4, since this layout tracks three bits; masks 0x5
                // and 0x6 both contain it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids 938 and 881 as the other settings bindings, routed to differently named
        // setters.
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
        // Local field 0 receives the theme's change events through onFieldChange.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included top bar uses the same one.
        topBar.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 is handled; any other theme field returns false and causes no rebind.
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
            // The locked take-and-clear lets changes during this pass schedule a new one.
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        SettingsViewModel settingsViewModel = mSettingsViewModel;
        String settingsViewModelGetTitle = null;
        VoidActionImpl1 settingsViewModelClose = null;
        VoidActionImpl settingsViewModelBack = null;

        // Example: with dirtyFlags 0x1, 0x1 & 0x6 is 0, so the title and actions are not re-read;
        // 0x1 & 0x5 is 1, so the adapter refresh and the top bar theme run.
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
            // A null adapter, or one that is not a BaseAdapter, is skipped, and the top bar is
            // still re-themed.
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
            this.topBar.setViewModel(themeViewModel);
        }
        // A null settings view model leaves the title and actions null for the top bar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.topBar.setLeftAction(settingsViewModelBack);
            this.topBar.setRightAction(settingsViewModelClose);
            this.topBar.setTitle(settingsViewModelGetTitle);
        }
        // Flushes the top bar's pending pass right after its setters.
        executeBindingsOn(topBar);
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements VoidAction {
        private SettingsViewModel value;
        /**
         * Rebinds the single reused back listener; it is only called with a non-null view model.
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
