/*
 * Keeps the car app Session in a SingleSubject: publishSession completes it, and session hands the
 * value to subscribers, including those who subscribe later.
 */
package com.fenlerix.android.automotive.androidauto.data.session

import androidx.car.app.Session
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

class DefaultCarAppSessionRepository: CarAppSessionRepository {

    private var sessionSubject =  SingleSubject.create<Session>()

    override val session: Single<Session>
        get() = sessionSubject

    override fun publishSession(session: Session) {
        // A SingleSubject keeps only its first onSuccess and ignores later ones, so every
        // subscriber receives the first published session.
        sessionSubject.onSuccess(session)
    }

}
