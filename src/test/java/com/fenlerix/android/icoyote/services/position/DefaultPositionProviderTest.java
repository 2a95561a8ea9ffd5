/*
 * Checks that a provider made by DefaultPositionProviderFactory registers with the positioning
 * service and hands one position tick to its consumer once.
 */
package com.fenlerix.android.icoyote.services.position;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.FakeDynamicMapPosition;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Itinerary computing: the position provider the factory makes for a route request.
 */
public class DefaultPositionProviderTest {

    @Test
    public void aNewProviderPassesTheFirstPositionToItsListener() {
        List<PositioningServiceListener> tickListeners = new ArrayList<>();
        // The proxy stands in for the positioning service: it keeps the listeners added, drops
        // detached ones, and returns null from every method.
        PositioningService service = (PositioningService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PositioningService.class}, (proxy, method, args) -> {
                    if ("addListener".equals(method.getName())) tickListeners.add((PositioningServiceListener) args[0]);
                    if ("detachListener".equals(method.getName())) tickListeners.remove(args[0]);
                    return null;
                });
        List<Position> received = new ArrayList<>();

        new DefaultPositionProviderFactory(service, null).createProvider(received::add);
        // Iterating over a copy keeps the loop valid if a listener detaches itself during
        // onPositionChanged, which would otherwise change the list mid-iteration.
        for (PositioningServiceListener listener : new ArrayList<>(tickListeners)) {
            listener.onPositionChanged(new FakeDynamicMapPosition(48.85, 2.35));
        }

        // One tick must give one position: none means the provider never registered or forwarded
        // it, two that it registered twice.
        assertEquals(1, received.size());
    }
}
