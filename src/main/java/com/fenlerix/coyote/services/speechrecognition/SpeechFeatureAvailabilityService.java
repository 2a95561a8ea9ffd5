package com.fenlerix.coyote.services.speechrecognition;

/**
 * Tells whether the speech features fit the device and the language; registered in the service
 * repository by CoyoteCore. Nothing reads from it yet.
 */
public interface SpeechFeatureAvailabilityService {
}
