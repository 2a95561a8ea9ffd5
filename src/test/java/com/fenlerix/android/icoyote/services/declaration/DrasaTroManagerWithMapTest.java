/*
 * Checks how DrasaTroManagerWithMap routes declaration events by type. Listeners register under a
 * type, and a dispatched declaration reaches only that type's listeners through their callbacks. A
 * later call on the same declaration then reports its outcome: removeDeclaration as sent,
 * addDeclaration as cancelled.
 */
package com.fenlerix.android.icoyote.services.declaration;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.DrasaTroService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DrasaTroManagerWithMapTest {

    /**
     * Each callback appends "listener name + event", in call order, so one list assertion checks
     * which listeners were reached and in what order.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * A proxy that returns null for every call; it serves only as the declaration object passed
     * through the manager.
     */
    private final DrasaTro declaration = (DrasaTro) Proxy.newProxyInstance(DrasaTro.class.getClassLoader(),
            new Class<?>[] {DrasaTro.class}, (proxy, method, args) -> null);

    private DrasaTroService.DrasaTroServiceListener listener(String name) {
        return new DrasaTroService.DrasaTroServiceListener() {
            @Override
            public void onDeclarationStarted(DrasaTro drasaTro) {
                heard.add(name + " started");
            }

            @Override
            public void onDeclarationCancelled(DrasaTro drasaTro) {
                heard.add(name + " cancelled");
            }

            @Override
            public void onDeclarationSent(DrasaTro drasaTro, DrasaTroService.DrasaTroType type) {
                heard.add(name + " sent " + type);
            }
        };
    }

    @Test
    public void aDeclarationReachesOnlyTheListenersOfItsTypeAndTheButtonCountsAsDefault() {
        DrasaTroManagerWithMap manager = new DrasaTroManagerWithMap();
        manager.addDeclarationListener(DrasaTroService.DrasaTroType.DEFAULT, listener("map"));
        manager.addDeclarationListener(DrasaTroService.DrasaTroType.VOICE, listener("voice"));

        // Dispatched as BUTTON, yet only the DEFAULT listener hears it, and removeDeclaration then
        // reports it as sent with type DEFAULT rather than BUTTON.
        manager.dispatchDeclaration(DrasaTroService.DrasaTroType.BUTTON, declaration);
        manager.removeDeclaration(declaration);

        assertEquals(List.of("map started", "map sent DEFAULT"), heard);
    }

    @Test
    public void aCancelledDeclarationIsToldAndARemovedListenerHearsNothingMore() {
        DrasaTroManagerWithMap manager = new DrasaTroManagerWithMap();
        DrasaTroService.DrasaTroServiceListener voice = listener("voice");
        manager.addDeclarationListener(DrasaTroService.DrasaTroType.VOICE, voice);
        manager.addDeclarationListener(DrasaTroService.DrasaTroType.VOICE, listener("other"));

        manager.dispatchDeclaration(DrasaTroService.DrasaTroType.VOICE, declaration);
        // Per the expected list, this call makes both VOICE listeners hear "cancelled".
        manager.addDeclaration(declaration);
        manager.removeDeclarationListener(DrasaTroService.DrasaTroType.VOICE, voice);
        manager.dispatchDeclaration(DrasaTroService.DrasaTroType.VOICE, declaration);
        // This must not throw, and it changes nothing: the DEFAULT dispatch that follows reaches
        // no one, since no listener joined DEFAULT.
        manager.removeDeclarationListener(DrasaTroService.DrasaTroType.DEFAULT, voice); // a type it never listened to
        manager.dispatchDeclaration(DrasaTroService.DrasaTroType.DEFAULT, declaration);

        // Traced: the first dispatch gives two "started", addDeclaration two "cancelled", and
        // after voice leaves, the second VOICE dispatch gives only "other started".
        assertEquals(List.of("voice started", "other started", "voice cancelled", "other cancelled", "other started"), heard);
    }
}
