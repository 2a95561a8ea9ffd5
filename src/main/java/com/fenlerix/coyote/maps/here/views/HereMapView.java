/*
 * Adapts a HERE MapView to the app's MapView2 interface. inflateMapView creates the view and must
 * run before the other view calls, which use it without a null check; setMapGesture supplies the
 * gesture listener that onResume registers. onResume builds a HereMapController when none exists,
 * announces it through the positioning provider, attaches a render listener, applies the map
 * configuration and wires gestures and layout changes. onPause undoes these steps, saves the tilt,
 * drops the controller and announces its destruction. Several setters return early while no
 * controller exists.
 */
package com.fenlerix.coyote.maps.here.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.here.views.map.HereMapRenderListener;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.views.map.MapViewInitializer;
import com.fenlerix.coyote.positioning.Position;
import com.here.android.mpa.common.CopyrightLogoPosition;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapView;
import app.services.AppComponents;
import app.map.gestures.MapGestureSource;
import app.map2.HereMapController;
import io.reactivex.disposables.Disposable;
import log.LogDelegate;
import map2.MapComponent;
import map2.MapProvider;
import app.mapconfig.CopyrightLogoMapper;
import app.map.MapView2;
import positioning.PositioningProvider;
import com.fenlerix.coyote.maps.here.R;
import app.map.listener2.MapLayerController2;
import app.touch.TouchGestureStreams;

/**
 * A {@link MapView2} instance that wraps a {@link com.here.android.mpa.mapping.MapView}
 */
public class HereMapView implements MapView2, View.OnLayoutChangeListener {

    /**
     * Non-null from onResume until the next onPause; each resume after a pause creates a new
     * controller.
     */
    private HereMapController mMap;
    private com.here.android.mpa.mapping.MapView mMapView;
    private final MapConfigurationService mMapConfigurationService;
    private final MapComponent mMapBusinessManager;
    private final PositioningProvider mHereMapLifecycleNotifierService;
    private final MapLayerController2 mMapThemeService;
    private final MapViewInitializer mMapConfigurator;
    /**
     * Applied to the gestures on each applyMapConfigurationToMap call; setTiltEnabled only stores
     * it.
     */
    private boolean mIsTiltEnabled = true;
    private MapProvider mMapManagersHandler;
    /**
     * Kept across pauses, so later resumes re-add the same listener instead of building a new one.
     */
    private HereMapRenderListener mHereMapRenderListener;
    private MapGestureSource mHereMapGestureListener;
    /**
     * Subscription that waits for map components when they are not ready at resume; it is disposed
     * in onPause and in destroy.
     */
    private Disposable mDisposable;
    private final MapSettingsRepository mMapSettingsRepository;
    /**
     * Held in a field so the same instance can be removed before it is added again in
     * applyMapConfigurationToMap.
     */
    private final View.OnLayoutChangeListener mLogoLayoutListener =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> setLogoPlace(view);

    public HereMapView(MapConfigurationService mapConfigurationService, MapComponent mapBusinessManager, PositioningProvider hereMapLifecycleNotifierService, MapLayerController2 mapThemeService, MapViewInitializer mapConfigurator, MapProvider mapManagersHandler, MapSettingsRepository mapSettingsRepository) {
        this.mMapConfigurationService = mapConfigurationService;
        this.mMapBusinessManager = mapBusinessManager;
        this.mHereMapLifecycleNotifierService = hereMapLifecycleNotifierService;
        this.mMapThemeService = mapThemeService;
        this.mMapConfigurator = mapConfigurator;
        this.mMapManagersHandler = mapManagersHandler;
        this.mMapSettingsRepository = mapSettingsRepository;
    }

    @Override
    public View inflateMapView(Context context) {
        mMapView = (com.here.android.mpa.mapping.MapView) View.inflate(context, R.layout.here_map, null);
        return mMapView;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onPause() {
        // Nothing was set up before the view was inflated, so there is nothing to undo.
        if (mMapView == null) {
            return;
        }
        if (mMap != null) {
            // The current tilt is copied into the map settings while the controller still exists;
            // it is dropped further down.
            mMapSettingsRepository.getSettings().getMapTitltValue().set(mMap.getTilt());
        }
        if (mHereMapRenderListener != null) {
            mMapView.removeOnMapRenderListener(mHereMapRenderListener);
        }
        // These removals mirror the listeners that onResume added.
        mMapView.setOnTouchListener(null);
        MapGesture mapGesture = mMapView.getMapGesture();
        if (mapGesture != null) {
            mapGesture.removeOnGestureListener(mHereMapGestureListener);
            mapGesture.removeOnGestureListener(mMap);
        }
        mMapView.removeOnLayoutChangeListener(this);
        mMapView.onPause();
        // The map is detached from the view, and then the controller's objects are cleared and the
        // controller dropped; the next onResume creates a fresh one.
        mMapView.setMap(null);
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mMap != null) {
            mMap.clearMapObjects();
            mMap = null;
        }
        // Observers learn that the map is gone only after all cleanup has run.
        mHereMapLifecycleNotifierService.notifyMapDestroyed();
    }

