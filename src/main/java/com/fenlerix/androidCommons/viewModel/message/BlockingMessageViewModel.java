/*
 * Tracks the latest server message it receives and, for dismissable messages, schedules a task
 * that finishes shutdown through the shutdown service after 30 seconds. The timeout is cancelled
 * while a popup is shown and restarted when it is not, as long as the current message is
 * dismissable. startListening registers with the message service. reset clears the message,
 * unregisters from the service and cancels any pending timeout.
 */
package com.fenlerix.androidCommons.viewModel.message;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.fenlerix.android.icoyote.services.message.DefaultServerMessage;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.model.message.ServerMessage;
import com.fenlerix.coyote.services.message.ServerMessageService;
import com.fenlerix.coyote.services.message.ServerMessageServiceListener;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.VoidAction;
import com.fenlerix.utils.commons.Duration;


public class BlockingMessageViewModel extends BaseObservable implements ServerMessageServiceListener {

    private final ServerMessageService serverMessageService;
    private ServerMessage currentMessage;
    private DelayedTask timeoutTask;
    private VoidAction closeAction;
    private DelayedTaskService delayedTaskService;
    private ShutdownService shutdownService;

    /**
     * Builds a new {@link BlockingMessageViewModel} object
     * @param serverMessageService the service from which the messages are sent to the ViewModel
     * @param closeAction the close action
     */
    public BlockingMessageViewModel(ServerMessageService serverMessageService,
                                    DelayedTaskService delayedTaskService,
                                    ShutdownService shutdownService,
                                    VoidAction closeAction) {
        this.delayedTaskService = delayedTaskService;
        this.shutdownService = shutdownService;
        this.closeAction = closeAction;
        this.serverMessageService = serverMessageService;
    }

    /**
     * Finishes the shutdown through the model's shutdown service.
     */
    public static void shutdown(BlockingMessageViewModel model) {
        model.shutdownService.finishShutdown();
    }

    @Override
    public void onMessageReceived(@NonNull ServerMessage message) {
        currentMessage = message;
        // Requires a DefaultServerMessage because of the cast; a non-dismissable message is stored
        // without starting a timeout.
        if (((DefaultServerMessage) message).isDismissable()) {
            startTimeout();
        }
    }


    private void cancelTimeout() {
        // Skips the case where no timeout was ever started; timeoutTask is not reset after cancel,
        // so later calls cancel the same task again and notify again.
        if (timeoutTask != null) {
            timeoutTask.cancel();
            notifyPropertyChanged(943);
        }
    }

    private void startTimeout() {
        // Cancels any pending task first, so at most one timeout is outstanding and the window
        // restarts from now.
        cancelTimeout();
        // 30000 ms is 30 seconds; the lambda captures this view model, so the task finishes
        // shutdown through its own shutdown service.
        timeoutTask = delayedTaskService.schedule(() -> shutdown(this),
                Duration.ofMillis(30000L));
        notifyPropertyChanged(943);
    }

    public void updateTimeout(boolean isOnPopup) {
        if (isOnPopup) {
            cancelTimeout();
        } else if (currentMessage != null && currentMessage.isDismissable()) {
            startTimeout();
        }
    }

    /**
     * Resets the ViewModel state.
     */
    public void reset() {
        currentMessage = null;
        // After unregistering, startListening must be called again before further messages are
        // received.
        serverMessageService.unregisterListener(this);
        cancelTimeout();
    }

    /**
     * Activates the registration from the ViewModel to the MessageService. The ViewModel
     * will then receive call-backs.
     */
    public void startListening() {
        serverMessageService.registerListener(this);
    }
}
