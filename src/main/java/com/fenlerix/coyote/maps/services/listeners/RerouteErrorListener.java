/*
 * Callback with no arguments, used to report a rerouting failure.
 */
package com.fenlerix.coyote.maps.services.listeners;

public interface RerouteErrorListener {
    void onRerouteError();
}
