/*
 * Bridges the DestinationManagerAPI to the app's recent-destinations list. Until onServiceBound
 * supplies the API, calls are logged and answered with false, nothing or an empty list. A read
 * made in that window sets pendingRefresh, and binding then reads again and tells the listener to
 * reset. Change callbacks are mapped through the DestinationMapper and forwarded to the listener,
 * which must be a RecentDestinations because every forward casts to it.
 */
package app.destination.recent2;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.RecentDestinationRepositoryListener;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import app.destination.recent.DestinationSource;
import app.destination.recent.RecentDestinations;
import asset.copy.ScoutSourceProvider;
import com.fenlerix.coyote.services.recent.RecentDestination;
import log.LogDelegate;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public final class RecentDestinationsRepository implements DestinationSource, RecentDestinationRepositoryListener, ScoutSourceProvider.ServiceBindingListener {
    private DestinationManagerAPI api;
    private DestinationSource.RecentDestinationsListener listener;
    /**
     * Set when a read finds no API; cleared only by a later read whose fetch and mapping succeed.
     */
    private boolean pendingRefresh;
    private DestinationMapper mapper;

    public RecentDestinationsRepository(DestinationMapper mapper) {
        this.mapper = mapper;
    }

    /**
     * Adds the destination to the recent list of the API. It returns true when the add call
     * returns without throwing, and false when there is no API yet or the library throws.
     */
    @Override
    public final boolean contains(Destination destination) {
        DestinationManagerAPI destinationManager = this.api;
        if (destinationManager == null) {
            LogDelegate.INSTANCE.warn("Unable to save recent destination due to null DestinationManagerAPI");
            return false;
        }
        AddressModel addressModel = this.mapper.toAddressModel(destination.getAddress());
        try {
            destinationManager.addRecentDestination(addressModel, destination.getPosition().getLatitude(), destination.getPosition().getLongitude());
            return true;
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.logError("Unable to add recentDestination : ", e);
            return false;
        }
    }

    /**
     * Deletes the recent destination with the item's unique id. An unbound API or a library error
     * is logged and otherwise ignored.
     */
    @Override
    public final void insert(RecentDestination item) {
        DestinationManagerAPI destinationManager = this.api;
        if (destinationManager == null) {
            LogDelegate.INSTANCE.warn("Unable to delete recent destination due to null DestinationManagerAPI");
            return;
        }
        try {
            destinationManager.deleteRecentDestination(item.getUniqueId());
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.logError("Unable to add delete recentDestination : ", e);
        }
    }

    /**
     * Accepts one listener for the object's lifetime, and a second call throws even with the same
     * listener. A null first value leaves the slot open for a later call.
     */
    public final void setListener(DestinationSource.RecentDestinationsListener recentDestinationsListener) {
        if (this.listener == null) {
            this.listener = recentDestinationsListener;
            return;
        }
        throw new IllegalStateException("Listener has already been set - check if it's not call twice");
    }

    @Override
    public final List<RecentDestination> getRecentDestinations() {
        List<RecentDestination> destinations;
        DestinationManagerAPI destinationManager = this.api;
        if (destinationManager == null) {
            LogDelegate.INSTANCE.warn("Unable to delete recent destination due to null DestinationManagerAPI");
            // The caller gets an empty list now; the flag makes the first successful read after
            // binding reset the listener.
            this.pendingRefresh = true;
            return new ArrayList<>();
        }
        try {
            Stream<DestinationModel> stream = StreamSupport.stream(destinationManager.getRecentDestinations());
            destinations = stream.map(this.mapper::toDestination).collect(Collectors.toList());
            // Reached only after the fetch and mapping succeed, so a failed read keeps the flag
            // for a later attempt.
            if (this.pendingRefresh) {
                this.pendingRefresh = false;
                DestinationSource.RecentDestinationsListener currentListener = this.listener;
                // Without a listener the flag is still cleared, so no reset happens later.
                if (currentListener != null) {
                    ((RecentDestinations) currentListener).reset();
                }
            }
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.logError("Unable to get recentDestinations : ", e);
            destinations = new ArrayList<>();
        }
        return destinations;
    }

    @Override
    public final void onServiceBound(Object service) {
        // The argument must be a ValriLin. Any other type throws ClassCastException here,
        // outside the try.
        DestinationManagerAPI destinationManager = ((ValriLin) service).getDestinationManager();
        // The API is kept even if registering the listener below fails.
        this.api = destinationManager;
        try {
            destinationManager.addRecentDestinationRepositoryListener(this);
            // The list read here is discarded; only the call's clearing of pendingRefresh and its
            // reset of the listener are used.
            if (this.pendingRefresh) {
                getRecentDestinations();
            }
        } catch (Exception e) {
            LogDelegate.INSTANCE.logError("Unable to add recentDestinationRepository listener : ", e);
        }
    }

    /**
     * Each change callback does nothing without a listener; otherwise it maps the model and
     * forwards it. Added goes to addDestination, removed to removeDestination, updated to replace,
     * and list-updated to reset.
     */
    @Override
    public final void onRecentDestinationAdded(DestinationModel destinationModel) {
        DestinationSource.RecentDestinationsListener currentListener = this.listener;
        if (currentListener != null) {
            RecentDestination destination = this.mapper.toDestination(destinationModel);
            ((RecentDestinations) currentListener).addDestination(destination);
        }
    }

    @Override
    public final void onRecentDestinationListUpdated() {
        DestinationSource.RecentDestinationsListener currentListener = this.listener;
        if (currentListener != null) {
            ((RecentDestinations) currentListener).reset();
        }
    }

    @Override
    public final void onRecentDestinationRemoved(DestinationModel destinationModel) {
        DestinationSource.RecentDestinationsListener currentListener = this.listener;
        if (currentListener != null) {
            RecentDestination destination = this.mapper.toDestination(destinationModel);
            ((RecentDestinations) currentListener).removeDestination(destination);
        }
    }

    @Override
    public final void onRecentDestinationUpdated(DestinationModel destinationModel) {
        DestinationSource.RecentDestinationsListener currentListener = this.listener;
        if (currentListener != null) {
            RecentDestination destination = this.mapper.toDestination(destinationModel);
            ((RecentDestinations) currentListener).replace(destination);
        }
    }
}
