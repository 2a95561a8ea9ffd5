/*
 * Declares how the settings and help screens are built: a web view holder, the settings and main
 * settings views, list preference rows, settings item views and the user manual view. Some methods
 * take an inflater and a parent to inflate into. Others take the activity and build from it.
 */
package com.fenlerix.android.viewfactory.preference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.fenlerix.android.preference.ListPreferenceFragment;
import com.fenlerix.android.activity.ICoyoteWebViewActivity;
import com.fenlerix.android.jump.activity.UserManualActivity;
import com.fenlerix.android.jump.activity.settings.MainSettingsActivity;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.androidCommons.view.webview.WebviewActivityHolder;
import com.fenlerix.androidCommons.viewModel.manual.UserManualViewModel;
import com.fenlerix.androidCommons.viewModel.settings.MainSettingsViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;

public interface PreferenceViewFactory {

    WebviewActivityHolder createWebviewHolder(ICoyoteWebViewActivity iCoyoteWebViewActivity);

    View createSettingsView(LayoutInflater layoutInflater, ViewGroup parent, SettingsViewModel settingsViewModel);

    View createUserManualView(UserManualActivity userManualActivity, UserManualViewModel userManualViewModel);

    /**
     * Returns a view id for the settings activity. The IdRes annotation lets Android lint flag
     * callers that pass the result where a view id is not expected.
     */
    @IdRes
    int getContainerId(SettingsActivity settingsActivity);

    /**
     * Builds a row from a CheckableItem nested in ListPreferenceFragment rather than from a view
     * model class.
     */
    View createListPreferenceView(LayoutInflater layoutInflater, ViewGroup parent, ListPreferenceFragment.CheckableItem  listPreferenceItemViewModel);

    View createMainSettingsView(MainSettingsActivity mainSettingsActivity, MainSettingsViewModel settingsViewModel);

    /**
     * Takes a SettingsViewModel, the same type that createSettingsView takes, but here it builds
     * an item view under the given parent.
     */
    View createSettingsItemView(LayoutInflater inflater, ViewGroup parent, SettingsViewModel itemViewModel);
}
