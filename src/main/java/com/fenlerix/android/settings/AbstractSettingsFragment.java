/*
 * Base preference fragment that builds a settings page from the resource SettingsCatalog picks for
 * the fragment's arguments. On start it inflates or reattaches the screen, removes preferences the
 * visibility filter rejects, detaches the grouped children listed by SettingsGroupProvider, then
 * starts SettingsTracker; on stop it stops the tracker, notifies menu items and drops the screen.
 * The three collaborators come from Koin in onViewCreated, so onStart depends on that having run
 * first. MenuPreference items are told when they are shown and hidden.
 */
package com.fenlerix.android.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.view.View;

import app.audio2.BeepPlayer;
import app.settings.TitledActionViewModel;
import app.tracking.SettingsTracker;
import com.fenlerix.android.preference.MenuPreference;
import com.fenlerix.android.preference.TrackedPreferenceFragment;
import com.fenlerix.audio.utils.BeepEnum;
import org.koin.java.KoinJavaComponent;

import java.util.List;
import java.util.Map;

public abstract class AbstractSettingsFragment extends TrackedPreferenceFragment implements TitledActionViewModel.ActionListener {
    /**
     * Set by subclasses; it decides which preference resource this page loads.
     */
    protected SettingsCatalog settingsCatalog;
    private SettingsTracker lifecycle;
    protected SettingsGroupProvider settingsProvider;
    private PreferenceVisibilityFilter visibilityFilter;

    /**
     * Walks the group depth-first: keyless or visible entries stay, MenuPreference items get
     * onShown, nested groups are recursed into, and rejected entries are removed. Example: with
     * keys A (hidden), B, C, removing A at index 0 shifts B to index 0, so i-- and
     * preferenceCount-- keep the loop on B and end it after C.
     */
    private void hidePreferences(PreferenceGroup preferenceGroup) {
        int preferenceCount = preferenceGroup.getPreferenceCount();
        int i = 0;
        while (i < preferenceCount) {
            Preference preference = preferenceGroup.getPreference(i);
            String key = preference.getKey();
            // A null key cannot be checked against the filter, so such a preference is always
            // kept.
            if (key == null || this.visibilityFilter.isVisible(key)) {
                if (preference instanceof MenuPreference) {
                    ((MenuPreference) preference).onShown();
                } else if (preference instanceof PreferenceGroup) {
                    hidePreferences((PreferenceGroup) preference);
                }
            } else {
                preferenceGroup.removePreference(preference);
                // the following preference moves into this index
                i--;
                preferenceCount--;
            }
            i++;
        }
    }

    /**
     * Mirrors hidePreferences for teardown: every MenuPreference still in the tree, nested ones
     * included, gets onHidden; nothing is removed, so the index just advances.
     */
    private void releasePreferences(PreferenceGroup preferenceGroup) {
        int preferenceCount = preferenceGroup.getPreferenceCount();
        int i = 0;
        while (i < preferenceCount) {
            Preference preference = preferenceGroup.getPreference(i);
            if (preference instanceof MenuPreference) {
                ((MenuPreference) preference).onHidden();
            } else if (preference instanceof PreferenceGroup) {
                releasePreferences((PreferenceGroup) preference);
            }
            i++;
        }
    }

    protected final int getPreferenceResourceId() {
        // Null arguments select the general section, because SettingsCatalog.getSectionId maps a
        // null Bundle to it.
        return this.settingsCatalog.getSectionId(getArguments());
    }

    /**
     * Rebuilds the page in place by clearing, reinflating and re-filtering it; it does nothing
     * while no screen exists, for instance after onStop has cleared it.
     */
    public final void reloadPreferences() {
        if (getPreferenceScreen() != null) {
            getPreferenceScreen().removeAll();
            addPreferencesFromResource(getPreferenceResourceId());
            hidePreferences(getPreferenceScreen());
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(final PreferenceScreen preferenceScreen, final Preference preference) {
        // Only opening a nested PreferenceScreen plays the click beep; every click still goes to
        // the superclass.
        if (preference instanceof PreferenceScreen) {
            KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getArguments() != null) {
            // Reports the page's setting key, which is null when the arguments lack one.
            trackSettingChange(getArguments().getString("setting"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // An existing screen is set again rather than inflated a second time, since inflating into
        // it would add the preferences twice.
        if (getPreferenceScreen() == null) {
            addPreferencesFromResource(getPreferenceResourceId());
        } else {
            setPreferenceScreen(getPreferenceScreen());
        }
        if (getPreferenceScreen() != null) {
            hidePreferences(getPreferenceScreen());
        }
        // Each entry maps a group key to child keys to detach; pairs where either preference is
        // missing are skipped, and a group key must name a PreferenceGroup or the cast throws.
        for (Map.Entry<String, List<String>> entry : settingsProvider.getPreferenceGroups().entrySet()) {
            for (String preference : entry.getValue()) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference(entry.getKey());
                Preference preference2 = findPreference(preference);

                if (!(preferenceGroup == null || preference2 == null)) {
                    preferenceGroup.removePreference(preference2);
                }
            }
        }
        // Started only once the screen is fully built, and stopped first in onStop.
        this.lifecycle.start();
    }

    @Override
    public final void onStop() {
        this.lifecycle.stop();
        PreferenceScreen preferenceScreen = getPreferenceScreen();

        if (preferenceScreen != null) {
            releasePreferences(preferenceScreen);
        }
        // With the screen dropped, the next onStart inflates afresh and reloadPreferences does
        // nothing until then.
        setPreferenceScreen(null);
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Collaborators are fetched here rather than in the constructor, so onStart and onStop
        // must not run before the view exists.
        this.lifecycle = KoinJavaComponent.get(SettingsTracker.class);
        this.visibilityFilter = KoinJavaComponent.get(PreferenceVisibilityFilter.class);
        this.settingsProvider = KoinJavaComponent.get(SettingsGroupProvider.class);
    }
}
