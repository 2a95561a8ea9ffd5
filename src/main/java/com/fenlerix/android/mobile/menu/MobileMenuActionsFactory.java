/*
 * Builds menu action handlers by looking up each collaborator in the service repository at the
 * moment create is called. Each call returns a new MobileMenuActions wired to whatever services
 * the repository holds at that time, so nothing is cached between calls.
 */
package com.fenlerix.android.mobile.menu;

import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.jump.view.component.menu.MenuActions;
import com.fenlerix.android.jump.view.component.menu.MenuActionsFactory;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

public class MobileMenuActionsFactory implements MenuActionsFactory {

    /**
     * Source of every service the created actions depend on; it is read on each create call, not
     * once when the factory is built.
     */
    private final ServiceRepository serviceRepository;

    public MobileMenuActionsFactory(ServiceRepository serviceRepository) {
        this.serviceRepository = serviceRepository;
    }

    @Override
    public MenuActions create() {
        // The activity helper is registered under ActivityHelper and cast to MobileActivityHelper
        // here, so the repository must hold that subtype or the cast throws ClassCastException.
        return new MobileMenuActions((MobileActivityHelper) serviceRepository.get(ActivityHelper.class),
                serviceRepository.get(ConnectivityService.class),
                serviceRepository.get(DialogService.class),
                serviceRepository.get(AsyncActivityOperationService.class),
                serviceRepository.get(FileSoundService.class),
                serviceRepository.get(TrackingService.class));
    }
}
