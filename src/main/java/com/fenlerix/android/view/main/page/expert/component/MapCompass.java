/*
 * Hosts the expert compass page. initialize builds a model and a view model from application
 * services, inflates the compass layout through the main view factory, and registers this object
 * as the map view's listener. onResume and onPause bracket the map and zoom-control registration,
 * and the started flag stops onResume from running its body twice in a row. When the map reports
 * ready, a 500 ms animator fades a black backdrop from opaque to clear, the map is tilted and set
 * to the saved expert zoom, and the zone tutorial check is posted to run afterwards. Zoom
 * animation steps are written back to settings.
 */
package com.fenlerix.android.view.main.page.expert.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lordevia.service.android.Settings;
import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.view.MaskedLayer;
import com.lordevia.tutohelper.view.MaskedLayer.MaskForm;
import com.lordevia.tutohelper.view.MaskedLayer.MaskOption;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.frontend.R$dimen;
import com.fenlerix.android.icoyote.services.tutorial.DefaultTutorialDisplayer;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.jump.view.here.CoyoteHereMapViewListener;
import com.fenlerix.android.jump.view.here.MapHereConfiguration;
import com.fenlerix.android.jump.view.here.MapHereConfiguration.MapType;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.android.viewfactory.main.expert.ExpertCompassView;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel;
import com.fenlerix.coyote.services.location.LocationService;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.here.android.mpa.common.OnEngineInitListener$Error;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.NavigationManager$MapUpdateMode;

import java.util.Collections;

public class MapCompass extends AbstractZoneMode implements CoyoteHereMapViewListener {
    /**
     * Key of the expert zone tutorial, passed to the overlay service when its overlay is shown.
     */
    private static final String tutorialId = Tutorial.TUTO_EXPERT_ZONE.getId();
    CoyoteHereMapView mapView;
    ImageView compassImage;
    /**
     * Applied to the map in onMapViewReady only when it is non-null.
     */
    PointF transformCenter;
    /**
     * True between a completed onResume and the next onPause.
     */
    private boolean started;
    View.OnLayoutChangeListener layoutListener;
    /**
     * Fade animator created in onMapViewReady; it is null before that and again after onDestroy.
     */
    private ValueAnimator animator;
    private MapCompassViewModel viewModel;
    private ExpertZoomControlsViewModel zoomControlsViewModel;
    /**
     * Supplies the starting expert zoom level and receives each zoom animation step.
     */
    private Settings settings;

    public MapCompass(Context context) {
        super(context);
    }

    public MapCompass(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapCompass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        CoyoteApplication app = (CoyoteApplication)this.getContext().getApplicationContext();
        this.settings = app.getSettings();
        // The model subscribes itself to the location service in its constructor, so location
        // callbacks start here.
        LocationService locationService = app.getServiceRepository().getService(LocationService.class);
        MapCompassModel model = new MapCompassModel(locationService);
        boolean showEngineZoomControls = app.getDeviceConfiguration().isEngineZoomControlsEnabled();
        // The view model starts at the zoom level saved in settings and registers with the model,
        // which at once replays all four change callbacks into it.
        this.viewModel = new MapCompassViewModel(model, this.settings.getExpertZoomLevel());
        DelayedTaskService delayedTaskService = app.getServiceRepository().getService(DelayedTaskService.class);
        // The zoom controls drive the view model's zoomIn and zoomOut. Device configuration
        // decides whether engine zoom controls are shown.
        this.zoomControlsViewModel = new ExpertZoomControlsViewModel(this.viewModel, delayedTaskService, showEngineZoomControls);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // The factory inflates the layout into this view and binds both view models. The map view
        // and the compass image are then taken from the result.
        ExpertCompassView view = ((GuidanceMainViewFactory)app.getAppConfiguration().getViewConfiguration().getMainViewFactory()).createExpertCompassView(inflater, this, this.zoomControlsViewModel, this.viewModel);
        this.mapView = view.getMapView();
        this.compassImage = view.getCompassImage();
        // The compass image's layout changes are observed until onDestroy removes this listener
        // and sets it to null.
        this.layoutListener = new CompassImageLayoutListener(this);
        this.compassImage.addOnLayoutChangeListener(this.layoutListener);
        // Registering as the map listener routes onMapViewReady and onAnimationStep back to this
        // object.
        this.mapView.setListener(this);
    }

    @Override
    public final void onResume() {
        // Skipped while already started, so a second onResume without an onPause does not register
        // the zoom controls or resume the map again.
        if(!this.started) {
            super.onResume();
            this.zoomControlsViewModel.register();
            this.mapView.setMapType(MapHereConfiguration.MapType.COMPASS);
            this.mapView.onResume();
            // A fade still running from an earlier ready callback is cancelled before the backdrop
            // is forced back to opaque.
            if(this.animator != null) {
                this.animator.cancel();
            }

            // Resets the map background to opaque black. Only the fade started in onMapViewReady
            // makes it transparent again.
            this.setOverlayAlpha(255);
            this.started = true;
        }
    }

