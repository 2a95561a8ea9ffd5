/*
 * Supplies the mobile variant of the main container view-model factory. The constructor hands the
 * parent a menu-actions factory built from the service repository. The overridden hook builds the
 * alert confirmation panel model. It pulls the vocal and display confirmation services from the
 * repository it receives and combines them with the services the parent passes in. It initializes
 * the panel before returning it, so callers get a ready model.
 */
package com.fenlerix.android.mobile.viewmodels.main;

import androidx.annotation.NonNull;

import com.fenlerix.android.mobile.menu.MobileMenuActionsFactory;
import com.fenlerix.android.mobile.viewmodels.alertings.MobileAlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.services.imagehandling.ImageLoadingFactory;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModelFactory;
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.VocalAlertConfirmationService;

public class MobileMainContainerViewModelFactory extends MapMainContainerViewModelFactory {

    public MobileMainContainerViewModelFactory(ServiceRepository serviceRepository) {
        // The repository is used here only to build the menu actions factory and is not kept in a
        // field; the panel hook receives its own repository as a parameter.
        super(new MobileMenuActionsFactory(serviceRepository));
    }

    @NonNull
    @Override
    protected AlertConfirmationPanelViewModel createAlertConfirmationPanel(ServiceRepository serviceRepository, AlertingConfirmationService alertingConfirmationService, DelayedTaskService delayedTaskService, ImageLoadingFactory imageLoadingFactory) {
        // Both lookups cast the repository to MutableServiceRepository. Any other
        // ServiceRepository implementation passed to this hook makes it throw ClassCastException.
        VocalAlertConfirmationService vocalAlertConfirmationService = ((MutableServiceRepository) serviceRepository).get(VocalAlertConfirmationService.class);
        AlertConfirmationDisplayService alertConfirmationDisplayService = ((MutableServiceRepository) serviceRepository).get(AlertConfirmationDisplayService.class);
        MobileAlertConfirmationPanelViewModel mobileAlertConfirmationPanelViewModel=new MobileAlertConfirmationPanelViewModel(alertingConfirmationService, alertConfirmationDisplayService,
                vocalAlertConfirmationService, delayedTaskService, imageLoadingFactory);
        // initialize runs before the model is returned, so the caller never sees an uninitialized
        // panel.
        mobileAlertConfirmationPanelViewModel.initialize();
        return mobileAlertConfirmationPanelViewModel;
    }
}
