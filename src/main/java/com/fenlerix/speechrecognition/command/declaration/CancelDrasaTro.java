/*
 * Declaration command without fields; only its type carries meaning.
 */
package com.fenlerix.speechrecognition.command.declaration;

import com.fenlerix.speechrecognition.command.SpeechCommand;

public class CancelDrasaTro implements SpeechCommand {
    // Cancel declaration
}
