/*
 * Wraps a ServerMessageModel as a ServerMessage, reading duration, priority and text from the
 * model on every call. getText trims the text by template id to at most five lines cut to 20 or 30
 * characters, and leaves the text of any other template unchanged.
 */
package com.fenlerix.android.icoyote.services.message;

import com.fenlerix.coyote.model.message.ServerMessage;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;
import com.fenlerix.utils.commons.Duration;

/**
 * Simple implementation of {@link ServerMessage} used at runtime mostly from any {@link com.fenlerix.library.common.listener.servermessage.ServerMessageListener}
 */
public class DefaultServerMessage implements ServerMessage {

    private ServerMessageModel model;

    public DefaultServerMessage(ServerMessageModel model) {
        this.model = model;
    }

    /**
     * String.split drops trailing empty strings, so text made only of newlines yields no lines and
     * is returned as is. Empty lines are skipped but still count toward lineLimit; for example
     * "abc\n\ndef" with limits 5 and 20 gives "abc\ndef".
     */
    private String truncateText(String text, int lineLimit,  int characterLimit) {
        String[] lines = text.split("\\n");
        if (lines.length == 0) {
            return text;
        }
        String  truncated = "";

        // Keep at most lineLimit non empty lines of at most characterLimit characters each
        for (int lineNumber = 0; lineNumber < lines.length && lineNumber < lineLimit; lineNumber++) {
            if (lines[lineNumber].length() != 0) {

                if (lines[lineNumber].length() > characterLimit) {
                    // truncate line to characterLimit
                    truncated+=lines[lineNumber].substring(0, characterLimit);
                } else {
                    truncated+=lines[lineNumber];
                }
                // Present newline except for the last line
                if (lineNumber < lines.length -1 && lineNumber < lineLimit -1) {
                    truncated += "\n";
                }
            }
        }
        return truncated;
    }

    @Override
    public Duration getDuration() {
        // The model's duration is read as a whole number of seconds.
        return Duration.ofSeconds(this.model.getDuration());
    }

    @Override
    public boolean isDismissable() {
        return this.model.isBlocking();
    }

    @Override
    public int getPriority() {
        // The priority is the model's message id, which dispatchMessage in the service compares to
        // recognise the current message.
        return this.model.getIdMsg();
    }

    @Override
    public String getText() {
        int templateId = this.model.getTemplateId();
        String text = this.model.getText();

        // Template 1 keeps 20 characters per line, templates 2, 5 and 6 keep 30; for these ids the
        // model text must be non-null because it is split.
        switch (templateId) {
            case 1:
                text = truncateText(text,5,20);
                break;
            case 2:
            case 5:
                text = truncateText(text,5,30);
                break;
            case 6:
                text = truncateText(text,5,30);
                break;
            default:// nothing specific;
            break;
        }

        return text;
    }

    public ServerMessageModel getModel() {
        return model;
    }
}
