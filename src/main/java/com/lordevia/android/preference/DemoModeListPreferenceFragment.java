/*
 * Builds a list preference for choosing a demo video. The list starts with a single off entry; on
 * each resume, a background task scans the app's demo directory for files ending in webm. It then
 * replaces the list with the off entry followed by one country and language labelled entry per
 * demo. Picking an entry records the derived country and path, then shows a reboot dialog whose
 * show action and OK button both call applyDemoSelection. That method writes the demo settings and
 * the persisted value, then calls prepareShutdown. The app field set in onViewCreated is shared by
 * the background scan and the dialog callbacks.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.ListPreferenceFragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.settings.repository.DemoSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.utils.commons.Duration;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

public class DemoModeListPreferenceFragment extends ListPreferenceFragment {
    /**
     * Folder-derived country key of the pending choice; null means the off entry was picked, and
     * applyDemoSelection then disables demo mode.
     */
    private String selectedCountry;
    /**
     * Absolute path of the pending demo file, written to the settings by applyDemoSelection; reset
     * to null on each resume.
     */
    private String selectedPath;
    private ShutdownService shutdownService;
    private CoyoteApplication app;
    /**
     * Snapshot of the list before the scan, written on the main thread in onResume and read by
     * loadDemoChoices on the background thread; volatile makes that write visible there.
     */
    private volatile ChoiceData baseChoices;
    /**
     * Keys are lower-cased two-letter folder names mapped to string resource ids; lookups
     * lower-case the key too, so folders DE and de both find country_germany.
     */
    static final HashMap<String, Integer> COUNTRY_NAMES = new HashMap<>();
    /**
     * Keyed the same way by language folder name; it includes fl and ca, which have no country
     * entry, so a demo placed directly in a country folder with either name gets no label and is
     * skipped.
     */
    static final HashMap<String, Integer> LANGUAGE_NAMES = new HashMap<>();

    static {
        COUNTRY_NAMES.put("FR".toLowerCase(), R.string.country_france);
        COUNTRY_NAMES.put("NL".toLowerCase(), R.string.country_nederlands);
        COUNTRY_NAMES.put("IT".toLowerCase(), R.string.country_italy);
        COUNTRY_NAMES.put("BE".toLowerCase(), R.string.country_belgium);
        COUNTRY_NAMES.put("DE".toLowerCase(), R.string.country_germany);
        COUNTRY_NAMES.put("LU".toLowerCase(), R.string.country_luxembourg);
        COUNTRY_NAMES.put("PL".toLowerCase(), R.string.country_poland);
        COUNTRY_NAMES.put("ES".toLowerCase(), R.string.country_spain);
        COUNTRY_NAMES.put("PT".toLowerCase(), R.string.country_portugal);
        // Keys come from the Language constant names, so a new constant without its own put here
        // leaves its folders unlabelled.
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.FR.name().toLowerCase(), R.string.language_name_fr);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.EN.name().toLowerCase(), R.string.language_name_en);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.DE.name().toLowerCase(), R.string.language_name_de);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.PL.name().toLowerCase(), R.string.language_name_pl);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.NL.name().toLowerCase(), R.string.language_name_nl);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.IT.name().toLowerCase(), R.string.language_name_it);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.ES.name().toLowerCase(), R.string.language_name_es);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.FL.name().toLowerCase(), R.string.language_name_fl);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.PT.name().toLowerCase(), R.string.language_name_pt);
        LANGUAGE_NAMES.put(DemoModeListPreferenceFragment.Language.CA.name().toLowerCase(), R.string.language_name_ca);
    }

    public enum Language {
        FR, NL, IT, DE, EN, FL, PL, ES, CA, PT
    }

    /**
     * Result of one scan: parallel display labels and stored values, where values are absolute
     * file paths or the empty off value, plus the index to preselect.
     */
    private static class ChoiceData {
        final CharSequence[] entries;
        final CharSequence[] values;
        final int selectedIndex;

        ChoiceData(CharSequence[] entries, CharSequence[] values, int selectedIndex) {
            this.entries = entries;
            this.values = values;
            this.selectedIndex = selectedIndex;
        }
    }

    /**
     * Accepts non-directory files whose name ends in webm; the test is case-sensitive, so a name
     * ending in WEBM is not listed.
     */
    private static final FileFilter WEBM_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return !file.isDirectory() && file.getName().endsWith("webm");
        }
    };

    /**
     * Used both for country folders under the demo root and for language folders inside each
     * country folder.
     */
    private static final FileFilter DIRECTORY_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    };

    @Override
    public void onResume() {
        super.onResume();


        // The pending choice is forgotten on every resume, before the list is rebuilt.
        selectedCountry = null;
        selectedPath = null;
        // Shows only the off entry, with empty value and selected, until the scan finishes.
        setChoices(new String[]{getString(R.string.demo_mode_off)}, new CharSequence[]{""}, 0);
        // Taken right after setChoices, so it holds just the off entry; null only if the list
        // reports no entries.
        baseChoices = hasNoEntries() ? null : new ChoiceData(getEntries(), getEntryValues(), 0);
        new AsyncTask<Void, Void, ChoiceData>() {

            @Override
            protected ChoiceData doInBackground(Void... params) {
                // Runs off the main thread and reads the fragment's app field and entries snapshot.
                return loadDemoChoices(DemoModeListPreferenceFragment.this);
            }

            @Override
            protected void onPostExecute(ChoiceData choiceData) {
                // A null result means the demo root could not be listed, and the list keeps only
                // the off entry; this callback runs on the main thread.
                if (choiceData != null) {
                    setChoices(choiceData.entries, choiceData.values, choiceData.selectedIndex);
                }
            }
        }.execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // app is set here and later read by loadDemoChoices, lookupLabel and applyDemoSelection,
        // all of which run after this in the fragment lifecycle.
        app = (CoyoteApplication) getActivity().getApplication();
        DemoSettingsRepository demoSettings = ((MutableServiceRepository) app.getServiceRepository())
                .get(SettingsConfiguration.class).getDemoSettings();
        boolean isDemoMode = demoSettings.getPreferences().demoEnabled()
                .getOrDefault(false);
        String demoCountry = null;
        if (isDemoMode) demoCountry = demoSettings.getPreferences().demoFilePath().get();

        // Kept for applyDemoSelection, which asks it to prepare a shutdown after writing the
        // settings.
        shutdownService = ((MutableServiceRepository) app.getServiceRepository()).get(ShutdownService.class);
        String activePrefValue = getPersistedValue(null);
        String.format(Locale.US, "Mode Demo : demo=%s/democountry=%s/prefvalue=%s", isDemoMode, demoCountry,
                activePrefValue);
    }

    @Override
    protected boolean onDemoSelected(String path, AdapterView<?> av, int position) {
        // Picking the value that is already current does nothing and shows no dialog.
        if(getCurrentValue() != null && TextUtils.equals(getCurrentValue(), path)) {
            return false;
        }

        // A non-empty path is a demo file; the empty value belongs to the off entry.
        if (!TextUtils.isEmpty(path)) {
            // The country key comes from the grandparent folder, so demo/fr/fr/x.webm gives fr;
            // when the grandparent is named demo, as in demo/be/x.webm, the parent folder name be
            // is used instead.
            selectedCountry = new File(String.valueOf(path)).getParentFile().getParentFile().getName();
            if (selectedCountry.equals("demo"))
                selectedCountry = new File(String.valueOf(path)).getParentFile().getName();
            selectedPath = path;
            // An en key becomes FR, in line with how loadDemoChoices labels demos found directly
            // in an en folder.
            if (selectedCountry.equalsIgnoreCase("en")) {
                selectedCountry = "FR";
            }
        } else {
            selectedCountry = null;
        }

        // When the activity is finishing, no dialog is shown, but the choice stays stored in the
        // fields.
        if (!getActivity().isFinishing()) {
            MutableServiceRepository serviceRepository = (MutableServiceRepository) app.getServiceRepository();
            DialogBuilder dialogBuilder = serviceRepository.get(DialogService.class).createBuilder();
            // Both the OK button and the show action call applyDemoSelection, so the settings are
            // written as soon as the dialog appears; the dialog has a 5 second duration and is
            // dismissed on tap.
            dialogBuilder.setType(DialogType.INFORMATION)
                    .setMessageRes(R.string.setting_message_reboot)
                    .setNegativeButton(R.string.ok, dialogModel -> applyOnConfirm(this, dialogModel))
                    .setPersistent(true)
                    .setNegativeButtonTextRes(R.string.cancel)
                    .setDuration(Duration.ofSeconds(5L))
                    .setOnShowAction(dialogModel -> applyOnShow(this, dialogModel))
                    .setDismissOnTap(true);
            AsyncActivityOperationService asyncActivityOperationService = serviceRepository.get(AsyncActivityOperationService.class);
            asyncActivityOperationService.showDialog(dialogBuilder.create());
        }
        return false;
    }

    /**
     * Reads the fragment's app, baseChoices and persisted value through the passed instance.
     * Returns null when listFiles on the demo root returns null, as it does for a missing path or
     * one that is not a directory.
     */
    private static ChoiceData loadDemoChoices(DemoModeListPreferenceFragment instance) {
        File demoRoot = instance.app.getStoragePaths().getDemoDirectory();
        File[] countries = demoRoot.listFiles(DIRECTORY_FILTER);
        ChoiceData choiceData;

        if (countries != null) {
            ArrayList<CharSequence> entryList = new ArrayList<>();
            ArrayList<CharSequence> valueList = new ArrayList<>();

            // The off entry from onResume stays first, so index 0 is the off choice whenever the
            // snapshot exists.
            ChoiceData base = instance.baseChoices;
            if (base != null) {
                Collections.addAll(entryList, base.entries);
                Collections.addAll(valueList, base.values);
            }

            // Each country folder is read twice: once for webm files directly inside it, then once
            // per subfolder treated as a language folder. listFiles promises no order, so list
            // order follows the file system.
            for (File countryDir : countries) {
                File[] demos = countryDir.listFiles(WEBM_FILTER);

                if (demos != null) {
                    for (File demo : demos) {
                        // folderName is the country folder's own name, used as both country and
                        // language key, so demo/de/x.webm looks up de in both maps.
                        String folderName = demo.getParentFile().getName();
                        String country;
                        // demos in an "en" folder are listed under France
                        if (folderName.equals("en")) {
                            country = instance.lookupLabel(COUNTRY_NAMES, "FR");
                        } else {
                            country = instance.lookupLabel(COUNTRY_NAMES, folderName);
                        }
                        String language = instance.lookupLabel(LANGUAGE_NAMES, folderName);
                        // Only demos whose folder yields both labels are listed; be has a country
                        // label but no language label, so demos directly in demo/be are skipped.
                        if (country != null && language != null) {
                            entryList
                                    .add(country + " (" + language + ")");
                            valueList.add(demo.getAbsolutePath());
                            String.format(Locale.US, "Country and path: %s %s", country, demo.getAbsolutePath());
                        }
                    }
                }

                File[] countryFolders = countryDir.listFiles(DIRECTORY_FILTER);
                if (countryFolders != null) {

                    for (File languageFolder : countryFolders) {
                        // Here the country comes from the outer folder and the language from the
                        // subfolder, so demo/be/fr/x.webm gets the country label for be and the
                        // language label for fr.
                        String country = languageFolder.getParentFile().getName();
                        String language = languageFolder.getName();
                        country = instance.countryLabel(country);
                        language = instance.lookupLabel(LANGUAGE_NAMES, language);
                        demos = languageFolder.listFiles(WEBM_FILTER);
                        // A subfolder that cannot be listed is skipped without ending the scan.
                        if (demos == null) {
                            continue;
                        }
                        for (File demo : demos) {
                            if (country != null && language != null) {
                                entryList
                                        .add(country + " (" + language + ")");
                                valueList.add(demo.getAbsolutePath());
                            }
                        }

                    }
                }
            }

            // Preselects the entry whose path equals the persisted value; if none matches, for
            // example a persisted path the scan no longer finds, index 0 is used, which is the off
            // entry when the snapshot exists.
            int selectedDemofile = valueList.indexOf(instance.getPersistedValue(null));
            if(selectedDemofile < 0) selectedDemofile = 0;
            choiceData = new ChoiceData(
                    entryList.toArray(new CharSequence[entryList.size()]),
                    valueList.toArray(new CharSequence[valueList.size()]),
                    selectedDemofile
            );
        } else {
            choiceData = null;
            demoRoot.getAbsolutePath();
        }

        return choiceData;
    }

    /**
     * Returns null for an empty key or one missing from the map, which callers treat as "do not
     * list"; otherwise it resolves the resource id through app.
     */
    private String lookupLabel(HashMap<String, Integer> map, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Integer labelId = map.get(key.toLowerCase());
        return labelId != null ? app.getString(labelId) : null;
    }

    /**
     * Same lookup as lookupLabel, fixed to COUNTRY_NAMES.
     */
    private String countryLabel(String countryKey) {
        if (TextUtils.isEmpty(countryKey)) {
            return null;
        }
        Integer labelId = COUNTRY_NAMES.get(countryKey.toLowerCase());
        return labelId != null ? app.getString(labelId) : null;
    }

    /**
     * Wired as the dialog's show action; the dialog model is not used.
     */
    public static void applyOnShow(DemoModeListPreferenceFragment fragment, DialogModel model) {
        fragment.applyDemoSelection();
    }

    /**
     * Wired to the dialog's OK button; since the show action already ran, applyDemoSelection runs
     * a second time with the same fields.
     */
    public static void applyOnConfirm(DemoModeListPreferenceFragment fragment, DialogModel model) {
        fragment.applyDemoSelection();
    }

    /**
     * Writes the pending choice into the demo settings, then calls prepareShutdown; it depends on
     * app and shutdownService set in onViewCreated.
     */
    private void applyDemoSelection() {
        DemoSettingsRepository demoSettingsRepository = ((MutableServiceRepository) app.getServiceRepository())
                .get(SettingsConfiguration.class).getDemoSettings();
        // For a demo, the startup count is reset to 0, the path is persisted as this preference's
        // value, demo mode is enabled and its file path is stored.
        if (selectedCountry != null) {
            ((MutableServiceRepository) app.getServiceRepository()).get(SettingsConfiguration.class)
                    .getGeneralSettings().getPreferences().startupCount().set(0);
            persistValue(selectedPath);
            demoSettingsRepository.getPreferences().demoEnabled().set(true);
            demoSettingsRepository.getPreferences().demoFilePath().set(selectedPath);
        } else {
            // For off, demo mode is disabled and both the stored path and the persisted value
            // become empty, which matches the off entry's value.
            demoSettingsRepository.getPreferences().demoEnabled().set(false);
            demoSettingsRepository.getPreferences().demoFilePath().set("");
            persistValue("");
        }
        // Called in both branches, so any choice confirmed through this dialog leads to a shutdown
        // being prepared.
        shutdownService.prepareShutdown();
    }
}
