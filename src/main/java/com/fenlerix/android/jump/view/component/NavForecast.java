/*
 * Hosts the navigation forecast inside the guidance screen. init builds a forecast model from
 * NavForecastService and the shared interaction controller, and wraps it in a view model with the
 * alerting service, the display helper and the forecast-enabled flag. GuidanceMainViewFactory then
 * binds the layout to that view model. The lifecycle methods pause, resume and destroy the
 * controller and models before calling super. setVisibility plays a slide-in or slide-out
 * animation only when visibility actually changes. setMapView gives the map to the controller,
 * which it casts to the HERE-specific type.
 */
package com.fenlerix.android.jump.view.component;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.icoyote.services.forecast.HereNavForecastInteractionController;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.viewfactory.ViewFactory;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.services.forecast.ForecastAlertDisplayHelper;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.androidCommons.viewModel.forecast.NavForecastViewModel;
import com.fenlerix.coyote.model.forecast.DefaultNavForecastModel;
import com.fenlerix.coyote.model.forecast.NavForecastModel;
import com.fenlerix.coyote.services.alerting.AlertingService;
import com.fenlerix.coyote.services.forecast.NavForecastInteractionController;
import com.fenlerix.coyote.services.forecast.NavForecastService;
import com.fenlerix.coyote.services.tutorial.TutorialDisplayer;

import eu.rennorex.android.view.NSFrameLayout;

/**
 * Displays the navigation forecast
 */
public class NavForecast extends NSFrameLayout implements CoyoteHereMapView.CenterMapButtonListener {

    /**
     * All assigned in init; the lifecycle methods and setters use them assuming init has already
     * run.
     */
    private NavForecastInteractionController interactionController;
    private NavForecastModel model;
    private NavForecastViewModel viewModel;

    private Animation openAnimation;
    private Animation closeAnimation;

    TutorialDisplayer tutorialDisplayer;

    public NavForecast(Context context) {
        super(context);
    }

    public NavForecast(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavForecast(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void init(Context context, AttributeSet attrs) {
        // The cast requires the application context to be a CoyoteApplication; any other type
        // throws ClassCastException.
        CoyoteApplication coyoteApplication = (CoyoteApplication) context.getApplicationContext();
        ServiceRepository serviceRepository = coyoteApplication.getServiceRepository();

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NavForecastService navForecastService = serviceRepository.getService(NavForecastService.class);

        interactionController = serviceRepository.getService(NavForecastInteractionController.class);

        // The model and the binding below use the same interactionController instance, so
        // lifecycle calls on it affect both.
        model = new DefaultNavForecastModel(navForecastService, interactionController);

        ApplicationModuleFactory applicationModuleFactory = coyoteApplication.getApplicationModuleFactory();
        ViewFactory viewFactory = applicationModuleFactory.getViewFactory();

        ForecastAlertDisplayHelper forecastAlertDisplayHelper = applicationModuleFactory.getForecastAlertDisplayHelper();
        boolean forecastEnabled = coyoteApplication.getConfiguration().isForecastEnabled();

        // forecastEnabled is read once here, so a later configuration change does not reach this
        // view model.
        viewModel = new NavForecastViewModel(model, serviceRepository.getService(AlertingService.class), forecastAlertDisplayHelper, forecastEnabled);

        ((GuidanceMainViewFactory)viewFactory.getMainViewFactory()).bindNavForecast(inflater, this, viewModel, interactionController);

        // The forecast tutorial is gated by a NavForecastTutorialTrigger built around this view.
        tutorialDisplayer = serviceRepository.getService(TutorialDisplayerService.class).createDisplayer(Tutorial.TUTO_FORECAST);
        tutorialDisplayer.displayIf(new NavForecastTutorialTrigger(this));

        // A ViewGroup skips drawing by default on Android; this enables onDraw for this layout.
        setWillNotDraw(false);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // Loaded once and reused by every setVisibility change.
        openAnimation = AnimationUtils.loadAnimation(context,R.anim.translate_open_right);
        closeAnimation = AnimationUtils.loadAnimation(context,R.anim.translate_close_right);

        // Both listeners receive this view.
        openAnimation.setAnimationListener(new OpenAnimationListener(this));
        closeAnimation.setAnimationListener(new CloseAnimationListener(this));
    }

    @Override
    public final void onResume() {
        // The controller resumes before the view model, so the forced update sees a running
        // controller.
        interactionController.resume();
        viewModel.resume(); // force update after resume
        super.onResume();
    }

    @Override
    public final void onPause() {
        // Pause follows the same order as resume: controller, then view model, then super.
        interactionController.pause();
        viewModel.pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The model is destroyed before the controller it was constructed with.
        model.destroy();
        interactionController.destroy();
        super.onDestroy();
    }

    @Override
    public void setVisibility(int visibility) {
        // Repeated calls with the current visibility do nothing, so an animation is not restarted.
        // On a change, the animation starts first and the new visibility is applied afterwards.
        if(visibility!=getVisibility()) {
            // Only VISIBLE opens; both INVISIBLE and GONE use the close animation.
            if (visibility == View.VISIBLE) {
                startAnimation(openAnimation);
            } else {
                startAnimation(closeAnimation);
            }

            super.setVisibility(visibility);
        }
    }

    public final void updateForecast(boolean crossingChanged) {
        // A false argument leaves the view model untouched.
        if(crossingChanged) {
            viewModel.refreshCrossing();
            viewModel.updateTutorial(); // for viewModel tutorial update
        }
    }

    @Override
    public final boolean onCenterMapButtonClicked() {
        // Recentering is forwarded only while the panel is visible; the method returns false in
        // every case.
        if (getVisibility() == View.VISIBLE) {
            viewModel.onMapRecentered();
        }
        return false;
    }

    /**
     * Give map view to interaction controller
     */
    public void setMapView(CoyoteHereMapView mapView) {
        ((HereNavForecastInteractionController)interactionController).attachMapView(mapView);
    }
}
