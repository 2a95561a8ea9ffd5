/*
 * Launches the main activity over whatever is showing when a vigilance area update arrives and
 * several conditions hold together. A boolean source drives it: onFalse sets the isForeground flag
 * and subscribes to catalog updates, and onTrue clears the flag and disposes that subscription. A
 * service-binding source supplies the Service used as the intent's context, so launches happen
 * only while a service is bound. The static showAlertIfForeground does the checks and the launch.
 */
package app.factories;

import android.app.Service;
import android.content.Intent;

import alertmodel.VigilanceArea;
import alertmodel.VigilanceAreaCatalog;
import app.alerts.profile.AlertProfileRepository;
import app.observable.BooleanSource;
import app.service2.ServiceAware;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import io.reactivex.disposables.Disposable;
import com.fenlerix.controller.Controller;
import log.LogDelegate;
import org.koin.java.KoinJavaComponent;

import java.util.Objects;

//To display the screen alert when the application is in background
final class AlertDisplayController implements Controller, BooleanSource.Listener, ServiceAware.Listener {
    private final CoyoteApplication application;
    private boolean isForeground;
    private final ActivityLauncherFromApplicationService launcher;
    private Disposable subscription;
    private final AlertSettingsRepository settingsRepository;
    private Service service;

    AlertDisplayController(BooleanSource foreground,
                           CoyoteApplication application,
                           AlertSettingsRepository repository,
                           ServiceAware serviceAware,
                           ActivityLauncherFromApplicationService launcher) {
        this.application = application;
        this.settingsRepository = repository;
        foreground.addListener(this);
        this.launcher = launcher;
        serviceAware.addListener(this);
    }

    /**
     * Four checks must all pass: the flag set by onFalse, the area's alert profile (looked up by
     * sequence number and user restitution id) asking for the panel, the settings preference being
     * true (false when unset), and a bound service. The intent asks the main activity to close all
     * its views through the should_close_all_views extra.
     */
    public static void showAlertIfForeground(AlertDisplayController settings, VigilanceArea area) {
        Objects.requireNonNull(settings);
        AlertProfileRepository repository = (AlertProfileRepository) KoinJavaComponent.get(AlertProfileRepository.class);
        if (settings.isForeground && repository.getAlertProfile(area.getSequenceNumber(), area.getUserRestitutionId()).shouldDisplayPanel() && ((boolean) ((Boolean) settings.settingsRepository.getAlertSettings().getPreference().getOrDefault(false))) && settings.service != null) {
            LogDelegate.INSTANCE.warn("Set the app on foreground to display the alert");

            Intent intent = new Intent(settings.service, settings.application.getMainActivity());
            intent.putExtra("should_close_all_views", true);

            settings.launcher.launchIntent(intent);
        }
    }

    @Override
    public void onFalse() {
        isForeground = true;
        // The subscription is kept so onTrue can dispose it, and each emitted area is checked
        // again at the moment it arrives.
        subscription = ((VigilanceAreaCatalog) KoinJavaComponent.get(VigilanceAreaCatalog.class)).observeUpdates().subscribe(area -> showAlertIfForeground(this, area));
    }

    @Override
    public void onTrue() {
        this.isForeground = false;
        Disposable currentSubscription = subscription;
        if (currentSubscription != null) {
            currentSubscription.dispose();
        }

    }

    @Override
    public void onServiceUnbound() {
        service = null;
    }

    @Override
    public void onServiceBound(Service boundService) {
        this.service = boundService;
    }
}
