/*
 * Delivers server messages from the ValriLin service to registered alert receivers one at a time.
 * All state is guarded by lock. The service arrives through the binding provider, and
 * updateServiceRegistration keeps this object registered as the service's message listener exactly
 * while the receiver list is non-empty. canSkip adds a receiver and replays any current message to
 * it, and canHandle removes one. A new-message callback pops a message only when none is current
 * and hands it to every receiver. setListener acknowledges that message when the ids match and
 * clears it.
 */
package servermessage;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.ServiceBindingProvider;
import com.fenlerix.library.common.listener.servermessage.ServerMessageListener;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;

import java.util.ArrayList;

import app.alerting2.AlertHandler;
import app.alerting2.AlertReceiver;

import log.LogDelegate;

/**
 * {@link AlertHandler} that registers on {@link ValriLin} when there is at least one
 * receiver, and forwards messages from {@link ServerMessageListener} callbacks to the receivers.
 */
public final class ServerMessageQueue implements AlertHandler, ServerMessageListener {
    /**
     * Guards carService, pendingMessages, currentMessage and connected across the service callback
     * and receiver calls.
     */
    private final Object lock = new Object();
    private ValriLin carService;
    /**
     * Holds alert receivers rather than messages. Being an ArrayList, it accepts duplicates, and
     * remove drops one occurrence.
     */
    private ArrayList<AlertReceiver> pendingMessages = new ArrayList<>();
    private ServerMessageItem currentMessage;
    /**
     * Tracks whether this is registered on carService, so add and remove are each called only once
     * per transition.
     */
    private boolean connected;

    /**
     * Instantiate the queue.
     *
     * @param servicesContainer provider notifying when the {@link ValriLin} is available
     */
    public ServerMessageQueue(ServiceBindingProvider servicesContainer) {
        servicesContainer.addServiceListener(carService -> {
            synchronized (lock) {
                this.carService = carService;
                updateServiceRegistration();
            }
        });
    }

    private void updateServiceRegistration() {
        // Without a service nothing changes. The service listener calls this again once a service
        // arrives.
        if (carService == null) {
            return;
        }
        if (pendingMessages.isEmpty()) {
            if (connected) {
                carService.removeServerMessageListener(this);
                connected = false;
            }
        } else {
            if (!connected) {
                carService.addServerMessageListener(this);
                connected = true;
            }
        }
    }

    @Override
    public boolean canHandle(AlertReceiver receiver) {
        synchronized (lock) {
            // Removing the last receiver unregisters this object from the service below.
            boolean removed = pendingMessages.remove(receiver);
            updateServiceRegistration();
            return removed;
        }
    }

    @Override
    public void setListener(ServerMessageItem alert) {
        synchronized (lock) {
            // alert can be null
            if (currentMessage == null || alert == null) {
                LogDelegate.INSTANCE.trace("Weird behaviour - calling ack with no current server message or with no server message");
                return;
            }

            ServerMessageModel model = currentMessage.getModel();
            if (model == null) {
                LogDelegate.INSTANCE.trace("Weird behaviour - calling ack with empty current server message");
                return;
            }

            // An acknowledgement for any message other than the current one is ignored.
            if (alert.getMessageId() != currentMessage.getMessageId()) {
                LogDelegate.INSTANCE.trace("Weird behaviour - calling ack with id different from the current message server");
                return;
            }
            LogDelegate.INSTANCE.warn("Acknowledging message id " + alert.getMessageId());
            // Cleared before acknowledging. If carService is null the message is still dropped,
            // but no acknowledgement is sent.
            currentMessage = null;
            if(carService != null) {
                carService.acknowledgeServerMessage(model);
            }
        }
    }

    @Override
    public boolean canSkip(AlertReceiver receiver) {
        synchronized (lock) {
            // ArrayList.add always returns true, so the result is always true and a receiver can
            // be added twice.
            boolean added = pendingMessages.add(receiver);
            if (added && currentMessage != null) {
                // A receiver that joins while a message is current gets that message at once.
                receiver.onAlert(currentMessage);
            }
            updateServiceRegistration();
            return added;
        }
    }

    @Override
    public void on_servermessage_new() {
        LogDelegate.INSTANCE.warn("on_servermessage_new");
        synchronized (lock) {
            if (currentMessage == null) {
                LogDelegate.INSTANCE.warn("No current message, pop next one");
                ServerMessageModel model = new ServerMessageModel();
                carService.popServerMessage(model);
                model.isBlocking();
                currentMessage = new ServerMessageItem(model);
                for (AlertReceiver r : pendingMessages) {
                    r.onAlert(currentMessage);
                }
            } else {
                // No pop happens here. A later message is popped only by a callback that arrives
                // while no message is current.
                LogDelegate.INSTANCE.warn("Already have a displayed message, wait ack before displaying this one");
            }
        }
    }
}
