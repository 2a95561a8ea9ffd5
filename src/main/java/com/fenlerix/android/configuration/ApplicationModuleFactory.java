package com.fenlerix.android.configuration;

import android.content.Context;

import alertmodel.VigilanceDisplayMapper;
import app.dispatch.RxSubjectsInitializer;
import app.drawable.DrawableProvider;
import app.injection.AppServiceLocator;
import app.positioning.listener.PositionProvider;
import app.positioning.provider.ProviderFactory;
import app.route.TelephonyRepository;
import app.viewfactory.ViewModelFactory;
import dismiss.Dismissible;
import download.RouteRenderer;
import settings.SettingsPageCallback;
import speedlimit.SpeedLimitProvider;
import statemachine2.StateChangeListener;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.assets.downloader.DownloadRequestBuilder;
import app.provider.MenuProvider;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.library.forecast.ForecastUIConfigurationModel;
import com.lordevia.application.ASystemVersion;

/**
 * What an app build makes for the shared code: its downloads, its positioning, its theme, view
 * and view model factories, its menu, its startup and its alert closing. The application hands it
 * out through getModuleFactory(); a navigation build extends it with its map and navigation
 * factories.
 */
public interface ApplicationModuleFactory {

    /**
     * Gives the factory the application's context; called before the other members.
     */
    void initialize(Context context);

    DownloadRequestBuilder createDownloadRequestBuilder();

    RxSubjectsInitializer createMapUpdateManager(DownloadRequestBuilder downloadRequestBuilder);

    TelephonyRepository getTelephonyIdConfiguration();

    PositionProvider createLocationSource(GpsStateService gpsStateService, CoyoteApplication application);

    StateChangeListener createActivityStateMachineListener(ICoyoteNewApplication application);

    ProviderFactory getDefaultLocationSourceFactory();

    RouteRenderer createSoftwareDownloader(DownloadRequestBuilder downloadRequestBuilder);

    SpeedLimitProvider createSpeedLimitService(DownloadRequestBuilder downloadRequestBuilder);

    VigilanceDisplayMapper createAlertClosingStrategy();

    ForecastUIConfigurationModel createForecastUIConfigurationModel();

    MenuProvider getMenuProvider(CoyoteApplication application);

    /**
     * What the splash screen starts once the startup sequence is done.
     */
    StartupConfiguration createStartupController();

    ASystemVersion createSystemVersion();

    AppServiceLocator getViewFactory();

    ViewModelFactory getViewModelFactory();

    /**
     * The app's themed drawables and colours.
     */
    DrawableProvider getThemeViewModel();

    SettingsPageCallback getResetter();

    Dismissible createDismissible();
}
