/*
 * Checks that Tracker passes each event, parameterised event and user property to every adapter in
 * the list it was built with, in list order, one call at a time. Building a Tracker also makes it
 * the instance getInstance returns. Application infos with a null value are skipped. Both enums
 * are looked up by their tracking key rather than by constant name. Each recorder adapter appends
 * a line tagged with its name to one shared list, so one list comparison checks both content and
 * order.
 */
package com.fenlerix.android.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Analytics: what the app tracks goes, through the Tracker, to each tracker the module factory made.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    private final List<String> received = new ArrayList<>();

    /**
     * Each of the three adapter methods adds one line, prefixed with the recorder's name.
     */
    private ICoyoteTrackerAdapter recorder(String name) {
        return new ICoyoteTrackerAdapter() {
            @Override
            public void trackEvent(TrackingEventEnum event) {
                received.add(name + " event " + event.getKey());
            }

            @Override
            public void trackEventWithParams(TrackingEventEnum event, Bundle bundle) {
                // Only the bundle's "url" entry is logged, which is enough to show the bundle
                // reached the adapter with its content.
                received.add(name + " event " + event.getKey() + " " + bundle.getString("url"));
            }

            @Override
            public void setUserProperty(TrackingApplicationInfoEnum appInfo, Object value) {
                received.add(name + " property " + appInfo.getKey() + "=" + value);
            }
        };
    }

    @Test
    public void eachTrackerGetsEveryCallInTheOrderOfTheList() {
        // The first and third constructor arguments are null, and the calls below still work with
        // them.
        Tracker tracker = new Tracker(null, Arrays.asList(recorder("a"), recorder("b")), null);
        // Constructing the Tracker makes it the instance getInstance returns.
        assertSame(tracker, Tracker.getInstance());

        Bundle bundle = new Bundle();
        bundle.putString("url", "theme.zip");
        Tracker.getInstance().trackEvent(TrackingEventEnum.LOGIN);
        Tracker.getInstance().trackEventWithParams(TrackingEventEnum.COMPLETE_REGISTRATION, bundle);
        // Lines go a, b for the first call, then a, b for the second, so each call reaches every
        // adapter before the next call starts.
        assertEquals(Arrays.asList("a event Login", "b event Login",
                "a event " + TrackingEventEnum.COMPLETE_REGISTRATION.getKey() + " theme.zip",
                "b event " + TrackingEventEnum.COMPLETE_REGISTRATION.getKey() + " theme.zip"), received);
    }

    @Test
    public void applicationInfosReachTheUserPropertiesButNotWithoutAValue() {
        Tracker tracker = new Tracker(null, Arrays.asList(recorder("a")), null);
        Map<TrackingApplicationInfoEnum, Object> infos = new LinkedHashMap<>();
        infos.put(TrackingApplicationInfoEnum.MOTO, "true");
        // MODE has a null value and must not appear in the log, while MOTO's "true" must.
        infos.put(TrackingApplicationInfoEnum.MODE, null);
        tracker.setApplicationInfos(infos);
        // A single application info also ends up in setUserProperty, keyed ID_CNT.
        tracker.trackApplicationInfo(TrackingApplicationInfoEnum.ID_CNT, "1234");
        assertEquals(Arrays.asList("a property Moto=true", "a property ID_CNT=1234"), received);
    }

    @Test
    public void applicationInfosAndEventsAreFoundByTheirTrackingKey() {
        // The lookup takes the tracking key "sound_alert_setting", and the constant's own name
        // finds nothing.
        assertSame(TrackingApplicationInfoEnum.SOUND_ALERT_SETTING_PROPERTY,
                TrackingApplicationInfoEnum.findByName("sound_alert_setting"));
        assertNull(TrackingApplicationInfoEnum.findByName("SOUND_ALERT_SETTING_PROPERTY"));
        assertSame(TrackingEventEnum.LOGIN, TrackingEventEnum.findByName("Login"));
        assertNull(TrackingEventEnum.findByName("LOGIN"));
    }
}
