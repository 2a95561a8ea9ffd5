/*
 * Resolves the address of the first position that arrives while the network is connected, then
 * unregisters itself from the position provider. register() is the only way to create one and adds
 * it to the provider straight away. Status, availability and enabled changes are ignored. A
 * position received while offline is skipped, and the listener stays registered to try the next
 * one.
 */
package app.positioning;

import com.fenlerix.coyote.positioning.Position;

import app.measure.Speed2;
import app.network3.NetworkStateMonitor;
import app.positioning.listener.AddressResolver;
import app.positioning.listener.AddressResolver.AddressResolverListener;
import app.positioning.listener.PositionProvider;
import app.positioning.listener.PositionProvider.PositionProviderListener;

public final class OneShotPositionListener implements PositionProviderListener {
    private NetworkStateMonitor networkMonitor;
    private final AddressResolver addressResolver;
    private PositionProvider positionProvider;
    private final AddressResolverListener listener;

    private OneShotPositionListener(NetworkStateMonitor networkMonitor, PositionProvider positionProvider, AddressResolver addressResolver, AddressResolverListener listener) {
        this.networkMonitor = networkMonitor;
        this.addressResolver = addressResolver;
        this.positionProvider = positionProvider;
        this.listener = listener;
    }

    public static void register(NetworkStateMonitor networkMonitor, PositionProvider positionProvider, AddressResolver addressResolver, AddressResolverListener listener) {
        // app.positioning.PositionProvider replays speed, enabled and availability to a new
        // listener at once; those callbacks are empty here, so nothing happens at registration.
        positionProvider.addListener(new OneShotPositionListener(networkMonitor, positionProvider, addressResolver, listener));
    }

    @Override
    public final void onStatusChanged(Speed2 speed) {
    }

    @Override
    public final void onAvailabilityChanged(boolean available) {
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onPositionChanged(Position position) {
        if (networkMonitor.isConnected()) {
            // The result goes to the given AddressResolverListener; this object only starts the
            // lookup.
            addressResolver.resolveAddress(position, this.listener);
            // Removal happens inside the provider's loop over its listeners, and after it no
            // further positions reach this object.
            positionProvider.removeListener(this);
        }
    }
}
