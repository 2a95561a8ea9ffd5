/*
 * Receives a dismissible alert; each implementation decides how to handle it.
 */
package com.fenlerix.android.securitymessage;

import alert.snackbar.AlertDismissible;

public interface SecurityMessageHandler {

    void handle(AlertDismissible alert);

}
