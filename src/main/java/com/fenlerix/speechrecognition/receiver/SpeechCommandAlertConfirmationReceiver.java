package com.fenlerix.speechrecognition.receiver;

/**
 * Speech command notifier listeners for confirmation of alerts.
 */
public interface SpeechCommandAlertConfirmationReceiver {
}
