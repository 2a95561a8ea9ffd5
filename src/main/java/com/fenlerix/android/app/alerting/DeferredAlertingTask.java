/*
 * Wraps one of two deferred actions behind ActionTask, chosen by taskKind at construction. execute
 * either removes a database listener from a DefaultAlertingService or builds an
 * RxErrorHandlerController on the application's coroutine scope. What payload and context must
 * hold depends on taskKind.
 */
package com.fenlerix.android.app.alerting;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.controllers.errorhandler.RxErrorHandlerController;
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener;

import app.alerts.AppModule;
import asset.copy.ActionTask;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
public final class DeferredAlertingTask implements ActionTask {
    // 0 removes a database listener, anything else builds the error handler controller
    public final int taskKind;

    public final Object payload;
    public final Object context;

    @Override
    public Object execute() {
        // Any taskKind other than 0 takes the default branch, and a payload or context of the
        // wrong type throws ClassCastException.
        switch (this.taskKind) {
            case 0:
                // Returns whatever removeDatabaseListenerIfConnected returns for this service and
                // listener.
                return DefaultAlertingService.removeDatabaseListenerIfConnected((DefaultAlertingService) this.payload, (AlertDatabaseListener) this.context);
            default:
                AppModule module = (AppModule) this.payload;
                CoyoteApplication application = (CoyoteApplication) this.context;
                // The module is only checked for null, which throws NullPointerException, and is
                // not otherwise used.
                Objects.requireNonNull(module);
                CoroutineScope scope = application.getCoroutineScope();
                return new RxErrorHandlerController(scope);
        }
    }

    public DeferredAlertingTask(Object payload, Object context, int taskKind) {
        this.payload = payload;
        this.context = context;
        this.taskKind = taskKind;
    }
}
