/*
 * Scout info panel whose layout the application's main view model inflates into this frame. It is
 * bound to a presenter that combines the freemium service with a location provider fed by the
 * navigation listener registry. The host's resume and pause calls register and unregister that
 * presenter, and the display mode is set from outside.
 */
package com.fenlerix.android.jump.view.component.scout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenlerix.android.app.CoyoteApplication;
import eu.rennorex.android.view.NSFrameLayout;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInfoDisplay;

import navigation2.NavigationListenerRegistry;

import location.LocationProvider;

import org.koin.java.KoinJavaComponent;

import freemium.FreemiumService;

import scout.ScoutInfoViewModel;

/**
 * Scout info panel with Jump skin.
 */
public class ExpertScoutInfo extends NSFrameLayout {
    /**
     * Set only in initView. onResume, onPause and setScoutInfoDisplay need initView to have
     * run first.
     */
    private ScoutInfoViewModel scoutPresenter;

    public ExpertScoutInfo(Context context) {
        super(context);
    }

    public ExpertScoutInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertScoutInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        // The application context must be a CoyoteApplication, or this cast throws.
        CoyoteApplication app = (CoyoteApplication) getContext().getApplicationContext();
        FreemiumService freemiumService = KoinJavaComponent.get(FreemiumService.class);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NavigationListenerRegistry navigationService = KoinJavaComponent.get(NavigationListenerRegistry.class);
        // Each panel gets its own location provider, wrapping the registry resolved from Koin.
        LocationProvider locationProvider = new LocationProvider(navigationService);
        scoutPresenter = new ScoutInfoViewModel(freemiumService, locationProvider);
        // The presenter is built before this call because the inflation receives it.
        app.getModuleFactory().getViewModelFactory().getMainViewModel().createExpertScoutInfo(inflater, this, scoutPresenter);
    }

    /**
     * Unregisters what onResume registered. The host must keep start and stop calls paired.
     */
    @Override
    public final void onPause() {
        scoutPresenter.unregister();
    }

    @Override
    public final void onResume() {
        // Registers the presenter again on each resume, so each call must be matched by an
        // onPause.
        scoutPresenter.register();
    }

    public void setScoutInfoDisplay(ScoutInfoDisplay display) {
        // The mode is forwarded unchanged. This throws a NullPointerException if initView has not
        // run yet.
        scoutPresenter.setDisplayMode(display);
    }
}
