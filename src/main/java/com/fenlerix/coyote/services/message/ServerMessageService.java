/*
 * Dispatches server messages to registered listeners; registering and unregistering report success
 * as a boolean.
 */
package com.fenlerix.coyote.services.message;

import com.fenlerix.coyote.model.message.ServerMessage;

public interface ServerMessageService {

    boolean registerListener(ServerMessageServiceListener listener);

    boolean unregisterListener(ServerMessageServiceListener listener);

    void dispatchMessage(ServerMessage message);

}
