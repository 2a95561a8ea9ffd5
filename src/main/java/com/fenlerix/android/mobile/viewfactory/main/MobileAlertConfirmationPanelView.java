/*
 * Wraps an inflated alert confirmation panel binding. Binding a panel view model also wraps it in
 * an acknowledger that uses the delayed task service and a two-second duration. The view plays the
 * BIP_THX sound whenever that acknowledger reports acknowledgement.
 */
package com.fenlerix.android.mobile.viewfactory.main;

import androidx.databinding.Observable;

import com.fenlerix.android.databinding.MainAlertConfirmationPanelMobileBinding;
import com.fenlerix.android.viewfactory.main.AlertConfirmationPanelView;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import app.measure.Duration2;

public class MobileAlertConfirmationPanelView implements AlertConfirmationPanelView {

    private MainAlertConfirmationPanelMobileBinding binding;
    private DelayedTaskService delayedTaskService;
    private FileSoundService fileSoundService;

    public MobileAlertConfirmationPanelView(MainAlertConfirmationPanelMobileBinding binding, DelayedTaskService delayedTaskService, FileSoundService fileSoundService) {
        this.binding = binding;
        this.delayedTaskService = delayedTaskService;
        this.fileSoundService = fileSoundService;
    }

    @Override
    public void bindViewModel(AlertConfirmationPanelViewModel viewModel) {
        // Each call makes a new acknowledger and a new listener, and the binding is then pointed
        // at the newest acknowledger.
        final AlertConfirmationAcknowledgerViewModel acknowledgerViewModel = new AlertConfirmationAcknowledgerViewModel(viewModel, delayedTaskService, Duration2.ofSeconds(2L));
        acknowledgerViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Property id 2 is the generated binding id watched for acknowledgement
                if (propertyId == 2) {
                    // Sound plays only when the watched property changes and the acknowledger then
                    // reports true, so clearing the acknowledgement stays silent.
                    if (acknowledgerViewModel.isAcknowledged()) {
                        fileSoundService.playBip(BipEnum.BIP_THX, null);
                    }
                }
            }
        });

        binding.setPanelViewModel(viewModel);
        binding.setAcknowledgerViewModel(acknowledgerViewModel);
    }

}
