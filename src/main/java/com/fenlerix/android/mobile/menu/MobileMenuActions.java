package com.fenlerix.android.mobile.menu;

import app.account.VolumeMenuViewModel;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.view.component.menu.MenuActions;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.audio.services.FileSoundService;
import com.fenlerix.audio.utils.BipEnum;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.tracking.models.OfferOpenTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

import org.koin.java.KoinJavaComponent;

import statemachine2.StateMachine;

/**
 * Actions to perform when clicking on an item of the menu.
 */
public class MobileMenuActions implements MenuActions, VolumeMenuViewModel.VolumeMenuListener {

    private final MobileActivityHelper activityHelper;
    private final ConnectivityService connectivityService;
    private final DialogService dialogService;
    private final AsyncActivityOperationService asyncOperationService;
    private final FileSoundService fileSoundService;
    private final TrackingService trackingService;

    MobileMenuActions(MobileActivityHelper activityHelper,
                      ConnectivityService connectivityService,
                      DialogService dialogService,
                      AsyncActivityOperationService asyncOperationService,
                      FileSoundService fileSoundService,
                      TrackingService trackingService) {
        this.activityHelper = activityHelper;
        this.connectivityService = connectivityService;
        this.dialogService = dialogService;
        this.asyncOperationService = asyncOperationService;
        this.fileSoundService = fileSoundService;
        this.trackingService = trackingService;
    }

    /**
     * Passes null as the second argument of playBip for every click sound.
     */
    private void playClickSound() {
        fileSoundService.playBip(BipEnum.CLICK, null);
    }

    /**
     * action to open the my account activity.
     */
    @Override
    public void performAction() {
        // play click sound.
        playClickSound();
        // open my account activity.
        activityHelper.openMyAccount();
    }

    /**
     * action to open the maps update activity.
     */
    public void openUpdateMaps() {
        // play click sound.
        playClickSound();
        // open the maps update activity.
        activityHelper.openMapsUpdate();
    }

    /**
     * action to open the my offers activty.
     */
    public void openOffer() {
        // Records the offer opening with "menu" as its origin before the screen opens. Unlike the
        // other actions, no click sound is played here.
        trackingService.track(new OfferOpenTrackEvent("menu"));
        activityHelper.openMyOffer();
    }

    /**
     * action to open the web stat of iCoyote.
     */
    public void openQuantifiedSelf(){
        // if we are connected open the webstat.
        if ( connectivityService.isConnected() ) {
            // play click sound.
            playClickSound();
            // open the web stat of iCoyote.
            activityHelper.openWebStat();
        } else { // else show a dialog indicating to be connected to open the webstat.
            // The dialog is built from dialogService but displayed through asyncOperationService.
            DialogBuilder dialogBuilder = dialogService.createBuilder(); // Create a dialog builder
            dialogBuilder.setMessageRes(R.string.check_network) // with the check network message
                    .setPositiveButtonText("close_button")
                    .setType(DialogType.INFORMATION)// dialog type
                    .clearTimeout();
            // show the dialog.
            asyncOperationService.showDialog(dialogBuilder.create());
        }
    }

    /**
     * action to open the main settings activity.
     */
    public void openSettings(){
        // play click sound
        playClickSound();
        // open the main settings activity.
        activityHelper.openMainSettings();

    }

    /**
     * action to sign the user out: the app's state machine runs the sign-out.
     */
    public void signout(){
        // play click sound
        playClickSound();
        KoinJavaComponent.get(StateMachine.class).onEvent(CoyoteEvent.EVENT_SIGNOUT_START);
    }
}
