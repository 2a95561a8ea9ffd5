/*
 * Returns one of three components, selected by the kind given at construction. Kind 0 builds an
 * AppStartupObserver from the activity host and state machine. Kind 1 builds an
 * ItalyBeepVoiceController from the country server update service and alert settings repository.
 * Any other kind builds a VocalConfirmationController from eleven dependencies. All of them come
 * from the global Koin container during execute, so each call produces a new object.
 */
package app.alerts;

import activity.AppStartupObserver;
import app.activity.ActivityHost;
import app.audio2.AudioStateProbe;
import app.audio2.BeepPlayer;
import app.audio2.PriorityPlayer;
import app.factories.JumpModule;
import app.settings.group.SettingsGroupProvider;
import asset.copy.ActionTask;
import com.fenlerix.android.alert.AlertGroupSettings;
import com.fenlerix.android.controllers.settings.ItalyBeepVoiceController;
import com.fenlerix.android.mobile.controllers.confirmation.VocalConfirmationController;
import com.fenlerix.android.settings.model.SettingsState;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.bluetooth.sco.ScoBluetoothManager;
import com.fenlerix.audio.services.AudioFocusService;
import com.fenlerix.coyote.services.alerting.AlertConfirmationDisplayService;
import com.fenlerix.coyote.services.alerting.AlertingConfirmationService;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.vocal.dialog.speechreco.alertconfirmation.service.AlertConfirmationService;
import org.koin.java.KoinJavaComponent;
import statemachine2.StateMachine;

import java.util.Objects;

public final class VocalConfirmationProvider implements ActionTask {
   public final int kind;
   public final AppModule module;

   @Override
   public final Object execute() {
      // Filled only on the default path, in the same order as the controller's parameters.
      AlertingConfirmationService alertingConfirmationService;
      AlertConfirmationDisplayService alertConfirmationDisplayService;
      PriorityPlayer priorityPlayer;
      AlertConfirmationService alertConfirmationService;
      SettingsState voiceSettingsState;
      SettingsGroupProvider settingsGroupProvider;
      AlertGroupSettings alertGroupSettings;
      AudioFocusService audioFocusManager;
      BeepPlayer beepPlayer;
      ScoBluetoothManager scoBluetoothManager;
      AudioStateProbe audioStateProbe;
      // Only 0 and 1 are matched; every other kind, negative ones included, goes to the vocal
      // confirmation path.
      switch(this.kind) {
      case 0:
         // Throws NullPointerException on a null module before any lookup.
         Objects.requireNonNull(this.module);
         ActivityHost activityHost = KoinJavaComponent.get(ActivityHost.class);
         StateMachine stateMachine = KoinJavaComponent.get(StateMachine.class);
         return new AppStartupObserver(activityHost, stateMachine);
      case 1:
         Objects.requireNonNull(this.module);
         CountryServerUpdateService countryServerUpdateService = KoinJavaComponent.get(CountryServerUpdateService.class);
         // The alert settings repository is taken from the repository bundle rather than looked up
         // by its own type.
         AlertSettingsRepository alertSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getAlertSettingsRepository();
         return new ItalyBeepVoiceController(countryServerUpdateService, alertSettingsRepository);
      default:
         // A non-null module that is not a JumpModule fails the cast with ClassCastException; a
         // null one passes the cast and then fails the null check.
         Objects.requireNonNull((JumpModule)this.module);
         alertingConfirmationService = KoinJavaComponent.get(AlertingConfirmationService.class);
         alertConfirmationDisplayService = KoinJavaComponent.get(AlertConfirmationDisplayService.class);
         priorityPlayer = KoinJavaComponent.get(PriorityPlayer.class);
         alertConfirmationService = KoinJavaComponent.get(AlertConfirmationService.class);
         // getSettings() is called once per execute, and its return value is what the controller
         // receives.
         voiceSettingsState = KoinJavaComponent.get(SettingsRepositories.class).getVoiceAssistantSettingsRepository().getSettings();
         settingsGroupProvider = KoinJavaComponent.get(SettingsGroupProvider.class);
         alertGroupSettings = KoinJavaComponent.get(AlertGroupSettings.class);
         audioFocusManager = KoinJavaComponent.get(AudioFocusService.class);
         beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
         scoBluetoothManager = KoinJavaComponent.get(ScoBluetoothManager.class);
         audioStateProbe = KoinJavaComponent.get(AudioStateProbe.class);
         // The lookups above run in constructor order, so this call lists them unchanged; adding a
         // dependency means adding a lookup and a parameter in the same position.
         return new VocalConfirmationController(alertingConfirmationService, alertConfirmationDisplayService, priorityPlayer, alertConfirmationService, voiceSettingsState, settingsGroupProvider, alertGroupSettings, audioFocusManager, beepPlayer, scoBluetoothManager, audioStateProbe);
      }
   }

   /**
    * Arguments arrive as module then kind; only kind steers execute.
    */
   public VocalConfirmationProvider(AppModule module, int kind) {
      this.kind = kind;
      this.module = module;
   }
}
