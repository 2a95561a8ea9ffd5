/*
 * Confirmation command without fields; only its type distinguishes it.
 */
package com.fenlerix.speechrecognition.command.confirmation;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class NeutralAlertConfirmation implements SpeechCommand {
}
