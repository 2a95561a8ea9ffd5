/*
 * Adapts AddressResolver onto a PositionListener: each address request becomes a position update
 * whose token carries the caller's resolver listener.
 */
package app.positioning2;

import com.fenlerix.coyote.positioning.Position;

import app.positioning.listener.AddressResolver;
import app.positioning.listener.PositionListener;

import java.util.Objects;

public final class PositionCallbackWrapper implements AddressResolver {
    private final PositionListener delegate;

    public PositionCallbackWrapper(PositionListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void resolveAddress(Position position, AddressResolver.AddressResolverListener listener) {
        // A null listener fails here with NullPointerException before the delegate is called.
        Objects.requireNonNull(listener);
        delegate.onPositionUpdate(position, new ListenerToken(listener));
    }

    /**
     * The token handed to the delegate: it carries the resolver listener that the delegate reports
     * the address to.
     */
    public static final class ListenerToken implements PositionListener.PositionUpdateToken {
        public final AddressResolver.AddressResolverListener listener;

        /**
         * The constructor is package-private, so only code in app.positioning2 creates tokens.
         */
        ListenerToken(AddressResolver.AddressResolverListener listener) {
            this.listener = listener;
        }
    }
}
