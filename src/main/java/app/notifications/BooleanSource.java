/*
 * Exposes a boolean flag as an RxJava Observable that callers can subscribe to.
 */
package app.notifications;

import io.reactivex.Observable;

public interface BooleanSource {
    Observable<Boolean> observeFlag();
}
