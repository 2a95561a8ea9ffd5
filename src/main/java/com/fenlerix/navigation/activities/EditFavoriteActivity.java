/*
 * Runs the screen that edits one favourite's name and place on a map. onCreate builds the
 * presenter and draft from saved state or launch extras, or reuses the pair kept in
 * EditFavoriteViewModel, then takes the map helpers from the view's map feature. Between onResume
 * and onPause, each map scroll point becomes a position that is reverse geocoded and handed to the
 * presenter and the marker, and each zoom change marks the edit as pending. saveOrFinish then
 * either clears that pending state and redraws the marker or closes the screen, and
 * showFavoriteResultDialog reports the save outcome and sets the result.
 */
package com.fenlerix.navigation.activities;

import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import app.activityrequest.RequestDispatcher;
import app.map.camera.CameraController;
import app.navigation3.AppComponent;
import app.destination.DestinationMapper;
import app.destination.DestinationModelFactory;
import dialog.Dialog2;
import dialog.DialogBuilder;
import dialog.DialogDefaults;
import dialog.DialogHost;
import app.favorites.ui.FavoriteDraft;
import app.favorites.ui.FavoriteEditPresenter;
import com.fenlerix.coyote.services.position.PositionHelper;
import app.activity.ViewAttacher;
import app.map.MapController;
import app.mapcontrol.MapViewController;
import map2.MapFeature;
import app.mappopup.MapPopupRenderer;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import mapposition.PositionListener;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import app.positioning.listener.AddressResolver;
import app.positioning.listener.PositionProvider;
import app.resources4.StringResources;
import app.touch.TouchGestureStreams;
import favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.views.favorites.EditFavoriteView;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.maps.views.map.MapEngineListener;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;

import io.reactivex.disposables.Disposable;

import org.koin.java.KoinJavaComponent;

public class EditFavoriteActivity extends MenuActivity implements MapEngineListener, MapController.ActiveCheck, FavoriteEditPresenter.FavoriteEditView {

    public static final int DEFAULT_FLAG;
    private FavoriteEditPresenter presenter;
    private FavoriteDraft favoriteData;
    /**
     * Built once by showFavoriteResultDialog and reused by later calls; onDestroy cancels it if it
     * is still visible.
     */
    private Dialog2 dialog;
    private EditText nameInput;
    private CoyoteMapView mapView;
    private TouchGestureStreams eventSource;
    private MapViewController mapViewController;
    private CameraController mapConfigurator;
    private MapPopupRenderer positionMarker;
    private PositionListener positionConverter;
    private MapController mapController;
    private ViewAttacher keyboardHelper;
    /**
     * Set by markModified on zoom changes and cleared by saveOrFinish, which uses it to decide
     * whether a call stays on the screen or finishes it.
     */
    private boolean hasPendingChanges;
    private Disposable locationSubscription;
    private Disposable alertSubscription;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Called for each scroll point. The screen point becomes a map position, which is resolved to
     * an address asynchronously, and the callback receives that same position along with the
     * address.
     */
    public static void reverseGeocodeAt(EditFavoriteActivity activity, PointF point) {
        Position pos = activity.positionConverter.getPositionAt(point);
        CoyoteApplication coyoteApplication = (CoyoteApplication) activity.getApplication();
        AddressResolver findAddress = KoinJavaComponent.get(AddressResolver.class);
        findAddress.resolveAddress(PositionHelper.createPosition(pos.getLatitude(), pos.getLongitude()),
                address -> onAddressResolved(activity, pos, address));
    }

    /**
     * Called for each zoom change. Besides setting the pending flag it hides the keyboard, so
     * zooming also dismisses text entry.
     */
    public static void markModified(EditFavoriteActivity activity) {
        if (!activity.hasPendingChanges) {
            activity.hasPendingChanges = true;
        }
        activity.hideKeyboard();
    }

    /**
     * A null address is ignored and the previous destination stays. Otherwise the address and
     * position become a DestinationModel and then a Destination, which is set on the presenter and
     * shown with zoom adjusted.
     */
    public static void onAddressResolved(EditFavoriteActivity activity, Position pos, Address address) {
        if (address != null) {
            DestinationModel mdl = DestinationModelFactory.createFromAddress(address, pos);
            Destination dest = KoinJavaComponent.get(DestinationMapper.class).toDestination(mdl);
            activity.presenter.setDestination(dest);
            activity.showDestination(dest, true);
        }
    }

    /**
     * Takes the same path as onAddressResolved, for a destination returned by another screen. It
     * is applied only for a RESULT_OK result whose data carries a non-null "destination" extra.
     */
    public static void onDestinationPicked(EditFavoriteActivity activity, int code, Intent data) {
        if (code == RESULT_OK && data != null) {
            DestinationModel mdl = (DestinationModel) data.getSerializableExtra("destination");
            if (mdl != null) {
                Destination destination = KoinJavaComponent.get(DestinationMapper.class).toDestination(mdl);
                activity.presenter.setDestination(destination);
                activity.showDestination(destination, true);
            }
        }
    }

