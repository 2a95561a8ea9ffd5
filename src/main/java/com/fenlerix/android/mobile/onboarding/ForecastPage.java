package com.fenlerix.android.mobile.onboarding;

import com.fenlerix.android.service.telephony.TelephonyIdProvider;

/**
 * Onboarding step whose forecast overview and title are looked up on every call, never cached.
 */
public class ForecastPage implements OnboardingPage {
    private TelephonyIdProvider telephonyIdProvider;
    private LocalizedStringAccessor localizedStringAccessor;
    private String name;

    public ForecastPage(String name, LocalizedStringAccessor localizedStringAccessor, TelephonyIdProvider telephonyIdProvider) {
        this.name = name;
        this.localizedStringAccessor = localizedStringAccessor;
        this.telephonyIdProvider = telephonyIdProvider;
    }

    public String getForecastOverview() {
        // Reads the provider's current country code each time, so a changed code changes the
        // returned text.
        return localizedStringAccessor.getForecastOverview(telephonyIdProvider.getCountryCode());
    }

    public String getForecastTitle() {
        return localizedStringAccessor.getForecastTitle(telephonyIdProvider.getCountryCode());
    }

    @Override
    public String getName() {
        return name;
    }

}