    @Override
    public void onResume() {
        // The new controller is announced through notifyMapCreated before any configuration is
        // applied to it.
        if (mMap == null) {
            mMap = new HereMapController(mMapView, mMapBusinessManager, mMapThemeService);
            mHereMapLifecycleNotifierService.notifyMapCreated(mMap);
        }

        mMapView.onResume();

        if (mHereMapRenderListener == null) {
            // When components for the current map type are already available, the render listener
            // is built now. Otherwise each emission of the map updates stream builds and adds one,
            // errors are only logged, and no render listener is attached until the first emission.
            AppComponents appComponents = mMapManagersHandler.getMapFeature(mMapConfigurationService.getMapType());
            if(appComponents == null) {
                mDisposable = mMapManagersHandler.getMapUpdates()
                        .subscribe(managers -> {
                                    mHereMapRenderListener = new HereMapRenderListener(managers.getSettingsService(), managers.getNavigationService());
                                    mMapView.addOnMapRenderListener(mHereMapRenderListener);
                                },
                                e -> LogDelegate.INSTANCE.debug("An error occurred while retrieving managers : " + e.getMessage())
                        );
            } else {
                mHereMapRenderListener = new HereMapRenderListener(appComponents.getSettingsService(), appComponents.getNavigationService());
                mMapView.addOnMapRenderListener(mHereMapRenderListener);
            }
        } else {
            // Re-adds the listener that onPause removed.
            mMapView.addOnMapRenderListener(mHereMapRenderListener);
        }

        MapConfiguration configuration = mMapConfigurationService.getConfiguration();
        // The configuration is applied here with two arguments, and again inside
        // applyMapConfigurationToMap with the active flag as well.
        mMapConfigurator.initialize(mMap, configuration);
        MapGesture mapGesture = mMapView.getMapGesture();
        if (mapGesture != null) {
            mMap.setGestureListener(mHereMapGestureListener);
            // 0 and false are default parameters of addOnGestureListener method
            mapGesture.addOnGestureListener(mHereMapGestureListener, 0, false);
            // We first add external and then Here Map's listener
            mapGesture.addOnGestureListener(mMap, 0, false);
        }
        applyMapConfigurationToMap();

        // Layout changes recompute the transform center; onPause removes this listener again.
        mMapView.addOnLayoutChangeListener(this);

        LogDelegate.INSTANCE.warn("Show HERE Map");
    }

    @Override
    public void setX(float x) {
        mMapView.setX(x);
    }

    public float getX() {
        return mMapView.getX();
    }

    public float getY() {
        return mMapView.getY();
    }

    @Override
    public void applyMapConfigurationToMap() {
        // Between onPause and the next onResume this returns before orientation, logo or
        // configuration are touched.
        if (mMap == null) {
            return;
        }
        setMapOrientation();

        MapConfiguration configuration = mMapConfigurationService.getConfiguration();
        CopyrightLogoPosition logoPosition = CopyrightLogoMapper.toHereLogoPosition(configuration.getCopyrightLogoPosition());
        // A position that maps to a HERE value is applied directly; otherwise the logo is placed
        // by setLogoPlace.
        if (logoPosition != null) {
            mMapView.setCopyrightLogoPosition(logoPosition);
        } else {
            // Without a mapped logo position a single layout listener is kept attached. The logo is
            // placed once the view has a height.
            mMapView.removeOnLayoutChangeListener(mLogoLayoutListener);
            mMapView.addOnLayoutChangeListener(mLogoLayoutListener);
        }

        // first, apply the configuration to the map
        mMapConfigurator.initialize(mMap, configuration, mMapConfigurationService.isActive());

        // then adjust the gesture's behaviour based on the configuration
        MapGesture mapGesture = mMapView.getMapGesture();
        // All gestures first follow the configuration's traffic flag; tilt is set afterwards, so
        // mIsTiltEnabled overrides whatever the blanket call set for tilt.
        mapGesture.setAllGesturesEnabled(configuration.isTrafficEnabled());
        mapGesture.setTiltEnabled(mIsTiltEnabled);
    }

