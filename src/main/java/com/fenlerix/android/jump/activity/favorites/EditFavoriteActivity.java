/*
 * Lets the user create or edit a favorite: a name field, a HERE map that shows the favorite's
 * position with a marker, and a save flow that reports the outcome in a dialog. On create, the
 * view model and the FavoriteEdition under edit are reused from the persistent view model if both
 * are there. Otherwise they are rebuilt from saved state or intent extras and stored there. The
 * map view calls onMapViewReady, and only after that can destinations be drawn. Gestures set a
 * touched flag that moves the transform center and makes cancel restore the destination instead of
 * closing. Picking a new place goes through the search screen and updates the view model's
 * destination.
 */
package com.fenlerix.android.jump.activity.favorites;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.jump.activity.ErrorHelper;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.android.jump.activity.SearchActivity;
import com.fenlerix.android.jump.service.DestinationConverter;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.jump.view.here.CoyoteHereMapViewListener;
import com.fenlerix.android.jump.view.here.MapHereConfiguration;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.view.dialog.CoyoteDialogConfiguration;
import com.fenlerix.android.viewfactory.favorites.EditFavoriteView;
import com.fenlerix.androidCommons.favorites.EditFavoritePersistantViewModel;
import com.fenlerix.androidCommons.services.KeyboardService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.viewModel.favorites.EditFavoriteViewModel;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteEdition;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.rennorex.location.LatLon;

import java.util.List;

/**
 * Activity to add or edit a favorite.
 */

