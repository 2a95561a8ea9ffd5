package com.fenlerix.speechrecognition.receiver;

/**
 * Speech command notifier listeners for declaration of alerts.
 */
public interface SpeechCommandDrasaTroReceiver {
}
