/*
 * Forecast-specific LocalizationService type that adds no members of its own.
 */
package com.fenlerix.android.service.forecast;

import com.fenlerix.libraries.common.service.localization.LocalizationService;

public interface ForecastLocalizationService extends LocalizationService {
}
