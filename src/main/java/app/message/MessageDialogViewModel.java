/*
 * Holds at most one server message at a time for display. onAlert takes a message only when none
 * is held. A non-blocking message is queued as a cancelable dialog whose cancel hands it back
 * through clearMessage, while a blocking one is left for bound views to read through
 * getMessageText and isPersistent. onStart and onStop pass this receiver to the message bus's
 * canSkip and canHandle, and onStop also drops the held message.
 */
package app.message;

import androidx.databinding.BaseObservable;

import app.activityrequest.RequestDispatcher;
import app.alerting2.AlertHandler;
import app.alerting2.AlertReceiver;
import app.measure.Duration2;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import dialog.DialogBuilder;
import dialog.DialogHost;
import log.LogDelegate;
import servermessage.ServerMessageItem;

import org.koin.java.KoinJavaComponent;

/**
 * View model used to control server message display.
 */
public final class MessageDialogViewModel extends BaseObservable implements AlertReceiver {
    private ServerMessageItem currentMessage;
    private MessageListener listener;
    private AlertHandler messageBus;

    public interface MessageListener {}

    public MessageDialogViewModel(
            AlertHandler messageBus,
            MessageListener listener
    ) {
        this.messageBus = messageBus;
        this.listener = listener;
    }

    public void onStart() {
        LogDelegate.INSTANCE.warn("start");
        messageBus.canSkip(this);
    }

    public void onStop() {
        LogDelegate.INSTANCE.warn("stop");
        currentMessage = null;
        notifyPropertyChanged(373);
        messageBus.canHandle(this);
    }

    @Override
    public void onAlert(ServerMessageItem item) {
        final LogDelegate logger = LogDelegate.INSTANCE;
        logger.warn("onDisplayServerMessage " + item.getMessageId());
        // A second alert that arrives while one is held is only logged and dropped, not queued.
        if (currentMessage == null) {
            logger.warn("onDisplayServerMessage " + item.getMessageId() + " new current message");
            currentMessage = item;
            notifyPropertyChanged(373);
            // Non-blocking messages are shown as a dialog.
            if (!item.isBlocking()) {
                // Without a listener no dialog is built, yet the message stays held, so later
                // alerts are dropped until onStop or clearMessage.
                if (listener != null) {
                    ServerMessageItem message = currentMessage;
                    DialogBuilder builder = KoinJavaComponent.get(DialogHost.class).getDialogBuilder();
                    Duration2 duration = message.getDurationType();
                    builder.setType(DialogType.MESSAGE)
                            .setMessage(message.getDisplayText())
                            .setCancelable()
                            .setOnCancel(() -> clearMessage(this));
                    // Zero or negative durations become null rather than being passed on to the
                    // builder.
                    if (duration.isPositive()) {
                        builder.setDuration(duration);
                    } else {
                        builder.setDuration(null);
                    }
                    KoinJavaComponent.get(RequestDispatcher.class).enqueueDialog(builder.create());
                }
            } else {
                // Blocking messages trigger notifyChange, so views bound to any property re-read
                // the held message.
                notifyChange();
            }
        } else {
            logger.trace("Weird behaviour - ask to display message (" + item.getMessageId() + ") but already have one (" + currentMessage.getMessageId() + ")");
        }
    }

    /**
     * Message text to be displayed to user. 'null' if nothing to display.
     */
    public String getMessageText() {
        return currentMessage != null ? currentMessage.getDisplayText() : null;
    }

    /**
     * Return 'true' if current message is blocking, false otherwise.
     */
    public boolean isPersistent() {
        return currentMessage != null && currentMessage.isBlocking();
    }

    /**
     * Hands the current message back to the message bus and clears it.
     */
    public static void clearMessage(MessageDialogViewModel viewModel) {
        // The bus gets the message before the field is cleared, because setListener reads
        // currentMessage.
        viewModel.messageBus.setListener(viewModel.currentMessage);
        viewModel.notifyPropertyChanged(373);
        viewModel.currentMessage = null;
    }

}
