/*
 * Single callback that receives a ServerMessageItem as an alert.
 */
package app.alerting2;

import servermessage.ServerMessageItem;

public interface AlertReceiver {
    void onAlert(ServerMessageItem item);
}
