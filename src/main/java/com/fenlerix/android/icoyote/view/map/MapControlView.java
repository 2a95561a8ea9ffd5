/*
 * Wraps a map control layout bound to its own MapControlViewModel and the application's theme view
 * model. Each public setter forwards to that view model, so initView must have run before any of
 * them is called. Both hideCenterButton and setMapCenterButtonVisibility drive the view model's
 * rotation-enabled flag.
 */
package com.fenlerix.android.icoyote.view.map;

import android.content.Context;
import android.util.AttributeSet;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.frontend.databinding.MapControlViewBinding;
import com.fenlerix.android.jump.view.here.MapHereConfiguration;
import com.fenlerix.android.view.map.MapControlViewModel;
import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;

import eu.rennorex.android.view.NSFrameLayout;

/**
 * Custom view which manages {@link MapControlViewModel}.
 */
public class MapControlView extends NSFrameLayout {

    private MapControlViewBinding binding;
    private MapControlViewModel viewModel;
    private final String tag = MapControlView.class.getSimpleName();

    public MapControlView(Context context) {
        super(context);
    }

    public MapControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        // Casts the application context, so this view only works inside a CoyoteApplication.
        CoyoteApplication coyoteApplication = (CoyoteApplication)getContext().getApplicationContext();
        viewModel = new MapControlViewModel();
        // The binding takes this view as its parent; the view model is created first so that it
        // can be attached right after inflation.
        binding = (MapControlViewBinding) inflateBinding(getContext(), R.layout.map_control_view, this);
        binding.setThemeViewModel(coyoteApplication.getThemeViewModel());
        binding.setMapControlViewModel(viewModel);
    }

    /**
     * Same effect as setMapCenterButtonVisibility(false).
     */
    public final void hideCenterButton() {
        viewModel.setRotationEnabled(false);
    }

    public void setMapControlListener(MapControlViewModel.MapControlListener listener) {
        viewModel.setListener(listener);
    }

    /**
     * Following mode suspends the controls' auto-hide rather than changing what they show.
     */
    public final void setFollowingEnabled(boolean following) {
        viewModel.setAutoHideSuspended(following);
    }

    public final void setZoomLevel(MapZoomLevel zoomLevel) {
        viewModel.setZoomLevel(zoomLevel);
    }

    public final void setMapType(MapHereConfiguration.MapType mapType) {
        viewModel.setMapType(mapType);
    }

    public final void setHereConfiguration(MapHereConfiguration configuration) {
        viewModel.applyConfiguration(configuration);
    }

    public void setMapCenterButtonVisibility(boolean viewVisible) {
        viewModel.setRotationEnabled(viewVisible);
    }

}
