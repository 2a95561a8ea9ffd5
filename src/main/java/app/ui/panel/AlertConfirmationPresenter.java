/*
 * Shows an alert confirmation in a bound panel. Each call builds an acknowledger for the alert
 * that runs on the shared task scheduler with a two-second duration. A beep plays while that
 * acknowledger reports pending. The binding then receives both the alert and the acknowledger.
 */
package app.ui.panel;

import androidx.databinding.Observable;

import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationAcknowledgerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;
import app.concurrent.scheduling.TaskScheduler;
import app.databinding.AlertConfirmationBinding;
import app.measure.Duration2;
import expert.layout.ExpertPanel;

public final class AlertConfirmationPresenter implements ExpertPanel {
  private AlertConfirmationBinding panelView;
  private TaskScheduler taskScheduler;
  private BeepPlayer beepPlayer;

  public AlertConfirmationPresenter(AlertConfirmationBinding panelView, TaskScheduler taskScheduler, BeepPlayer beepPlayer) {
    this.panelView = panelView;
    this.taskScheduler = taskScheduler;
    this.beepPlayer = beepPlayer;
  }

  public void showAlertConfirmation(final AlertConfirmationViewModel alert) {
    // A new acknowledger is made per call, so the callback below is registered on that call's
    // acknowledger only.
    final AlertConfirmationAcknowledgerViewModel acknowledger = new AlertConfirmationAcknowledgerViewModel(alert, taskScheduler, Duration2.ofSeconds(2L));
    acknowledger.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        // only react to changes of the property with binding id 2
        if (propertyId == 2){
          // The beep plays only if isPending is true when the change arrives, so a change that
          // ends the pending state stays silent.
          if (acknowledger.isPending()){
            beepPlayer.playBeep(BeepEnum.BEEP_THX,null);
          }
        }

      }
    });
    panelView.setAlertState(alert);
    panelView.setAcknowledgerViewModel(acknowledger);
  }
}
