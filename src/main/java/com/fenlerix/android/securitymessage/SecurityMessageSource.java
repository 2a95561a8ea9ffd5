package com.fenlerix.android.securitymessage;

import app.routing.provider.SecurityMessage;
import io.reactivex.m_2;

public interface SecurityMessageSource {

    /**
     * Emits security messages through the returned stream.
     */
    m_2<SecurityMessage> getMessages();

    void clear();

}
