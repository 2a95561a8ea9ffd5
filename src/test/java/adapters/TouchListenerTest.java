/*
 * Records each renderer call made by TouchListener through a proxy, drives it with moves and a
 * lift over a panel laid out from 100 to 200 in y, and checks the exact order and arguments of the
 * calls.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.renderer.RouteRenderer;

import com.fenlerix.android.jump.view.component.ForecastLayoutDataBindingExtensions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The forecast image's drag reaches the forecast renderer: moves above the bound panel top are
 * held at that top, and lifting the finger ends the drag where it stands.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchListenerTest {

    @Test
    public void dragIsClampedToThePanelTopAndEndsWhereTheFingerLifts() {
        List<String> calls = new ArrayList<>();
        // The proxy logs the method name and its first argument; null is returned to every call.
        RouteRenderer renderer = (RouteRenderer) Proxy.newProxyInstance(RouteRenderer.class.getClassLoader(),
                new Class<?>[]{RouteRenderer.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + " " + args[0]);
                    return null;
                });
        View panel = new View(RuntimeEnvironment.getApplication());
        // The panel's top at 100 is the bound the first move is held at.
        panel.layout(0, 100, 50, 200);
        ForecastLayoutDataBindingExtensions.bindViewY(panel, 120);
        TouchListener listener = new TouchListener(renderer);

        assertTrue(listener.onTouch(panel, event(MotionEvent.ACTION_MOVE, 40f)));
        listener.onTouch(panel, event(MotionEvent.ACTION_MOVE, 150f));
        listener.onTouch(panel, event(MotionEvent.ACTION_UP, 160f));

        // The move to 40 lies above 100 and is recorded as 100.0; 150 passes unchanged; the lift
        // at 160 ends with setRotation.
        assertEquals(List.of("setScale 100.0", "setScale 150.0", "setRotation 160.0"), calls);
    }

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same instant; x is fixed at 10 and no meta state is set.
        return MotionEvent.obtain(now, now, action, 10f, y, 0);
    }
}
