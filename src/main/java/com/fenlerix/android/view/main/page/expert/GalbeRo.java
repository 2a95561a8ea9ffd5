/*
 * Runs a main page whose component area holds one swappable view, either MapCompass or RoadMode,
 * chosen by the view model's component mode. The constructor builds the page view through the
 * application's view factory and registers a GalbeRoPropertyChangedCallback that is given this
 * page. start() and stop() pair up the page view, the current component and the view model's
 * listeners, and start() also calls updateComponent(). updateComponent() posts a task to the
 * main-thread handler; only when the mode differs from the one last shown does that task tear down
 * the old component and insert a new one. destroy() releases the component but not the page view.
 */
package com.fenlerix.android.view.main.page.expert;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.service.thread.ThreadDispatcherService;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.view.main.page.MainPage;
import com.fenlerix.android.view.main.page.expert.GalbeRoViewModel.ExpertComponentMode;
import com.fenlerix.android.view.main.page.expert.component.MapCompass;
import com.fenlerix.android.view.main.page.expert.component.RoadMode;
import com.fenlerix.android.viewfactory.ViewFactory;
import com.fenlerix.android.viewfactory.main.CoyotePageView;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;

import eu.rennorex.android.view.NSFrameLayout;

public class GalbeRo implements MainPage {
    private final Context context;
    /**
     * Mode of the component now in the container. It is null until the first posted update runs,
     * and since the view model never returns null, that first update always builds a component.
     */
    private ExpertComponentMode currentMode;
    private CoyotePageView pageView;
    private NSFrameLayout componentView;

    GalbeRoViewModel viewModel;
    /**
     * Makes start() return early on repeat calls; stop() has no such check and runs its teardown
     * every time.
     */
    private boolean started;

    public GalbeRo(Context context, ViewGroup parent,
                      AlertGlobalPanelViewModel alertPanelViewModel,
                      MainPagesController pagesController, GalbeRoViewModel viewModel) {
        this.context = context;
        CoyoteApplication app = (CoyoteApplication)context.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewFactory viewFactory = app.getViewFactoryProvider().getViewFactory();
        this.viewModel = viewModel;
        this.viewModel.addOnPropertyChangedCallback(new GalbeRoPropertyChangedCallback(this));
        // Assumes the main view factory is a GuidanceMainViewFactory; any other type fails the
        // cast.
        pageView = ((GuidanceMainViewFactory)viewFactory.getMainViewFactory()).createCoyotePageView(inflater, parent, alertPanelViewModel, pagesController, this.viewModel);
    }

    @Override
    public final void start() {
        if (started) {
            return;
        }

        started = true;
        // On the first start componentView is still null; the posted task in updateComponent()
        // creates it later.
        if (componentView != null) {
            componentView.start();
        }
        pageView.getMainView().start();
        // Runs before updateComponent(), so the view model has reloaded the preferred mode and
        // recomputed its mode before the posted task reads it.
        viewModel.registerListeners();
        updateComponent();
    }

    @Override
    public final void stop() {
        started = false;

        pageView.getPanel().close();
        pageView.getMainView().stop();
        if (componentView != null) {
            componentView.stop();
        }

        viewModel.unregisterListeners();
    }

    @Override
    public final void destroy() {
        // Only the component is released. currentMode keeps its value, so a later update with the
        // same mode would not rebuild the component.
        if (componentView != null) {
            pageView.getComponentContainer().removeView(componentView);
            componentView.destroy();
            componentView = null;
        }
    }

    @Override
    public final View getView() {
        return pageView.getRootView();
    }

    final void updateComponent() {
        CoyoteApplication app = (CoyoteApplication)context.getApplicationContext();
        ThreadDispatcherService threadDispatcherService = app.getServiceRepository().getService(ThreadDispatcherService.class);
        // If the dispatcher returns no main handler, nothing is posted and the component stays as
        // it is.
        Handler mainHandler = threadDispatcherService.getHandler(ThreadDispatcherService.ThreadCallback.MAIN_THREAD);
        if (mainHandler != null) {
            // The mode is read when the task runs on the main thread, not when updateComponent()
            // is called.
            mainHandler.post(() -> {
                ExpertComponentMode mode = viewModel.getComponentMode();
                if (currentMode != mode) {
                    ViewGroup parentView = pageView.getComponentContainer();
                    // The old component is stopped, detached and destroyed before its replacement
                    // is created.
                    if (componentView != null) {
                        componentView.stop();
                        parentView.removeView(componentView);
                        componentView.destroy();
                        componentView = null;
                    }
                    switch (viewModel.getComponentMode()) {
                        case CompassMode:
                            componentView = new MapCompass(context);
                            break;
                        case ForecastMode:
                            componentView = new RoadMode(context);
                            break;
                        default:
                            new StringBuilder("Trying to display unmanaged expert component mode ").append(mode);
                    }
                    currentMode = mode;
                    componentView.start();
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // In ForecastMode the component is pushed down by the
                    // switch_zone_road_button_offset dimension, which the int cast truncates to
                    // whole pixels (48.6 px becomes 48). CompassMode keeps a zero top margin.
                    switch (currentMode) {
                        case ForecastMode:
                            layoutParams.topMargin = (int)context.getResources().getDimension(R.dimen.switch_zone_road_button_offset);
                            break;
                        case CompassMode:
                            break;
                        default:
                            break;
                    }
                    // Index 0 draws the component first, beneath any other children already in the
                    // container.
                    parentView.addView(componentView, 0, layoutParams);
                }
            });
        }
    }
}