    private void setLogoPlace(View view) {
        try {
            // A positive bottom means the view has been laid out. The boundary rectangle sits at
            // the bottom-left of the view. Example while not active: height 1000, margin 10, logo
            // 100x40 gives Rect(0, 940, 120, 1000). While active, its top is the height minus the
            // nav_here_logo_bottom_margin dimension.
            if (view.getBottom() > 0) {
                mMapView.setCopyrightLogoPosition(CopyrightLogoPosition.TOP_LEFT);
                int copyrightMargin = mMapView.getCopyrightMargin();
                int logoWidth = mMapView.getCopyrightLogoWidth();
                int logoHeight = mMapView.getCopyrightLogoHeight();
                int height = mMapView.getHeight();
                mMapView.setCopyrightBoundaryRect(new Rect(0,
                        !mMapConfigurationService.isActive() ? height - copyrightMargin * 2 - logoHeight
                                : height - mMapView.getContext().getResources().getDimensionPixelSize(R.dimen.nav_here_logo_bottom_margin),
                        copyrightMargin * 2 + logoWidth, height));
            }
        } catch (IllegalArgumentException e) {
            // boundary rejected by the map view: keep the current logo placement
        }
    }

    @Override
    public void changeMapScheme(boolean isDarkMode, MapConfigurationService.MapType mapType) {
        if (mMap == null) {
            return;
        }
        // Ignored while paused, because no controller exists then.
        mMap.setMapScheme(isDarkMode, mapType);
    }

    @Override
    public void setMapTilt(float tilt) {
        if (mMap == null) {
            return;
        }
        mMap.setTilt(tilt);
    }

    public void setMapOrientation() {
        NavigationManager navigationManager = NavigationManager.getInstance();

        if (navigationManager == null) {
            return;
        }
        NavigationManager.RoadView roadView = navigationManager.getRoadView();
        Boolean northOriented = mMapSettingsRepository.getSettings().getNorthUp().get();
        // NORTH_UP needs the setting to be true (null counts as false) and the configuration to be
        // active; otherwise the view returns to DYNAMIC, for example when active mode ends.
        if (northOriented != null && northOriented && mMapConfigurationService.isActive()) {
            roadView.setOrientation(NavigationManager.RoadView.Orientation.NORTH_UP);
        } else {
            roadView.setOrientation(NavigationManager.RoadView.Orientation.DYNAMIC);
        }
    }

    @Override
     public void updateMapTransformCenter() {
        LogDelegate logger = LogDelegate.INSTANCE;
        logger.warn("updateMapTransformCenter: ");
        // A width of 0 means the controller has no size yet, so the center is left alone. Example:
        // 1080x1920 with ratio (0.5, 0.75) puts the center at (540, 1440).
        if ((mMap != null) && (mMap.getViewWidth() != 0)) {
            int viewWidth = mMap.getViewWidth();
            int viewHeight = mMap.getViewHeight();
            PointF ratio = mMapConfigurationService.getCenterOffset();
            float x = viewWidth * ratio.x;
            float y = viewHeight * ratio.y;
            logger.warn("updateMapTransformCenter: " + viewWidth + "/" + viewHeight + " ratio.x = " + ratio.x + " ratio.y = " + ratio.y + " x = " + x + " y = " + y);
            mMap.setTransformCenter(new PointF(x, y));
        }
     }

    @Override
    public void setCenter(Position coordinate, boolean lookAhead) {
        if (mMap == null) {
            return;
        }
        mMap.setCenter(coordinate, lookAhead);
    }


    @Override
    public void setBackgroundColor(int backgroundColor) {
        // The guard checks the controller but the colour goes on the view, so a colour set while
        // paused is ignored.
        if (mMap == null) {
            return;
        }
        mMapView.setBackgroundColor(backgroundColor);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only layouts with a non-empty size recompute the center.
        if ((v.getWidth() > 0) && (v.getHeight() > 0)) {
            updateMapTransformCenter();
        }
    }

    @Override
    public void setMapGesture(TouchGestureStreams mapGesture) {
        // The cast throws ClassCastException unless the streams passed in are a MapGestureSource.
        mHereMapGestureListener = (MapGestureSource) mapGesture;
    }

    @Override
    public void destroy() {
        // Unlike onPause, this keeps mMap and the view listeners in place and sends no destroyed
        // notification.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (mMap != null) {
            mMap.clearMapObjects();
        }
    }

    @Override
    public void setTiltEnabled(boolean enabled) {
        // Takes effect at the next applyMapConfigurationToMap call.
        mIsTiltEnabled = enabled;
    }
}