    @Override
    public final void onDestroy() {
        // The layout listener and the animator's listeners are detached before the map is
        // destroyed, so none of them can call back into this view afterwards.
        if(this.layoutListener != null) {
            this.compassImage.removeOnLayoutChangeListener(this.layoutListener);
            this.layoutListener = null;
        }

        if(this.animator != null) {
            this.animator.removeAllUpdateListeners();
            this.animator.removeAllListeners();
            this.animator = null;
        }

        // The map listener is cleared before the map is destroyed, which stops any further map
        // callbacks into this object.
        this.mapView.setListener((CoyoteHereMapViewListener)null);
        this.mapView.onDestroy();
        // Stopping the view model unsubscribes the model from the location service and drops its
        // listener.
        this.viewModel.stop();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.zoomControlsViewModel.unregister();
        this.mapView.onPause();
        // Cancelling leaves the backdrop at whatever alpha the fade had reached; onResume sets it
        // back to 255.
        if(this.animator != null) {
            this.animator.cancel();
        }

        // Clearing the flag lets the next onResume run its setup again.
        this.started = false;
    }

    /**
     * Sets the map view background to black with the given alpha, where 0 is transparent and 255
     * is opaque. Does nothing while the map view has not been assigned.
     */
    final void setOverlayAlpha(int alpha) {
        if(this.mapView != null) {
            this.mapView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
        }

    }

    // Applies the transform center now if the map is laid out, otherwise once its layout changes.
    void applyTransformCenter(PointF center) {
        if(this.mapView != null) {
            // A height of 0 means the map has not been laid out yet, so the center is handed to a
            // layout listener instead.
            if(this.mapView.getHeight() > 0) {
                this.mapView.setTransformCenter(center);
                return;
            }
            this.mapView.addOnLayoutChangeListener(new MapViewLayoutListener(this, center));
        }
    }

    @Override
    public final void onEngineInitError(OnEngineInitListener$Error error) {
    }

    @Override
    public final void onMapViewReady(CoyoteHereMapView mapView) {
        // Counts from 255 down to 0 over 500 ms. Each step is passed to setOverlayAlpha, so the
        // black backdrop fades out over the map.
        this.animator = ValueAnimator.ofInt(new int[]{255, 0});
        this.animator.setDuration(500L);
        this.animator.addListener(new OverlayFadeListener(this));
        this.animator.addUpdateListener((valueAnimator) ->
            this.setOverlayAlpha(((Integer)valueAnimator.getAnimatedValue()).intValue())
        );
        this.animator.start();
        if(this.transformCenter != null) {
            this.mapView.setTransformCenter(this.transformCenter);
        }

        // Tilts the map to 60 degrees and sets the navigation manager's map update mode to
        // POSITION.
        this.mapView.getMap().setTilt(60.0F);
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager$MapUpdateMode.POSITION);
        // Uses the same saved level that the view model was built with.
        this.mapView.setZoomLevel(this.settings.getExpertZoomLevel());
        (new Handler()).post(() -> {
            // This runs from a Handler posted on the current thread's looper, so the tutorial
            // check happens after this callback returns.
            ServiceRepository services = ((CoyoteApplication)this.getContext().getApplicationContext()).getServiceRepository();
            CoyoteOverlayTutoService overlayService = services.getService(CoyoteOverlayTutoService.class);
            DefaultTutorialDisplayer displayer = (DefaultTutorialDisplayer)services.getService(TutorialDisplayerService.class).createDisplayer(Tutorial.TUTO_EXPERT_ZONE);
            displayer.setHighlightView(this.mapView);
            // The overlay appears only when the displayer reports the tutorial as shown. Its
            // cut-out is the map's rectangle, with the top moved down by the d15 dimension offset.
            if(displayer.isShown()) {
                Rect viewRect = DeviceHelper.getViewRect(this.mapView);
                viewRect.top += this.getResources().getDimensionPixelOffset(R$dimen.d15);
                MaskedLayerModel layerModel = new MaskedLayerModel(viewRect, MaskedLayer.MaskOption.CUT, MaskedLayer.MaskForm.RECT);
                overlayService.showOverlay(tutorialId, Collections.singletonList(layerModel), viewRect);
            }
        });
    }

    @Override
    public final void onMapReleased() {
    }

    @Override
    public final void onMapStateChanged(boolean ready) {
    }

    @Override
    public final void onAnimationStep(int value) {
        // Saves each animation step, so the stored expert level follows the map's zoom as it
        // animates.
        this.settings.setExpertZoomLevel(value);
    }
}
