/*
 * Layout that shows scout information and connects it to navigation updates. initView builds a
 * ScoutInfoViewModel from the freemium service and a LocationProvider that wraps the navigation
 * listener registry. It then has the navigation view factory inflate the scout view under this
 * layout, bound to that model. onResume registers the model and onPause unregisters it, so its
 * listening follows the host's resume and pause calls.
 */
package com.fenlerix.navigation.views.nav.scout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import navmodule.NavigationViewFactory;
import freemium.FreemiumService;
import location.LocationProvider;
import navigation2.NavigationListenerRegistry;
import org.koin.java.KoinJavaComponent;
import scout.ScoutInfoViewModel;

import com.fenlerix.android.app.CoyoteApplication;
import eu.rennorex.android.view.NSFrameLayout;

public class NavScoutInfo extends NSFrameLayout {

    /**
     * Assigned only in initView; none of the constructors set it, so onPause and onResume need
     * initView to have run first.
     */
    private ScoutInfoViewModel presenter;

    public NavScoutInfo(Context context) {
        super(context);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        CoyoteApplication application = (CoyoteApplication)getContext().getApplicationContext();
        FreemiumService freemiumService = KoinJavaComponent.get(FreemiumService.class);
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        NavigationListenerRegistry positionProvider = KoinJavaComponent.get(NavigationListenerRegistry.class);
        // A new LocationProvider is built for each panel over the shared registry fetched from
        // Koin.
        LocationProvider locationProvider = new LocationProvider(positionProvider);
        presenter = new ScoutInfoViewModel(freemiumService, locationProvider);
        NavigationViewFactory viewFactory = ((NavigationApplicationModuleFactory)application.getModuleFactory()).getNavigationViewFactory();
        // The factory inflates the scout views into this layout and binds them to the same model
        // that onResume and onPause control.
        viewFactory.inflateScoutInfo(inflater, this, presenter);
    }

    public NavScoutInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavScoutInfo(Context context,
                        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onPause() {
        presenter.unregister();
    }

    @Override
    public final void onResume() {
        presenter.register();
    }
}