public class EditFavoriteActivity extends MenuActivity implements CoyoteHereMapView.CenterMapButtonListener,
        CoyoteHereMapViewListener, EditFavoriteViewModel.EditFavoriteViewModelListener, UIResourceManager.IThemeChangedListener, MapGesture.OnGestureListener {
    public static final String TAG = "EditFavoriteActivity";

    /**
     * Holds the edited destination and drives saving. It is stored in the persistent view model so
     * a recreated activity can pick it up again.
     */
    EditFavoriteViewModel viewModel;
    /**
     * Destination, name, id and type under edit; onSaveInstanceState writes out its destination.
     * It stays null when neither saved state nor intent extras exist.
     */
    private FavoriteEdition edition;

    /**
     * Result dialog, built once, so a repeated save callback does not queue a second one;
     * onDestroy dismisses it if still showing.
     */
    private DialogModel dialog;
    private KeyboardService keyboardService;
    private EditText nameInput;

    private CoyoteHereMapView mapView;
    /**
     * Set only in onMapViewReady. Every drawing method returns early while it is null.
     */
    private Map map;
    /**
     * One marker is reused for every destination shown: it is created on the first display and
     * only moved after that.
     */
    private MapMarker marker = null;
    /**
     * True once the user has panned, zoomed or tapped the map. It moves the portrait transform
     * center from 0.65 to 0.5 and makes cancel reset the map instead of closing.
     */
    private boolean mapTouched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passed to both the view model and the view factory, so both agree on whether editing is
        // allowed.
        boolean editMode = ICoyoteNewApplication.getInstance().getSettings().isEditAllowed();

        EditFavoritePersistantViewModel persistantViewModel = ViewModelProviders.of(this).get(EditFavoritePersistantViewModel.class);
        // State is rebuilt only when the view model or the edition is missing. If both are stored,
        // that pair is reused and edits in progress survive recreation.
        if (persistantViewModel == null || persistantViewModel.getEditFavoriteViewModel() == null || persistantViewModel.getFavoriteEdition() == null) {
            if (savedInstanceState == null) {
                // On a first launch there is no saved bundle, so the intent extras are read under
                // the same keys.
                savedInstanceState = getIntent().getExtras();
            }

            if (savedInstanceState != null) {
                String favoriteId = savedInstanceState.getString("favoriteId");
                String favoriteName = savedInstanceState.getString("favoriteName");
                Destination destination = (Destination) savedInstanceState.getSerializable("destination");
                // OTHERS is the default. createDestinationIntent puts no type extra, so a favorite
                // started from a plain destination gets this type.
                Favorite.FavoriteType favoriteType = Favorite.FavoriteType.OTHERS;
                if (getIntent().hasExtra("favoriteType")) {
                    favoriteType = Favorite.FavoriteType.valueOf(savedInstanceState.getString("favoriteType"));
                }
                // Id and name may be null, for example after createDestinationIntent, which sets
                // only the destination.
                edition = new FavoriteEdition(destination, favoriteName, favoriteId, favoriteType);
            }

            ServiceRepository repository = ((CoyoteApplication) getApplication()).getServiceRepository();
            viewModel = new EditFavoriteViewModel(this, repository.getService(FavoriteRepository.class), edition, editMode);
            if (persistantViewModel == null) {
                persistantViewModel = new EditFavoritePersistantViewModel(getApplication());
            }
            persistantViewModel.setEditFavoriteViewModel(viewModel);
            persistantViewModel.setFavoriteEdition(edition);
        } else {
            viewModel = persistantViewModel.getEditFavoriteViewModel();
            edition = persistantViewModel.getFavoriteEdition();
        }

        EditFavoriteView view = ((ICoyoteNewApplication) getApplication())
                .getViewFactory()
                .getScreenFactory()
                .getFavoritesViewFactory()
                .createView(this, viewModel, editMode);

        // The name field is kept so that showing and hiding the keyboard can target it.
        keyboardService = ((ICoyoteNewApplication) getApplication()).getServiceRepository().get(KeyboardService.class);
        nameInput = view.getEditText();
        mapView = view.getMapView();
        // Map callbacks such as onMapViewReady and onMapReleased arrive through this listener.
        mapView.setListener(this);
        mapView.setMapType(MapHereConfiguration.MapType.FAVORITE);
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivityEnum() {
        return TrackingActivityEnum.ADD_FAVORITE;
    }

    @Override
    protected final int getTitleResId() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // When the settings forbid back navigation, the back press is ignored.
        if (((CoyoteApplication) getApplication()).getSettings().isBackNavigationAllowed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.resume();
        mapView.setCenterMapButtonListener(this);
        // Paired with unregister in onPause.
        viewModel.register();

        Destination destination = viewModel.getDestination();
        // The destination is redrawn on every resume; showDestination does nothing until the map
        // is ready.
        if (destination != null) {
            showDestination(destination, true);
        }
    }

    @Override
    protected void onPause() {
        hideKeyboard();
        // Removes the gesture listener added in onMapViewReady before the map view pauses.
        mapView.removeMapGestureListener(this);
        mapView.pause();
        viewModel.unregister();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            // Clearing the reference lets a later check see that no dialog is pending.
            dialog.dismiss();
            dialog = null;
        }
        if (map != null && marker != null) {
            // The shared marker is taken off the map before the activity goes away.
            map.removeMapObject(marker);
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys the intents use; id, name and type come from the intent.
        outState.putSerializable("destination", edition.getDestination());
        outState.putString("favoriteId", getIntent().getStringExtra("favoriteId"));
        outState.putString("favoriteName", getIntent().getStringExtra("favoriteName"));
        outState.putString("favoriteType", getIntent().getStringExtra("favoriteType"));
        super.onSaveInstanceState(outState);
    }

    // map view and view model callbacks.

    @Override
    public final void onMapViewReady(CoyoteHereMapView mapView) {
        map = mapView.getMap();
        // Level 18 matches the zoom that showDestination applies.
        mapView.setZoomLevel(18);
        mapView.addMapGestureListener(this);
        // NONE keeps the navigation manager from moving the map, so the centering set here stays
        // in place.
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        // Applies the first transform center; in portrait that is 0.65 because the map has not
        // been touched yet.
        updateTransformCenter();
    }

    @Override
    public final void onMapReleased() {
        updateTransformCenter();
        // Recenters on the current destination without animation, but only if its position is
        // valid.
        centerOnDestination(false);
    }

    @Override
    public final boolean onCenterMapButtonClicked() {
        if (hasValidDestination()) {
            showDestination(viewModel.getDestination(), true);
            // Returns false when there is no destination with a valid position to center on.
            return true;
        }

        return false;
    }

    @Override
    public final void onCancelled() {
        // The first cancel after touching the map only undoes the map move: the flag is cleared
        // and the view animates back to the destination, where showDestination draws the marker
        // again. A cancel on an untouched map finishes the activity.
        if (this.mapTouched) {
            setMapTouched(false);
            removeMarker();
            centerOnDestination(true);
        } else {
            finish();
        }
    }

    @Override
    public final void onPickOnMap() {
        ServiceRepository repository = ((CoyoteApplication) getApplication()).getServiceRepository();
        repository.getService(ActivityHelper.class)
                .startSearch(SearchActivity.SearchType.FAVORITE,
                        (resultCode, data) -> {
                            // The search screen returns a DestinationModel under "destination". A
                            // cancelled search or a missing extra leaves the current destination
                            // as it was.
                            if (resultCode == RESULT_OK && data != null) {
                                DestinationModel model = (DestinationModel) data.getSerializableExtra("destination");
                                if (model != null) {
                                    Destination destination = DestinationConverter.toDestination(model);
                                    viewModel.setDestination(destination);
                                    showDestination(destination, true);
                                }
                            }
                });
    }

    @Override
    public final void onDeleted() {
        // Acts only when the name field is editable: it focuses the field and opens the keyboard.
        if (nameInput.isEnabled()) {
            if (!nameInput.isFocused()) {
                nameInput.requestFocus();
            }
            keyboardService.showKeyboard(this, nameInput);
        }
    }

    @Override
    public final void onAnimationStep(final int step) {
        // do nothing
    }

    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        // do nothing
    }

    @Override
    public final void onMapStateChanged(boolean visible) {
        // do nothing
    }

    @Override
    public final void onFavoriteSaved(final String id, final boolean update, final boolean error) {
        // The saved favorite id is returned to the caller only on success; on error no result is
        // set.
        if (!error && id != null) {
            Intent intent = new Intent();
            intent.putExtra("favoriteId", id);
            setResult(RESULT_OK, intent);
        }

        hideKeyboard();

        // Guarded so that a repeated callback does not build a second dialog.
        if (dialog == null) {
            CoyoteApplication app = ((CoyoteApplication) getApplicationContext());

            DialogBuilder builder = app.getServiceRepository().get(DialogService.class).createBuilder();
            // The title picks one of four strings: update with error gives favorite_not_updated,
            // add without error gives favorite_successfully_added, and so on. Closing the dialog
            // finishes the activity.
            builder.setPersistent(true)
                    .setType(error ? DialogType.ERROR : DialogType.MESSAGE)
                    .setTitle(update ? (error ? R.string.favorite_not_updated : R.string.favorite_successfully_updated) : (error ? R.string.favorite_not_added : R.string.favorite_successfully_added))
                    .setDefaultButton("validate_button")
                    .setConfiguration(CoyoteDialogConfiguration.shortDisplayDuration)
                    .setOnClosed(this::finish);
            dialog = builder.build();
            // The dialog is queued through the async operation service, not shown here directly.
            app.getServiceRepository().get(AsyncActivityOperationService.class).enqueue(this.dialog);
        }
    }

    // map interaction

    private void onMapInteractionStarted() {
        // Every gesture handler comes here. The flag is set only on the first interaction, so the
        // transform center is recomputed just once.
        if (!mapTouched) {
            setMapTouched(true);
        }
        hideKeyboard();
    }

    private void hideKeyboard() {
        keyboardService.hideKeyboard(this, nameInput);
    }

    @Override
    public void onPanStart() {
        onMapInteractionStarted();
    }

    @Override
    public void onPanEnd() {
        onMapInteractionStarted();
    }

    @Override
    public void onMultiFingerManipulationStart() {
        onMapInteractionStarted();
    }

    @Override
    public void onMultiFingerManipulationEnd() {
        onMapInteractionStarted();
    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        onMapInteractionStarted();
        // Before the map is ready, a tap only sets the touched flag.
        if (this.map == null) return false;
        // The tapped screen point is turned into coordinates and reverse geocoded; MapTapCallback
        // gets the result.
        GeoCoordinate coordinate = this.map.pixelToGeo(pointF);
        ICoyoteNewApplication app = (ICoyoteNewApplication) getApplication();
        app.getReverseGeoCodeService().reverseGeocode(
                new LatLon(coordinate.getLatitude(), coordinate.getLongitude()),
                new MapTapCallback(this));
        // Like the other gesture handlers, returns false and does not mark the event as consumed.
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(PointF pointF) {
        onMapInteractionStarted();
        return false;
    }

    @Override
    public boolean onPinchZoomEvent(float v, PointF pointF) {
        onMapInteractionStarted();
        return false;
    }

    @Override
    public boolean onRotateEvent(float v) {
        onMapInteractionStarted();
        return false;
    }

    @Override
    public boolean onTiltEvent(float v) {
        onMapInteractionStarted();
        return false;
    }

    @Override
    public boolean onLongPressEvent(PointF pointF) {
        onMapInteractionStarted();
        return false;
    }

    @Override
    public void onLongPressRelease() {
        // not used
    }

    @Override
    public boolean onTwoFingerTapEvent(PointF pointF) {
        onMapInteractionStarted();
        return false;
    }

    @Override
    public boolean onMapObjectsSelected(List<ViewObject> list) {
        // Selecting map objects does not count as map interaction.
        return false;
    }

    @Override
    public void onPinchLocked() {
        // not used
    }

    @Override
    public void onRotateLocked() {
        // not used
    }

    // map management

    @Override
    public final void onEngineInitError(OnEngineInitListener.Error error) {
        ErrorHelper.showMapInitError(this, error);
    }

    private void centerOnDestination(boolean animation) {
        if (hasValidDestination()) {
            showDestination(viewModel.getDestination(), animation);
        }
    }

    private void updateTransformCenter() {
        // On portrait mode, center marker on the bottom part of the map.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            PointF center = new PointF();
            center.x = 0.5f;
            // On an untouched map, y at 0.65 puts the marker lower in the view; after a touch it
            // goes back to the middle at 0.5. In landscape the view keeps whatever center it
            // already has.
            center.y = mapTouched ? 0.5f : 0.65f;
            mapView.setTransformCenter(center);
        }
    }

    // show destinations on map.

    private void setMapTouched(boolean mapTouched) {
        // The transform center is recomputed only when the flag really changes.
        if (mapTouched != this.mapTouched) {
            this.mapTouched = mapTouched;
            updateTransformCenter();
        }
    }

    private void showDestination(Destination destination, boolean animation) {
        if (this.map == null) {
            return;
        }

        // The marker is removed first so it is not added twice; it is added again below.
        removeMarker();

        Position position = ((CoyoteApplication) getApplication()).getServiceRepository()
                .get(LocationService.class)
                .getLastPosition();

        // BOW animates the move, while NONE jumps straight there.
        Map.Animation mapAnimation = animation ? Map.Animation.BOW : Map.Animation.NONE;
        GeoCoordinate geoCoordinate;
        // When the destination has no valid position, the last known device position is used
        // instead.
        if (destination.getPosition().isValid()) {
            geoCoordinate = new GeoCoordinate(destination.getPosition().getLatitude(), destination.getPosition().getLongitude());
        } else {
            geoCoordinate = new GeoCoordinate(position.getLatitude(), position.getLongitude());
        }
        // The marker and centering need at least one of the two positions to be valid. The zoom
        // below is applied either way.
        if (position.isValid() || destination.getPosition().isValid()) {
            if (marker == null) {
                ICoyoteNewApplication app = (ICoyoteNewApplication) getApplication();
                Drawable drawable = app.getUiResourceManager().getFavoriteMarker();
                Image image = new Image();
                // The theme's favorite marker drawable becomes a HERE Image through its bitmap.
                image.setBitmap(((BitmapDrawable) drawable).getBitmap());
                marker = new MapMarker(geoCoordinate, image);
            } else {
                marker.setCoordinate(geoCoordinate);
            }
            map.addMapObject(marker);
            map.setCenter(geoCoordinate, mapAnimation);
        }
        map.setZoomLevel(18.0, mapAnimation);
    }

    private void removeMarker() {
        if (this.map != null && marker != null) {
            this.map.removeMapObject(marker);
        }
    }

    private boolean hasValidDestination() {
        Destination destination = viewModel.getDestination();
        // A null destination or a null position counts as invalid.
        return destination != null && destination.getPosition() != null && destination.getPosition().isValid();
    }

    // factories

    public static Intent createFavoriteIntent(Context context, Favorite favorite) {
        // The keys match those read in onCreate. The type is stored as the enum name so that
        // valueOf can restore it.
        Intent intent = new Intent(context, EditFavoriteActivity.class);
        intent.putExtra("favoriteId", favorite.getId());
        intent.putExtra("favoriteType", favorite.getType().name());
        intent.putExtra("favoriteName", favorite.getName());
        intent.putExtra("destination", favorite.getDestination());
        return intent;
    }

    public static Intent createDestinationIntent(Context context, Destination destination) {
        // Carries only a destination, so onCreate uses a null id and name and the type OTHERS.
        Intent intent = new Intent(context, EditFavoriteActivity.class);
        intent.putExtra("destination", destination);
        return intent;
    }
}
