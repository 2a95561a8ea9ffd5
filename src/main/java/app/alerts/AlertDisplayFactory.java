/*
 * Builds one of two presenters when execute() runs, chosen by kind: kind 0 yields an
 * AlertUpdateDisplayController and every other value a CountryChangePresenter. All collaborators
 * except the application come from the global Koin container at call time, so Koin must already be
 * started with those types defined.
 */
package app.alerts;

import alert.update.StateProvider;
import app.activityrequest.RequestDispatcher;
import app.factories.JumpModule;
import app.util2.ActivityLifecycleDispatcher;
import asset.copy.ActionTask;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.ui.alerting.AlertUpdateDisplayController;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import countrychange.CountryChangePresenter;
import dialog.DialogHost;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class AlertDisplayFactory implements ActionTask {
    // selects which object execute() builds
    public final int kind;
    public final AppModule module;
    public final CoyoteApplication application;

    public AlertDisplayFactory(AppModule appModule, CoyoteApplication coyoteApplication, int i) {
        this.kind = i;
        this.module = appModule;
        this.application = coyoteApplication;
    }

    @Override // asset.copy.ActionTask
    public final Object execute() {
        int i = this.kind;
        if (i == 0) {
            AppModule appModule = this.module;
            CoyoteApplication coyoteApplication = this.application;
            // The module is only null-checked, and none of its state feeds into the result.
            Objects.requireNonNull(appModule);
            return new AlertUpdateDisplayController(coyoteApplication, (StateProvider) KoinJavaComponent.get(StateProvider.class), (DialogHost) KoinJavaComponent.get(DialogHost.class), (RequestDispatcher) KoinJavaComponent.get(RequestDispatcher.class));
        }
        // Any kind but 0 takes this branch and needs the module to be a JumpModule. Another
        // AppModule fails this cast with ClassCastException, while null passes the cast and fails
        // on the next line.
        JumpModule jumpModule = (JumpModule) this.module;
        CoyoteApplication coyoteApplication2 = this.application;
        Objects.requireNonNull(jumpModule);
        return new CountryChangePresenter(new ActivityLifecycleDispatcher(coyoteApplication2.getActivityLifecycle(), coyoteApplication2), (CountryServerUpdateService) KoinJavaComponent.get(CountryServerUpdateService.class), (RequestDispatcher) KoinJavaComponent.get(RequestDispatcher.class), (DialogHost) KoinJavaComponent.get(DialogHost.class));
    }
}
