/*
 * Looks up an address for a position and hands the result to a listener callback.
 */
package app.positioning.listener;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;

public interface AddressResolver {
    void resolveAddress(Position position, AddressResolverListener addressResolverListener);

    interface AddressResolverListener {
        void onAddressResolved(Address address);
    }
}
