package app.session;

import androidx.car.app.Session;

import io.reactivex.v_2;

/**
 * publish hands a session to whoever observes observeSession.
 */
public interface SessionSource {
    void publish(Session session);
    v_2<Session> observeSession();
}
