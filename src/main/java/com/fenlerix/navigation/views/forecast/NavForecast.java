/*
 * A frame layout that hosts a forecast alert panel. initView builds its collaborators: the
 * renderer, source and profile provider come from Koin and are wired into a
 * ForecastAlertPresenter. An AlertViewModel2 over that presenter is then inflated into this layout
 * by the navigation view factory. The lifecycle callbacks start, stop and tear down the renderer
 * and alerts. setVisibility starts or stops the presenter and plays slide animations as the panel
 * opens or closes. The fields stay null until initView has run.
 */
package com.fenlerix.navigation.views.forecast;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenlerix.android.app.CoyoteApplication;
import eu.rennorex.android.view.NSFrameLayout;

import app.forecast.ForecastSource;
import app.forecast.alert.ForecastAlertPresenter;
import app.map.MapController;
import app.renderer.RouteRenderer;
import app.resources4.AlertAnimationResources;

import alertmodel.VigilanceSelector;

import forecastprofile.ForecastProfileProvider;

import tasks.TaskRunner;

import render.SnapshotRenderer;

import org.koin.java.KoinJavaComponent;

import alertview.AlertViewModel2;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import guidance.map.GuidanceMapController;

public class NavForecast extends NSFrameLayout implements MapController.ActiveCheck {

    private ForecastAlertPresenter controller;
    private AlertViewModel2 viewModel;
    private RouteRenderer presenter;
    private Animation openAnimation;
    private Animation closeAnimation;

    public NavForecast(Context context) { super(context); }

    public NavForecast(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavForecast(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs) {
        // instanciate presenter/controller/model
        CoyoteApplication application = (CoyoteApplication) context.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ForecastSource forecastAlertRepository = KoinJavaComponent.get(ForecastSource.class);
        presenter = KoinJavaComponent.get(RouteRenderer.class);
        ForecastProfileProvider settingsService = KoinJavaComponent.get(ForecastProfileProvider.class);
        controller = new ForecastAlertPresenter(forecastAlertRepository, presenter, settingsService);

        NavigationApplicationModuleFactory appContainer = (NavigationApplicationModuleFactory)application.getModuleFactory();
        VigilanceSelector vigilanceSelector = KoinJavaComponent.get(VigilanceSelector.class);
        SnapshotRenderer viewProvider = appContainer.createSnapshotRenderer();
        viewModel = new AlertViewModel2(controller, vigilanceSelector, viewProvider, false);

        appContainer.getNavigationViewFactory().inflateForecast(inflater, this, viewModel, presenter);

        // Lets this layout's onDraw run; a ViewGroup otherwise skips drawing by default.
        setWillNotDraw(false);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // Loaded once here and reused on every visibility change.
        openAnimation = AnimationUtils.loadAnimation(context, AlertAnimationResources.translate_open_right);
        closeAnimation = AnimationUtils.loadAnimation(context, AlertAnimationResources.translate_close_right);
    }

    /**
     * The renderer obtained from Koin must be a GuidanceMapController, or this cast throws.
     */
    public void setMapView(MapController ac) {
        ((GuidanceMapController)presenter).setMapView(ac);
    }

    @Override
    public void onDestroy() {
        controller.detach();
        presenter.destroy();
    }

    @Override
    public void onPause() {
        // Pausing and resuming mirror each other: the renderer and alerts stop here and restart in
        // onResume.
        presenter.stop();
        viewModel.pauseAlerts();
    }

    @Override
    public void onResume() {
        presenter.start();
        viewModel.resumeAlerts();
    }

    @Override
    public boolean isActive() {
        // Besides answering the map controller, a visible panel resets its alerts on every call.
        if (getVisibility()==View.VISIBLE) {
            resetAlerts();
            return true;
        }
        return false;
    }

    @Override
    public void setVisibility(int visibility) {
        // The change is posted to TaskRunner and compared with the current visibility only when
        // the task runs, so a request matching the state at that moment is dropped, with no
        // animation or presenter call.
        TaskRunner.getInstance().post(()-> {
            if (visibility != getVisibility()) {
                // Opening starts the animation and the presenter before the view is shown. Closing
                // stops the presenter before animating out. In both cases the view's visibility
                // changes only after both steps.
                if (visibility == View.VISIBLE) {
                    startAnimation(openAnimation);
                    controller.start();
                } else {
                    controller.stop();
                    startAnimation(closeAnimation);
                }
                super.setVisibility(visibility);
            }
        });
    }

    public void resetAlerts() {
        viewModel.reset();
    }

    public void setExpanded(boolean expanded) {
        // Only expanding is handled here. false leaves the current state unchanged.
        if (expanded) {
            viewModel.setState(4);
            viewModel.notifyPropertyChanged(291);
        }
    }

}
