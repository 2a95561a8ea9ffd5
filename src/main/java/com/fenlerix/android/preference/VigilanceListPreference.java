/*
 * List preference that is enabled only when the vigilance sound setting is not "none", reading
 * that setting from the settings repository again each time its row is bound.
 */
package com.fenlerix.android.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenlerix.android.settings.repository.SettingsRepositories;

import org.koin.java.KoinJavaComponent;

public class VigilanceListPreference extends ListPreferenceWithAlphaV2 {

    public VigilanceListPreference(Context context) {
        super(context);
    }

    public VigilanceListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VigilanceListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void onBindView(View view) {

        String rawVigilance = KoinJavaComponent.get(SettingsRepositories.class)
                .getAlertSettingsRepository().getAlertSettings().getVigilanceSoundType().get();

        // A null setting does not equal "none", so it leaves the row enabled.
        final boolean enabled = !"none".equals(rawVigilance);

        // setEnabled must come before super.onBindView so the parent applies the matching alpha to
        // this same view.
        setEnabled(enabled);

        super.onBindView(view);

    }

}
