/*
 * Backs the SOS screen: it waits for a device position and a reverse-geocoded address, exposes
 * them with the call entry list to data binding, and forwards back, confirm and retry clicks to
 * the listener when one is set. The constructor registers a geocode listener through
 * CurrentPositionGeoCodeReverser and a position listener on the location service. The first
 * position is stored, and the position listener then removes itself. An address result ends
 * loading and sets the address text, which starts as "--".
 */
package com.fenlerix.android.mobile.viewmodels.sos;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fenlerix.android.icoyote.services.location.CurrentPositionGeoCodeReverser;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;
import com.fenlerix.utils.commons.Speed;

public class SosViewModel extends BaseObservable {

    public interface SosViewModelListener {
        void onBackPressed();

        void onLocationConfirmed(@NonNull String text, @NonNull Position position);

        void onRetryRequested();
    }

    private class LocationListener2 implements LocationService.LocationServiceListener {
        private LocationListener2() {
        }

        @Override
        public void onAvailabilityChanged(boolean isGpsAvailable) {

        }

        /**
         * Keeps only the first fix: the listener removes itself, so later positions do not replace
         * it. The three notifications refresh bindings that read the position.
         */
        @Override
        public void onPositionChanged(Position position) {
            SosViewModel.this.position = position;
            SosViewModel.this.locationService.removeListener(locationListener);
            SosViewModel.this.notifyPropertyChanged(441);
            SosViewModel.this.notifyPropertyChanged(468);
            SosViewModel.this.notifyPropertyChanged(670);
        }

        @Override
        public void onSpeedChanged(Speed speed) {

        }

        @Override
        public void onStationaryChanged(boolean isStationnary) {

        }
    }

    private class ReverseGeoCodeListener implements ReverseGeoCodeService.ReverseGeoCodeServiceListener {
        private ReverseGeoCodeListener() {
        }

        @Override
        public void onAddressFound(Address address) {
            // A null address is shown as "--" and marks the address unavailable, so
            // isAddressAvailable returns false while loading still ends.
            boolean unavailable = address == null;
            SosViewModel.this.addressText = unavailable ? "--" : address.getName();
            // Also removes the position listener, so no position update is taken after an address
            // result.
            SosViewModel.this.locationService.removeListener(locationListener);
            SosViewModel.this.loading = false;
            SosViewModel.this.addressUnavailable = unavailable;
            SosViewModel.this.notifyPropertyChanged(14);
            SosViewModel.this.notifyPropertyChanged(841);
        }
    }


    private ObservableArrayList<SosItemViewModel> items;

    private LocationService locationService;
    private LocationListener2 locationListener;

    /**
     * Shown until an address result arrives, and confirmLocation sends it as it is, so a confirm
     * made before then passes "--".
     */
    private String addressText = "--";
    private boolean addressUnavailable;

    private Position position;

    /**
     * Stays true until the reverse-geocode listener reports, whether or not an address was found.
     */
    private boolean loading = true;

    private SosViewModelListener listener;


    public SosViewModel(
            SosViewModelListener listener,
            ObservableArrayList<SosItemViewModel> items,
            LocationService locationService,
            ReverseGeoCodeService reverseGeoCodeService,
            ConnectivityService connectivityService
    ) {
        this.listener = listener;
        // Assigned before addListener so that onPositionChanged can remove the same instance
        // through this field.
        this.locationListener = new LocationListener2();
        this.items = items;
        this.locationService = locationService;
        CurrentPositionGeoCodeReverser.register(connectivityService, locationService, reverseGeoCodeService, new ReverseGeoCodeListener());
        this.locationService.addListener(locationListener);
    }

    public void goBack() {
        if (listener != null) {
            listener.onBackPressed();
        }
    }

    public void confirmLocation() {
        if (listener != null) {
            listener.onLocationConfirmed(addressText, position);
        }
    }

    @Bindable
    public double getLatitude() {
        // While no position is known, -1.0 is returned for both coordinates; hasPosition separates
        // that case from a real value.
        return position != null ? position.getLatitude() : -1.0D;
    }

    @Bindable
    public double getLongitude() {
        return position != null ? position.getLongitude() : -1.0D;
    }

    @Bindable
    public boolean hasPosition(){
        return position != null;
    }

    @Bindable
    public String getAddressText() {
        return addressText;
    }

    @Bindable
    public boolean isAddressAvailable() {
        return !addressUnavailable;
    }

    @Bindable
    public boolean isLoading() {
        return this.loading;
    }

    @Bindable
    public ObservableArrayList<SosItemViewModel> getItems() {
        return this.items;
    }

    /**
     * The cancel click asks the listener for a retry rather than going back.
     */
    public void onCancelClicked() {
        if (listener != null) {
            listener.onRetryRequested();
        }
    }
}
