/*
 * Sends created and destroyed events for service types into DefaultServiceLifecycleService and
 * records, through recorder(), what a listener hears. In the first test the listener is added
 * after the events, and it expects one replay of the latest state for each service. In the second
 * the listener is removed between two events.
 */
package com.fenlerix.android.service.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * What the engine's teardown rests on: the state of each service is remembered, and a listener
 * that comes late is told the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultServiceLifecycleServiceTest {

    /**
     * Written by recorder(); JUnit builds a new instance for each test, so the list starts empty
     * each time.
     */
    private final List<String> events = new ArrayList<>();

    private ServiceLifecycleObserver.ServiceLifecycleListener recorder() {
        return new ServiceLifecycleObserver.ServiceLifecycleListener() {
            @Override
            public void onServiceCreated(ServiceType serviceType) {
                events.add("created " + serviceType);
            }

            @Override
            public void onServiceDestroyed(ServiceType serviceType) {
                events.add("destroyed " + serviceType);
            }
        };
    }

    @Test
    public void aLateListenerIsToldTheLastStateOfEachService() {
        DefaultServiceLifecycleService service = new DefaultServiceLifecycleService();
        service.onServiceCreated(ServiceType.ANDROID);
        service.onServiceCreated(ServiceType.BUSINESS);
        // BUSINESS is created and then destroyed; only its destroyed state is expected in the
        // replay.
        service.onServiceDestroyed(ServiceType.BUSINESS);

        service.addListener(recorder());

        // Sorted because the test does not check the order in which different service types are
        // replayed.
        events.sort(null);
        assertEquals(List.of("created ANDROID", "destroyed BUSINESS"), events);
    }

    @Test
    public void aRemovedListenerHearsNoMoreEvents() {
        DefaultServiceLifecycleService service = new DefaultServiceLifecycleService();
        ServiceLifecycleObserver.ServiceLifecycleListener listener = recorder();
        service.addListener(listener);
        service.onServiceCreated(ServiceType.ANDROID);
        service.removeListener(listener);
        // Sent after the removal, so it must not be recorded.
        service.onServiceDestroyed(ServiceType.ANDROID);

        assertEquals(List.of("created ANDROID"), events);
    }
}
