/*
 * Onboarding page whose forecast title and overview come from passing the value of the
 * RouteController's getEndName to a LocalizedStringAccessor. The page stores no text, so each
 * getter call does the full lookup again.
 */
package com.fenlerix.android.mobile.onboarding;

import app.route.RouteController;

public class ForecastPage implements OnboardingPage {
    /**
     * Only getEndName is called on this controller, and its result goes straight to the accessor
     * as the language code.
     */
    private RouteController telephonyIdProvider;
    private LocalizedStringAccessor localizedStringAccessor;
    private String name;

    public ForecastPage(String name, LocalizedStringAccessor localizedStringAccessor, RouteController telephonyIdProvider) {
        this.name = name;
        this.localizedStringAccessor = localizedStringAccessor;
        this.telephonyIdProvider = telephonyIdProvider;
    }

    public String getForecastOverview() {
        // Reads the SIM's current country code each time, so a changed code changes the
        // returned text.
        return localizedStringAccessor.getForecastOverview(telephonyIdProvider.getEndName());
    }

    public String getForecastTitle() {
        // With DefaultLocalizedStringAccessor, a null from getEndName selects the French title.
        return localizedStringAccessor.getForecastTitle(telephonyIdProvider.getEndName());
    }

    @Override
    public String getName() {
        return name;
    }

}
