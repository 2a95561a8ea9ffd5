package com.fenlerix.coyote.services.message;

import androidx.annotation.NonNull;

import com.fenlerix.coyote.model.message.ServerMessage;

public interface ServerMessageServiceListener {

    /**
     * method called when a server message is received
     * @param message server message received
     */
    void onMessageReceived(@NonNull ServerMessage message);

}