    /**
     * Shows the marker, then centres the map on the destination, or on the current position when
     * only that one is valid. With neither valid, no marker is drawn and the map is not moved.
     * adaptZoom is passed to setCenter and also enables or disables the map controller, so callers
     * passing false leave the map disabled.
     */
    private void showDestination(Destination destination, boolean adaptZoom) {
        positionMarker.show();
        CoyoteApplication coyoteApplication = (CoyoteApplication) getApplication();
        Position currentPosition = KoinJavaComponent.get(PositionProvider.class).getPosition();
        // Prefer the destination position, fall back to the current position
        if (currentPosition.isValid() || destination.getPosition().isValid()) {
            Position center = currentPosition;
            if (destination.getPosition().isValid()) {
                center = destination.getPosition();
            }
            AppComponent appComponent = (AppComponent) getApplication();
            Drawable marker = appComponent.getMapComponent().createRouteCalculator(this).getIconDrawableDefault();
            positionMarker.render(center, marker);
            mapController.setCenter(center, adaptZoom);
        }
        if (mapViewController != null) {
            mapViewController.setEnabled(adaptZoom);
        }
    }

    /**
     * True only when the presenter holds a destination whose position is non-null and valid;
     * isActive and saveOrFinish redraw only in that case.
     */
    private boolean hasValidDestination() {
        Destination currentDest = presenter.getDestination();
        return currentDest != null && currentDest.getPosition() != null && currentDest.getPosition().isValid();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ICoyoteNewApplication app = (ICoyoteNewApplication) getApplication();
        EditFavoriteViewModel model = ViewModelProviders.of(this).get(EditFavoriteViewModel.class);
        // Either half missing means no kept state, as on first launch or after the process was
        // recreated, so the draft is rebuilt from a bundle.
        if (model.getFirst() == null || model.getSecond() == null) {
            if (savedInstanceState == null) {
                // With no saved state, the launch extras are read instead. onSaveInstanceState
                // writes the same four keys, so both sources share one format.
                savedInstanceState = getIntent().getExtras();
            }
            String others = null;
            String editedFavoriteName = null;
            Favorite.FavoriteType editedFavoriteType = Favorite.FavoriteType.OTHERS;
            Destination destToPush = null;
            if (savedInstanceState != null) {
                others = savedInstanceState.getString("favoriteId");
                editedFavoriteName = savedInstanceState.getString("favoriteName");
                destToPush = (Destination) savedInstanceState.getSerializable("destination");
                // A missing type leaves OTHERS. A present name must match a FavoriteType constant
                // exactly, since valueOf throws IllegalArgumentException otherwise; for example,
                // "HOME" gives HOME.
                if (savedInstanceState.getString("favoriteType") != null) {
                    editedFavoriteType = Favorite.FavoriteType.valueOf(savedInstanceState.getString("favoriteType"));
                }
            }

            favoriteData = new FavoriteDraft(
                    destToPush,
                    editedFavoriteName,
                    others,
                    editedFavoriteType
            );

            FavoritesManager manager = KoinJavaComponent.get(FavoritesManager.class);
            presenter = new FavoriteEditPresenter(this, manager, favoriteData);

            //store the reference for later retrieval
            model.setFirst(presenter);
            model.setSecond(favoriteData);
        } else {
            presenter = model.getFirst();
            favoriteData = model.getSecond();
        }

        // The view binder builds the screen around the presenter. The text field and map view come
        // from its result, and each map helper comes from the map view's MapFeature.
        NavigationApplicationModuleFactory navigationFactory = (NavigationApplicationModuleFactory) app.getModuleFactory();
        EditFavoriteView view = navigationFactory.getNavigationViewFactory().createFavoriteViewBinder().editFavoriteView(this, presenter, true);

        keyboardHelper = KoinJavaComponent.get(ViewAttacher.class);
        positionConverter = KoinJavaComponent.get(PositionListener.class);
        nameInput = view.getEditText();
        mapView = view.getMapView();
        MapFeature features = mapView.getMapFeature();
        eventSource = features.getGestureDispatcher();
        mapViewController = features.getAlertService();
        mapConfigurator = features.getNavigationService();
        positionMarker = features.getMapService();
        mapController = features.getViewController();
        mapController.setMapListener(this);

        MapConfigurationService mapConfigurationService = KoinJavaComponent.get(MapConfigurationService.class);
        mapConfigurationService.setMapType(MapConfigurationService.MapType.FAVORITE);
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isVisible()) {
            dialog.cancel();
            dialog = null;
        }

        // Nulled so the null checks in onMapReady and showDestination skip mapViewController once
        // the screen is being destroyed.
        mapConfigurator = null;
        mapViewController = null;
        positionMarker.show();
        mapController.setMapListener(null);
        mapView.release();

