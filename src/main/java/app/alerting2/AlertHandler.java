/*
 * Decides for each receiver whether it can handle or skip an alert, and accepts a server message
 * item.
 */
package app.alerting2;

import servermessage.ServerMessageItem;

public interface AlertHandler {
    boolean canHandle(AlertReceiver receiver);
    void setListener(ServerMessageItem item);
    boolean canSkip(AlertReceiver receiver);
}
