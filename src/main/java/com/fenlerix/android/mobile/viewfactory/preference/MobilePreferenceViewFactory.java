/*
 * Supplies the mobile layouts for the settings screens. Methods that take an inflater and
 * container inflate without attaching, and the caller adds the returned root. Methods that take an
 * activity call setContentView, so the layout replaces that activity's whole content. Every
 * binding gets the theme view model from the constructor, and most also get the caller's view
 * model. getContainerId sets the content view as a side effect and returns a placeholder id, so it
 * must run before anything is placed in that placeholder.
 */
package com.fenlerix.android.mobile.viewfactory.preference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;

import com.lordevia.android.preference.ListPreferenceFragment;
import com.fenlerix.android.R;
import com.fenlerix.android.databinding.ActivityWebviewMobileBinding;
import com.fenlerix.android.databinding.MainSettingsPageMobileBinding;
import com.fenlerix.android.databinding.PreferenceListItemMobileBinding;
import com.fenlerix.android.databinding.SettingsActivityMobileBinding;
import com.fenlerix.android.databinding.SettingsFragmentMobileBinding;
import com.fenlerix.android.databinding.SettingsListFragmentMobileBinding;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.jump.activity.UserManualActivity;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.settings.SettingItemViewProvider;
import com.fenlerix.android.mobile.viewfactory.webview.MobileWebviewActivityHolder;
import com.fenlerix.android.viewfactory.preference.PreferenceViewFactory;
import com.fenlerix.androidCommons.view.webview.WebviewActivityHolder;
import com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel;
import com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;

import webview.WebviewAction;

/**
 * Preference fragment view factory, mobile implementation.
 */
public class MobilePreferenceViewFactory implements PreferenceViewFactory {

    private MobileThemeViewModel themeViewModel;

    public MobilePreferenceViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public View createSettingsView(LayoutInflater inflater, ViewGroup container, SettingsViewModel viewModel) {
        // False defers attaching, so the caller must add the returned root to its container.
        SettingsListFragmentMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_list_fragment_mobile, container, false);
        binding.setViewModel(viewModel);
        binding.setThemeViewModel(themeViewModel);
        return binding.getRoot();
    }

    @Override
    public View createListPreferenceView(LayoutInflater inflater, ViewGroup parent, ListPreferenceFragment.ListPreferenceItemViewModel viewModel) {
        // Builds a single row of a list preference, also unattached, so the list that owns it can
        // add it.
        PreferenceListItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.preference_list_item_mobile, parent, false);
        binding.setThemeViewModel(themeViewModel);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @IdRes
    @Override
    public int getContainerId(SettingsActivity activity) {
        // Replaces the activity's content view. Calling this again inflates a fresh layout and
        // drops the earlier binding.
        SettingsActivityMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.settings_activity_mobile);
        binding.setThemeViewModel(themeViewModel);
        // With a lifecycle owner, LiveData used in this layout's expressions updates while the
        // activity is active. This is the only binding in this class that sets one.
        binding.setLifecycleOwner(activity);
        // This id names a view inside the layout set above, so it only resolves after
        // setContentView has run.
        return R.id.settingsPlaceHolder;
    }

    @Override
    public View createMainSettingsView(MainSettingsActivity activity, MainSettingsViewModel viewModel) {
        MainSettingsPageMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.main_settings_page_mobile);
        binding.setViewModel(viewModel);
        binding.setThemeViewModel(themeViewModel);
        // The item provider gets the same theme view model as the page, so the rows it builds use
        // the same theme.
        binding.setItemViewProvider(new SettingItemViewProvider(themeViewModel));
        return binding.getRoot();
    }

    @Override
    public View createSettingsItemView(LayoutInflater inflater, ViewGroup container, SettingsViewModel viewModel) {
        SettingsFragmentMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment_mobile, container, false);
        binding.setViewModel(viewModel);
        binding.setThemeViewModel(themeViewModel);
        return binding.getRoot();
    }

    @Override
    public WebviewActivityHolder createWebviewHolder(ICoyoteWebViewActivity activity) {
        ActivityWebviewMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_webview_mobile);
        binding.setThemeViewModel(themeViewModel);
        // Both actions target the same activity and differ only in the index given to
        // WebviewAction. The layout decides which action each control triggers.
        binding.setFirstAction(new WebviewAction(activity , 0));
        binding.setSecondAction(new WebviewAction(activity , 1));
        // The holder wraps the binding, so callers reach the web view screen through it rather
        // than through the activity's views.
        return new MobileWebviewActivityHolder(binding);
    }

    @Override
    public View createUserManualView(UserManualActivity activity, UserManualViewModel viewModel) {
        return null;
    }
}
