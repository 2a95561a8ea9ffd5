/*
 * Contract for publishing a car app Session and reading it back as an RxJava Single.
 */
package com.fenlerix.android.automotive.androidauto.data.session

import androidx.car.app.Session
import io.reactivex.Single

interface  CarAppSessionRepository {

    val session: Single<Session>
    fun publishSession(session: Session)

}
