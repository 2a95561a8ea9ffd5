/*
 * Lets one side publish a car app Session and other parts observe it as a Single.
 */
package app.session;

import androidx.car.app.Session;

import io.reactivex.Single;

public interface SessionSource {
    void publish(Session session);
    Single<Session> observeSession();
}
