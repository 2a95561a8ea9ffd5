/*
 * Builds a DefaultAlertSourceService over a proxy catalog whose current list holds one HIGH-state
 * area, with the app's own alert settings and profile repository from Koin, and records what its
 * listener hears. The test switches the vigilance mode setting and drains the main looper after
 * each change, because the monitor's reactions run there. The events list then shows the area
 * entered once the mode is on and left once it is off again.
 */
package com.fenlerix.android.service.alerting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import alertmodel.VigilanceMonitor;
import android.os.Looper;
import app.alerts.profile.AlertProfileRepository;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.settings.model.Setting;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.model.alerting.VigilanceState;
import io.reactivex.Observable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's vigilance monitor (Koin's VigilanceMonitor) announces the catalog's high-vigilance area while the
 * alert vigilance mode is on ("1" voice, "2" beep) and leaves it when the mode is switched off ("0").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class VigilanceMonitorTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void vigilanceModeGatesTheHighVigilanceArea() {
        // The proxy area answers HIGH for its state and "zone-1" for its id; equals compares
        // identity, other int methods return 0 and the rest return null.
        VigilanceArea area = (VigilanceArea) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{VigilanceArea.class},
                (proxy, method, args) -> method.getName().equals("getVigilanceAreaState") ? VigilanceState.HIGH
                        : method.getName().equals("getId") ? "zone-1"
                        : method.getName().equals("equals") ? proxy == args[0]
                        : method.getReturnType() == int.class ? 0 : null);
        // getCurrent gives the single area; every other catalog call returns an Observable that
        // never emits, so only the setting changes can trigger events.
        VigilanceAreaCatalog catalog = (VigilanceAreaCatalog) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{VigilanceAreaCatalog.class},
                (proxy, method, args) -> method.getName().equals("getCurrent") ? Collections.singletonList(area) : Observable.never());
        AlertSettingsRepository settings = KoinJavaComponent.<SettingsRepositories>get(SettingsRepositories.class).getAlertSettingsRepository();
        Setting<String> mode = settings.getAlertSettings().getAlertVigilanceMode();
        List<String> events = new ArrayList<>();

        // The mode is off before the monitor exists, so start() begins with vigilance disabled.
        mode.set("0");
        VigilanceMonitor monitor = new DefaultAlertSourceService(catalog, settings, KoinJavaComponent.get(AlertProfileRepository.class));
        monitor.addListener(new VigilanceMonitor.MonitorListener() {
            @Override
            public void onAreaEntered(VigilanceArea value) {
                events.add("entered " + value.getId());
            }

            @Override
            public void onAreaLeft(VigilanceArea value) {
                events.add("left " + value.getId());
            }
        });
        monitor.start();
        // Runs the work the monitor posted to the main looper; with the mode at "0" nothing is
        // announced.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);

        // "2" turns vigilance on, so the area already in the catalog is entered.
        mode.set("2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("entered zone-1"), events);

        // Back to "0" leaves the area that was entered, through onAreaLeft.
        mode.set("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("entered zone-1", "left zone-1"), events);
    }
}
