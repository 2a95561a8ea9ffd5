/*
 * Settings list for choosing a demo webm video, or turning demo mode off, from files under the
 * app's demo directory. onResume shows only the off entry and snapshots it as the base list. It
 * then rebuilds the full list on an AsyncTask that scans two folder layouts and labels each file
 * with localized country and language names. Picking a different value stores the choice in fields
 * and queues a blocking reboot notice. Both the OK handler and the dismiss handler run
 * applyDemoSettings, which writes the settings and the preference and then requests a reboot.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.DemoSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogHost;
import app.activityrequest.RequestDispatcher;
import log.LogDelegate;
import app.measure.Duration2;
import org.koin.java.KoinJavaComponent;
import app.shutdown.ShutdownListener;
import app.resources4.StringResources;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class DemoModeListPreferenceFragment extends ListPreferenceFragment {

    /**
     * Set in onViewCreated, which runs before onResume starts the background scan that reads this
     * object's storage paths.
     */
    private CoyoteApplication application;
    private ShutdownListener settingsHelper;

    /**
     * Country folder name picked in shouldSelect, with en replaced by FR; null means demo mode
     * off. onResume resets it so that a pick from an earlier visit is not reused.
     */
    private String selectedCountry;
    /**
     * Absolute path of the picked webm file. It is written to the preference only when
     * selectedCountry is non-null.
     */
    private String selectedPath;
    /**
     * Volatile because onResume writes it on the main thread while buildEntries reads it on the
     * AsyncTask's background thread.
     */
    private volatile EntryList baseEntries;

    /**
     * Only codes placed in LANGUAGE_NAMES below can label an entry. DE and PL are not there, so
     * folders named de or pl yield no language name and their files are skipped.
     */
    public enum Language {
        FR,
        NL,
        IT,
        DE,
        EN,
        FL,
        PL,
        ES,
        CA,
        PT
    }

    /**
     * Maps lowercase two-letter country codes, matched against demo folder names, to country name
     * string resources. Only these nine codes can label an entry.
     */
    static final HashMap<String, Integer> COUNTRY_NAMES = new HashMap<>();
    static final HashMap<String, Integer> LANGUAGE_NAMES = new HashMap<>();
    static {
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("FR".toLowerCase(), StringResources.country_france);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("NL".toLowerCase(), StringResources.country_nederlands);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("IT".toLowerCase(), StringResources.country_italy);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("BE".toLowerCase(), StringResources.country_belgium);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("DE".toLowerCase(), StringResources.country_germany);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("LU".toLowerCase(), StringResources.country_luxembourg);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("PL".toLowerCase(), StringResources.country_poland);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("ES".toLowerCase(), StringResources.country_spain);
        DemoModeListPreferenceFragment.COUNTRY_NAMES.put("PT".toLowerCase(), StringResources.country_portugal);

        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.FR.name().toLowerCase(), StringResources.language_name_fr);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.EN.name().toLowerCase(), StringResources.language_name_en);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.NL.name().toLowerCase(), StringResources.language_name_nl);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.IT.name().toLowerCase(), StringResources.language_name_it);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.ES.name().toLowerCase(), StringResources.language_name_es);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.FL.name().toLowerCase(), StringResources.language_name_fl);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.PT.name().toLowerCase(), StringResources.language_name_pt);
        DemoModeListPreferenceFragment.LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.CA.name().toLowerCase(), StringResources.language_name_ca);
    }


    /**
     * Accepts directories only. listFiles with a filter returns null when the path is not a
     * directory or cannot be read.
     */
    private final static FileFilter DIRECTORY_FILTER = file -> file.isDirectory();

    /**
     * Accepts non-directory files whose names end in webm. The check has no dot, so a name such as
     * xwebm matches too.
     */
    private final static FileFilter WEBM_FILTER = file -> !DIRECTORY_FILTER.accept(file) && file.getName().endsWith("webm");

    /**
     * Runs on the background thread and starts from a copy of the base entries. It then scans two
     * layouts. A webm file directly in a top folder uses that folder's name as both country code
     * and language code. A webm file in a subfolder uses the top folder as the country and the
     * subfolder as the language. Labels and paths are appended in pairs, so the two arrays stay
     * index-aligned. The method returns null when the demo directory cannot be listed.
     */
    private static DemoModeListPreferenceFragment.EntryList buildEntries(DemoModeListPreferenceFragment fragment) {
        AppInitializer appInitializer = (AppInitializer)fragment.application.getStoragePaths();
        File demoDir = appInitializer.getDemoDirectory();
        File[] topDirectories = demoDir.listFiles(DIRECTORY_FILTER);
        DemoModeListPreferenceFragment.EntryList result = null;
        ArrayList<CharSequence> entries;
        ArrayList<CharSequence> paths;

        if (topDirectories != null) {
            entries = new ArrayList<>();
            paths = new ArrayList<>();

            EntryList base = fragment.baseEntries;
            if (base != null) {
                Collections.addAll(entries, base.entries);
                Collections.addAll(paths, base.paths);
            }

            for (File topDirectory : topDirectories) {
                File[] webmFiles = topDirectory.listFiles(WEBM_FILTER);
                if (webmFiles != null) {
                    for (File file : webmFiles) {
                        String code = file.getParentFile().getName();
                        // A folder named en gets the France label, and en itself is the language
                        // code. Any other code is looked up as both. For example, a flat be folder
                        // finds no be language name, so its files are logged and skipped.
                        final String country = code.equals("en") ? fragment.countryName("FR") : fragment.countryName(code);
                        final String lang = fragment.lookupName(DemoModeListPreferenceFragment.LANGUAGE_NAMES, code);
                        // We only have the country code, we need to retrieve the real
                        // country name from it
                        if (country == null || lang == null) {
                            LogDelegate.INSTANCE.debug("Can not find country name of country code " + code);
                        } else {
                            entries.add(country + " (" + lang + ")");
                            paths.add(file.getAbsolutePath());
                            LogDelegate.INSTANCE.info(String.format(Locale.US, "Country and path: %s %s", country, file.getAbsolutePath()));
                        }
                    }
                }

                File[] directories = topDirectory.listFiles(DIRECTORY_FILTER);
                if (directories != null) {
                    for (File directory : directories) {
                        // Example: demo/pt/ca/x.webm pairs the country_portugal string with the
                        // language_name_ca string.
                        String code = directory.getParentFile().getName(); // Retrieve the country code
                        String langCode = directory.getName(); // Retrieve language
                        final String country = fragment.countryName(code); // Get the actual and internationalized country name
                        final String lang = fragment.lookupName(DemoModeListPreferenceFragment.LANGUAGE_NAMES, langCode); // Get the actual language
                        File[] files = directory.listFiles(WEBM_FILTER);
                        if (files == null) {
                            continue;
                        }
                        for (File file : files) {
                            if (country != null && lang != null) {
                                entries.add(country + " (" + lang + ")");
                                paths.add(file.getAbsolutePath());
                            }
                        }
                    }
                }
            }

            // Selects the row whose path equals the stored preference. A missing value, or a path
            // not in the list, falls back to index 0, which is the copied off entry when one
            // exists.
            int currentIndex = paths.indexOf(fragment.getPreferenceString(null));
            if (currentIndex < 0) {
                currentIndex = 0;
            }

            LogDelegate.INSTANCE.info("initEntries -> currentIndex = " + currentIndex);

            // The base entries, if any, stay at the front of both arrays, ahead of the scanned
            // files.
            result = new DemoModeListPreferenceFragment.EntryList(
                    entries.toArray(new CharSequence[entries.size()]),
                    paths.toArray(new CharSequence[paths.size()]),
                    currentIndex);
        } else {
            LogDelegate.INSTANCE.trace("Did not find any directory in " + demoDir.getAbsolutePath());
        }
        return result;
    }

    /**
     * Returns null for an empty key or an unmapped code; callers drop such entries. Also returns
     * null when no activity is attached for string lookup.
     */
    private String lookupName(final HashMap<String, Integer> map, final String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String localized = null;
        // Keys are lowercased here, so FR and fr find the same entry.
        final Integer resource = map.get(key.toLowerCase());
        final Context context = getActivity();
        if (resource != null && context != null) {
            localized = context.getString(resource);
        }
        return localized;
    }

    private String countryName(final String code) {
        return lookupName(COUNTRY_NAMES, code);
    }

    /**
     * Persists the pick made in shouldSelect and requests a reboot in both branches. With a
     * country, it sets the first voice assistant setting to 0, stores the file path as the
     * preference value, turns demo mode on and saves the country uppercased; for example, be
     * becomes BE. Without a country, it turns demo mode off and sets both the country and the
     * preference to empty strings.
     */
    private void applyDemoSettings() {
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        DemoSettingsRepository demoSettingsRepository = settingsRepositories.getDemoSettingsRepository();
        if (selectedCountry != null) {
            settingsRepositories.getVoiceAssistantSettingsRepository().getSettings().getFirst().set(0);
            setPreferenceString(selectedPath);
            demoSettingsRepository.getDemoSettings().getDemoMode().set(true);
            demoSettingsRepository.getDemoSettings().getDemoModeCountry().set(selectedCountry.toUpperCase());
        } else {
            demoSettingsRepository.getDemoSettings().getDemoMode().set(false);
            demoSettingsRepository.getDemoSettings().getDemoModeCountry().set("");
            setPreferenceString("");
        }
        settingsHelper.requestReboot();
    }

    @Override
    public void onResume() {
        super.onResume();
        selectedCountry = null;
        selectedPath = null;

        // Start asyncTask tp retrieve entries
        setEntries(new String[]{getString(StringResources.demo_mode_off)}, new CharSequence[] {""}, 0);
        // Snapshots the single off entry so that buildEntries can prepend it. If the list is empty
        // at this point, the snapshot is null and no off entry is prepended.
        baseEntries = isEmpty() ? null : new EntryList(getEntries(), getEntryValues(), 0);
        // doInBackground runs the file scan off the main thread, and onPostExecute applies the
        // result on the main thread.
        AsyncTask<Void, Void, DemoModeListPreferenceFragment.EntryList> task = new AsyncTask<Void, Void, DemoModeListPreferenceFragment.EntryList>() {
            @Override
            protected DemoModeListPreferenceFragment.EntryList doInBackground(Void... params) {
                return buildEntries(DemoModeListPreferenceFragment.this);
            }

            @Override
            protected void onPostExecute(DemoModeListPreferenceFragment.EntryList entryList) {
                // A null result means the demo directory could not be listed, so the list keeps
                // only the off entry.
                if (entryList != null) {
                    setEntries(entryList.entries, entryList.paths, entryList.currentIndex);
                }
            }
        };
        task.execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host application must be a CoyoteApplication, or this cast throws.
        application = (CoyoteApplication) getActivity().getApplication();

        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        DemoSettingsRepository demoSettingsRepository = settingsRepositories.getDemoSettingsRepository();
        boolean demo = demoSettingsRepository.getDemoSettings().getDemoMode().coerce(false);
        String country = null;
        if (demo) {
            country = demoSettingsRepository.getDemoSettings().getDemoModeCountry().get();
        }

        settingsHelper = KoinJavaComponent.get(ShutdownListener.class);

        // The preference holds the stored webm path, or an empty string when demo mode was turned
        // off here.
        String prefDemo = getPreferenceString(null);
        LogDelegate.INSTANCE.info(String.format(Locale.US,"Mode Demo : demo=%s/democountry=%s/prefvalue=%s", demo, country, prefDemo));
    }

    @Override
    protected boolean shouldSelect(String newValue) {
        // Acts only when no value is stored yet or the tapped value differs from the current one.
        if (getValue() == null || !TextUtils.equals(getValue(), newValue)) {
            if (!TextUtils.isEmpty(newValue)) {
                // The country normally comes from the grandparent folder: .../demo/be/nl/a.webm
                // gives be. When the grandparent is named demo, as in .../demo/fr/a.webm, the
                // parent fr is used instead.
                String country = new File(String.valueOf(newValue)).getParentFile().getParentFile().getName();
                if (country.equals("demo")) {
                    country = new File(String.valueOf(newValue)).getParentFile().getName();
                }
                selectedPath = newValue;
                selectedCountry = country.equalsIgnoreCase("en") ? "FR" : country;
            } else {
                // An empty value is the off entry. selectedPath keeps its old value, but
                // applyDemoSettings ignores it when selectedCountry is null.
                selectedCountry = null;
            }

            // When the activity is finishing, no dialog is queued, so the pick is kept in the
            // fields but never applied.
            if (!getActivity().isFinishing()) {
                // Warn the user new Demo mode will be applied by reboot app...
                DialogHost dialog = KoinJavaComponent.get(DialogHost.class);
                DialogBuilder dialogBuilder = dialog.getDialogBuilder();
                // The OK handler and the dismiss handler both end in applyDemoSettings. The dialog
                // is blocking, silent and carries a five-second duration.
                dialogBuilder.setType(DialogType.INFORMATION)
                        .setMessageResource(StringResources.setting_message_reboot)
                        .setPositiveButtonResource(StringResources.ok, closedDialog -> DemoModeListPreferenceFragment.onRebootConfirmed(this))
                        .setBlocking().setNegativeButtonTextResource(StringResources.cancel)
                        .setDuration(Duration2.ofSeconds(5L))
                        .setOnDismiss(closedDialog -> DemoModeListPreferenceFragment.onRebootCancelled(this))
                        .setSilent();
                Dialog2 createdDialog = dialogBuilder.create();
                KoinJavaComponent.get(RequestDispatcher.class).enqueueDialog(createdDialog);
            }
        }
        // Always false, so a tap never changes the list value directly; changes land only through
        // applyDemoSettings.
        return false;
    }

    /**
     * Entry point for the reboot dialog's OK handler.
     */
    public static void onRebootConfirmed(DemoModeListPreferenceFragment model) {
        model.applyDemoSettings();
    }

    /**
     * Entry point for the reboot dialog's dismiss handler. It applies the pick exactly as
     * confirmation does.
     */
    public static void onRebootCancelled(DemoModeListPreferenceFragment model) {
        model.applyDemoSettings();
    }

    /**
     * Holder with final fields passed from the background scan to the main thread: parallel arrays
     * of labels and file paths, plus the row index to select.
     */
    private static final class EntryList {
        final CharSequence[] entries;
        final CharSequence[] paths;
        final int currentIndex;

        EntryList(CharSequence[] entries, CharSequence[] paths, int currentIndex) {
            this.entries = entries;
            this.paths = paths;
            this.currentIndex = currentIndex;
        }
    }
}
