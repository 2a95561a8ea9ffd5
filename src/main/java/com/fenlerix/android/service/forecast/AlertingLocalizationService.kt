package com.fenlerix.android.service.forecast

import com.fenlerix.libraries.common.service.localization.LocalizationService

/**
 * Derived interface of LocalizationService, used by the alerting side.
 * Its implementation is fed with positions by the PositioningService.
 */
interface AlertingLocalizationService : LocalizationService
