/*
 * Hosts the expert road page, built around a GL forecast view. initialize builds that view with
 * theme colors, registers for its zoom and life-cycle callbacks, and inserts it at index 0 of the
 * container the main view factory creates, behind the factory's own views. Zoom requests from the
 * controls go to the forecast view, and the levels it reports through onZoomChanged are wrapped in
 * a Zoom from 0 to its maximum and pushed to the zoom listeners. onResume and onPause pair theme
 * and zoom-control registration with the forecast view's own resume and pause.
 */
package com.fenlerix.android.view.main.page.expert.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lordevia.tutohelper.helper.DeviceHelper;
import com.lordevia.tutohelper.model.MaskedLayerModel;
import com.lordevia.tutohelper.view.MaskedLayer;
import com.lordevia.tutohelper.view.MaskedLayer.MaskForm;
import com.lordevia.tutohelper.view.MaskedLayer.MaskOption;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.automotive.MirroredSurfaceView;
import com.fenlerix.android.configuration.automotive.MirroringManager;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.viewModel.expert.ExpertZoomControlsViewModel;
import com.fenlerix.coyote.commons.Zoom;
import com.fenlerix.coyote.model.zoom.Zoomable;
import com.fenlerix.coyote.model.zoom.Zoomable.ZoomableListener;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.library.forecast.ForecastConfigurationModel;
import com.fenlerix.library.forecast.GLForecastView;
import com.fenlerix.library.forecast.GLForecastView.GLForecastZoomListener;
import com.fenlerix.library.forecast.GLForecastView.OnDrawFrameListener;
import com.fenlerix.theme.UIResourceManager;
import com.fenlerix.theme.UIResourceManager.IThemeChangedListener;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import eu.rennorex.android.view.NSFrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoadMode extends NSFrameLayout implements Zoomable, GLForecastView.GLForecastZoomListener, GLForecastView.OnDrawFrameListener, UIResourceManager.IThemeChangedListener{
    private final String tag = "RoadMode";
    ViewGroup container;
    GLForecastView forecastView;

    private UIResourceManager resourceManager;
    private CoyoteOverlayTutoService tutoService;
    private MirroredSurfaceView mirroredView;
    private MirroringManager mirroringManager;

    private ExpertZoomControlsViewModel zoomControlsViewModel;

    /**
     * Listeners notified by setZoom; each one is handed the current zoom when it is added.
     */
    private UniqueSafelyIterableArrayList<Zoomable.ZoomableListener> zoomListeners;

    /**
     * The last zoom known for the forecast view, seeded from its max and current zoom in
     * initialize.
     */
    private Zoom zoom;

    /**
     * Key of the forecast tutorial; its overlay is shown only while the tutorial service reports
     * it as not yet shown.
     */
    private final static String forecastTutorialId = Tutorial.TUTO_EXPERT_FORECAST.getId();

    public RoadMode(Context context) {
        super(context);
    }

    public RoadMode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoadMode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initialize(Context context, AttributeSet attrs) {
        CoyoteApplication app = (CoyoteApplication)this.getContext().getApplicationContext();
        this.tutoService = app.getServiceRepository().getService(CoyoteOverlayTutoService.class);
        this.mirroringManager = app.getDeviceConfiguration().getMirroringManager();
        this.resourceManager = app.getUIResourceManager();
        // Six theme colors and a false flag make up the forecast configuration. onThemeChanged
        // rebuilds the same set from the new theme.
        ForecastConfigurationModel config = new ForecastConfigurationModel(this.resourceManager.getColor("ForecastBackgroundColor"), this.resourceManager.getColor("ForecastPrimaryColorDark"), this.resourceManager.getColor("ForecastPrimaryColor"), this.resourceManager.getColor("ForecastGraduationTextColor"), this.resourceManager.getColor("ForecastGraduationShaderColor"), this.resourceManager.getColor("ForecastGraduationLineColor"), false);
        // Created before the forecast view and its zoom listener, since onZoomChanged goes through
        // setZoom, which iterates this list.
        this.zoomListeners = new UniqueSafelyIterableArrayList<>();
        this.forecastView = new GLForecastView(this.getContext(), this.resourceManager.getCurrentTheme(), this.resourceManager.getForecastStyle(), config);
        this.forecastView.setGLZoomListener(this);
        this.forecastView.setGLLifeCycleListener(() -> {
            // The tutorial overlay is skipped entirely when the current profile does not allow
            // expert mode.
            if(!CoyoteApplication.getInstance().getProfileManager().getProfile().isModeExpertAvailable()) {
                return;
            }

            if(!this.tutoService.hasBeenShown(forecastTutorialId)) {
                List<MaskedLayerModel> masks = new ArrayList<>();
                // The mask cuts out the forecast view's own rectangle, and the same rectangle is
                // passed as the overlay's view area.
                masks.add(new MaskedLayerModel(DeviceHelper.getViewRect(this.forecastView), MaskedLayer.MaskOption.CUT, MaskedLayer.MaskForm.RECT));
                Rect viewRect = DeviceHelper.getViewRect(this.forecastView);
                this.tutoService.showOverlay(forecastTutorialId, masks, viewRect);
            }

        });
        // Has to follow the view's creation, because it reads the view's max and current zoom.
        this.zoom = new Zoom(0, this.forecastView.getMaxZoom(), this.forecastView.getCurrentZoom());
        DelayedTaskService delayedTaskService = app.getServiceRepository().getService(DelayedTaskService.class);
        boolean showEngineZoomControls = app.getDeviceConfiguration().isEngineZoomControlsEnabled();
        // Passes this object as the Zoomable, so presses on the zoom controls reach zoomIn and
        // zoomOut here.
        this.zoomControlsViewModel = new ExpertZoomControlsViewModel(this, delayedTaskService, showEngineZoomControls);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        this.container = ((GuidanceMainViewFactory)app.getAppConfiguration().getViewConfiguration().getMainViewFactory()).createExpertRoad(inflater, this, this.zoomControlsViewModel).getContainer();
        // Index 0 makes the forecast view the first child, drawn beneath the views the factory
        // added.
        this.container.addView(this.forecastView, 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.mirroredView = null;

        if(this.mirroredView != null) {
            this.forecastView.setOnDrawFrameListener(this);
        }

        // The theme listener is held only while resumed; onPause removes it.
        this.resourceManager.addThemeChangedListener(this);
        this.forecastView.onResume();
        this.zoomControlsViewModel.register();
    }

    @Override
    public final void onPause() {
        this.forecastView.onPause();
        this.zoomControlsViewModel.unregister();
        this.resourceManager.removeThemeChangedListener(this);
        // Pausing also hides any tutorial overlay still on screen.
        this.tutoService.hideOverlay();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        if(this.mirroredView != null) {
            this.forecastView.setOnDrawFrameListener(null);
        }
        this.forecastView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onThemeChanged(UIResourceManager resourceManager) {
        // The forecast view is paused while its configuration is swapped, then resumed with the
        // new colors.
        this.forecastView.onPause();
        ForecastConfigurationModel config = new ForecastConfigurationModel(resourceManager.getColor("ForecastBackgroundColor"), resourceManager.getColor("ForecastPrimaryColorDark"), resourceManager.getColor("ForecastPrimaryColor"), resourceManager.getColor("ForecastGraduationTextColor"), resourceManager.getColor("ForecastGraduationShaderColor"), resourceManager.getColor("ForecastGraduationLineColor"), false);
        this.forecastView.setForecastConfiguration(config);
        this.forecastView.onResume();
    }

    @Override
    public void onZoomChanged(int level) {
        // Wraps the GL level with the range 0 to max. For example, level 3 with a max of 5 becomes
        // Zoom(0, 5, 3).
        this.setZoom(new Zoom(0, this.forecastView.getMaxZoom(), level));
    }

    @Override
    public void onDrawFrame() {
    }

    @Override
    public final void zoomIn() {
        // Delegates to the forecast view; listeners learn the new level only through
        // onZoomChanged.
        this.forecastView.zoomIn();
    }

    @Override
    public final void zoomOut() {
        this.forecastView.zoomOut();
    }

    public void setZoom(Zoom zoom) {
        // Stores the zoom and passes it to every registered listener; no clamping is applied here.
        this.zoom = zoom;
        Iterator<Zoomable.ZoomableListener> iterator = this.zoomListeners.iterator();

        while(iterator.hasNext()) {
            Zoomable.ZoomableListener listener = iterator.next();
            listener.onZoomChanged(this.zoom);
        }

    }

    @Override
    public final void addZoomListener(Zoomable.ZoomableListener listener) {
        this.zoomListeners.add(listener);
        // A new listener receives the current zoom at once.
        listener.onZoomChanged(this.zoom);
    }

    @Override
    public final void removeZoomListener(Zoomable.ZoomableListener listener) {
        this.zoomListeners.remove(listener);
    }
}
