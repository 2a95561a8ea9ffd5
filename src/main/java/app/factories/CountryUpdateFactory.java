/*
 * Assembles an OverlayController from the application, the stored looper thread and services for
 * settings, login, freemium, connection and country-server updates. It adds a Listenable that
 * links widget open-overlay requests to the controller. The advanced settings are read from the
 * SettingsRepositories on each execute, so the controller receives the AdvancedSettings object
 * rather than its repository. Each call builds a new controller.
 */
package app.factories;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.service.services.ServiceLifecycleObserver;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.widget.OpenOverlayFromWidgetDispatcher;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import app.connection.ConnectionStatus;
import freemium.FreemiumService;
import app.looper.ServiceLooperThread;
import app.observable.BooleanSource;
import app.overlay3.OverlayController;
import asset.copy.ActionTask;
import listener2.Listenable;

import org.koin.java.KoinJavaComponent;

/**
 * Task that builds the OverlayController. The application and looper thread come from
 * the constructor; every other dependency is looked up when execute runs.
 */
public final class CountryUpdateFactory implements ActionTask {
    public final CoyoteApplication application;
    public final ServiceLooperThread dependency;
    public final JumpModule module;

    public CountryUpdateFactory(JumpModule jumpModule, CoyoteApplication coyoteApplication, ServiceLooperThread serviceLooperThread) {
        this.module = jumpModule;
        this.application = coyoteApplication;
        this.dependency = serviceLooperThread;
    }

    @Override
    public final Object execute() {
        // The stored application must also implement ICoyoteNewApplication. Otherwise execute
        // throws ClassCastException before any lookup runs.
        ICoyoteNewApplication coyoteApplication = (ICoyoteNewApplication) this.application;
        BooleanSource booleanSource = KoinJavaComponent.get(BooleanSource.class);
        ConnectionStatus connectionStatus = KoinJavaComponent.get(ConnectionStatus.class);
        CountryServerUpdateService countryServerUpdateService = KoinJavaComponent.get(CountryServerUpdateService.class);
        ServiceLifecycleObserver serviceLifecycleObserver = KoinJavaComponent.get(ServiceLifecycleObserver.class);
        LoginService loginService = KoinJavaComponent.get(LoginService.class);
        FreemiumService freemiumService = KoinJavaComponent.get(FreemiumService.class);
        // Chained lookup: SettingsRepositories from Koin, then its advanced settings repository,
        // then the AdvancedSettings it currently returns.
        AdvancedSettings advancedSettings = KoinJavaComponent.get(SettingsRepositories.class)
                .getAdvancedSettingsRepository().getAdvancedSettings();
        OpenOverlayFromWidgetDispatcher widgetRequests = KoinJavaComponent.get(OpenOverlayFromWidgetDispatcher.class);
        // The widget's request to open the overlay retries the controller's start.
        Listenable source = listener -> widgetRequests.setListener(() -> OverlayController.startOverlayFromCallback((OverlayController) listener));
        // Argument order differs from lookup order: connectionStatus is looked up second but
        // passed last, so keep it aligned with the constructor when editing.
        return new OverlayController(coyoteApplication, this.dependency, booleanSource, source, countryServerUpdateService, serviceLifecycleObserver, loginService, freemiumService, advancedSettings, connectionStatus);
    }
}
