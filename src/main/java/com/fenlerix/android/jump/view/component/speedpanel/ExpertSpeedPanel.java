/*
 * Speed panel that builds its two presenters and inflates its layout during construction, through
 * the application's main view model. The speed panel view model is fed by the injected position,
 * overspeed, speed limit, tracking and general settings sources. It is given to the layout
 * together with the lifecycle owner from the lifecycle binder. The second presenter, built from
 * the day/night source, is never given to the layout. It is only subscribed on resume and
 * unsubscribed on pause, next to resuming and pausing the speed view model.
 */
package com.fenlerix.android.jump.view.component.speedpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.daynight.DayNightSource;
import app.errorlog.DeclarationSubscriptionViewModel;
import app.lifecycle.LifecycleBinder;
import app.overspeed.OverspeedStateSource;
import app.position.speed.PositionStateSource;
import app.positioning.listener.PositionProvider;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;

import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;

import java.util.Objects;

import tracking.TrackingService;

import org.koin.java.KoinJavaComponent;

/**
 * Speed panel with Jump skin.
 */
public class ExpertSpeedPanel extends FrameLayout {

    private DeclarationSubscriptionViewModel speedPresenter;
    private SpeedPanelViewModel speedPanelViewModel;

    public ExpertSpeedPanel(Context context) {
        super(context);
        setUp();
    }

    public ExpertSpeedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public ExpertSpeedPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        // The application context must be a CoyoteApplication, or this cast throws.
        CoyoteApplication app = (CoyoteApplication) getContext().getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Fails with a NullPointerException if there is no view model factory, before any
        // dependency is resolved from Koin.
        Objects.requireNonNull(app.getModuleFactory().getViewModelFactory());
        PositionProvider positionProvider = KoinJavaComponent.get(PositionProvider.class);
        PositionStateSource positionStateSource = KoinJavaComponent.get(PositionStateSource.class);
        OverspeedStateSource overspeedStateSource = KoinJavaComponent.get(OverspeedStateSource.class);
        SpeedLimitService speedLimitService = KoinJavaComponent.get(SpeedLimitService.class);
        TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
        GeneralSettingsRepository generalSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository();
        speedPanelViewModel = new SpeedPanelViewModel(positionProvider, positionStateSource, overspeedStateSource, speedLimitService, trackingService, generalSettingsRepository);
        DayNightSource syncer = KoinJavaComponent.get(DayNightSource.class);
        speedPresenter = new DeclarationSubscriptionViewModel(syncer);
        // The layout gets the owner from the lifecycle binder rather than one taken from this
        // view's context.
        LifecycleOwner lifecycleOwner = KoinJavaComponent.get(LifecycleBinder.class).getOwner();
        app.getModuleFactory().getViewModelFactory().getMainViewModel().createExpertSpeedPanel(inflater, this, speedPanelViewModel, lifecycleOwner);
    }

    public final void onPause() {
        // Both methods act on the day/night presenter before the speed view model: pause
        // unsubscribes first and resume subscribes first.
        speedPresenter.unsubscribe();
        speedPanelViewModel.pause();
    }

    public final void onResume() {
        speedPresenter.subscribe();
        speedPanelViewModel.resume();
    }
}
