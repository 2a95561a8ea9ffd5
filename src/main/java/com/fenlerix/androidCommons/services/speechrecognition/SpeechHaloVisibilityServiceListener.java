package com.fenlerix.androidCommons.services.speechrecognition;

/**
 * Listener to listen for visibility change of Speech halo
 */
@Deprecated
public interface SpeechHaloVisibilityServiceListener {
}
