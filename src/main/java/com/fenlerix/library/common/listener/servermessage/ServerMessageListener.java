package com.fenlerix.library.common.listener.servermessage;

/**
 * Told that a server message is waiting; the receiver fetches it with popServerMessage.
 */
public interface ServerMessageListener {

    void on_servermessage_new();
}
