/*
 * Builds the speed panel, which shows the current speed and the speed limit. Every constructor
 * calls initialize. It creates a SpeedPanelViewModel from the position, overspeed, speed limit,
 * tracking and general settings sources, all fetched from Koin. It also creates a
 * DeclarationSubscriptionViewModel over the day/night source. Only the speed view model and the
 * lifecycle owner go to the navigation view factory to inflate the panel. The subscription model
 * is driven only by resumeUpdates and pauseUpdates.
 */
package com.fenlerix.navigation.views.nav.speedpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.daynight.DayNightSource;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import navmodule.NavigationViewFactory;
import app.errorlog.DeclarationSubscriptionViewModel;
import app.lifecycle.LifecycleBinder;
import app.overspeed.OverspeedStateSource;
import app.position.speed.PositionStateSource;
import app.positioning.listener.PositionProvider;
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService;
import tracking.TrackingService;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.viewmodels.speed.SpeedPanelViewModel;

import org.koin.java.KoinJavaComponent;

/**
 * Speed panel used to display current and limit speed in app.
 */
public class NavSpeedPanel extends FrameLayout {

    /**
     * Never passed to the inflated views; only resumeUpdates and pauseUpdates call it.
     */
    private DeclarationSubscriptionViewModel presenter;
    /**
     * Bound to the inflated panel and also paused and resumed through resumeUpdates and
     * pauseUpdates.
     */
    private SpeedPanelViewModel viewModel;
    private void initialize() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CoyoteApplication application = (CoyoteApplication) getContext().getApplicationContext();
        application.getModuleFactory();
        PositionProvider positionProvider = KoinJavaComponent.get(PositionProvider.class);
        PositionStateSource positionStateSource = KoinJavaComponent.get(PositionStateSource.class);
        OverspeedStateSource stateSource = KoinJavaComponent.get(OverspeedStateSource.class);
        SpeedLimitService speedLimitService = KoinJavaComponent.get(SpeedLimitService.class);
        TrackingService tracker = KoinJavaComponent.get(TrackingService.class);
        GeneralSettingsRepository generalSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository();

        // The six collaborators are passed in a fixed order that must match the
        // SpeedPanelViewModel constructor.
        viewModel = new SpeedPanelViewModel(positionProvider, positionStateSource, stateSource, speedLimitService, tracker, generalSettingsRepository);

        presenter = new DeclarationSubscriptionViewModel(KoinJavaComponent.get(DayNightSource.class));
        NavigationViewFactory factory = ((NavigationApplicationModuleFactory) application.getModuleFactory()).getNavigationViewFactory();
        // The lifecycle owner comes from the shared LifecycleBinder, so the inflated panel follows
        // that owner's lifecycle and not this view's attachment.
        LifecycleOwner owner = KoinJavaComponent.get(LifecycleBinder.class).getOwner();
        // Inflates the speed panel as children of this layout, bound to the speed view model under
        // the given owner.
        factory.inflateSpeedPanel(inflater, this, viewModel, owner);
    }

    public NavSpeedPanel(Context context) {
        super(context);
        initialize();
    }

    public NavSpeedPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public NavSpeedPanel(Context context,
                         AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public final void resumeUpdates() {
        presenter.unsubscribe();
        viewModel.pause();
    }

    public final void pauseUpdates() {
        presenter.subscribe();
        viewModel.resume();
    }
}
