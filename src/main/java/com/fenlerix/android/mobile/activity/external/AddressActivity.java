/*
 * Takes an external navigation intent, turns it into a NavigationRequest through ValriLinFactory
 * and acts on it, finishing itself on every path. If the startup sequence is not finished, the
 * request is handed to the ChoiceListener and the startup activity is launched instead. Otherwise
 * the request type picks the action: an address becomes search text, coordinates are resolved to
 * an address asynchronously, and a favorite type or a destination id is looked up among favorites
 * and recents. A found destination goes to DestinationManager, and a missing one goes to
 * JumpActivityHandler.
 */
package com.fenlerix.android.mobile.activity.external;

import android.content.Intent;
import android.os.Bundle;

import app.destination.recent.RecentDestinationStore;
import app.prilenix.ExternalNavigationRequest;
import app.listener.ChoiceListener;
import app.listener.NavigationRequest;
import app.navigation3.DestinationManager;
import app.positioning.listener.AddressResolver;

import com.fenlerix.android.activity.DispatchingUserEventsActivity;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.service.ValriLinFactory;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.rennorex.location.LatLon;

import org.koin.java.KoinJavaComponent;

/**
 * Handles an external navigation intent.
 */
public class AddressActivity extends DispatchingUserEventsActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();

        ICoyoteNewApplication app = (ICoyoteNewApplication) getApplication();

        ValriLinFactory valriLinFactory = KoinJavaComponent.get(ValriLinFactory.class);
        // The cast further down assumes that any non-null request from this factory is an
        // ExternalNavigationRequest.
        NavigationRequest navigationRequest = valriLinFactory.getServiceForIntent(intent);

        // Not ready yet: keep the request and go through the startup screen
        if (!app.getStartupSequenceController().isFinished()) {
            ChoiceListener intentChoiceHandler = KoinJavaComponent.get(ChoiceListener.class);
            // The request is passed on as returned, even when null, and this activity finishes
            // right after launching the startup screen.
            intentChoiceHandler.onChoiceConfirmed(navigationRequest);
            Intent startActivityIntent = new Intent(getApplicationContext(), ICoyoteStartupActivity.class);
            startActivity(startActivityIntent);
            finish();
            return;
        }

        // A null request skips all handling and only finishes the activity.
        if (navigationRequest != null) {
            DestinationManager destinationManager = KoinJavaComponent.get(DestinationManager.class);
            ExternalNavigationRequest externalNavigationRequest = (ExternalNavigationRequest) navigationRequest;
            switch (externalNavigationRequest.getRequestType()) {
                case ADDRESS:
                    // No destination is selected here. The registered callback receives a search
                    // intent and adds the address to it as the searchText extra.
                    destinationManager.registerIntentCallback(searchIntent -> searchIntent.putExtra("searchText", externalNavigationRequest.getAddress()));
                    break;
                case LATLON:
                    AddressResolver addressResolver = KoinJavaComponent.get(AddressResolver.class);
                    LatLon latLon = externalNavigationRequest.getLatLon();
                    LatLonPosition latLonPosition = new LatLonPosition(latLon.latitude, latLon.longitude);
                    // The activity finishes without waiting for the lookup, since the callback
                    // only needs the DestinationManager. A null address leaves the destination
                    // unselected and shows no message.
                    addressResolver.resolveAddress(
                            latLonPosition,
                            address -> {
                                if (address != null) {
                                    Destination destination = new DefaultDestination(address, latLonPosition);
                                    destinationManager.selectDestination(destination);
                                }
                            }
                    );
                    break;
                case TYPE:
                    Destination destination = null;
                    // Type {Favoris travail / maison}
                    FavoritesManager fManager = KoinJavaComponent.get(FavoritesManager.class);
                    // Only WORK maps to the work favorite; every other favorite type looks up the
                    // home favorite.
                    Favorite favorite = fManager.getFavoriteByType(externalNavigationRequest.getFavoriteType() == DestinationModel.FavoriteType.WORK ? Favorite.FavoriteType.WORK : Favorite.FavoriteType.HOME);
                    if (favorite != null) {
                        destination = favorite.getDestination();
                    }
                    // Covers both a missing favorite and a favorite that has no destination.
                    if (destination == null) {
                        JumpActivityHandler jumpHandler = KoinJavaComponent.get(JumpActivityHandler.class);
                        jumpHandler.onDestinationNotFound(this);
                    } else {
                        destinationManager.selectDestination(destination);
                    }
                    break;
                case ID:
                    // Reuses the variable declared in the TYPE case, because both cases share the
                    // switch scope, so it is reset here.
                    destination = null;
                    String destName = externalNavigationRequest.getDestinationId();
                    // Favoris
                    FavoritesManager fManager2 = KoinJavaComponent.get(FavoritesManager.class);
                    // Favorites take priority: recent destinations are searched by the same name
                    // only when no favorite matches.
                    Favorite favorite2 = fManager2.getFavorite(destName);
                    if (favorite2 != null) {
                        destination = favorite2.getDestination();
                    } else {
                        RecentDestinationStore rManager = KoinJavaComponent.get(RecentDestinationStore.class);
                        RecentDestination recentDestinationItem = rManager.findByName(destName);
                        if (recentDestinationItem != null) {
                            destination = recentDestinationItem.getDestination();
                        }
                    }
                    if (destination == null) {
                        JumpActivityHandler jumpHandler = KoinJavaComponent.get(JumpActivityHandler.class);
                        jumpHandler.onDestinationNotFound(this);
                    } else {
                        destinationManager.selectDestination(destination);
                    }
                    break;
            }
        }
        // Reached after every case, including while the LATLON lookup is still pending.
        finish();
    }
}
