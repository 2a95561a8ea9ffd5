/*
 * Bridges the native destination manager to the app's recent-destination accessor interface.
 * Loads, adds and deletes go straight to the manager. The manager's add, remove, update and
 * list-reset callbacks are converted and passed on to one registered listener. Each native call
 * catches CoyoteNativeLibException, logs it and returns a fallback result instead of propagating
 * it. The converter serves both directions: app addresses become address models, and native
 * destination models become recent destinations.
 */
package com.fenlerix.android.icoyote.repositories.recent;

import android.support.annotation.NonNull;

import com.fenlerix.coyote.repositories.recent.RecentDestinationAccessor;
import com.fenlerix.coyote.repositories.recent.RecentDestinationAccessor$RecentDestinationAccessorListener;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.RecentDestinationRepositoryListener;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of RecentDestinationAccessor for native library
 */
public class CoyoteLibraryRecentDestinationDestinationAccessor implements RecentDestinationAccessor,
                                                                          RecentDestinationRepositoryListener {

    private Logger logger = LoggerFactory.getLogger(CoyoteLibraryRecentDestinationDestinationAccessor.class);

    private DestinationManagerAPI destinationManager;
    private RecentDestinationConverter converter;
    /**
     * Single downstream listener. It stays null until addListener is called, so any callback that
     * arrives before then is dropped.
     */
    private RecentDestinationAccessor$RecentDestinationAccessorListener listener;

    public CoyoteLibraryRecentDestinationDestinationAccessor(DestinationManagerAPI destinationManager, RecentDestinationConverter converter) {
        this.destinationManager = destinationManager;
        this.converter = converter;

        // listen to destination manager callback
        try {
            // The fields are assigned before this registration so that a callback fired right
            // after it already finds the converter. If registration fails, direct calls still work
            // but native callbacks never arrive.
            destinationManager.addRecentDestinationRepositoryListener(this);
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to add recentDestinationRepository listener : ", e);
        }
    }

    @Override
    public final boolean containsDestination(Destination destination) {
        // Converts the address first, then asks the manager to add a recent destination at the
        // destination's latitude and longitude. The result is true when the native call returns
        // and false when it throws.
        AddressModel addressModel = converter.toAddressModel(destination.getAddress());
        try {
            destinationManager.addRecentDestination(addressModel,
                    destination.getPosition().getLatitude(),
                    destination.getPosition().getLongitude());
            return true;
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to add recentDestination : ", e);
            return false;
        }
    }

    /**
     * Deletes the recent destination from the native library
     *
     * @param destination the recent destination
     */
    @Override
    public final void storeDestination(RecentDestination destination) {
        try {
            // A failure is only logged, so the caller gets no signal about whether the id was
            // removed.
            destinationManager.deleteRecentDestination(destination.getId());
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to add delete recentDestination : ", e);
        }
    }

    @Override
    public final List<RecentDestination> loadAll() {
        try {
            // Each native destination model is mapped through the converter. On a native exception
            // a new empty list is returned, so a failure looks the same to the caller as having no
            // recent destinations.
            return StreamSupport.stream(destinationManager.getRecentDestinations())
                    .map(converter::toRecentDestination)
                    .collect(Collectors.toList());
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to get recentDestinations : ", e);
            return new ArrayList<>();
        }
    }

    @Override
    public final void addListener(@NonNull RecentDestinationAccessor$RecentDestinationAccessorListener listener) {
        // Only one listener may be attached for the object's lifetime. A second call throws, even
        // with the same listener, and there is no way to detach the first.
        if (this.listener != null) {
            throw new IllegalStateException("Listener has already been set - check if it's not call twice");
        }
        this.listener = listener;
    }


    @Override
    public void onRecentDestinationAdded(DestinationModel destinationModel) {
        if (listener != null) {
            listener.onAdded(converter.toRecentDestination(destinationModel));
        }
    }

    @Override
    public void onRecentDestinationRemoved(DestinationModel destinationModel) {
        if (listener != null) {
            listener.onRemoved(converter.toRecentDestination(destinationModel));
        }
    }

    @Override
    public void onRecentDestinationUpdated(DestinationModel destinationModel) {
        if (listener != null) {
            listener.onUpdated(converter.toRecentDestination(destinationModel));
        }
    }


    @Override
    public void onRecentDestinationListUpdated() {
        if (listener != null) {
            // A whole-list change carries no model, so the listener is only told to reset and must
            // reload through loadAll.
            listener.onReset();
        }
    }
}
