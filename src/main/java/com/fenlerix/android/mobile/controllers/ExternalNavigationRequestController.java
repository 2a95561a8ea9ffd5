/*
 * Carries out navigation requests coming from outside the app, but only once the user's stats are
 * filled in the engine settings. Until then the request is held and replayed on the next activity
 * resume. The controller registers as a lifecycle adapter and listens to ExternalNavigationService
 * only while the activity is resumed. Each request type goes to its own path: web pages,
 * geocoding, reverse geocoding, or lookup in favorites and recent destinations.
 */
package com.fenlerix.android.mobile.controllers;

import android.app.Activity;
import android.os.Bundle;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationRequest;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationService;
import com.fenlerix.android.service.externalnavigation.RequestType;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleAdapter;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleObserver;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.app.NavigationScreenService;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.model.recent.RecentDestinationRepository;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.rennorex.location.LatLon;

public class ExternalNavigationRequestController extends SingleActivityTypeLifecycleAdapter implements Controller, ExternalNavigationService.ExternalNavigationListener {

    private final ExternalNavigationService navigationService;
    private final ServiceRepository serviceRepository;
    private final CoyoteApplication application;
    /**
     * Holds at most one request; a newer unhandled request replaces the older one.
     */
    private ExternalNavigationRequest pendingRequest;

    ExternalNavigationRequestController(CoyoteApplication application, SingleActivityTypeLifecycleObserver lifecycleObserver) {

        this.application = application;
        this.serviceRepository = application.getServiceRepository();
        this.navigationService = serviceRepository.get(ExternalNavigationService.class);

        lifecycleObserver.addAdapter(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Any request that is pending from before is replayed as soon as the activity comes back.
        navigationService.addListener(this);
        if (pendingRequest != null) {
            onNavigationRequested(pendingRequest);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Passes null in place of this controller while the activity is paused.
        navigationService.addListener(null);
    }


    @Override
    public void onNavigationRequested(ExternalNavigationRequest request) {
        if (request == null) {
            return;
        }

        // The settings are filled by the engine call. A result other than 0, or missing sign-in
        // info, leaves isUserStatFilled false, and the request stays pending.
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        int resultSettingsJson = application.getEngine().getSettings(settingsConfiguration);
        boolean isUserStatFilled = false;
        if (resultSettingsJson == 0) {
            SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
            if (signinInfo != null) {
                isUserStatFilled = signinInfo.isUserStatFilled();
            }
        }

        if (isUserStatFilled) {
            NavigationScreenService navigationScreenService = serviceRepository.get(NavigationScreenService.class);
            RequestType requestType = request.getRequestType();

            Bundle bundle = new Bundle();
            bundle.putString("requestType", requestType.name());
            switch (requestType) {
                case MY_STATS:
                    ActivityHelper activityHelper = serviceRepository.get(ActivityHelper.class);
                    activityHelper.openWebStat();
                    break;
                case MY_OFFERS:
                    activityHelper = serviceRepository.get(ActivityHelper.class);
                    // This branch requires the registered ActivityHelper to be a
                    // MobileActivityHelper; any other type throws ClassCastException.
                    MobileActivityHelper mobileActivityHelper = (MobileActivityHelper) activityHelper;
                    mobileActivityHelper.openGalreRio();
                    break;
                case ADDRESS:
                    // Geocoding starts inside the launch callback, using services taken from the
                    // launched activity's application repository. The address and debug flag are
                    // forwarded, and nothing happens if ExternalNavigationService is not found
                    // there.
                    navigationScreenService.launchIntentWithoutResult((activity, intent) -> {
                        ExternalNavigationService service = ((MutableServiceRepository) ((CoyoteApplication) activity.getApplication()).getServiceRepository()).get(ExternalNavigationService.class);
                        if (service != null) {
                            NavigationScreenService portraitNavigationScreenService = ((MutableServiceRepository) ((CoyoteApplication) activity.getApplication()).getServiceRepository()).get(NavigationScreenService.class);
                            portraitNavigationScreenService.startGeocode(request.getAddress(), request.isDebugMode(), false);
                        }
                    });
                    break;
                case LATLON:
                    ReverseGeoCodeService reverseGeoCodeService = serviceRepository.get(ReverseGeoCodeService.class);
                    LatLon location = request.getLocation();
                    LatLonPosition position = new LatLonPosition(location.latitude, location.longitude);
                    // Navigation starts later from the reverse-geocode callback, and only if that
                    // callback returns an address.
                    reverseGeoCodeService.reverseGeoCode(position, result -> startNavigation(position, result));
                    break;
                case ID: {
                    Destination destination = null;
                    String id = request.getId();
                    FavoriteRepository favoriteRepository = ((MutableServiceRepository) application.getServiceRepository()).get(FavoriteRepository.class);

                    // Favorites are searched before recent destinations. If neither matches the
                    // id, no navigation is started.
                    Favorite favorite = favoriteRepository.getFavorite(id);
                    if (favorite != null) {
                        destination = favorite.getDestination();
                    } else {
                        RecentDestinationRepository recentDestinationRepository = ((MutableServiceRepository) application.getServiceRepository()).get(RecentDestinationRepository.class);
                        RecentDestination recentDestination = recentDestinationRepository.findById(id);
                        if (recentDestination != null) {
                            destination = recentDestination.getDestination();
                        }
                    }
                    if (destination != null) {
                        navigationScreenService.startNavigation(destination, false);
                    }
                    break;
                }
                case TYPE: {
                    FavoriteRepository favoriteRepository = serviceRepository.get(FavoriteRepository.class);
                    // Only HOME maps to the home favorite; any other request value, including
                    // null, selects WORK.
                    Favorite.FavoriteType targetType = request.getFavoriteType() == DestinationModel.FavoriteType.HOME ? Favorite.FavoriteType.HOME : Favorite.FavoriteType.WORK;
                    Favorite favorite = favoriteRepository.getFavoriteOfType(targetType);
                    if (favorite != null && favorite.getDestination() != null) {
                        navigationScreenService.startNavigation(favorite.getDestination(), false);
                    }
                    break;
                }
                default:
                    break;
            }
            // Once the user stat check passes, the request is cleared even if its branch found
            // nothing to launch.
            this.pendingRequest = null;
        } else {
            this.pendingRequest = request;
        }
    }

    /**
     * Builds a destination from the reverse-geocoded address and the requested coordinates. The
     * call is skipped if either of them is null.
     */
    private void startNavigation(LatLonPosition position, Address result) {
        if ((result != null) && (position != null)) {
            Destination destination = new DefaultDestination(result, position);
            NavigationScreenService navigationScreenService = serviceRepository.get(NavigationScreenService.class);
            navigationScreenService.startNavigation(destination, false);
        }
    }
}
