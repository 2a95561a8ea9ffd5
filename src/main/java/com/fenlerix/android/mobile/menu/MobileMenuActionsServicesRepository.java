/*
 * Gathers the services that menu actions need (connectivity, dialogs, automotive configuration, an
 * activity helper and async activity launching) behind one interface, so a single object can
 * supply them all.
 */
package com.fenlerix.android.mobile.menu;

import com.fenlerix.android.configuration.automotive.AutomotiveConfiguration;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

public interface MobileMenuActionsServicesRepository {
    ConnectivityService getConnectivityService();

    DialogService getDialogService();

    AutomotiveConfiguration getAutomotiveConfiguration();

    MobileActivityHelper getActivityHelper();

    AsyncActivityOperationService getAsyncActivityOperationService();
}
