/*
 * Lists the services a device menu action needs, one getter per service: connectivity, dialogs,
 * automotive configuration, an activity helper and asynchronous activity operations. Callers get
 * them through an implementation of this interface instead of looking each one up themselves.
 */
package com.fenlerix.android.jump.view.component.menu;

import com.fenlerix.android.configuration.automotive.AutomotiveConfiguration;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

public interface DeviceMenuActionServicesRepository {
    ConnectivityService getConnectivityService();

    DialogService getDialogService();

    AutomotiveConfiguration getAutomotiveConfiguration();

    ActivityHelper getActivityHelper();

    AsyncActivityOperationService getAsyncActivityOperationService();
}
