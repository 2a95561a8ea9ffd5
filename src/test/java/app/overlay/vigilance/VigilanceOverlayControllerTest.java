/*
 * Checks that VigilanceOverlayController shows a dialog when an area is entered and dismisses it
 * when that area is left. The DialogProvider proxy records "shown" for any call and returns a
 * handle that records "dismissed". The other collaborators are proxies that do nothing.
 */
package app.overlay.vigilance;

import static org.junit.Assert.assertEquals;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceMonitor;
import app.alerts.profile.AlertProfileRepository;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoader;
import dialog.DialogProvider;
import dialog.OverlayHandle;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The vigilance warning overlay is shown when an area is entered and dismissed when it is left.
 */
public class VigilanceOverlayControllerTest {

    /**
     * Every method returns 0 if it returns int and null otherwise.
     */
    private static <T> T stub(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == int.class ? 0 : null));
    }

    @Test
    public void warningIsShownOnEntryAndDismissedOnLeaving() {
        List<String> events = new ArrayList<>();
        DialogProvider dialogs = (DialogProvider) Proxy.newProxyInstance(DialogProvider.class.getClassLoader(),
                new Class<?>[]{DialogProvider.class}, (proxy, method, args) -> {
                    events.add("shown");
                    // OverlayHandle is used as a lambda here; calling its one method records
                    // "dismissed".
                    return (OverlayHandle) () -> events.add("dismissed");
                });
        VigilanceArea area = stub(VigilanceArea.class);
        VigilanceOverlayController controller = new VigilanceOverlayController(stub(VigilanceMonitor.class), dialogs,
                stub(AlertProfileRepository.class), stub(ImageLoader.class));

        controller.onAreaEntered(area);
        // Entering an area shows exactly one dialog.
        assertEquals(List.of("shown"), events);
        controller.onAreaLeft(area);
        // Leaving the same area dismisses the handle that was returned on entry.
        assertEquals(List.of("shown", "dismissed"), events);
    }
}
