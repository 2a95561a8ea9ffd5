/*
 * Connects recent-destination access to the library's destination manager and converts between
 * library models and service destinations in both directions. The manager is absent until
 * onValueReady supplies it. Before that, every operation does nothing or returns an empty result,
 * and getRecentDestinations records the early read so a list update can be announced once the
 * manager exists. Library callbacks about added, removed and updated entries are converted and
 * passed on to the single listener set through setListener.
 */
package com.fenlerix.navigation.services.destination;

import androidx.annotation.NonNull;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.model.recent.RecentDestinationAccessor;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.RecentDestinationRepositoryListener;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.utils.CoyoteFuture;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link RecentDestinationAccessor} backed by the Coyote library.
 */
public class CoyoteLibraryRecentDestinationDestinationAccessor implements RecentDestinationAccessor, RecentDestinationRepositoryListener, CoyoteFuture.CoyoteFutureListener {

    private RecentDestinationConverter converter;
    private DestinationManagerAPI destinationManager;
    private RecentDestinationAccessorListener listener;
    /**
     * Set when a list was requested before the manager existed; cleared after the next successful
     * read, which then tells the listener that the list was updated.
     */
    private boolean listUpdatePending;

    private Logger logger = LoggerFactory.getLogger(CoyoteLibraryRecentDestinationDestinationAccessor.class);

    public CoyoteLibraryRecentDestinationDestinationAccessor(RecentDestinationConverter converter) {
        this.converter = converter;
    }

    /**
     * Asks the manager to add the destination as a recent entry, using its converted address and
     * its position. Returns true only when that call completes without a library exception, and
     * false while the manager is not yet available.
     */
    @Override
    public boolean contains(Destination destination) {
        if (destinationManager == null) {
            logger.debug("Unable to save recent destination due to null DestinationManagerAPI");
            return false;
        }
        AddressModel addressModel = converter.toAddressModel(destination.getAddress());
        try {
            destinationManager.addRecentDestination(addressModel, destination.getPosition().getLatitude(), destination.getPosition().getLongitude());
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to add recentDestination : ", e);
            return false;
        }
        return true;
    }

    /**
     * Only one listener may be set; a second call throws IllegalStateException, even when it
     * passes the same listener.
     */
    public void setListener(@NonNull RecentDestinationAccessorListener listener) {
        if (this.listener != null) {
            throw new IllegalStateException("Listener has already been set - check if it's not call twice");
        }
        this.listener = listener;
    }

    /**
     * Asks the library to remove the entry with this recent destination's unique id. Failures are
     * logged and swallowed, and nothing happens before the manager is available.
     */
    @Override
    public void saveDestination(RecentDestination recentDestination) {
        if (destinationManager == null) {
            logger.debug("Unable to delete recent destination due to null DestinationManagerAPI");
            return;
        }
        try {
            destinationManager.deleteRecentDestination(recentDestination.getUniqueId());
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to add delete recentDestination : ", e);
        }
    }

    @Override
    public List<RecentDestination> getRecentDestinations() {
        // Until onValueReady has run there is no manager, so an empty list is returned and a later
        // update is flagged.
        if (destinationManager == null) {
            logger.debug("Unable to delete recent destination due to null DestinationManagerAPI");
            listUpdatePending = true;
            return new ArrayList<>();
        }
        List<RecentDestination> recentDestinations;
        try {
            // Each library model is converted with the injected converter, keeping the library's
            // order.
            recentDestinations = StreamSupport.stream(destinationManager.getRecentDestinations())
                    .map(converter::toRecentDestination)
                    .collect(Collectors.toList());
            // The pending update is announced only after a read succeeds, and the flag is cleared
            // whether or not a listener is set at that moment.
            if (listUpdatePending) {
                listUpdatePending = false;
                if (listener != null) {
                    listener.onRecentDestinationListUpdated();
                }
            }
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to get recentDestinations : ", e);
            // A library failure is treated as an empty list; the pending flag stays set in that
            // case, because it is cleared only after a successful read.
            recentDestinations = new ArrayList<>();
        }
        return recentDestinations;

    }

    // called when coyote service is ready
    @Override
    public void onValueReady(Object result) {
        // Expects the result to be a ValriLin; any other type throws a ClassCastException
        // outside the try.
        ValriLin valriLin = (ValriLin)result;
        // Stored before registration so that the getRecentDestinations call below finds a manager
        // and performs the deferred read.
        destinationManager = valriLin.getDestinationManager();
        try {
            destinationManager.addRecentDestinationRepositoryListener(this);
            // Replays a read that was requested too early, which in turn fires
            // onRecentDestinationListUpdated on the listener if one is set.
            if (listUpdatePending) {
                getRecentDestinations();
            }
        } catch (Exception e) {
            // Any failure in registration or the replayed read is only logged; the manager stays
            // assigned, so later calls still use it.
            logger.warn("Unable to add recentDestinationRepository listener : ", e);
        }
    }

    //
    // RecentDestinationRepositoryListener implementation
    //

    @Override
    public void onRecentDestinationAdded(DestinationModel destinationModel) {
        // Library callbacks are dropped while no listener is set; each changed model is converted
        // before it is forwarded.
        if (listener != null) {
            listener.onRecentDestinationAdded(converter.toRecentDestination(destinationModel));
        }
    }

    @Override
    public void onRecentDestinationListUpdated() {
        // A list-wide change carries no model, so it is forwarded without conversion.
        if (listener != null) {
            listener.onRecentDestinationListUpdated();
        }
    }

    @Override
    public void onRecentDestinationRemoved(DestinationModel destinationModel) {
        if (listener != null) {
            listener.onRecentDestinationRemoved(converter.toRecentDestination(destinationModel));
        }
    }

    @Override
    public void onRecentDestinationUpdated(DestinationModel destinationModel) {
        if (listener != null) {
            listener.onRecentDestinationUpdated(converter.toRecentDestination(destinationModel));
        }
    }
}
