/*
 * Binds the settings page to a MainSettingsViewModel, a MobileThemeViewModel and a
 * SettingItemViewProvider. It fills the ListView through BindingCollectionAdapters and drives an
 * included top bar binding. Setters and observed changes only set dirtyFlags bits and request a
 * rebind. executeBindings refreshes the views whose mask overlaps those bits, then runs the top
 * bar's own pending bindings. Invalidation, the pending-work check and the lifecycle owner are all
 * passed down to the top bar.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.settings.SettingItemViewProvider;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MainSettingsPageMobileBindingImpl extends MainSettingsPageMobileBinding {

    /**
     * Describes the single include: simple_string_top_bar_mobile sits inside the view in slot 0
     * (the root FrameLayout), and its binding lands in slot 2 of the 3-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {

        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"},
                        new int[]{2},
                        new int[]{R.layout.simple_string_top_bar_mobile});
    }

    /**
     * The included top bar. It receives the back and home actions, the theme model and the title
     * from executeBindings.
     */
    @Nullable
    private final SimpleStringTopBarMobileBinding topBarBinding;
    /**
     * Created on first use and pointed again at the current settings model on each pass, so the
     * top bar keeps receiving the same action objects.
     */
    private VoidActionImpl onServiceBackAction;
    private VoidActionImpl1 onGotoHomeScreenAction;
    /**
     * Bits: 0x1 settings model, 0x2 item list contents, 0x4 theme model, 0x8 item provider, 0x10
     * theme property 559, 0x20 full invalidation.
     */
    private long dirtyFlags = -1L;

    public MainSettingsPageMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private MainSettingsPageMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots are used: 0 for the settings model, 1 for its item list and 2 for
        // the theme model.
        super(bindingComponent, root, 3, (android.widget.ListView) bindings[1]
        );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.topBarBinding = (SimpleStringTopBarMobileBinding) bindings[2];
        setContainedBinding(topBarBinding);
        this.settingsList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change still waiting in the included top bar also counts as pending work for this
        // page.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask, so the next pass refreshes every view, including the
            // title, which is written only on a full invalidation.
            dirtyFlags = 0x20L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSettingsViewModel((com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel) object, fieldId);
            case 1:
                // Slot 1 holds the item list that executeBindings reads from the settings model
                // and registers. A change to its contents sets 0x2, and the next pass calls
                // setAdapter again.
                return onChangeSettingItemProviderItemList((ObservableList<MenuItemViewModel<SettingItemType>>) object, fieldId);
            case 2:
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

    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 559) {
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
    public void setSettingsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel settingsViewModel) {
        updateRegistration(0, settingsViewModel);
        this.settingsViewModel = settingsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(881);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel) {
        updateRegistration(2, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setSettingItemProvider(@Nullable SettingItemViewProvider settingItemProvider) {
        // Unlike the two model setters, this one makes no updateRegistration call, so the provider
        // is never observed. Only calling this setter again refreshes the list binding.
        this.settingItemProvider = settingItemProvider;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1005);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included top bar uses the same lifecycle owner as this page.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a change made during this pass triggers
        // another pass.
        synchronized (this) {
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

        // The actions are prepared only when a settings model is present. Without one, null
        // actions are passed to the top bar.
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
        // Mask 0x2b covers the settings model (0x1), the list contents (0x2) and the provider
        // (0x8). Example: setting a new provider gives 0x8 & 0x2b, which is nonzero, so both the
        // list and the item binding are read again before setAdapter. The list is registered in
        // slot 1 again on each such pass, so observation follows whatever list the current model
        // returns. A null model registers null, which drops the old observer.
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
        // The top bar's variables are set here, before executeBindingsOn at the end, so the top
        // bar applies them in this same pass.
        if ((dirtyFlags & 0x21L) != 0) {

            this.topBarBinding.setLeftAction(settingsViewModelOnServiceBack);
            this.topBarBinding.setRightAction(settingsViewModelOnGotoHomeScreen);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.topBarBinding.setViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.topBarBinding.setTitle(getRoot().getResources().getString(R.string.settings_section_parameters));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.settingsList.setBackground(mboundView0MenuBackgroundColorMenuBarBackgroundColorAndroidGraphicsDrawableColorDrawable);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            BindingCollectionAdapters.setAdapter(this.settingsList, settingItemProviderItemBinding, null, settingsViewModelItemList, null, 0, null, null);
        }
        // Runs the top bar's pending bindings only after all of its variables have been updated
        // above.
        executeBindingsOn(topBarBinding);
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
