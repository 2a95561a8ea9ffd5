/*
 * Answers whether an offline maps update can be done automatically by checking the package tree
 * and caching the answer. requestUpdateAvailability either replies at once from the cache or
 * queues the listener, and the first queued request creates an operator with this object as its
 * listener and starts an update check. onPackageUpdated stores the package, computes the
 * cache-only answer and delivers it to every queued listener. Both methods are synchronized, so
 * queuing and delivery cannot interleave.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import androidx.annotation.NonNull;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperator;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperatorListenerAdapter;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobileOfflineMapsUpdateAvailableAutomaticUpdateCondition extends OfflineMapsOperatorListenerAdapter implements OfflineMapsUpdateAvailableAutomaticUpdateCondition {

    private final List<OfflineMapsUpdateAvailableAutomaticUpdateConditionListener> listeners = new ArrayList<>();
    private OfflineMapsService offlineMapsService;
    private MapPackageCacheOnlyChecker cacheOnlyChecker;
    /**
     * Meaningful only once mapPackage is set; this is the value listeners receive.
     */
    private boolean cacheOnly = false;
    private MapPackage mapPackage;
    private static Logger logger = LoggerFactory.getLogger("MapsUpdate");

    public MobileOfflineMapsUpdateAvailableAutomaticUpdateCondition(OfflineMapsService offlineMapsService,
                                                                    @NonNull MapPackageCacheOnlyChecker cacheOnlyPackageChecker) {
        this.offlineMapsService = offlineMapsService;
        this.cacheOnlyChecker = cacheOnlyPackageChecker;
    }

    @Override
    synchronized public void requestUpdateAvailability(final OfflineMapsUpdateAvailableAutomaticUpdateConditionListener listener) {
        if (mapPackage == null) {
            // Only the first waiting request starts a check, and later ones wait for the same
            // result. Example: three requests made before any package arrives create one operator
            // and all receive the same answer.
            if (listeners.isEmpty()) {
    			OfflineMapsOperator operator = offlineMapsService.createOperator(this);
                operator.checkUpdates();
            }
            listeners.add(listener);
        }
        else {
            listener.onAvailabilityKnown(cacheOnly);
        }
    }


    // OfflineMapsOperatorListener
    @Override
    synchronized public void onPackageUpdated(MapPackage mapPackage) {
        this.mapPackage = mapPackage;
        cacheOnly = cacheOnlyChecker.isCacheOnly(mapPackage);
        if (!listeners.isEmpty()) {
            for(OfflineMapsUpdateAvailableAutomaticUpdateConditionListener listener : listeners) {
                listener.onAvailabilityKnown(cacheOnly);
            }
            // Cleared after delivery, so later requests read the cached answer directly. A later
            // onPackageUpdated replaces both the cached package and the cached answer.
            listeners.clear();
        }
    }
}
