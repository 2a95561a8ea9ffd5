/*
 * Language settings list that applies a newly picked language to resources at once and then asks
 * whether to reboot. onCreate loads the stored language and the code array whose order matches the
 * list rows. Clicking a different code queues a question dialog. OK records the row, changes the
 * system language and requests a reboot, while Cancel or cancelling the dialog reapplies the
 * stored language. Clicking the current language does nothing.
 */
package com.fenlerix.android.preference;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.androidCommons.services.dialog.DialogType;

import dialog.DialogBuilder;
import dialog.DialogHost;
import app.activityrequest.RequestDispatcher;
import app.util.LanguageUtils;
import app.measure.Duration2;
import org.koin.java.KoinJavaComponent;
import app.shutdown.ShutdownListener;
import app.resources4.ArrayIds;
import app.resources4.StringResources;

import java.util.Locale;

public class LanguageListPreferenceFragment extends ListPreferenceFragment {

    /**
     * Read once in onCreate; a pick does not update it, so both cancel paths restore this value.
     */
    private String currentLanguage;
    /**
     * Indexed by list position, so its order must match the rows. A list with more rows than codes
     * throws ArrayIndexOutOfBoundsException on click.
     */
    private String[] languageCodes;
    private ShutdownListener settingsHelper;
    /**
     * Remembered on click together with selectedView, so that the OK handler can replay the
     * selection later.
     */
    private int selectedPosition;
    private AdapterView<?> selectedView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        GeneralSettingsRepository generalSettingsRepository = settingsRepositories.getGeneralSettingsRepository();

        settingsHelper = KoinJavaComponent.get(ShutdownListener.class);
        currentLanguage = generalSettingsRepository.getGeneralSettings().getLanguage().get();

        languageCodes = getResources().getStringArray(ArrayIds.lst_values_language_preference);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                selectedView = parent;
                selectedPosition = position;
                final String code = languageCodes[position];

                if (!code.equals(currentLanguage)) {
                    // Applied before the question is asked, which is why every non-OK path must
                    // reapply currentLanguage.
                    LanguageUtils.applyLanguage(code, getResources(), getContext().getApplicationContext());
                    Fragment fragment = LanguageListPreferenceFragment.this;
                    CoyoteApplication application = (CoyoteApplication) fragment.getContext().getApplicationContext();
                    DialogBuilder dialogBuilder = KoinJavaComponent.get(DialogHost.class).getDialogBuilder();
                    // OK applies the new code. The Cancel button and a cancel of the dialog both
                    // restore the stored language. The dialog is silent and carries a ten-second
                    // duration.
                    dialogBuilder.setType(DialogType.QUESTION)
                            .setMessageResource(StringResources.reboot_dialog_text)
                            .setPositiveButtonResource(StringResources.ok, dialog -> applyLanguage(LanguageListPreferenceFragment.this, code))
                            .addButton(StringResources.cancel, dialog -> reapplyLanguageOnCancel(LanguageListPreferenceFragment.this))
                            .setDuration(Duration2.ofSeconds(10L))
                            .setSilent()
                            .setOnCancel(() -> reapplyLanguage(LanguageListPreferenceFragment.this));
                    KoinJavaComponent.get(RequestDispatcher.class).enqueueDialog(dialogBuilder.create());
                }
            }
        });
    }

    /**
     * Apply new language selected
     * @param model the current model object
     * @param code  the code of the language
     */
    public static void applyLanguage(LanguageListPreferenceFragment model, String code) {
        // Replays the remembered row through the inherited onItemClicked. It then passes the code
        // with the default locale's country, for example de with FR, and requests a reboot.
        model.onItemClicked(model.selectedView, model.selectedPosition);
        LanguageUtils.changeSystemLanguage(code, Locale.getDefault().getCountry());
        model.settingsHelper.requestReboot();
    }

    public static void reapplyLanguage(LanguageListPreferenceFragment model) {
        // Restores the language read in onCreate, undoing the change made in the click handler;
        // used when the dialog is cancelled.
        LanguageUtils.applyLanguage(model.currentLanguage, model.getResources(), model.getContext().getApplicationContext());
    }

    public static void reapplyLanguageOnCancel(LanguageListPreferenceFragment model) {
        // Same restoration as reapplyLanguage, used by the Cancel button instead.
        LanguageUtils.applyLanguage(model.currentLanguage, model.getResources(), model.getContext().getApplicationContext());
    }
}
