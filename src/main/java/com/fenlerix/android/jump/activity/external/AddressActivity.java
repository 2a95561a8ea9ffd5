/*
 * Turns an incoming intent into a navigation request, sends it to the matching screen, then closes
 * itself. A parser service reads the intent. If the application is not yet initialized, the
 * request goes to the external navigation service and the startup activity is launched instead.
 * Otherwise the request type picks the path: coordinates are reverse geocoded asynchronously, an
 * address is shown directly, an id is looked up among favorites and then recent destinations, and
 * a home or work type is resolved to the matching favorite.
 */
package com.fenlerix.android.jump.activity.external;

import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.icoyote.services.ExternalUriParserService;
import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationRequest;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationService;
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.repositories.recent.RecentDestinationRepository;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.location.ReverseGeoCodeService;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.rennorex.location.LatLon;

/**
 * Activity that handles navigation requests coming from external intents.
 */
public class AddressActivity extends AbstractAsyncOperationActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent i = getIntent();
    ICoyoteNewApplication app = (ICoyoteNewApplication) getApplication();
    ServiceRepository serviceRepository = app.getServiceRepository();
    ExternalUriParserService service = serviceRepository.getService(ExternalUriParserService.class);
    ExternalNavigationRequest navigationRequest = service.parse(i);

    // This check must come before the null check. While the app is uninitialized, the request goes
    // to the navigation service, null or not, and startup runs instead of any screen.
    if (! app.isInitialized()) {
      serviceRepository.getService(ExternalNavigationService.class).handle(navigationRequest);
      Intent intent = new Intent(getApplicationContext(), ICoyoteStartupActivity.class);
      startActivity(intent);
      finish();
      return;
    }
    // The parser produced no request for this intent, so there is nothing to show and the activity
    // just closes.
    if (navigationRequest == null) {
      finish();
      return;
    }
    switch (navigationRequest.getType()) {
      case LATLON:
        // The result arrives later through ReverseGeocodeCallback, which gets this activity, the
        // position and the request. The finish call below still runs right after this call is
        // made.
        ReverseGeoCodeService gcService = serviceRepository.getService(ReverseGeoCodeService.class);
        LatLon position = navigationRequest.getLatLon();
        LatLonPosition latLonPosition = new LatLonPosition(position.latitude, position.longitude);
        gcService.reverseGeocode(latLonPosition, new ReverseGeocodeCallback(this, latLonPosition, navigationRequest));
        break;
      case ADDRESS:
        DefaultActivityHelper.showAddress(this, navigationRequest.getAddress());
        break;
      case ID:
        // The value is tried first as a favorite id, then as a recent destination name. If neither
        // matches, destination stays null and is passed on as is.
        String nameOrId = navigationRequest.getId();
        Destination destination = null;
        Favorite favorite = app.getServiceRepository()
                .get(FavoriteRepository.class)
                .getFavoriteById(nameOrId);
        if (favorite != null) {
          destination = favorite.getDestination();
        } else {
          RecentDestination recentDestination = app.getServiceRepository()
                  .get(RecentDestinationRepository.class)
                  .findByName(nameOrId);
          if (recentDestination != null) {
            destination = recentDestination.getDestination();
          }
        }
        DefaultActivityHelper.showDestination(this, destination, false, true);
        break;
      case TYPE:
        // Any favorite type other than WORK, null included, maps to HOME.
        Favorite.FavoriteType favoriteType = navigationRequest.getFavoriteType() == DestinationModel.FavoriteType.WORK ? Favorite.FavoriteType.WORK : Favorite.FavoriteType.HOME;
        Favorite typeFavorite = serviceRepository.getService(FavoriteRepository.class).getFavoriteOfType(favoriteType);
        if (typeFavorite != null) {
          DefaultActivityHelper.showDestination(this, typeFavorite.getDestination(), false, true);
        } else {
          // No favorite of that type exists, so the main screen is shown instead.
          DefaultActivityHelper.showMainScreen(this);
        }
        break;
    }
    // Every case ends here, and so does any request type without a case.
    finish();
  }
}
