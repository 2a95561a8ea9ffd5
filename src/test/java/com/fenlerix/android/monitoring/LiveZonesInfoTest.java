package com.fenlerix.android.monitoring;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * LiveZonesInfo: each live-zone count received goes on, unchanged, to the listener set on it.
 */
public class LiveZonesInfoTest {

    @Test
    public void receivedCountsReachTheListener() {
        List<Integer> counts = new ArrayList<>();
        LiveZonesInfo info = new LiveZonesInfo();
        info.setListener(counts::add);

        info.onLiveZonesCountReceived(3);
        info.onLiveZonesCountReceived(0);

        assertEquals(List.of(3, 0), counts);
    }
}
