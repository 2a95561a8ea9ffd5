package com.fenlerix.libraries.alerting.listener;

import com.fenlerix.libraries.alerting.model.AuthResultEmitter;
import com.fenlerix.libraries.geocontent.model.AuthRequestReason;

/**
 * Asked for an authentication token when the library needs a new one; the token is handed back
 * through the emitter.
 */
public interface AuthRequestListener {

    void onTokenRequested(AuthResultEmitter emitter, AuthRequestReason reason);
}
