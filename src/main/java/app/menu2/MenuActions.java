/*
 * Carries out menu commands by playing a click beep and asking the activity launcher to open the
 * matching screen. The remote menu works differently: it first asks the network monitor whether
 * the device is connected. When offline it queues an information dialog asking the user to check
 * the network, plays no beep and opens nothing. The constructor is package-private, so only
 * classes in app.menu2 can create instances.
 */
package app.menu2;

import app.activityrequest.RequestDispatcher;
import app.audio2.BeepPlayer;
import app.network3.NetworkStateMonitor;
import com.fenlerix.android.R;
import com.fenlerix.android.mobile.services.activities.ActivityLauncher;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.audio.utils.BeepEnum;
import dialog.DialogBuilder;
import dialog.DialogHost;
import tracking.TrackingService;

final public class MenuActions implements menuactions.MenuActions {
    private final ActivityLauncher activity;
    private final NetworkStateMonitor networkMonitor;
    private final DialogHost dialogFactory;
    private final RequestDispatcher dialogPresenter;
    private final BeepPlayer soundPlayer;
    private final TrackingService menuRouter;

    MenuActions(final ActivityLauncher activity,
                final NetworkStateMonitor networkMonitor,
                final DialogHost dialogFactory,
                final RequestDispatcher dialogPresenter,
                final BeepPlayer soundPlayer,
                final TrackingService menuRouter) {
        this.activity = activity;
        this.networkMonitor = networkMonitor;
        this.dialogFactory = dialogFactory;
        this.dialogPresenter = dialogPresenter;
        this.soundPlayer = soundPlayer;
        this.menuRouter = menuRouter;
    }

    @Override
    public void openMainMenu() {
        playClickSound();
        this.activity.showMainMenu();
    }

    @Override
    public void openHelp() {
        playClickSound();
        this.activity.openUserManual();
    }

    @Override
    public void openRemoteMenu() {
        // Connectivity is read once, when the action is invoked; a connected device opens the web
        // stats page with "menu" as its argument.
        if (networkMonitor.isConnected()) {
            playClickSound();
            activity.openWebStats("menu");
        }
        else {
            DialogBuilder dialogBuilder =  dialogFactory.getDialogBuilder();
            dialogBuilder.setMessageResource(R.string.check_network)
                    .setPositiveButtonText("close_button")
                    .setType(DialogType.INFORMATION)
                    .setAnimated();
            dialogPresenter.enqueueDialog(dialogBuilder.create());
        }
    }

    public void openNotifications() {
        playClickSound();
        activity.showNotifications();
    }

    /**
     * Every action that opens a screen calls this first so they all give the same click; the
     * offline branch of openRemoteMenu is the only path that skips it.
     */
    private void playClickSound() {
        soundPlayer.playBeep(BeepEnum.CLICK, null);
    }
}
