package com.fenlerix.android.mobile.viewmodels.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.databinding.ObservableArrayList;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SosViewModelTest {

    /** A location service whose listeners the test drives. */
    private static final class Locations implements LocationService {
        final List<LocationServiceListener> listeners = new ArrayList<>();

        @Override public Position getPosition() { return null; }
        @Override public void addListener(LocationServiceListener listener) { listeners.add(listener); }
        @Override public void removeListener(LocationServiceListener listener) { listeners.remove(listener); }

        void emit(Position position) {
            for (LocationServiceListener listener : new ArrayList<>(listeners)) {
                listener.onPositionChanged(position);
            }
        }
    }

    /** A reverse geocoder that answers with the address the test gives, and counts its requests. */
    private static final class Geocoder implements ReverseGeoCodeService {
        Address answer;
        int requests;

        @Override
        public void reverseGeoCode(Position position, ReverseGeoCodeServiceListener listener) {
            requests++;
            listener.onAddressFound(answer);
        }
    }

    private static ConnectivityService connectivity(boolean connected) {
        return (ConnectivityService) Proxy.newProxyInstance(ConnectivityService.class.getClassLoader(),
                new Class<?>[] {ConnectivityService.class},
                (proxy, method, args) -> method.getName().equals("isConnected") ? connected
                        : method.getReturnType() == boolean.class ? Boolean.FALSE
                        : method.getReturnType() == int.class ? 0 : null);
    }

    private static final class Confirmations implements SosViewModel.SosViewModelListener {
        String text;
        Position position;
        int retries;

        @Override public void onBackPressed() { }
        @Override public void onLocationConfirmed(String text, Position position) { this.text = text; this.position = position; }
        @Override public void onRetryRequested() { retries++; }
    }

    @Test
    public void theSosScreenSharesTheFirstPositionAndItsAddress() {
        Locations locations = new Locations();
        Geocoder geocoder = new Geocoder();
        geocoder.answer = new Address("12 rue de la Paix, Paris", "12 rue de la Paix", "75002 Paris", "id", null);
        Confirmations confirmations = new Confirmations();
        SosViewModel viewModel = new SosViewModel(confirmations, new ObservableArrayList<>(), locations, geocoder, connectivity(true));
        assertTrue(viewModel.isLoading());
        assertFalse(viewModel.hasPosition());

        LatLonPosition here = new LatLonPosition(48.8686, 2.3314);
        locations.emit(here);
        // A later position changes nothing: the screen keeps the one it asked the address of.
        locations.emit(new LatLonPosition(45.0, 5.0));

        assertFalse(viewModel.isLoading());
        assertTrue(viewModel.isAddressAvailable());
        assertEquals("12 rue de la Paix, Paris", viewModel.getAddressText());
        assertEquals(48.8686, viewModel.getLatitude(), 1e-9);
        assertEquals(1, geocoder.requests);

        viewModel.confirmLocation();
        assertEquals("12 rue de la Paix, Paris", confirmations.text);
        assertSame(here, confirmations.position);
    }

    @Test
    public void withoutAnAddressTheScreenShowsDashesAndStillEndsLoading() {
        Locations locations = new Locations();
        Geocoder geocoder = new Geocoder();
        SosViewModel viewModel = new SosViewModel(new Confirmations(), new ObservableArrayList<>(), locations, geocoder, connectivity(true));

        locations.emit(new LatLonPosition(48.0, 2.0));

        assertFalse(viewModel.isLoading());
        assertFalse(viewModel.isAddressAvailable());
        assertEquals("--", viewModel.getAddressText());
    }

    @Test
    public void offlineTheAddressIsNotAskedAndCancelAsksForARetry() {
        Locations locations = new Locations();
        Geocoder geocoder = new Geocoder();
        Confirmations confirmations = new Confirmations();
        SosViewModel viewModel = new SosViewModel(confirmations, new ObservableArrayList<>(), locations, geocoder, connectivity(false));

        locations.emit(new LatLonPosition(48.0, 2.0));

        assertEquals(0, geocoder.requests);
        assertTrue(viewModel.isLoading());
        assertTrue(viewModel.hasPosition());
        viewModel.onCancelClicked();
        assertEquals(1, confirmations.retries);
    }
}
