/*
 * Application class for the mobile build. The constructor hands a starter configuration to the
 * superclass and starts Koin on this instance, so dependencies can be looked up from then on.
 * onCreate registers a receiver for an external launch broadcast, installs the crash handler chain
 * and runs the version check, all before the superclass start-up. After that it cancels the
 * foreground notification and writes the device language into the general settings. The class also
 * names the main activity and exposes route and map components built from the navigation
 * environment and the module factory.
 */
package com.fenlerix.android.mobile;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.res.Configuration;

import app.config2.AppConfiguration;
import app.config2.CouchbaseConfigurationImpl;
import app.crash.CrashHandler;
import app.factories.JumpModule;
import app.locale.LocaleProvider;
import app.migration.VersionMigration;
import app.navigation3.AppComponent;
import app.navigation3.MapComponent;
import app.notification.ForegroundNotificationService;
import app.version.VersionChecker;
import app.version.VersionedItem;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.configuration.KoinStarterKt;
import com.fenlerix.android.configuration.StarterConfiguration;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.app.AppConfigurationProvider;
import com.fenlerix.android.mobile.app.MobileAppConfigurationDelegate;
import com.fenlerix.android.mobile.external.ExternalIntentReceiver;
import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;

import java.util.ArrayList;

import components.ComponentRegistry;

import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.java.KoinJavaComponent;

public class MobileApplication extends ICoyoteNewApplication implements AppComponent {

    private ComponentRegistry componentRegistry;

    public MobileApplication() throws KoinAppAlreadyStartedException {
        super(new StarterConfiguration<>(new MobileAppConfigurationDelegate(new AppConfigurationProvider()),
                CoroutineScopeKt.MainScope(),
                new AppConfiguration(),
                new CouchbaseConfigurationImpl(),
                new JumpModule()));
        // Koin is started in the constructor, before onCreate; the declared
        // KoinAppAlreadyStartedException covers Koin already running.
        KoinStarterKt.startKoin(this);
    }

    @Override
    public final ComponentRegistry getRouteComponent() {
        // The registry is created on the first call and returned on every later call, so all
        // callers share one instance.
        if (componentRegistry == null) {
            componentRegistry = new ComponentRegistry(getNavigationEnvironment());
        }
        return componentRegistry;
    }

    @Override
    public final void onCreate() {
        // Register as a broadcast receiver for external intents
        registerReceiver(new ExternalIntentReceiver(), new IntentFilter("com.fenlerix.android.LAUNCH_BACKGROUND"));

        // Wraps the previous default handler. AppCrashHandler then wraps this one, so exceptions
        // it does not handle go to CrashHandler, which holds the earlier default handler.
        CrashHandler defaultExceptionHandler = new CrashHandler(this, Thread.getDefaultUncaughtExceptionHandler());
        // Installed before super.onCreate, so failures in the rest of start-up already go through
        // this chain.
        Thread.setDefaultUncaughtExceptionHandler(new AppCrashHandler(this, defaultExceptionHandler));

        // We get the version check of the application
        ArrayList<VersionedItem> checks = new ArrayList<>();
        checks.add(new VersionMigration(this));
        VersionChecker.handleOutdated(this, checks);

        super.onCreate();

        ForegroundNotificationService foregroundNotificationService = KoinJavaComponent.get(ForegroundNotificationService.class);
        // Runs after super.onCreate and cancels the foreground notification on each application
        // start.
        foregroundNotificationService.cancel();

        // Store the current locale language in the general settings.
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        LocaleProvider localeProvider = KoinJavaComponent.get(LocaleProvider.class);
        GeneralSettings settings = settingsRepositories.getGeneralSettingsRepository().getGeneralSettings();
        // Overwritten on every start with the current locale's language code, and languageSet is
        // set to true even when the value did not change.
        settings.getLanguage().set(localeProvider.getLocale().getLanguage());
        settings.getLanguageSet().set(true);
    }

    @Override
    public final Class<? extends Activity> getMainActivityClass() {
        return MobileMainActivity.class;
    }

    @Override
    public final MapComponent getMapComponent() {
        // The module factory must be a NavigationApplicationModuleFactory, or this cast throws.
        return ((NavigationApplicationModuleFactory) getModuleFactory()).createMapComponent();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
