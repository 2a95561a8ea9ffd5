/*
 * Implements SpeechFeatureAvailabilityService without adding any methods of its own. It holds only
 * the LanguageNotifierService given at construction, and the DeviceInfo argument is not kept.
 */
package com.fenlerix.android.icoyote.services.speechrecognition;

import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.coyote.services.language.LanguageNotifierService;
import com.fenlerix.coyote.services.speechrecognition.SpeechFeatureAvailabilityService;

public class DefaultSpeechFeatureAvailabilityService implements SpeechFeatureAvailabilityService {

    private final LanguageNotifierService languageNotifierService;

    public DefaultSpeechFeatureAvailabilityService(LanguageNotifierService languageNotifierService, DeviceInfo deviceInfo) {
        this.languageNotifierService = languageNotifierService;
    }

}
