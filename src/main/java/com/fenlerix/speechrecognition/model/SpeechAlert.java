package com.fenlerix.speechrecognition.model;

/**
 * Custom alert interface for speech recognition usage
 */
public interface SpeechAlert {
}
