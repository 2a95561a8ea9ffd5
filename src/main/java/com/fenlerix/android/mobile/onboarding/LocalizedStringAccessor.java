/*
 * Contract for looking up the forecast onboarding texts from a language code.
 */
package com.fenlerix.android.mobile.onboarding;

public interface LocalizedStringAccessor {
    String getForecastOverview(String languageCode);
    String getForecastTitle(String languageCode);
}
