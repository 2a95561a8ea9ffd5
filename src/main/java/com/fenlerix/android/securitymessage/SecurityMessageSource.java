/*
 * Supplies security messages as an RxJava Observable and can be told to clear them.
 */
package com.fenlerix.android.securitymessage;

import app.routing.provider.SecurityMessage;
import io.reactivex.Observable;

public interface SecurityMessageSource {

    Observable<SecurityMessage> getMessages();

    void clear();

}
