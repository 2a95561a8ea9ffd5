/*
 * Shows the main settings screen. The menu provider builds an observable list of settings items
 * from a settings store and the resources, a SettingsViewModel wraps the list with this activity
 * as host, and the support view factory inflates the page. The list is re-notified on every
 * resume, and the constructor gives MenuActivity custom open and close transition animations.
 */
package com.fenlerix.android.jump.activity.settings;

import android.content.res.Resources;
import android.os.Bundle;

import app.resources4.AlertAnimationResources;

import app.settings.SettingsViewModel;

import app.preferences.SettingsViewFactory;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider;
import com.fenlerix.android.settings.SettingsCatalog;

import app.provider.MenuProvider;

import settingsview.SettingsViewBinder;

/**
 * Activity handling settings view.
 */
public class MainSettingsActivity extends MenuActivity implements SettingsViewModel.SettingsHost {

    private SettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoyoteApplication app = (CoyoteApplication) getApplicationContext();
        SettingsCatalog settings = app.getConfiguration().createSettingsStore(this);
        MenuProvider menuProvider = app.getModuleFactory().getMenuProvider(app);
        Resources resources = getResources();
        // The provider is cast to MobileMenuProvider, so this screen requires that provider.
        androidx.databinding.ObservableList items = ((MobileMenuProvider) menuProvider).getSettingsMenuItems(this, resources, settings);
        viewModel = new SettingsViewModel(this, items);
        SettingsViewBinder factoryProvider = app.getModuleFactory().getViewModelFactory().createSupportFactory();
        SettingsViewModel settingsModel = viewModel;
        ((SettingsViewFactory) factoryProvider).inflateMainSettings(this, settingsModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-notifies observers on each return to the foreground, so items show settings changed
        // while the screen was hidden.
        viewModel.notifyItemsChanged();
    }

    /**
     * Animations are passed in order: open enter, open exit, close enter, close exit.
     */
    public MainSettingsActivity() {
        super(AlertAnimationResources.open_enter_activity,
                AlertAnimationResources.open_exit_activity,
                AlertAnimationResources.close_enter_activity,
                AlertAnimationResources.close_exit_activity);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
