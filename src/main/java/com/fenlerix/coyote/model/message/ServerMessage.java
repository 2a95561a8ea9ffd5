package com.fenlerix.coyote.model.message;

import com.fenlerix.utils.commons.Duration;

/**
 * This interface defines a message to be displayed.
 */
public interface ServerMessage {

    /**
     * @return The duration this message should be shown
     */
    Duration getDuration();

    /**
     * @return The visibility of the close button
     */
    boolean isDismissable();

    /**
     * @return The priority of the message
     */
    int getPriority();

    /**
     * @return the message to display
     */
    String getText();
}
