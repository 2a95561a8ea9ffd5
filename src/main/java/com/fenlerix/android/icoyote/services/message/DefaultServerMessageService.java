/*
 * Relays server messages from a ValriLin instance to ServerMessageServiceListeners, holding at
 * most one current message at a time. It subscribes to ValriLin only while it is bound and has at
 * least one listener. On a new-message callback it pops the message into a fresh model and
 * broadcasts it; later callbacks are ignored until dispatchMessage receives a message with the
 * same priority, which clears the current one and acknowledges its model. All state is read and
 * written under one lock, and listener callbacks run while that lock is held.
 */
package com.fenlerix.android.icoyote.services.message;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.model.message.ServerMessage;
import com.fenlerix.coyote.services.message.ServerMessageService;
import com.fenlerix.coyote.services.message.ServerMessageServiceListener;
import com.fenlerix.library.common.listener.servermessage.ServerMessageListener;
import com.fenlerix.library.common.model.servermessage.ServerMessageModel;

import asset.copy.ScoutSourceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link ServerMessageService} used to let user know about any message from the server
 */
@SuppressWarnings("Convert2MethodRef")
public class DefaultServerMessageService implements ServerMessageService, ServerMessageListener,
        ScoutSourceProvider.ServiceBindingListener<ValriLin> {

    /**
     * Guards valriLin, listeners, currentMessage and registered; the monitor is reentrant, so a
     * listener calling back into the service on the same thread does not block.
     */
    private final Object lock = new Object();
    private ValriLin valriLin;
    private List<ServerMessageServiceListener> listeners = new ArrayList<>();
    private DefaultServerMessage currentMessage;
    // Indicate if valriLin is listening to new messages
    private boolean registered;

    @Override
    public void onServiceBound(ValriLin valriLin) {
        setValriLin(this, valriLin);
    }

    /**
     * If listeners registered before binding, the subscription to ValriLin happens here.
     */
    private static void setValriLin(DefaultServerMessageService service, ValriLin valriLin) {
        synchronized (service.lock) {
            service.valriLin = valriLin;
            service.updateRegistration();
        }
    }

    /**
     * Add or remove us as {@link ServerMessageListener} according to the current list of listeners
     */
    private void updateRegistration() {
        // Before binding this does nothing, and setValriLin repeats the check once valriLin
        // arrives.
        if (this.valriLin == null) {
            return;
        }
        if (this.listeners.isEmpty()) {
            if (registered) {
                this.valriLin.removeServerMessageListener(this);
                registered = false;
            }
        } else if (! registered) {
            this.valriLin.addServerMessageListener(this);
            registered = true;
        }
    }

    @Override
    public boolean registerListener(ServerMessageServiceListener serverMessageServiceListener) {

        synchronized (lock) {
            // ArrayList.add always returns true, so added is always true, and a listener
            // registered twice receives every message twice.
            boolean added = listeners.add(serverMessageServiceListener);
            if (added) {
                // A listener that registers late still gets the message already in progress.
                if (this.currentMessage != null) { // Inform just added listener
                    serverMessageServiceListener.onMessageReceived(this.currentMessage);
                }
            }
            updateRegistration();
            return added;
        }
    }

    @Override
    public boolean unregisterListener(ServerMessageServiceListener serverMessageServiceListener) {
        synchronized (lock) {
            // Only the first occurrence is removed, so a listener added twice keeps receiving
            // messages until it is unregistered twice.
            boolean removed = listeners.remove(serverMessageServiceListener);
            updateRegistration();
            return removed;
        }
    }

    @Override
    public void dispatchMessage(ServerMessage serverMessage) {

        synchronized (lock) {
            // With no current message or a null argument nothing happens.
            if (this.currentMessage != null && serverMessage != null) {
                ServerMessageModel model = this.currentMessage.getModel();
                if (model != null && serverMessage.getPriority() == this.currentMessage.getPriority()) {
                    serverMessage.getPriority();
                    // Drop message
                    this.currentMessage = null;
                    // Clearing currentMessage lets the next on_servermessage_new pop a new
                    // message; the acknowledgement is sent only while a ValriLin is bound.
                    if (this.valriLin != null) {
                        this.valriLin.acknowledgeServerMessage(model);
                    }
                }
            }
        }
    }

    @Override
    public  void on_servermessage_new() {
        synchronized (lock) {
            // While a message is current, new-message callbacks are ignored.
            if (this.currentMessage != null) {
                return;
            }
            ServerMessageModel model = new ServerMessageModel();
            // This callback is registered only after valriLin is set, so it is available here.
            // The fresh model is passed to popServerMessage before being wrapped.
            this.valriLin.popServerMessage(model);
            model.isBlocking();

            this.currentMessage = new DefaultServerMessage(model);

            // Every listener gets the same DefaultServerMessage instance that later registrants
            // receive.
            for (ServerMessageServiceListener listener: listeners) {
                    listener.onMessageReceived(this.currentMessage);
            }
        }

    }
}
