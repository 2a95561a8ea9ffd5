package com.fenlerix.speechrecognition.receiver;

/**
 * Speech command notifier listeners for navigation start.
 */
public interface SpeechCommandNavigationReceiver {
}
