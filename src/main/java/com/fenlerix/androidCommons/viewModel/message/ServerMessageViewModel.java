package com.fenlerix.androidCommons.viewModel.message;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lordevia.android.preference.BonusPopupListener;
import com.fenlerix.android.icoyote.services.message.DefaultServerMessage;
import com.fenlerix.coyote.model.message.ServerMessage;
import com.fenlerix.coyote.services.message.ServerMessageService;
import com.fenlerix.coyote.services.message.ServerMessageServiceListener;
import com.fenlerix.utils.VoidAction;

/**
 * Holds at most one server message at a time. Further messages are dropped until it is
 * acknowledged or reset.
 */
public class ServerMessageViewModel extends BaseObservable implements ServerMessageServiceListener {
    public interface ServerMessageViewModelListener {
        void onMessageReceived(ServerMessage serverMessage, VoidAction acknowledgeServerMessageClicked);
    }

    /**
     * The service from which the ViewModel retrieves the messages to format.
     */
    private ServerMessageService messageService;
    private ServerMessage message;
    private ServerMessageViewModelListener listener;

    /**
     * Constructor. Stores the {@link ServerMessageService} and the listener.
     *
     * @param messageService The {@link ServerMessageService} to use to get the messages.
     */
    public ServerMessageViewModel(ServerMessageService messageService, ServerMessageViewModelListener listener) {
        this.messageService = messageService;
        this.listener = listener;
    }

    @Bindable
    public String getMessageText() {
        return message != null ? message.getText() : null;
    }

    @Bindable
    public boolean isBlocking() {
        return message != null && message.isDismissable();
    }

    /**
     * Acknowledges the current message with the service and clears it for the display.
     */
    public static void acknowledge(ServerMessageViewModel model) {
        // Hands the current message back to the service, then clears it so the next incoming
        // message is accepted.
        model.messageService.dispatchMessage(model.message);
        model.notifyPropertyChanged(375);
        model.message = null;
    }

    /**
     * Resets the ViewModel state.
     */
    public void reset() {
        // After a reset, a new message is taken only once startListening has been called again.
        message = null;
        notifyPropertyChanged(375);
        this.messageService.unregisterListener(this);
    }

    /**
     * Activates the registration from the ViewModel to the MessageService. The ViewModel
     * will then receive call-backs.
     */
    public void startListening() {
        this.messageService.registerListener(this);
    }

    @Override
    public void onMessageReceived(@NonNull ServerMessage serverMessage) {
        DefaultServerMessage serverMessage2 = (DefaultServerMessage) serverMessage;
        serverMessage2.getId();

        // A message already being shown keeps its place; the new one is not queued.
        if (message == null) {
            serverMessage2.getId();
            message = serverMessage2;
            notifyPropertyChanged(375);

            // A non-dismissable message goes to the listener with an acknowledge callback; without
            // a listener, only the text binding updates. A dismissable message refreshes all
            // bindings.
            if (!serverMessage2.isDismissable()) {
                if (listener != null) {
                    listener.onMessageReceived(message, new BonusPopupListener(this));
                }
            } else {
                notifyChange();
            }
        } else {
            serverMessage2.getId();
            message.getId();
        }
    }
}
