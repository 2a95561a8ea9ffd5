/*
 * Implements NetworkModule by storing the NetworkStateMonitor supplied at construction.
 */
package app.network3;

public final class NetworkModuleImpl implements NetworkModule {

    private NetworkStateMonitor monitor;

    public NetworkModuleImpl(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }
}
