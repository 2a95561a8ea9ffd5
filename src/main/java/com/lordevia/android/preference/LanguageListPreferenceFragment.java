/*
 * Lets the user pick the app language from a list whose row positions index the
 * lst_values_language_preference array. Choosing a different language applies it to the app
 * resources at once and asks about a reboot in a 10 second question dialog. OK selects the row,
 * changes the system language and prepares a shutdown. Cancel or a cancelled dialog switches the
 * resources back to the language read at creation. listView and selectedPosition carry the clicked
 * row from the click listener to the OK callback.
 */
package com.lordevia.android.preference;

import com.fenlerix.android.preference.ListPreferenceFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsConfiguration;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.commons.LocaleUtils;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.utils.commons.Duration;

import java.util.Locale;

public class LanguageListPreferenceFragment extends ListPreferenceFragment {

    /**
     * Language from the general settings, read once in onCreate; the revert callbacks restore it,
     * and clicks on it are ignored.
     */
    private String currentLanguage;
    /**
     * Parallel to the list rows: a click at position n reads languageCodes[n], so the array must
     * follow the displayed order.
     */
    private String[] languageCodes;
    /**
     * Set on each click and read later by applySystemLanguage, so a second click before OK changes
     * the row that OK selects, while the OK lambda keeps its own captured language.
     */
    private int selectedPosition;
    private AdapterView<?> listView;
    private ShutdownService shutdownService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoyoteApplication application = (ICoyoteNewApplication) getActivity().getApplication();
        GeneralSettingsRepository generalSettingsRepository =
                ((MutableServiceRepository) application.getServiceRepository()).get(SettingsConfiguration.class)
                        .getGeneralSettings();
        shutdownService = ((MutableServiceRepository) application.getServiceRepository()).get(ShutdownService.class);

        this.currentLanguage = generalSettingsRepository.getPreferences().language().get();
        languageCodes = getResources().getStringArray(R.array.lst_values_language_preference);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces any earlier listener on choiceListView; in this class selectItem is called only
        // from applySystemLanguage after OK.
        choiceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View v, int position, long id) {
                listView = parent;
                selectedPosition = position;
                String newLanguage = languageCodes[position];

                // Clicking the current language does nothing: no dialog and no resource change.
                if (!newLanguage.equals(currentLanguage)) {
                    // Applied before asking, so the dialog already shows in the new language; both
                    // Cancel and the cancel action undo it.
                    LocaleUtils.changeAppLanguage(newLanguage, getResources());

                    CoyoteApplication context = (CoyoteApplication) getContext().getApplicationContext();
                    DialogBuilder dialogBuilder = ((MutableServiceRepository) context.getServiceRepository())
                            .get(DialogService.class)
                            .createBuilder();
                    dialogBuilder.setType(DialogType.QUESTION)
                            .setMessageRes(R.string.reboot_dialog_text)
                            .setNegativeButton(R.string.ok, dialogModel -> applySystemLanguage(
                                    LanguageListPreferenceFragment.this, newLanguage, dialogModel))
                            .setNeutralButton(R.string.cancel, dialogModel -> onLanguageRebootDismissed(
                                    LanguageListPreferenceFragment.this, dialogModel))
                            .setDuration(Duration.ofSeconds(10L))
                            .setDismissOnTap(true)
                            .setOnCancelAction(() -> applyAppLanguage(LanguageListPreferenceFragment.this));
                    ((MutableServiceRepository) context.getServiceRepository()).get(AsyncActivityOperationService.class)
                            .showDialog(dialogBuilder.create());
                }
            }
        });
    }

    /**
     * Restores the resources to currentLanguage; used as the dialog's cancel action.
     */
    public static void applyAppLanguage(LanguageListPreferenceFragment languageListPreferenceFragment) {
        LocaleUtils.changeAppLanguage(languageListPreferenceFragment.currentLanguage, languageListPreferenceFragment.getResources());
    }

    /**
     * Same restore as applyAppLanguage, bound to the Cancel button; the dialog model is not used.
     */
    public static void onLanguageRebootDismissed(LanguageListPreferenceFragment languageListPreferenceFragment, DialogModel dialog) {
        LocaleUtils.changeAppLanguage(languageListPreferenceFragment.currentLanguage, languageListPreferenceFragment.getResources());
    }

    /**
     * Marks the stored row selected, then sets the system language to newLanguage with the country
     * of the current default locale, so de with a default locale country of FR passes de and FR.
     * Finally it prepares a shutdown.
     */
    public static void applySystemLanguage(LanguageListPreferenceFragment languageListPreferenceFragment, String newLanguage, DialogModel dialogModel) {
        languageListPreferenceFragment.selectItem(languageListPreferenceFragment.listView, languageListPreferenceFragment.selectedPosition);
        LocaleUtils.changeSystemLanguage(newLanguage, Locale.getDefault().getCountry());
        languageListPreferenceFragment.shutdownService.prepareShutdown();
    }
}
