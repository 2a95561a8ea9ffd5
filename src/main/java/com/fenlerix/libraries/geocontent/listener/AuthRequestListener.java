/*
 * Callback asking the host for an auth token; the host answers through the given emitter.
 */
package com.fenlerix.libraries.geocontent.listener;

import com.fenlerix.libraries.geocontent.model.AuthRequestReason;
import com.fenlerix.libraries.geocontent.model.AuthResultEmitter;

public interface AuthRequestListener {
    void onTokenRequested(AuthResultEmitter authResultEmitter, AuthRequestReason reason);
}
