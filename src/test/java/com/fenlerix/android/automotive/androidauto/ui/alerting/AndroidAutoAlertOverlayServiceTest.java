/*
 * Checks that the alert overlay service registers itself with the map lifecycle owner when it is
 * constructed, and removes itself on destroy(). Every other collaborator is an all-null proxy, so
 * the constructor runs here without any real answer from them.
 */
package com.fenlerix.android.automotive.androidauto.ui.alerting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import alertmodel.VigilanceAreaCatalog;
import app.alerts.profile.AlertProfileRepository;
import app.animation4.FloatInterpolator;
import app.map.core.MapLifecycleOwner;
import app.map.symbols.TextLabelRenderer;

import com.fenlerix.androidCommons.services.imagehandling.BitmapSource;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationController;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Android Auto alert overlay follows the map's life from its construction until destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidAutoAlertOverlayServiceTest {

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    @Test
    public void registersForTheMapWhenBuiltAndLeavesOnDestroy() {
        // Records what the service adds to and removes from the lifecycle owner, in order.
        List<MapLifecycleOwner.MapLifecycleCallback> callbacks = new ArrayList<>();
        MapLifecycleOwner owner = new MapLifecycleOwner() {
            @Override public void addCallback(MapLifecycleOwner.MapLifecycleCallback provider) { callbacks.add(provider); }
            @Override public void removeCallback(MapLifecycleOwner.MapLifecycleCallback provider) { callbacks.remove(provider); }
        };
        AndroidAutoAlertOverlayService service = new AndroidAutoAlertOverlayService(fake(FloatInterpolator.class), owner,
                fake(MapConfigurationService.class), fake(VigilanceAreaCatalog.class), fake(AlertProfileRepository.class),
                fake(BitmapSource.class), fake(AlertConfirmationController.class), fake(TextLabelRenderer.class),
                fake(SpeedLimitService.class));

        // Exactly one registration is made, and the registered callback is the service itself.
        assertEquals(Collections.singletonList(service), callbacks);
        service.destroy();
        // destroy() has to remove the same instance it added; any other object would leave this
        // list non-empty.
        assertTrue(callbacks.isEmpty());
    }
}
