package com.fenlerix.androidCommons.services.speechrecognition;

/**
 * Service interface to check visibility of Speech halo
 */
@Deprecated
public interface SpeechHaloVisibilityService {
}
