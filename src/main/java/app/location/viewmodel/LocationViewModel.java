/*
 * Bindable view model for a location-sharing screen that holds one position fix and one resolved
 * address name. The constructor registers an address listener through OneShotPositionListener and
 * adds a position listener to the provider. The first position update stores the fix, removes the
 * listener and notifies the latitude and longitude bindings. Address resolution stores the name,
 * or "--" when the address is null, clears the pending flag and also removes the position
 * listener. UI actions are forwarded to the optional callbacks, and sharing also records a click
 * event.
 */
package app.location.viewmodel;

import analytics.ButtonClickEvent;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import app.measure.Speed2;
import app.network3.NetworkStateMonitor;
import app.positioning.OneShotPositionListener;
import app.positioning.listener.AddressResolver;
import app.positioning.listener.PositionProvider;
import tracking.TrackingService;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;

public final class LocationViewModel
    extends BaseObservable {

    /**
     * Supplied by the caller and exposed unchanged through getItems().
     */
    private final ObservableArrayList<SosItemViewModel> items;
    private Position position;
    private final ViewModelCallbacks callbacks;
    private final PositionProvider locationSource;
    /**
     * Placeholder shown until an address resolves, and kept when resolution delivers null.
     */
    private String addressName = "--";
    /**
     * True until the first onAddressResolved call and never set back to true.
     */
    private boolean isInitialAddressPending = true;

    /**
     * Only onPositionChanged acts; the availability, enabled and status callbacks are ignored.
     */
    private final class PositionListener implements PositionProvider.PositionProviderListener {

        @Override
        public final void onAvailabilityChanged(boolean available) {

        }

        @Override
        public final void onEnabledChanged(boolean enabled) {

        }

        @Override
        public final void onPositionChanged(Position position) {
            LocationViewModel.this.position = position;
            // Unregistering after the first fix means later position updates never replace the
            // stored one.
            LocationViewModel.this.locationSource.removeListener(LocationViewModel.this.positionListener);
            // ids of the bindable properties in the generated BR class
            LocationViewModel.this.notifyPropertyChanged(440);
            LocationViewModel.this.notifyPropertyChanged(468);
            LocationViewModel.this.notifyPropertyChanged(674);
        }

        @Override
        public final void onStatusChanged(Speed2 speed) {

        }
    }

    /**
     * One instance, so removeListener receives the same object that addListener registered.
     */
    private final PositionListener positionListener = new PositionListener();

    public LocationViewModel(ViewModelCallbacks callbacks, ObservableArrayList<SosItemViewModel> items, PositionProvider locationSource, AddressResolver addressResolver, NetworkStateMonitor networkStateMonitor, TrackingService analytics) {
        super();
        this.callbacks = callbacks;
        this.items = items;
        this.locationSource = locationSource;
        // The final field is declared below the constructor but must still be assigned here.
        this.analytics = analytics;

        AddressListener addressListener = new AddressListener();

        OneShotPositionListener.register(networkStateMonitor, locationSource, addressResolver, addressListener);

        // Added after the one-shot registration; it stays registered until the first position or
        // address arrives.
        locationSource.addListener(positionListener);
    }
    private final TrackingService analytics;

    public final double getLatitude() {
        final Position position = this.position;
        if(position != null) {
            return position.getLatitude();
        }

        // -1 stands for "no fix yet"; hasPosition() tells this apart from a real coordinate.
        return -1;

    }

    public final double getLongitude() {
        final Position position = this.position;
        if(position != null) {
            return position.getLongitude();
        }

        return -1;
    }

    /**
     * False at first, so hasAddress() reports true before any resolution; read it together with
     * isInitialAddressPending().
     */
    private boolean addressMissing;

    public final void onDismissed() {
        if(this.callbacks != null) {
            this.callbacks.dismiss();
        }
    }

    public final void onBackPressedHandled() {
        if(this.callbacks != null) {
            this.callbacks.onBackPressed();
        }

    }

    public final void onShareLocation() {
        if(this.callbacks != null) {
            // Passes whatever is current, which may be "--" and a null position if neither has
            // arrived yet.
            this.callbacks.shareLocation(this.addressName, position);
        }

        // Tracked even when callbacks is null; analytics must be non-null or this throws.
        this.analytics.track(new ButtonClickEvent("share_my_location", "sos", "sos"));

    }

    public interface ViewModelCallbacks {
        void dismiss();

        void shareLocation(String addressName, Position position);

        void onBackPressed();
    }

    public final String getAddressName() {
        return this.addressName;
    }

    public final ObservableArrayList<SosItemViewModel> getItems() {
        return this.items;
    }

    public final boolean hasPosition() {
        return this.position != null;
    }

    public final boolean hasAddress() {
        return !this.addressMissing;
    }

    public final boolean isInitialAddressPending() {
        return this.isInitialAddressPending;
    }



    private final class AddressListener implements AddressResolver.AddressResolverListener {

        @Override
        public final void onAddressResolved(Address address) {
            // A null address falls back to the placeholder and marks the address as missing below.
            LocationViewModel.this.addressName = address == null ? "--" : address.getName();
            // Once an address arrives, position updates stop too, even if no fix was received yet.
            LocationViewModel.this.locationSource.removeListener(LocationViewModel.this.positionListener);
            LocationViewModel.this.isInitialAddressPending = false;
            LocationViewModel.this.addressMissing = address == null;
            // Raw ids of bindable properties in the generated BR class, like the ids used in
            // PositionListener.
            LocationViewModel.this.notifyPropertyChanged(14);
            LocationViewModel.this.notifyPropertyChanged(847);
        }
    }
}
