package com.fenlerix.speechrecognition.theme;

/**
 * Define/Reference data and resources for speech recognition theme handling.
 */
public interface SpeechRecognitionThemeViewModel {
}
