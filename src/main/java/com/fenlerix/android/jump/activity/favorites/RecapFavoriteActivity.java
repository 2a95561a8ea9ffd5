/*
 * Shows one stored favorite on a map and lets the user go back, edit it or start navigation to it.
 * The favorite is looked up in FavoriteRepository by the id under the "favoriteId" key. That id is
 * read from the launch intent on first start and from the saved state after recreation, and the
 * favorite is mirrored into a data-bound FavoriteViewModel. Drawing the pin needs the map object
 * that onMapViewReady stores in hereMap, so showFavoriteOnMap does nothing before then, and the
 * pin is drawn from onMapReleased or the center button. An edit result with request code 3 reloads
 * the favorite and refreshes both the map and the view model.
 */
package com.fenlerix.android.jump.activity.favorites;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.PointF;
import android.os.Bundle;
import android.widget.TextView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.frontend.databinding.RecapFavoriteActivityBinding;
import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.android.jump.activity.ErrorHelper;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.jump.view.here.CoyoteHereMapViewListener;
import com.fenlerix.android.jump.view.here.MapHereConfiguration;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapMarker;

public class RecapFavoriteActivity extends MenuActivity implements CoyoteHereMapView.CenterMapButtonListener, CoyoteHereMapViewListener  {
    /**
     * Null until onMapViewReady; every path that draws on the map checks it first.
     */
    private Map hereMap;
    private CoyoteHereMapView mapView;
    private TextView validateButton;
    private FavoriteViewModel viewModel;

    /**
     * Created on the first showFavoriteOnMap that gets past its checks, and after that only moved,
     * so one marker is reused across redraws.
     */
    private MapMarker favoriteMarker = null;
    private Favorite favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CoyoteApplication application = (CoyoteApplication) getApplicationContext();

        // After recreation the id comes from the bundle written by onSaveInstanceState, which uses
        // the same "favoriteId" key as the launch intent.
        Bundle intentExtras = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;

        if (intentExtras != null) {
            String favoriteId = intentExtras.getString("favoriteId");

            FavoriteRepository favoriteRepository = application.getServiceLocator().getService(FavoriteRepository.class);
            // Stays null if there are no extras or the id is not found; the view model is then
            // built with a null favorite and no pin is drawn.
            this.favorite = favoriteRepository.getFavoriteById(favoriteId);
        }

        setContentView(R.layout.recap_favorite_activity);

        RecapFavoriteActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.recap_favorite_activity);
        // set data binding variables
        binding.setHandlers(application.getAppState());
        viewModel = new FavoriteViewModel(this.favorite);
        binding.setViewModel(viewModel);

        validateButton = (TextView)findViewById(R.id.add_favorite_validate_button);

        mapView = (CoyoteHereMapView) this.findViewById(R.id.mapview);
        mapView.setListener(this);
        mapView.setMapType(MapHereConfiguration.MapType.FAVORITE);


        // toolbar
        this.findViewById(R.id.backButton).setOnClickListener(new BackClickListener(this));
        this.findViewById(R.id.editButton).setOnClickListener(new EditClickListener(this));
        this.validateButton.setOnClickListener(new ValidateClickListener(this));

        // display favorite if exist
        if (this.favorite != null) {
            // If the map is not ready yet, this only stores the favorite, and the pin is drawn
            // later from the map callbacks.
            this.setFavorite(this.favorite);
        }
    }

    final void navigateToFavorite() {
        DefaultActivityHelper.startNavigation(this, this.favorite);
    }

    final void editFavorite() {
        // Requires a loaded favorite, since its destination is passed to the edit screen.
        DefaultActivityHelper.startFavoriteEdit(this, this.favorite.getDestination(), false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result that carries data for request code 3 is handled; the returned id is
        // looked up again, so the screen shows the favorite as stored after the edit.
        if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String favoriteId = data.getStringExtra("favoriteId");

                    CoyoteApplication application = (CoyoteApplication) getApplicationContext();
                    FavoriteRepository favoriteRepository = application.getServiceLocator().getService(FavoriteRepository.class);

                    Favorite favorite = favoriteRepository.getFavoriteById(favoriteId);

                    if (favorite != null) {
                        this.setFavorite(favorite);

                        // Both the map and the data-bound view model are updated, so the pin and
                        // the text show the same favorite.
                        this.viewModel.setFavorite(favorite);
                    }
                }
            }
        }
    }

    @Override
    protected final int getLayoutResource() {return R.layout.recap_favorite_activity;}

    /**
     * In portrait, moves the map's transform center below the middle of the view.
     */
    private void adjustMapCenter() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Coordinates are fractions of the view: x 0.5 and y 0.65 put the center halfway
            // across and 65% down, for example at 650 px in a view 1000 px tall.
            PointF point = new PointF();
            point.x = 0.5f;
            point.y = 0.65f;
            mapView.setTransformCenter(point);
        }
    }

    @Override
    protected void onDestroy() {
        // Both must exist, because the marker is only created once the map is ready.
        if(hereMap != null && favoriteMarker != null) {
            hereMap.removeMapObject(favoriteMarker);
        }
        super.onDestroy();
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() { return TrackingActivityEnum.ADD_FAVORITE; }

    @Override
    protected void onResume() {
        super.onResume();

        // Resume and pause of the map follow the activity's own lifecycle, and the center-button
        // listener is set again on every resume.
        mapView.resumeMap();
        mapView.setCenterMapButtonListener(this);
    }

    @Override
    protected void onPause() {
        mapView.pauseMap();
        super.onPause();
    }

    private void setFavorite(Favorite favorite) {
        if (favorite != null) {
            this.favorite = favorite;

            showFavoriteOnMap(this.favorite, true);
        }
    }

    private void showFavoriteOnMap(Favorite favorite, boolean animate) {
        // default way to display it, create pin
        if (hereMap == null || favorite == null) {
            return;
        }

        // Requires a destination with a position; the marker and the camera both use this
        // coordinate.
        GeoCoordinate pos = new GeoCoordinate(favorite.getDestination().getPosition().getLatitude(), favorite.getDestination().getPosition().getLongitude());
        if (favoriteMarker == null) {
            // The pin image bytes come from the application's pin provider under the
            // "RecapFavoritePin" key.
            byte[] pinData = CoyoteApplication.getInstance().getMapPinProvider().getPinData("RecapFavoritePin");
            com.here.android.mpa.common.Image anchoredImage = new com.here.android.mpa.common.Image();
            anchoredImage.setImageData(pinData);

            favoriteMarker = new MapMarker(pos, anchoredImage);
        } else {
            favoriteMarker.setCoordinate(pos);
        }
        // Added on every call, including when the existing marker was only moved.
        hereMap.addMapObject(this.favoriteMarker);
        // move map to position
        Map.Animation animation = animate ? Map.Animation.BOW : Map.Animation.NONE;
        hereMap.setCenter(pos, animation);
        // Zoom 18 matches the level set in onMapViewReady.
        hereMap.setZoomLevel(18, animation);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (this.favorite != null) {
            // Only the id is saved; onCreate loads the full favorite again from the repository.
            outState.putSerializable("favoriteId", this.favorite.getId());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onMapViewReady(CoyoteHereMapView map) {
        hereMap = map.getMap();
        map.setZoomLevel(18);

        NavigationManager navigationManager = NavigationManager.getInstance();
        // Sets the navigation manager not to update this map, so the camera stays where
        // showFavoriteOnMap puts it.
        navigationManager.setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);

        adjustMapCenter();
    }

    @Override
    public final void onEngineInitError(OnEngineInitListener.Error maperror) {
        ErrorHelper.showMapInitError(this, maperror);
    }

    @Override
    public final void onMapReleased() {
        adjustMapCenter();
        // Redraws without animation each time this callback fires, after the center has been
        // adjusted for the current orientation.
        showFavoriteOnMap(this.favorite, false);
    }

    @Override
    public final boolean onCenterMapButtonClicked() {
        // Always returns true after centering on the favorite with animation.
        showFavoriteOnMap(this.favorite, true);
        return true;
    }

    @Override
    public final void onAnimationStep(int animatorValue) {}
    @Override
    public final void onMapStateChanged(boolean isFollowingPositionMode) {}
}
