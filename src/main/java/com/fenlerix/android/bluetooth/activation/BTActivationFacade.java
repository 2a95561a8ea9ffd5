/*
 * Package-private interface whose only member is an empty listener interface.
 */
package com.fenlerix.android.bluetooth.activation;

interface BTActivationFacade {

    interface BTActivationFacadeListener{
    }
}
