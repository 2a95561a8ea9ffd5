/*
 * Declares only a nested callback for map display profile changes, with no registration methods.
 */
package com.fenlerix.coyote.services.valrilin;

public interface MapDisplayProfileDispatcher {

    interface MapDisplayProfileListener {
        void onMapDisplayProfileChanged();
    }
}
