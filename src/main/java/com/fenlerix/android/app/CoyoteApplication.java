package com.fenlerix.android.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.core.StoragePaths;
import app.drawable.DrawableProvider;
import app.service.NoOpServiceListener;
import app.service.ServiceListener;
import app.service.ServiceProvider;

import asset.copy.ScoutSourceProvider;

import com.fenlerix.android.automotive.DefaultAutomotiveController;
import com.fenlerix.android.configuration.AppConfiguration;
import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.configuration.ApplicationConfigurationFactory;
import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.configuration.CouchbaseConfiguration;
import com.fenlerix.android.configuration.KoinStarterKt;
import com.fenlerix.android.migration.MigrationPlan;
import com.fenlerix.coyote.automotive.AutomotiveController;
import com.fenlerix.coyote.maps.app.NavigationEnvironment;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.lordevia.android.BuildConfigAccessor;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.theme.UIResourceManager;
import com.lordevia.service.android.Settings;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import kotlinx.coroutines.CoroutineScope;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the application: it holds the Android Service class that hosts the engine, the service
 * repository, and the application's configuration, and gives access to the engine and its
 * lifecycle.
 */
public abstract class CoyoteApplication extends Application {

    private static CoyoteApplication instance;

    private final Class<? extends Service> serviceClass;
    private final ApplicationConfigurationFactory configurationFactory;
    private final MutableServiceRepository serviceRepository = new MutableServiceRepository("application");
    private UIResourceManager uiResourceManager;
    private AppInitializer storagePaths;
    private Settings settings;
    private final AutomotiveController automotiveController = new DefaultAutomotiveController();

    protected CoyoteApplication(Class<? extends Service> serviceClass, ApplicationConfigurationFactory configurationFactory) {
        this.serviceClass = serviceClass;
        this.configurationFactory = configurationFactory;
        instance = this;
    }

    /**
     * The app build's factories for the shared code.
     */
    public ApplicationModuleFactory getModuleFactory() {
        return configurationFactory.getModuleFactory();
    }

    public static CoyoteApplication getInstance() {
        return instance;
    }

    public static CoyoteApplication getCurrent() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getModuleFactory().initialize(this);
        CustomLocalBroadcastManager.getInstance(this);
        KoinStarterKt.loadModules(configurationFactory.getKoinModules());
    }

    /**
     * The Android Service that hosts the engine.
     */
    public Class<? extends Service> getServiceClass() {
        return serviceClass;
    }

    /**
     * The screen the app opens once it is started.
     */
    public abstract Class<? extends Activity> getMainActivityClass();

    /**
     * The app's build values (version, build type, environment), as the app registers them in
     * Koin.
     */
    public BuildConfigAccessor getBuildConfigAccessor() {
        return KoinJavaComponent.get(BuildConfigAccessor.class);
    }

    public CouchbaseConfiguration getCouchbaseConfiguration() {
        return configurationFactory.getCouchbaseConfiguration();
    }

    public ServiceRepository getServiceRepository() {
        return serviceRepository;
    }

    /**
     * The settings kept in the app's default preferences (the automotive modules' state among them).
     */
    public synchronized Settings getSettings() {
        if (settings == null) {
            settings = new Settings(this);
        }
        return settings;
    }

    /**
     * The controller the automotive modules (MirrorLink) register on; it tells its listeners when a
     * module's device connects or disconnects.
     */
    public AutomotiveController getAutomotiveController() {
        return automotiveController;
    }

    /**
     * Whether a module checks, when its device connects, that the user's account has its option:
     * this app checks it.
     */
    public boolean isOptionCheckEnabled() {
        return true;
    }

    /**
     * Where the app keeps each kind of data.
     */
    public synchronized StoragePaths getStoragePaths() {
        if (storagePaths == null) {
            storagePaths = new AppInitializer(this);
        }
        return storagePaths;
    }

    /**
     * The scope of the work that lives as long as the app.
     */
    public CoroutineScope getAppScope() {
        return getAppConfiguration().getAppScope();
    }

    /**
     * What the engine's host reads from the app.
     */
    public AppConfiguration getAppConfiguration() {
        return configurationFactory.getAppConfiguration();
    }

    /**
     * The engine's configuration the app brings.
     */
    public ApplicationConfiguration getApplicationConfiguration() {
        return getAppConfiguration().getServiceConfiguration();
    }

    /**
     * The app's configuration, as its callers name it: the engine's configuration the app brings.
     */
    public ApplicationConfiguration getConfiguration() {
        return getApplicationConfiguration();
    }

    /**
     * The app's theme, as its module factory builds it.
     */
    public DrawableProvider getThemeViewModel() {
        return configurationFactory.getThemeViewModel();
    }

    /**
     * The app's themed resources, created on first use.
     */
    public synchronized UIResourceManager getUIResourceManager() {
        if (uiResourceManager == null) {
            uiResourceManager = new UIResourceManager();
        }
        return uiResourceManager;
    }

    public NavigationEnvironment getNavigationEnvironment() {
        return this::getCacheDir;
    }

    /**
     * The engine, or null while it is not created.
     */
    public ValriLin getValriLin() {
        return KoinJavaComponent.get(ServiceProvider.class).getService();
    }

    /**
     * Whether the engine is created (getValriLin() answers it).
     */
    public boolean isEngineCreated() {
        return getValriLin() != null;
    }

    /**
     * Starts the Android Service that hosts the engine; the engine is created with it.
     */
    public void createValriLin() {
        ContextCompat.startForegroundService(this, new Intent(this, serviceClass));
    }

    /**
     * Starts the engine's session.
     */
    public void startValriLin() {
        ValriLin valriLin = getValriLin();
        if (valriLin != null) {
            valriLin.start();
        }
    }

    /**
     * Called before the app exits to be started again: the engine's service goes, so that the new
     * start creates it afresh.
     */
    public void prepareRestart() {
        stopService(new Intent(this, serviceClass));
    }

    /**
     * Stops the engine's service as the app exits.
     */
    public void terminate() {
        stopService(new Intent(this, serviceClass));
    }

    /**
     * Runs the migration plans that the app registers in Koin, one after the other.
     */
    public void performMigration() {
        List<MigrationPlan> plans = KoinJavaComponent.getKoin().getScopeRegistry().getRootScope()
                .getAll(JvmClassMappingKt.getKotlinClass(MigrationPlan.class));
        for (MigrationPlan plan : plans) {
            plan.execute();
        }
    }

    public void addServiceListener(ServiceListener listener) {
        KoinJavaComponent.get(ServiceProvider.class).addListener(listener);
    }

    public void removeServiceListener(ServiceListener listener) {
        KoinJavaComponent.get(ServiceProvider.class).removeListener(listener);
    }

    /**
     * Hands the engine to the listener as soon as it is created, at once when it already is, and
     * again each time it is created anew.
     */
    public void addServiceBindingListener(final ScoutSourceProvider.ServiceBindingListener<? super ValriLin> listener) {
        addServiceListener(new NoOpServiceListener() {
            @Override
            public void onServiceCreated(ValriLin service) {
                listener.onServiceBound(service);
            }
        });
        ValriLin valriLin = getValriLin();
        if (valriLin != null) {
            listener.onServiceBound(valriLin);
        }
    }
}
