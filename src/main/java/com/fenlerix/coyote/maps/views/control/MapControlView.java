/*
 * Frame layout that inflates the zoom control layout into itself and turns zoom-level changes into
 * a three-way control state. A NavigationMapViewModel created here is both the binding's action
 * handler and the target of every public setter, so callers steer the controls through this view.
 * The map configuration is read once during construction and is what the zoom comparisons use. A
 * MapViewController handed in later pushes each new level into applyZoomLevel.
 */
package com.fenlerix.coyote.maps.views.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;

import app.resources4.LayoutIds;
import app.navigation3.AppComponent;

import app.guidance.icons.GuidanceIconSet;

import app.ui.widget.NavigationMapViewModel;

import app.mapcontrol.MapViewController;

import zoom.ZoomControlsBinding;

import org.koin.java.KoinJavaComponent;

public class MapControlView extends FrameLayout {

    private MapConfiguration configuration;
    private NavigationMapViewModel presenter;

    public MapControlView(Context context) {
        super(context);
        initView(context);
    }

    public MapControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MapControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from all three constructors. The application context must be an AppComponent, or the
     * cast throws ClassCastException.
     */
    private void initView(Context context) {
        AppComponent appComponent = (AppComponent) context.getApplicationContext();
        MapConfigurationService mapConfigurationService = KoinJavaComponent.get(MapConfigurationService.class);
        configuration = mapConfigurationService.getConfiguration();
        presenter = new NavigationMapViewModel();

        GuidanceIconSet mapRouteCalculator = appComponent.getMapComponent().createRouteCalculator(context.getApplicationContext());

        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attach set to true adds the inflated layout as a child of this view.
        final ZoomControlsBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.map_control_view, this, true);
        binding.setViewModel(mapRouteCalculator);
        binding.setActionHandler(presenter);
    }

    public final void setMapType(MapConfigurationService.MapType mapType) {
        presenter.setMapType(mapType);
    }

    /**
     * Forwards only to the presenter. The configuration field read in initView, which
     * applyZoomLevel compares against, keeps its value.
     */
    public final void setConfiguration(MapConfiguration configuration) {
        presenter.applyConfiguration(configuration);
    }

    public final void hideControls() {
        presenter.setFollowMode(false);
    }

    public void setMapCenterButtonVisibility(boolean displayMapCenterButton) {
        presenter.setAutoZoom(displayMapCenterButton);
    }

    public void setMapControlListener(NavigationMapViewModel.NavigationMapListener mapListener) {
        presenter.setListener(mapListener);
    }

    public void setMapZoomLevelManager(MapViewController mapZoomLevelManager) {
        // Each call registers another listener, and every level it reports goes through
        // applyZoomLevel.
        mapZoomLevelManager.addListener(currentZoomLevel -> applyZoomLevel(MapControlView.this, currentZoomLevel));
    }

    /**
     * Levels are compared exactly against two configured values, so any level matching neither
     * maps to ZOOMED. If both match, the getMaxZoom comparison wins.
     */
    public static void applyZoomLevel(MapControlView mapControlView, int currentZoomLevel) {
        boolean zoomIn = currentZoomLevel == mapControlView.configuration.getMinZoom();
        boolean zoomOut = currentZoomLevel == mapControlView.configuration.getMaxZoom();

        // With a minimum of 3 and a maximum of 18, level 18 gives ZOOMED_MAX, level 3 gives
        // ZOOMED_MIN and level 10 gives ZOOMED.
        mapControlView.presenter.setZoomLevel(zoomOut ? MapZoomLevel.ZOOMED_MAX : zoomIn ? MapZoomLevel.ZOOMED_MIN : MapZoomLevel.ZOOMED);
    }
}
