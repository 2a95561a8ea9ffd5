/*
 * Speech command without data; only its type identifies it.
 */
package com.fenlerix.speechrecognition.command;

public class MaxUnrecognitionReached implements SpeechCommand {
}
