package app.message;

import androidx.databinding.BaseObservable;

import app.alerting2.AlertHandler;
import app.alerting2.AlertReceiver;
import app.concurrent.scheduling.Cancellable;
import app.concurrent.scheduling.TaskScheduler;
import app.measure.Duration2;
import asset.copy.Command;
import log.LogDelegate;
import servermessage.ServerMessageItem;

/**
 * View model used to control server message display.
 */
public final class AutoHideViewModel extends BaseObservable implements AlertReceiver {

    private Command panel;
    private ServerMessageItem currentMessage;
    private TaskScheduler scheduler;
    private Cancellable timer;
    private final AlertHandler messageBus;
    private Command dispatcher;

    public AutoHideViewModel(
            AlertHandler messageBus,
            TaskScheduler taskScheduler,
            Command panel,
            Command dispatcher
    ) {
        this.scheduler = taskScheduler;
        this.panel = panel;
        this.dispatcher = dispatcher;
        this.messageBus = messageBus;
    }

    /**
     * Cancels the timer when focused, restarts it for a blocking message otherwise.
     *
     * @param focused 'true' when focus is gained, 'false' otherwise.
     */
    public void onFocusChange(boolean focused) {
        // Focus gained stops auto-hide. Losing focus restarts it only for a blocking message.
        if (focused) {
            cancelTimer();
        } else if (currentMessage != null && currentMessage.isBlocking()) {
            startTimer();
        }
    }

    public void onStart() {
        LogDelegate.INSTANCE.warn("start");
        messageBus.canSkip(this);
    }

    public void onStop() {
        LogDelegate.INSTANCE.warn("stop");
        // Cleared so a later loss of focus does not restart the timer.
        currentMessage = null;
        messageBus.canHandle(this);
        cancelTimer();
    }

    @Override
    public void onAlert(ServerMessageItem item) {
        currentMessage = item;

        // Start a timer to automatically hide blocking message after 30 seconds.
        if (item.isBlocking()) {
            startTimer();
        }
    }

    /**
     * Closes the overlay panel.
     */
    public static void dismiss(AutoHideViewModel viewModel) {
        viewModel.panel.execute();
    }

    /**
     * Start a timer to hide current message after 30 seconds.
     */
    private void startTimer() {
        // Cancels first so a restart never leaves two timers running.
        cancelTimer();
        // Schedules dismiss with a 30_000 ms (30 s) period through the task scheduler.
        timer = scheduler.scheduleRepeating(() -> dismiss(this), Duration2.ofMillis(30_000L));
        notifyPropertyChanged(961);
    }

    /**
     * Cancel current timer.
     */
    private void cancelTimer() {
        // Notifies only when a timer existed. A cancel with no timer changes nothing.
        if (timer != null) {
            timer.cancel();
            notifyPropertyChanged(961);
        }
    }

}
