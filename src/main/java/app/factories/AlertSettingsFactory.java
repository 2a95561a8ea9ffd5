/*
 * Task that builds a new AlertDisplayController each time execute runs. The application comes from
 * the constructor and the alert-settings repository from the stored SettingsRepositories.
 * BooleanSource, ServiceAware and the activity launcher service are looked up in Koin when the
 * task is called.
 */
package app.factories;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.mobile.services.activities.ActivityLauncherFromApplicationService;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;

import app.observable.BooleanSource;
import app.service2.ServiceAware;
import asset.copy.ActionTask;

import org.koin.java.KoinJavaComponent;

public final class AlertSettingsFactory implements ActionTask {
    public final CoyoteApplication application;
    public final JumpModule module;
    public final SettingsRepositories settingsRepository;

    public AlertSettingsFactory(JumpModule jumpModule, SettingsRepositories settingsRepositories, CoyoteApplication coyoteApplication) {
        this.module = jumpModule;
        this.settingsRepository = settingsRepositories;
        this.application = coyoteApplication;
    }

    @Override
    public final Object execute() {
        // These Koin lookups happen inside execute, not in the constructor, so the services only
        // need to be registered by the time the task runs.
        BooleanSource booleanSource = (BooleanSource) KoinJavaComponent.get(BooleanSource.class);
        AlertSettingsRepository alertSettingsRepository = this.settingsRepository.getAlertSettingsRepository();
        ServiceAware serviceAware = (ServiceAware) KoinJavaComponent.get(ServiceAware.class);
        ActivityLauncherFromApplicationService launcherService = (ActivityLauncherFromApplicationService) KoinJavaComponent.get(ActivityLauncherFromApplicationService.class);
        return new AlertDisplayController(booleanSource, this.application, alertSettingsRepository, serviceAware, launcherService);
    }
}
