/*
 * Carries out navigation requests that come from outside the app, and holds a request back until
 * sign-in information is ready. The handler follows the activity lifecycle. While an activity is
 * resumed it is the ChoiceListener's current choice and retries any held request, and on pause it
 * withdraws itself and drops that request. handleRequest reads the settings, and only when sign-in
 * info with filled user stats is present does it dispatch by request type to the destination
 * manager, favorites, recent destinations or the jump activity handler.
 */
package app.factories;

import android.app.Activity;
import android.os.Bundle;

import app.prilenix.ExternalNavigationRequest;
import app.listener.ChoiceListener;
import app.listener.NavigationRequest;
import app.navigation3.DestinationManager;
import app.positioning.listener.AddressResolver;
import app.destination.recent.RecentDestinationStore;
import app.util2.ActivityLifecycleDispatcher;
import app.util2.ActivityLifecycleHandler;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.mobile.services.activities.ActivityLauncher;
import com.fenlerix.android.service.externalnavigation.RequestType;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.rennorex.location.LatLon;
import com.fenlerix.controller.Controller;
import org.koin.java.KoinJavaComponent;

public final class ExternalNavigationHandler extends ActivityLifecycleHandler implements Controller, ChoiceListener.Choice {
    private final CoyoteApplication application;
    private final ChoiceListener galreRioService;
    /**
     * A request that arrived before sign-in info was ready; it is cleared once handled or when an
     * activity pauses.
     */
    private NavigationRequest pendingRequest;

    ExternalNavigationHandler(CoyoteApplication valriLin, ActivityLifecycleDispatcher dispatcher) {
        this.application = valriLin;
        galreRioService = KoinJavaComponent.get(ChoiceListener.class);
        // Registering here means lifecycle callbacks start as soon as the handler is built.
        dispatcher.addListener((ActivityLifecycleHandler) this);
    }

    public final void onActivityPaused(Activity activity) {
        galreRioService.onSelectionChanged((ChoiceListener.Choice) null);
        // A held request is discarded, so a request waiting through a pause is not retried on the
        // next resume.
        pendingRequest = null;
    }

    public final void onActivityResumed(Activity aActivity) {
        galreRioService.onSelectionChanged(this);
        NavigationRequest request = pendingRequest;
        if (request != null) {
            // If settings are still not ready, handleRequest stores the request again, so it is
            // retried on every resume until it succeeds or a pause drops it.
            handleRequest(request);
        }
    }

    public final void handleRequest(NavigationRequest request) {
        // A null request is ignored and leaves any held request as it was.
        if (request != null) {
            SettingsConfiguration configuration = new SettingsConfiguration();
            SigninInfo signinInfo = null;
            // Sign-in info is read only when settingsConfigurationBegin returns 0; any other
            // result leaves it null and the request is held.
            if (application.getValriLin().settingsConfigurationBegin(configuration) == 0) {
                signinInfo = configuration.getSigninInfo();
            }

            boolean settingsLoaded = (signinInfo != null) && signinInfo.isUserStatFilled();
            if (settingsLoaded) {
                Bundle bundle;
                DestinationManager coordinator = KoinJavaComponent.get(DestinationManager.class);
                // The request is cast to ExternalNavigationRequest, so other NavigationRequest
                // types fail here.
                ExternalNavigationRequest extRequest = (ExternalNavigationRequest) request;
                RequestType type = extRequest.getRequestType();
                bundle = new Bundle();
                // The bundle records the request type by its enum name under requestType.
                bundle.putString("requestType", type.name());
                switch (type) {
                    case LATLON:
                        LatLonPosition latLonPosition;
                        AddressResolver resolver = KoinJavaComponent.get(AddressResolver.class);
                        LatLon latLon = extRequest.getLatLon();
                        latLonPosition = new LatLonPosition(latLon.latitude, latLon.longitude);
                        // LATLON resolves the address asynchronously; once it is known, the
                        // position with its address becomes the destination.
                        resolver.resolveAddress(latLonPosition, address -> {
                            if (address != null) {
                                coordinator.selectDestination(new DefaultDestination(address, latLonPosition));
                            }
                        });
                        break;
                    case ADDRESS:
                        // ADDRESS registers a callback that copies the address into the intent,
                        // under the key "searchText".
                        coordinator.registerIntentCallback(intent -> intent.putExtra("searchText", extRequest.getAddress()));
                        break;
                    case ID:
                        Destination destination;
                        String locationId = extRequest.getDestinationId();
                        FavoritesManager favoritesManager = KoinJavaComponent.get(FavoritesManager.class);
                        // ID looks the identifier up first among favorites, then among recent
                        // destinations by name; the favorite wins when both match.
                        Favorite favorite = favoritesManager.getFavorite(locationId);
                        if (favorite != null) {
                            destination = favorite.getDestination();
                        } else {
                            RecentDestinationStore destinationStore = KoinJavaComponent.get(RecentDestinationStore.class);
                            RecentDestination destinationItem = destinationStore.findByName(locationId);
                            if (destinationItem != null) {
                                destination = destinationItem.getDestination();
                            } else {
                                destination = null;
                            }
                        }

                        // When neither store holds the identifier, nothing happens.
                        if (destination != null) {
                            coordinator.removeDestination(destination);
                        }
                        break;
                    case TYPE:
                        FavoritesManager favoritesManager2 = KoinJavaComponent.get(FavoritesManager.class);
                        // Any favorite type other than HOME maps to WORK.
                        Favorite.FavoriteType favoriteType = extRequest.getFavoriteType() == DestinationModel.FavoriteType.HOME ? Favorite.FavoriteType.HOME : Favorite.FavoriteType.WORK;
                        Favorite typeFavorite = favoritesManager2.getFavoriteByType(favoriteType);
                        // A missing favorite, or one without a destination, is skipped without any
                        // action.
                        if (typeFavorite != null && typeFavorite.getDestination() != null) {
                            coordinator.removeDestination(typeFavorite.getDestination());
                        }
                        break;
                    case MY_STATS:
                        JumpActivityHandler activityHandler = KoinJavaComponent.get(JumpActivityHandler.class);
                        activityHandler.openWebStats("deeplink");
                        break;
                    case MY_OFFERS:
                        // MY_OFFERS takes the same Koin entry as MY_STATS, used through the
                        // ActivityLauncher type.
                        ActivityLauncher activityLauncher = (ActivityLauncher) KoinJavaComponent.get(JumpActivityHandler.class);
                        activityLauncher.openDeepLink();
                        break;
                    // Other request types do nothing but still count as handled.
                    default:
                        break;
                }

                // Cleared even for LATLON, whose destination is chosen later when the address
                // resolves; a null address selects nothing.
                pendingRequest = null;
            } else {
                pendingRequest = request;
            }
        }

    }
}
