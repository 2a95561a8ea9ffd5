package com.fenlerix.speechrecognition.receiver;

/**
 * Speech command notifier listeners for unrecognized speech commands.
 */
public interface SpeechCommandUnrecognitionReceiver {
}
