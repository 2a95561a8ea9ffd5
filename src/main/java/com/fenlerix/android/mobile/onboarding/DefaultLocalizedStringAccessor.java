/*
 * Maps a language code to one of several Android string resources for the forecast onboarding
 * texts. A null code counts as "fr", and any code without its own case gets the "other" variant.
 */
package com.fenlerix.android.mobile.onboarding;

import android.content.res.Resources;

import com.fenlerix.android.R;

public class DefaultLocalizedStringAccessor implements LocalizedStringAccessor {
    private Resources resources;

    public DefaultLocalizedStringAccessor(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getForecastOverview(String langue) {
        // Without this default, switching on a null String would throw NullPointerException. With
        // it, null picks the French texts.
        if (langue == null) {
            langue = "fr";
        }

        switch (langue) {
            // Matching is case-sensitive: "FR" or "fr-FR" falls to the default branch.
            case "fr":
            // "de" shares the French overview, so "de" gives onboarding_forecast_overview_fr while
            // "en" gives the other variant.
            case "de":
                return this.resources.getString(R.string.onboarding_forecast_overview_fr);
            case "it":
                return this.resources.getString(R.string.onboarding_forecast_overview_it);
            default:
                return this.resources.getString(R.string.onboarding_forecast_overview_other);

        }
    }

    @Override
    public String getForecastTitle(String langue) {
        if (langue == null) {
            langue = "fr";
        }
        switch (langue) {
            // Only "fr", or null, gets a dedicated title. "it" and "de" get the other title here,
            // although they have their own overview cases.
            case "fr":
                return this.resources.getString(R.string.onboarding_forecast_title_fr);
            default:
                return this.resources.getString(R.string.onboarding_forecast_title_other);

        }
    }
}
