/*
 * Replays locations from a binary trajectory file to registered listeners. The first addListener
 * call starts one FileLocationGenerator on the path. Each location it reports is forwarded to
 * every listener registered at that moment, with 0 as the second argument. The provider always
 * reports itself enabled.
 */
package com.fenlerix.coyote.positioning.locationProvider.trajBin;

import com.fenlerix.coyote.positioning.locationProvider.LocationProvider;
import com.fenlerix.coyote.positioning.model.RawLocation;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * This class takes care of reading a trajectory binary file and generate
 * locations according to the trajectory file.
 */
public class TrajBinLocationProvider implements LocationProvider {

	private final String path;
	private TimeService timeService;

	/**
	 * Counts addListener calls. Only the call that takes it from 0 to 1 starts a generator, so
	 * later calls reuse the running one.
	 */
	private final AtomicInteger activeCount = new AtomicInteger(0);
	private final ArrayList<LocationProviderListener> listeners =
	  new ArrayList<LocationProviderListener>();

	public TrajBinLocationProvider(String path, TimeService timeService) {
		this.path = path;
		this.timeService = timeService;
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public void addListener(LocationProviderListener listener) {
		synchronized (listeners) {
			if (1 == activeCount.incrementAndGet()) {
				new FileLocationGenerator(path, timeService).startGenerating(
				  new FileLocationListener() {

                    @Override
                    public void onLocation(RawLocation loc) {
                        // Copying under the lock lets listeners be added while dispatch runs
                        // outside it, without concurrent modification of the list being iterated.
                        final ArrayList<LocationProviderListener> snapshot;
                        synchronized (listeners) {
                            snapshot = new ArrayList<LocationProviderListener>(listeners);
                        }
                        for (LocationProviderListener observer : snapshot) {
                            observer.onLocationChanged(loc, 0);
                        }
                    }
                });
			}
			// Duplicates are kept, so a listener added twice is notified twice.
			listeners.add(listener);
		}
	}

}
