/*
 * Backs SessionSource with an RxJava SingleSubject, so observers that subscribe before or after
 * publish receive the first published session.
 */
package app.session;

import androidx.car.app.Session;

import io.reactivex.subjects.SingleSubject;
import io.reactivex.Single;

public final class SessionSubject implements SessionSource {
    private SingleSubject<Session> subject;

    public SessionSubject() {
        subject = SingleSubject.create();
    }

    @Override
    public final void publish(Session session) {
        // Only the first call takes effect; the subject ignores later ones.
        subject.onSuccess(session);
    }

    @Override
    public final Single<Session> observeSession() {
        return subject;
    }
}
