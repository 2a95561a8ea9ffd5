/*
 * A main page that hosts a switchable mode view, either a RoadMode or a MapCompass, in the top
 * container of a page view built by the navigation view factory. Resume registers a property
 * callback on the page view model and posts a refresh to the main-thread handler. Property 240
 * from the view model posts another refresh. The refresh runnable calls updateModeView, which
 * rebuilds the mode view only when the component mode differs from currentMode. Both nested
 * helpers hold the page through a WeakReference, so the posted runnable and the registered
 * callback do not keep the page reachable.
 */
package com.fenlerix.navigation.views.expert;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.Observable;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.view.main.page.MainPage;
import com.fenlerix.android.viewfactory.main.CoyotePageView;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.androidCommons.view.expert.ExpertComponentMode;
import com.fenlerix.androidCommons.viewModel.expert.GalbeRoViewModel;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import com.fenlerix.navigation.app.NavigationViewFactory;
import com.fenlerix.navigation.views.compass.MapCompass;
import com.fenlerix.navigation.views.road.RoadMode;

import eu.rennorex.android.view.NSFrameLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class GalbeRo implements MainPage {
    private NSFrameLayout modeView;
    private Observable.OnPropertyChangedCallback propertyCallback;
    private Context context;
    private CoyotePageView pageView;
    /**
     * Mode the current modeView was built for; null at first, so the first refresh builds a view
     * for any non-null mode.
     */
    private ExpertComponentMode currentMode;
    private GalbeRoViewModel viewModel;
    private Runnable refreshRunnable;
    /**
     * Set by scheduleRefresh and nulled on pause and destroy, so pending refreshes are cancelled
     * on the same handler they were posted to.
     */
    private Handler handler;
    /**
     * Stops a second resume from registering the property callback twice.
     */
    private boolean resumed;

    public GalbeRo(ViewGroup topContainer, AlertGlobalPanelViewModel alertGlobalPanelViewModel, MainPagesController mainPagesController, ValtaRexViewModel valtaRexViewModel, GalbeRoViewModel pageViewModel) {
        context = topContainer.getContext();
        CoyoteApplication app = (CoyoteApplication) context.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NavigationViewFactory factory = ((NavigationApplicationModuleFactory) app.getModuleFactory()).getNavigationViewFactory();
        viewModel = pageViewModel;
        // Built once so the same instances can later be cancelled with removeCallbacks and
        // unregistered with removeOnPropertyChangedCallback.
        refreshRunnable = new DatabaseListenerAction(this);
        propertyCallback = new DefaultPositioningService(this);

        pageView = factory.createCoyotePageView(
                inflater,
                topContainer,
                alertGlobalPanelViewModel,
                mainPagesController,
                valtaRexViewModel,
                viewModel, ((MutableServiceRepository) app.getServiceRepository()).getService(LifecycleRegistryService.class).getLifecycleOwner()
        );
    }

    private void scheduleRefresh() {
        // Looked up on every call; if the service returns no handler, the refresh is skipped.
        handler =
                ((MutableServiceRepository) ((CoyoteApplication) context.getApplicationContext()).getServiceRepository())
                        .getService(ThreadDispatcherService.class).getHandler(ThreadDispatcherService.ThreadCallback.MAIN_THREAD);
        if(handler != null) {
            handler.post(refreshRunnable);
        }
    }

    @Override
    public void destroy() {
        // Detaches the mode view from the container and cancels any queued refresh before the
        // references are dropped.
        if(modeView!=null) {
            pageView.getTopContainer().removeView(modeView);
            modeView.onShow();
            modeView = null;
        }
        if(handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        pageView = null;
        refreshRunnable = null;
        viewModel = null;
        propertyCallback = null;
        context = null;
    }

    @Override
    public View getView() {
        // Returns null once destroy has cleared pageView.
        return pageView!=null ? pageView.getBottomContainer() : null;
    }

    @Override
    public void pause() {
        // Cleared so the next resume runs in full.
        resumed=false;
        pageView.getSpeedPanel().onPause();
        pageView.getScoutInfo().onHide();
        if (modeView != null) {
            modeView.onHide();
        }
        // Cancels a queued refresh so updateModeView does not run while paused.
        if(handler != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
        }
        viewModel.onPageEnter();
        // Unregisters so mode changes while paused schedule no refresh.
        viewModel.removeOnPropertyChangedCallback(propertyCallback);
    }

    @Override
    public void resume() {
        if(resumed) {
            return;
        }
        resumed=true;
        if (modeView != null) {
            modeView.onRelease();
        }
        pageView.getSpeedPanel().onResume();
        pageView.getScoutInfo().onRelease();
        viewModel.addOnPropertyChangedCallback(propertyCallback);
        viewModel.onPageExit();
        // Refreshes on return, so a mode change made while paused is applied.
        scheduleRefresh();
    }

    /**
     * Static and given the page, so it can be called through the weak reference held by the
     * runnable.
     */
    static void updateModeView(GalbeRo page) {
        ExpertComponentMode mode = page.viewModel.getComponentMode();
        // An unchanged mode leaves the view alone; two refreshes in CompassMode keep the same
        // MapCompass.
        if (page.currentMode != mode) {
            ViewGroup container = page.pageView.getTopContainer();
            // The old view is hidden and removed before its replacement is built.
            if (page.modeView != null) {
                page.modeView.onHide();
                container.removeView(page.modeView);
                page.modeView.onShow();
                page.modeView = null;
            }

            switch (page.viewModel.getComponentMode()) {
                case ForecastMode:
                    page.modeView = new RoadMode(page.context);
                    break;
                case CompassMode:
                    page.modeView = new MapCompass(page.context);
                    break;
                default:
                    Objects.toString(mode);
                    break;
            }
            page.currentMode = mode;
            page.modeView.onRelease();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            switch (page.currentMode) {
                case CompassMode:
                    break;
                case ForecastMode:
                    // Only ForecastMode is pushed down by a dimension resource; CompassMode fills
                    // the container.
                    params.topMargin = (int) page.context.getResources().getDimension(R.dimen.switch_zone_road_button_offset);
                    break;
            }

            // Index 0 places the mode view first among the top container's children, so it is
            // drawn beneath them.
            container.addView(
                    page.modeView,
                    0,
                    params);
        }
    }

    /**
     * Property callback that reacts only to id 240 and posts a refresh for the page, if it is
     * still reachable.
     */
    private static class DefaultPositioningService extends Observable.OnPropertyChangedCallback {
        private WeakReference<GalbeRo> pageRef;

        DefaultPositioningService(GalbeRo mainPage) {
            this.pageRef = new WeakReference<>(mainPage);
        }

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if(i == 240) {
                GalbeRo page = this.pageRef.get();
                if(page != null) {
                    page.scheduleRefresh();
                }
            }
        }
    }

    private static class DatabaseListenerAction implements Runnable {
        private WeakReference<GalbeRo> pageRef;

        DatabaseListenerAction(GalbeRo mainPage) {
            this.pageRef = new WeakReference<>(mainPage);
        }

        @Override
        public void run() {
            // If the page has been collected, the refresh does nothing.
            GalbeRo page = this.pageRef.get();
            if(page != null) {
                updateModeView(page);
            }
        }
    }

}