        super.onDestroy();
    }

    @Override
    public void onMapReady() {
        // disable map by default, only enable it if destination is valid
        if (mapViewController != null) {
            mapViewController.setEnabled(false);
        }
        mapConfigurator.setMapUpdateMode(MapUpdateMode.NONE);
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
        MapErrorService errorService = KoinJavaComponent.get(MapErrorService.class);
        errorService.showMapEngineError(this, error);
    }

    @Override
    public boolean isActive() {
        // Implements MapController.ActiveCheck. A valid destination is redrawn with zoom adjusted
        // and true is returned; otherwise nothing is drawn and false is returned.
        if (hasValidDestination()) {
            showDestination(presenter.getDestination(), true);
            return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        // The subscriptions disposed next always exist here, because Android calls onResume before
        // onPause. Disposing them stops reverse geocoding and pending marks while the screen is
        // paused.
        hideKeyboard();
        // detach map gesture listeners
        locationSubscription.dispose();
        locationSubscription = null;
        alertSubscription.dispose();
        alertSubscription = null;
        mapController.pause();
        // Mirrors onResume in reverse: the gesture subscriptions created there are disposed here,
        // and the presenter stops listening to the favourites.
        presenter.unregisterListener();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapController.resume();
        mapController.setMapView(this);
        // attach map gesture listeners
        locationSubscription = eventSource.getScrollPoints().subscribe(point -> reverseGeocodeAt(this, point));
        alertSubscription = eventSource.getZoomChanges().subscribe( ignored -> markModified(this));
        presenter.registerListener();
        // A restored or earlier destination is redrawn without adapting zoom, which through
        // showDestination also leaves the map disabled.
        Destination currentDest = presenter.getDestination();
        if (currentDest != null) {
            showDestination(currentDest, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The destination comes from the draft, so an edited place survives. The id, name and type
        // are copied from the launch intent.
        outState.putSerializable("destination", this.favoriteData.getDestination());
        outState.putString("favoriteId", getIntent().getStringExtra("favoriteId"));
        outState.putString("favoriteName", getIntent().getStringExtra("favoriteName"));
        outState.putString("favoriteType", getIntent().getStringExtra("favoriteType"));
        super.onSaveInstanceState(outState);
    }

    /**
     * Builds the dialog only once, and later calls reuse it with its first message. For example,
     * isUpdate true with hasError false gives a MESSAGE dialog with favorite_successfully_updated,
     * and hasError true gives an ERROR dialog with favorite_not_updated. Cancelling it finishes
     * the activity, and it is queued through RequestDispatcher rather than shown directly.
     */
    public void showFavoriteResultDialog(String favoriteId, boolean isUpdate, boolean hasError) {
        hideKeyboard();
        if (dialog == null) {
            CoyoteApplication application = (CoyoteApplication) getApplicationContext();
            DialogBuilder dialogBuilder = KoinJavaComponent.get(DialogHost.class).getDialogBuilder();
            dialogBuilder.setType(hasError ? DialogType.ERROR : DialogType.MESSAGE)
                    .setMessageResource(
                            isUpdate
                            ? hasError ? StringResources.favorite_not_updated : StringResources.favorite_successfully_updated
                            : hasError ? StringResources.favorite_not_added : StringResources.favorite_successfully_added
                    )
                    .setPositiveButtonText("validate_button").setDuration(DialogDefaults.TIMEOUT)
                    .setOnCancel(() -> finish());
            dialog = dialogBuilder.create();
            KoinJavaComponent.get(RequestDispatcher.class).enqueueDialog(dialog);
        }

        // Only a successful save with a known id sets RESULT_OK and the "favoriteId" extra, the
        // same key RouteDetailActivity.onFavoritePicked reads. Otherwise the result is left unset.
        if (!hasError && favoriteId != null) {
            Intent extras = new Intent();
            extras.putExtra("favoriteId", favoriteId);
            setResult(RESULT_OK, extras);
        }
    }

    /**
     * Works as a two-step close. With pending changes, the first call clears the flag and redraws
     * the marker, zooming to a valid destination; a later call with no new changes finishes the
     * activity.
     */
    public void saveOrFinish() {
        // If there were any changes done to the destination, reset the flag
        if (hasPendingChanges) {
            if (hasPendingChanges) {
                hasPendingChanges = false;
            }

            // Ensure the marker is visible
            positionMarker.show();

            // Trigger the rendering of the destination marker
            if (hasValidDestination()) {
                showDestination(presenter.getDestination(), true);
            }
        } else {
            finish();
        }
    }

    /**
     * Does nothing when the field is disabled. Otherwise it focuses the field if needed and
     * attaches the keyboard helper, the inverse of hideKeyboard.
     */
    public void focusNameInput() {
        if (nameInput.isEnabled()) {
            if (!nameInput.isFocused()) {
                nameInput.requestFocus();
            }
            keyboardHelper.attach(this, nameInput);
        }
    }

    private void hideKeyboard() {
        keyboardHelper.detach(this, nameInput);
    }

}
