/*
 * Adds no members to the speech recognition engine type it extends.
 */
package com.fenlerix.speechrecognition.engine;

public interface MutableSpeechRecognitionEngine extends SpeechRecognitionEngine {


}
