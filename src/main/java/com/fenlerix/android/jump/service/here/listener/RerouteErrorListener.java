/*
 * Signals a reroute error; the callback carries no further details.
 */
package com.fenlerix.android.jump.service.here.listener;

public interface RerouteErrorListener {
    void onRerouteError();
}
