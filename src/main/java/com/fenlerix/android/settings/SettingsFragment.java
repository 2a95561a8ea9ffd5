/*
 * Concrete settings page that creates its catalog and title view in onCreateView, then on each
 * resume hides a few entries for certain sections and binds alert setting values as preference
 * defaults. The bindings are RxJava subscriptions gathered in one CompositeDisposable, made on
 * resume and cleared on pause. The action callbacks navigate: primary goes back when hosted by
 * SettingsActivity, and secondary opens the main menu through SettingsActivity or through
 * JumpActivityHandler.
 */
package com.fenlerix.android.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import app.preferences.SettingsViewFactory;
import app.resources4.StringResources;
import app.settings.TitledActionViewModel;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.settings.SettingsActivity;
import com.fenlerix.android.settings.model.Setting;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import log.LogDelegate;
import org.koin.java.KoinJavaComponent;
import settings.SettingsPage;

public class SettingsFragment extends AbstractSettingsFragment implements View.OnClickListener {
    /**
     * Holds the subscriptions made in onResume; clear disposes them but keeps the container usable
     * for the next resume.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * Finds the preference by key and subscribes it to the setting's values; a missing screen is
     * logged and a missing key is skipped without a log.
     */
    private void bindDefaultValue(String str, Setting setting) {
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen == null) {
            LogDelegate.INSTANCE.warn("subscribeSettingDefaultValue: preferenceScreen is null");
            return;
        }
        final Preference findPreference = preferenceScreen.getPreferenceManager().findPreference(str);
        if (findPreference != null) {
            // applies each value of the setting to the preference
            this.disposables
                    .add(setting.observeValue().subscribe(value -> findPreference.setDefaultValue(value)));
        }
    }

    @Override
    public final void onClick(View view) {
        LogDelegate.INSTANCE.trace("SettingsFragment validation click not handled");
    }

    @Override
    public final void onPrimary() {
        // Any other host activity ignores the primary action.
        ComponentActivity activity = getActivity();

        if (activity instanceof SettingsActivity) {
            activity.onBackPressed();
        }
    }

    @Override
    public final void onSecondary() {
        FragmentActivity activity = getActivity();

        // With no host activity, for instance after detachment, the action is dropped.
        if (activity != null) {
            if (activity instanceof SettingsActivity) {
                ((SettingsActivity) activity).openMainMenu();
            } else {
                KoinJavaComponent.get(JumpActivityHandler.class).openMainMenu(activity);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The catalog is assigned here, before the superclass onStart reads it through
        // getPreferenceResourceId.
        SettingsCatalog settingsCatalog = application.getConfiguration().createSettingsStore(application);
        this.settingsCatalog = settingsCatalog;
        int generalSectionId = StringResources.settings_section_parameters;
        // The arguments are read without a null check, so this fragment needs arguments when its
        // view is created.
        String string = getArguments().getString("setting");
        // Example: if "setting" maps to a SettingsPage, its title id heads the page; otherwise the
        // generic parameters title is used.
        SettingsPage settingsPage = (SettingsPage) settingsCatalog.settingEntries.get(string);

        if (settingsPage != null) {
            generalSectionId = settingsPage.getTitleId();
        }
        TitledActionViewModel titledActionViewModel = new TitledActionViewModel(this, getString(generalSectionId));
        return ((SettingsViewFactory) application.getModuleFactory().getViewModelFactory().createSupportFactory())
                .inflateSettingsFragment(inflater, container, titledActionViewModel);
    }

    @Override
    public final void onPause() {
        // Disposing before super.onPause stops default-value updates while the page is not in
        // front; onResume subscribes again.
        this.disposables.clear();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PreferenceScreen preferenceScreen = getPreferenceScreen();
        if (preferenceScreen == null) {
            LogDelegate.INSTANCE.warn("processDemo: PreferenceScreen is null");
        } else {
            // Each check recomputes the section ids: the help page loses the demo mode and user
            // manual entries, the general page loses the auto sleep mode entry.
            if (getPreferenceResourceId() == this.settingsCatalog.getHelpSectionId()) {
                Preference findPreference = preferenceScreen.getPreferenceManager().findPreference(getString(StringResources.setting_demo_mode));
                if (findPreference != null) {
                    preferenceScreen.removePreference(findPreference);
                }
            }
            if (getPreferenceResourceId() == this.settingsCatalog.getGeneralSectionId()) {
                Preference findPreference = preferenceScreen.getPreferenceManager().findPreference("CONFIG_AUTO_SLEEPMODE");
                if (findPreference != null) {
                    preferenceScreen.removePreference(findPreference);
                }
            }

            if (getPreferenceResourceId() == this.settingsCatalog.getHelpSectionId()) {
                Preference findPreference = preferenceScreen.getPreferenceManager().findPreference(getString(StringResources.setting_user_manual_title));
                if (findPreference != null) {
                    preferenceScreen.removePreference(findPreference);
                }
            }
        }
        // Runs even when the screen is null; bindDefaultValue then logs and returns for each key.
        AlertSettingsRepository alertSettingsRepository = (
                KoinJavaComponent.get(SettingsRepositories.class)).getAlertSettingsRepository();

        // Each key must match a preference on the current page, or that binding is skipped.
        bindDefaultValue("tutor_zone_alert_dismiss_type", alertSettingsRepository.getAlertSettings().getTutorZoneAlertDismissType());
        bindDefaultValue("blackspot_sound_type", alertSettingsRepository.getAlertSettings().getBlackspotSoundType());
        bindDefaultValue("very_frequent_risk_zone_sound_type", alertSettingsRepository.getAlertSettings().getVeryFrequentRiskZoneSoundType());
        bindDefaultValue("frequent_risk_zone_sound_type", alertSettingsRepository.getAlertSettings().getFrequentRiskZoneSoundType());
        bindDefaultValue("less_frequent_risk_zone_sound_type", alertSettingsRepository.getAlertSettings().getLessFrequentRiskZoneSoundType());
    }
}
