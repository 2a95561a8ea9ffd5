/*
 * Binds the same three variables as MainSettingsPageMobileBindingImpl, but drives a
 * MenuStatusBarView directly instead of an included top bar binding. Setters and observed changes
 * only record dirtyFlags bits and request a rebind. executeBindings then updates the back and
 * close callbacks, the theme, the title, the list background and the list adapter according to the
 * bits. The bit assignments and masks are the same as in MainSettingsPageMobileBindingImpl.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.android.mobile.view.settings.SettingItemViewProvider;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MainSettingsPageMobileBindingLandImpl extends MainSettingsPageMobileBinding  {

    /**
     * Created on first use and pointed again at the current settings model on each pass.
     */
    private VoidActionImpl onServiceBackAction;
    private VoidActionImpl1 onGotoHomeScreenAction;
    /**
     * Bits: 0x1 settings model, 0x2 item list contents, 0x4 theme model, 0x8 item provider, 0x10
     * theme property 559, 0x20 full invalidation.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final MenuStatusBarView menuStatusBar;

    public MainSettingsPageMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No includes and no id-only views are declared, so the 3 slots are filled from the layout
        // alone: the root, the list and the status bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MainSettingsPageMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.ListView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.menuStatusBar = (com.fenlerix.android.mobile.view.menu.MenuStatusBarView) bindings[2];
        this.menuStatusBar.setTag(null);
        this.settingsList.setTag(null);
        // R here is the data binding library's R, which is why the app's string resource is named
        // with its full package in executeBindings.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There is no contained binding here, so only this binding's own bits count as pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask, so the next pass refreshes everything, including the
            // title.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the settings model, slot 1 the item list registered in executeBindings and slot 2
     * the theme model. Returning true schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsViewModel((com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel) object, fieldId);
            case 1 :
                return onChangeSettingItemProviderItemList((ObservableList<MenuItemViewModel<SettingItemType>>) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingsViewModel(com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel SettingsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingItemProviderItemList(ObservableList<MenuItemViewModel<SettingItemType>> SettingItemProviderItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 559 sets 0x10, which only mask 0x34 (the list background) contains.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 559) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than these three returns false.
        if (881 == variableId) {
            setSettingsViewModel((MainSettingsViewModel) variable);
        } else if (1005 == variableId) {
            setSettingItemProvider((SettingItemViewProvider) variable);
        } else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSettingsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel SettingsViewModel) {
        updateRegistration(0, SettingsViewModel);
        this.settingsViewModel = SettingsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(881);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(2, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setSettingItemProvider(@Nullable SettingItemViewProvider SettingItemProvider) {
        // No updateRegistration call is made here, so the provider itself is not observed. Only
        // calling this setter again refreshes the item binding.
        this.settingItemProvider = SettingItemProvider;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1005);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so changes that arrive during the pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        ObservableList<MenuItemViewModel<SettingItemType>> settingsViewModelItemList = null;
        ItemBinding settingItemProviderItemBinding = null;
        int themeViewModelMenuBackgroundColor = 0;
        com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel settingsViewModel = this.settingsViewModel;
        VoidActionImpl settingsViewModelOnServiceBack = null;
        VoidActionImpl1 settingsViewModelOnGotoHomeScreen = null;
        android.graphics.drawable.ColorDrawable mboundView0MenuBackgroundColorMenuBarBackgroundColorAndroidGraphicsDrawableColorDrawable = null;
        SettingItemViewProvider settingItemProvider = this.settingItemProvider;

        // Without a settings model both callbacks stay null when they are passed to the status
        // bar.
        if ((dirtyFlags & 0x21L) != 0) {
                if (settingsViewModel != null) {
                    // read settingsViewModel::onServiceBack
                    if (onServiceBackAction == null) {
                        onServiceBackAction = new VoidActionImpl();
                    }
                    settingsViewModelOnServiceBack = onServiceBackAction.withViewModel(settingsViewModel);
                    // read settingsViewModel::onGotoHomeScreen
                    if (onGotoHomeScreenAction == null) {
                        onGotoHomeScreenAction = new VoidActionImpl1();
                    }
                    settingsViewModelOnGotoHomeScreen = onGotoHomeScreenAction.withViewModel(settingsViewModel);
                }
        }
        // Runs when the settings model, the list contents or the provider changed. The list is
        // registered in slot 1 again, so observation follows the list the current model returns. A
        // null model registers null and drops the old observer.
        if ((dirtyFlags & 0x2bL) != 0) {



                if (settingsViewModel != null) {
                    // read settingsViewModel.itemList
                    settingsViewModelItemList = settingsViewModel.getItemList();
                }
                updateRegistration(1, settingsViewModelItemList);
                // settingItemProvider.itemBinding
                settingItemProviderItemBinding = settingItemProvider != null ? settingItemProvider.itemBinding : null;
        }
        if ((dirtyFlags & 0x34L) != 0) {


                // With no theme model the color stays 0, which gives a transparent list
                // background.
                if (themeViewModel != null) {
                    // read themeViewModel.menuBackgroundColor
                    themeViewModelMenuBackgroundColor = themeViewModel.getMenuBackgroundColor();
                }

                mboundView0MenuBackgroundColorMenuBarBackgroundColorAndroidGraphicsDrawableColorDrawable = (new android.graphics.drawable.ColorDrawable(themeViewModelMenuBackgroundColor));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.menuStatusBar.setOnBackClicked(settingsViewModelOnServiceBack);
            this.menuStatusBar.setOnCloseClicked(settingsViewModelOnGotoHomeScreen);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.menuStatusBar.setTheme(themeViewModel);
        }
        // Only a full invalidation writes the title, so it is read from resources once per
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.menuStatusBar.setTitle(this.menuStatusBar.getResources().getString(com.fenlerix.android.R.string.settings_section_parameters));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.settingsList.setBackground(mboundView0MenuBackgroundColorMenuBarBackgroundColorAndroidGraphicsDrawableColorDrawable);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Called again whenever the list, its contents or the provider's item binding may have
            // changed.
            BindingCollectionAdapters.setAdapter(this.settingsList, settingItemProviderItemBinding, null, settingsViewModelItemList, null, 0, null, null);
        }
    }
    // Listener Stub Implementations
    public static class VoidActionImpl implements com.fenlerix.utils.VoidAction {
        private com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel value;
        public VoidActionImpl withViewModel(com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.onServiceBack();
        }
    }
    public static class VoidActionImpl1 implements com.fenlerix.utils.VoidAction {
        private com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel value;
        public VoidActionImpl1 withViewModel(com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            this.value.onGotoHomeScreen();
        }
    }
}
